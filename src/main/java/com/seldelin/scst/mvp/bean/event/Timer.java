/*
 * Holds two public, non-final static ints, 3 and 4, which any code can read or overwrite.
 */
package com.seldelin.scst.mvp.bean.event;

public class Timer {
    public static int SPACE_TEMP = 3;

    public static int DELAY_TEMP = 4;
}
