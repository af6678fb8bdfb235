package com.seldelin.scst.mvp.bean;

/**
 * desc:发送验证码的返回，调用方不读取其内容。
 */
public class VerifyPhone {
}
