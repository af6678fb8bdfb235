// Stand-in for the Baidu search SDK's forward geocoding result (not served by any registry); nothing produces one here.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
