// Stand-in for the Baidu location SDK's client (a device; not served by any registry). Once started it reports,
// on the main thread, the location a test set with setTestLocation as a GPS fix, otherwise a "no position" failure;
// with a scan span of 1000 ms or more it reports again every span until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile LatLng testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            LatLng point = testLocation;
            BDLocation location = point != null
                    ? new BDLocation(BDLocation.TypeGpsLocation, point.latitude, point.longitude)
                    : new BDLocation(BDLocation.TypeCriteriaException, 0, 0);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    /** For tests: the position every client reports from now on; null (the default) means no fix. */
    public static void setTestLocation(LatLng point) {
        testLocation = point;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
