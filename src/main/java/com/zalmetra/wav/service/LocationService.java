package com.zalmetra.wav.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one LocationClient: listeners, options, start and stop. Built once per process on the
 * application context.
 */
public class LocationService {
    private final LocationClient client;
    private LocationClientOption mOption;
    /**
     * Guards start, stop and option changes, so each isStarted() check and the call after it act
     * together.
     */
    private final Object objLock = new Object();

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
        // The default options are in place before any start.
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // A null listener is refused, and the caller gets false.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

    /** A started client is stopped first; the new option applies from the next start. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        synchronized (objLock) {
            if (client.isStarted()) client.stop();
            client.setLocOption(option);
        }
        return true;
    }

    /** One result per start, with the address (city, district) and GPS allowed. */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call only. Every later call returns the same object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType(Utils.CoorType_BD09LL);
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            // Starting an already started client does nothing.
            if (!client.isStarted()) client.start();
        }
    }

    public void stop() {
        synchronized (objLock) {
            // Stopping a stopped client does nothing.
            if (client.isStarted()) client.stop();
        }
    }
}
