package com.zalmetra.wav.util;

import android.content.Context;

import com.zalmetra.wav.WavApplication;
import com.zalmetra.wav.service.LocationService;

/**
 * Hands out the process's location service: the one WavApplication made when it is the
 * application, otherwise one made here on the application context and kept until remove().
 */
public class LocationUtils {
    private static LocationService service;

    public static synchronized LocationService getLocationService(Context context) {
        Context app = context.getApplicationContext();
        // The application's own service is preferred, so callers share its client.
        if (app instanceof WavApplication && ((WavApplication) app).locationService != null) {
            return ((WavApplication) app).locationService;
        }
        // Made lazily on the application context, so no activity is held.
        if (service == null) service = new LocationService(app);
        return service;
    }

    /** Stops and drops the service made here; the application's own is left alone. */
    public static synchronized void remove() {
        if (service != null) {
            // Stopped before it is dropped, so its client is not left running.
            service.stop();
            service = null;
        }
    }
}
