package com.seldelin.scst.mvp.bean;

/**
 * 接口统一返回体：errorCode 为 0 表示成功，此时 data 为业务数据；否则 error 为错误提示。
 */
public class BaseBean<T> {
    public int errorCode;
    public String error;
    public T data;
}
