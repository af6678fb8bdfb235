/*
 * Serializable holder for two int flags, read and written through plain accessors with no checks
 * and no link between the two values; toString prints both.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class Condition implements Serializable {
    private int paySwitch;
    private int payPasswordEmpty;

    public int getPayPasswordEmpty() {
        return payPasswordEmpty;
    }

    public int getPaySwitch() {
        return paySwitch;
    }

    public void setPayPasswordEmpty(int payPasswordEmpty) {
        this.payPasswordEmpty = payPasswordEmpty;
    }

    public void setPaySwitch(int paySwitch) {
        this.paySwitch = paySwitch;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order: paySwitch=1 with payPasswordEmpty=0 prints as
        // Condition{paySwitch=1, payPasswordEmpty=0}.
        return "Condition{" +
                "paySwitch=" + paySwitch +
                ", payPasswordEmpty=" + payPasswordEmpty +
                '}';
    }
}
