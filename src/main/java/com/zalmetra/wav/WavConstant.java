package com.zalmetra.wav;

public class WavConstant {
    /**
     * Base URL for server calls; keeps the trailing slash that relative paths are appended to.
     */
    public static final String WebUrl = "http://203.0.113.10:8080/";
}
