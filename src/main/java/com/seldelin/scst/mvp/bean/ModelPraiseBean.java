package com.seldelin.scst.mvp.bean;

/**
 * desc:模范评选 点赞对象实体
 */
public class ModelPraiseBean {
}
