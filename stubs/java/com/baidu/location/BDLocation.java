// Stand-in for the location SDK's BDLocation: one result, filled from android.location; address parts are empty unless a Geocoder gave them.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType = TypeCriteriaException;
    String time = "";
    double latitude, longitude, altitude;
    boolean hasAltitude;
    float radius, speed, direction;
    String countryCode = "", country = "", cityCode = "", city = "", district = "", street = "", addrStr = "";
    final List<Poi> pois = new ArrayList<>();

    public int getLocType() { return locType; }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation: return "gps fix";
            case TypeNetWorkLocation: return "network fix";
            case TypeOffLineLocation: return "cached fix";
            default: return "no location available";
        }
    }

    public String getTime() { return time; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getCountryCode() { return countryCode; }
    public String getCountry() { return country; }
    public String getCityCode() { return cityCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAddrStr() { return addrStr; }
    /** Indoor/outdoor is never known here: always 0. */
    public int getUserIndoorState() { return 0; }
    public float getDirection() { return direction; }
    public String getLocationDescribe() { return addrStr; }
    public List<Poi> getPoiList() { return pois; }
    /** Speed in km/h. */
    public float getSpeed() { return speed; }
    /** Satellite count is not reported by android.location's last fix: always 0. */
    public int getSatelliteNumber() { return 0; }
    public double getAltitude() { return altitude; }
    public boolean hasAltitude() { return hasAltitude; }
    /** GPS quality is not known here: always 0. */
    public int getGpsAccuracyStatus() { return 0; }
    /** Carrier is not known here: always 0. */
    public int getOperators() { return 0; }
}
