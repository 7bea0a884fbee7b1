// Stand-in for the location SDK's LocationClientOption: the request settings the stand-in client honours.
package com.baidu.location;

public class LocationClientOption {
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;
    private boolean openGps;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        coorType = other.coorType;
        scanSpan = other.scanSpan;
        needAddress = other.needAddress;
        openGps = other.openGps;
    }

    /** Kept only: android.location reports plain WGS84 coordinates. */
    public void setCoorType(String type) { coorType = type; }
    public String getCoorType() { return coorType; }
    /** Milliseconds between results; below 1000 the client reports once per start(). */
    public void setScanSpan(int millis) { scanSpan = millis; }
    public int getScanSpan() { return scanSpan; }
    /** Ask a Geocoder (when the device has one) for country, city, district and street. */
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public boolean isNeedAddress() { return needAddress; }
    /** Also consider the GPS provider's last fix. */
    public void setOpenGps(boolean open) { openGps = open; }
    public boolean isOpenGps() { return openGps; }
}
