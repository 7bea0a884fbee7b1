package com.zalmetra.wav;

public class WavConstant {
    /**
     * Base URL for server calls; keeps the trailing slash that relative paths are appended to.
     * The one setting for it is the system property wav.base.url (runs and tests point it at
     * 127.0.0.1).
     */
    public static final String WebUrl = System.getProperty("wav.base.url", "http://203.0.113.10:8080/");
}
