// Stand-in for the Baidu location SDK's options (not served by any registry); the client reads the scan span.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    LocationMode mode;
    String coorType;
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
