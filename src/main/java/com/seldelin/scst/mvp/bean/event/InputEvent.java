/*
 * Wraps one content string, given at construction and publicly mutable.
 */
package com.seldelin.scst.mvp.bean.event;

public class InputEvent {
    public String content ;


    public InputEvent(String content) {
        this.content = content;
    }

}
