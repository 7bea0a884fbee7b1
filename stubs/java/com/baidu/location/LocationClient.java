// Stand-in for the location SDK's LocationClient: reports the device's last known android.location fix (or "no fix") to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private final Runnable tick = this::requestOnce;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener l) {
        listeners.remove(l);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(tick);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    private void requestOnce() {
        if (!started) return;
        final LocationClientOption opt = option;
        // The address lookup may use the network, so the result is built off the main thread.
        new Thread(() -> {
            BDLocation result = locate(opt);
            main.post(() -> {
                if (!started) return;
                List<BDAbstractLocationListener> copy;
                synchronized (LocationClient.this) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDAbstractLocationListener l : copy) l.onReceiveLocation(result);
                if (started && opt.getScanSpan() >= 1000) main.postDelayed(tick, opt.getScanSpan());
            });
        }, "location-stand-in").start();
    }

    @SuppressWarnings("deprecation") // the blocking lookup is wanted: it runs on a worker thread
    private BDLocation locate(LocationClientOption opt) {
        BDLocation out = new BDLocation();
        Location best = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            List<String> providers = new ArrayList<>();
            if (opt.isOpenGps()) providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(LocationManager.PASSIVE_PROVIDER);
            for (String p : providers) {
                try {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission, or no such provider: no fix from it
                }
            }
        }
        if (best == null) return out;
        out.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        out.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(best.getTime()));
        // Latitude and longitude are copied as android.location gives them and the option's
        // coordinate type is not applied, whereas the location SDK returns the fix converted to
        // the requested type, such as gcj02.
        out.latitude = best.getLatitude();
        out.longitude = best.getLongitude();
        out.radius = best.getAccuracy();
        out.speed = best.getSpeed() * 3.6f;
        out.direction = best.getBearing();
        out.hasAltitude = best.hasAltitude();
        out.altitude = best.getAltitude();
        if (opt.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(out.latitude, out.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    out.countryCode = nz(a.getCountryCode());
                    out.country = nz(a.getCountryName());
                    out.city = nz(a.getLocality());
                    out.district = nz(a.getSubLocality());
                    out.street = nz(a.getThoroughfare());
                    out.addrStr = nz(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                    if (a.getFeatureName() != null) out.pois.add(new Poi(a.getFeatureName()));
                }
            } catch (java.io.IOException | IllegalArgumentException ignored) {
                // no address service reachable: the fix is reported without an address
            }
        }
        return out;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
