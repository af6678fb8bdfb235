// Stand-in for StcMgt of the Kingsoft streamer SDK (not served): the system time clock, in ms since
// it was made.
package com.ksyun.media.streamer.avsync;

import android.os.SystemClock;

public class StcMgt {
    private final long start = SystemClock.elapsedRealtime();

    public long getCurrentStc() {
        return SystemClock.elapsedRealtime() - start;
    }
}
