/*
 * Runs once per process at startup. It initialises Realm and another SDK before any component uses
 * them, and creates one LocationService held in a public field.
 */
package com.zalmetra.wav;

import android.app.Application;

import com.zalmetra.wav.service.LocationService;
import com.mob.MobSDK;

import io.realm.Realm;

public class WavApplication extends Application {
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        MobSDK.init(this);
        locationService = new LocationService(getApplicationContext());
    }
}
