/*
 * Empty marker class whose instances hold no data beyond their type.
 */
package com.seldelin.scst.mvp.bean.event;

public class LogouOut {
}
