/*
 * Holds one record as plain mutable fields: a model name, a results string, a time value and a
 * token, each read and written through its own getter and setter. A static nested class,
 * ResultsEntity, carries a separate set of device, location and session fields with the same
 * get/set pattern. Nothing is checked or derived, and each setter stores its argument as given,
 * including null.
 */
package com.seldelin.scst.mvp.bean;

public class UdpData {
    private String model;
    /**
     * Kept as a plain String. No parsing into ResultsEntity happens here, so any structure inside
     * the text is left to the caller.
     */
    private String results;
    /**
     * This is a primitive, so getTime returns 0 when setTime was never called, and an unset time
     * cannot be told apart from an explicit 0.
     */
    private long time;
    private String token;

    public String getModel() {
        return model;
    }

    public String getResults() {
        return results;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared static, so an instance needs no enclosing UdpData and holds no reference to one.
     */
    public static class ResultsEntity {
        private String channel;
        private String udid;
        /**
         * lat and lng read 0.0 and userId reads 0 when never set, so 0 also stands for the unset
         * value.
         */
        private double lat;
        private int userId;
        private long startTime;
        private long endTime;
        private double lng;
        private String systemVersion;
        private String equipmentModel;
        private String version;

        public String getChannel() {
            return channel;
        }

        public String getUdid() {
            return udid;
        }

        public double getLat() {
            return lat;
        }

        public int getUserId() {
            return userId;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getLng() {
            return lng;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public String getEquipmentModel() {
            return equipmentModel;
        }

        public String getVersion() {
            return version;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setEquipmentModel(String equipmentModel) {
            this.equipmentModel = equipmentModel;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
