/*
 * A process-wide singleton that obtains one located address for any number of waiting callbacks.
 * addCallback registers a callback and starts Baidu's LocationClient scanning every 5 seconds.
 * Each GPS or network fix goes to the GeoCoder for reverse geocoding, and a result with a named
 * first POI stops the client, notifies every callback and empties the list. Other fix types and
 * empty geocode results go through notifyLocationFailed, which gives up after three failed rounds.
 * Both callback lists are state shared by all these paths.
 */
package app.util;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.seldelin.scst.App;
import com.seldelin.scst.mvp.bean.LocationPoint;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper implements OnGetGeoCoderResultListener {
    private static final String TAG = "p";

    /**
     * Failed rounds since the client last started; it is reset only in startLocating.
     */
    private int retryCount = 0;

    private LocationClient locationClient;
    private GeoCoder geoCoder=GeoCoder.newInstance();
    private List<LocationCallback> callbacks;
    /**
     * Callbacks listed here are dropped from callbacks after the next failed round.
     */
    private List<LocationCallback> failedCallbacks;

    /**
     * Listeners are wired once here; InstanceHolder keeps the instance for the life of the
     * process.
     */
    private LocationHelper() {
        geoCoder.setOnGetGeoCodeResultListener(this);
        locationClient = new LocationClient(App.getAppContext());
        locationClient.registerLocationListener(new LocationReceiver());
        callbacks = new ArrayList<>();
        failedCallbacks = new ArrayList<>();
    }

    private void clearCallbacks() {
        if (callbacks != null) callbacks.clear();
        if (failedCallbacks != null) failedCallbacks.clear();
    }

    public static LocationHelper getInstance() {
        return InstanceHolder.get();
    }

    private void startLocating() {
        // If the client is already running, a new callback waits on the current scans and the
        // retry count is not reset.
        if (!locationClient.isStarted()) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            retryCount = 0;
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    private void notifyLocationFailed() {
        // Every callback hears onFailed on each failed round, not only the last. While callbacks
        // remain, failures count 1, 2, 3 and the third stops the client and clears the lists; with
        // no callbacks left it stops at once. A later addCallback restarts with the count at 0.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (LocationCallback callback : callbacks) {
                callback.onFailed();
            }

            if (failedCallbacks != null && !failedCallbacks.isEmpty()) {
                for (LocationCallback callback : failedCallbacks) {
                    callbacks.remove(callback);
                }
                failedCallbacks.clear();
            }
        }

        if (callbacks != null && !callbacks.isEmpty()) {
            retryCount++;
            if (retryCount >= 3) {
                locationClient.stop();
                clearCallbacks();
            }
        } else {
            locationClient.stop();
            clearCallbacks();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Needs a non-empty POI list whose first entry has a non-empty name; anything else counts
        // as a failed round.
        if (result != null && result.getPoiList() != null &&
                !result.getPoiList().isEmpty() && result.getPoiList().get(0) != null
                && result.getPoiList().get(0).name != null && !result.getPoiList().get(0).name.equals("")) {

            Log.d(TAG, "---位置-->>经度 = " + result.getPoiList().get(0).location.latitude + "\t纬度 = "
                    + result.getPoiList().get(0).location.longitude + "\t地址 = " + result.getPoiList().get(0).name);
            // The client stops before notifying, so callbacks already served get no further fixes.
            locationClient.stop();

            // The point takes the first POI's coordinates and name, with city and province from
            // the address detail.
            LocationPoint point = new LocationPoint(result.getPoiList().get(0).location.latitude, result.getPoiList().get(0).location.longitude);
            point.address = result.getPoiList().get(0).name;
            point.city = result.getAddressDetail().city;
            point.province = result.getAddressDetail().province;
            notifyLocationSuccess(point, result.getPoiList());

        } else {
            Log.d(TAG, "定位失败");
            notifyLocationFailed();
        }
    }

    private void notifyLocationSuccess(LocationPoint point, List<PoiInfo> list) {
        // Each callback gets onSuccess and then onPoiList with the full list; all are then
        // cleared, so each registration is served once.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (LocationCallback callback : callbacks) {
                callback.onSuccess(point);
                callback.onPoiList(list);
            }
        }
        clearCallbacks();
    }

    public void addCallback(LocationCallback callback) {
        // Null and already registered callbacks are ignored; startLocating runs only for a new
        // callback.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
            startLocating();
        }
    }

    public interface LocationCallback {
        void onSuccess(LocationPoint point);
        void onFailed();
        void onPoiList(List<PoiInfo> list);
    }

    private static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, on the first getInstance call; JVM class
         * initialisation makes that happen once.
         */
        private static LocationHelper instance = new LocationHelper();

        static LocationHelper get() {
            return instance;
        }
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS and network fix types go on to geocoding; any other type is a failed round.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
            } else {
                notifyLocationFailed();
            }
        }

    }
}
