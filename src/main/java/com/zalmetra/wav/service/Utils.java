/*
 * Holds shared constants: coordinate-system type names as strings, and EARTH_WEIGHT, a public,
 * non-final array of five floats.
 */
package com.zalmetra.wav.service;

public class Utils {

    /**
     * 百度的坐标系
     */
    public static final String CoorType_BD09MC = "bd09";

    public static final String CoorType_BD09LL = "bd09ll";

    /**
     * 高德和谷歌的坐标系
     */
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
