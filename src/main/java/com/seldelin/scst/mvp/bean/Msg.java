/*
 * Serializable message-list holder: a Message list, one separate Message and an int read from the
 * JSON key total. Its fields start from the explicit no-arg constructor and initializers.
 */
package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc:消息列表
 */
public class Msg implements Serializable {

    /**
     * Gson calls a no-arg constructor when one exists, so the field initializers run and list
     * starts as an empty ArrayList.
     */
    public Msg() {
    }

    /**
     * Package-private and read from the JSON key total rather than from the field name.
     */
    @SerializedName("total")
    int hotMessageNum;
    /**
     * Starts empty rather than null. It stays empty if the JSON lacks a list key, and
     * setList(null) is the only way to make it null.
     */
    List<Message> list= new ArrayList<>();
    private Message hotNewMessage;

    public int getHotMessageNum() {
        return hotMessageNum;
    }

    public List<Message> getList() {
        return list;
    }

    public Message getHotNewMessage() {
        return hotNewMessage;
    }

    public void setHotMessageNum(int hotMessageNum) {
        this.hotMessageNum = hotMessageNum;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }

    public void setHotNewMessage(Message hotNewMessage) {
        this.hotNewMessage = hotNewMessage;
    }
}
