/*
 * Holds a located position. The coordinates are fixed at creation, and the address parts are
 * public fields filled in later.
 */
package com.seldelin.scst.mvp.bean;

/**
 * 定位结果：经纬度及（逆地理编码得到的）地址、城市、省份。
 */
public class LocationPoint {
    public double latitude;
    public double longitude;
    public String address;
    public String city;
    public String province;

    /**
     * Only the coordinates are required here. address, city and province stay null until set.
     */
    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
