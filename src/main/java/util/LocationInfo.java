package util;

import com.seldelin.scst.App;
import com.seldelin.scst.mvp.bean.LocationPoint;

/**
 * The last known location as "longitude,latitude", sent along when the app registers as living.
 */
public class LocationInfo {

    public static String getInfo() {
        LocationPoint point = App.currentLocation;
        return point == null ? "" : point.longitude + "," + point.latitude;
    }
}
