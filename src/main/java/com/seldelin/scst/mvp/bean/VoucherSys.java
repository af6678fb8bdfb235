/*
 * Holds one voucher's index number, name, number, state, validity start and end, and a smchtid
 * value, all as Strings with plain getters and setters.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * 代金券/消费券bean
 */
public class VoucherSys implements Serializable {

    private String index_number;
    private String name;
    private String number;
    /**
     * state is a String rather than a number or enum, so callers compare its text directly.
     */
    private String state;
    /**
     * time_begin and time_end are kept as raw Strings with no parsing and no start-before-end
     * check, so any comparison of them is left to the caller.
     */
    private String time_begin;
    private String time_end;
    private String smchtid;

    public String getIndex_number() {
        return index_number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setIndex_number(String index_number) {
        this.index_number = index_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getSmchtid() {
        return smchtid;
    }

    public void setSmchtid(String smchtid) {
        this.smchtid = smchtid;
    }
}
