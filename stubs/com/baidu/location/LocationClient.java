// Stand-in for the Baidu location SDK's LocationClient. It hands on to Android's LocationManager
// (GPS and/or network provider by the option's mode; Robolectric's ShadowLocationManager lets a
// test feed it) and, when the option asks for an address, to android.location.Geocoder (the one
// GeoCoder.getAndroidGeocoder gives). Results reach the listeners on the main thread: on start the
// newest last known fix, or, with none, an error result (TypeServerError, coordinates
// Double.MIN_VALUE, as the real client answers); then each new fix. A scan span below 1000 ms
// means one result per start. Coordinates are passed on as the platform gives them.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliverFix(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        Location newest = null;
        try {
            for (String provider : providers()) {
                if (!locationManager.getAllProviders().contains(provider)) continue;
                // The scan span is only a minimum interval handed to the platform, so results come
                // as the providers produce new fixes rather than on a fixed timer, unlike the real
                // client, which reports once every span.
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates,
                        Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            }
        } catch (SecurityException noPermission) {
            newest = null;
        }
        if (newest != null) {
            deliverFix(newest);
        } else {
            post(new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE));
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    /** The hot-spot check is not supported here, so no request is sent. */
    public boolean requestHotSpotState() {
        return false;
    }

    /**
     * Providers follow the location mode alone and openGps is never read here, so Hight_Accuracy
     * asks for GPS even when the app left GPS off, unlike the real client, which uses GPS only
     * when openGps is set.
     */
    private List<String> providers() {
        switch (option.locationMode) {
            case Battery_Saving:
                return Collections.singletonList(LocationManager.NETWORK_PROVIDER);
            case Device_Sensors:
                return Collections.singletonList(LocationManager.GPS_PROVIDER);
            default:
                return Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
        }
    }

    private void deliverFix(Location fix) {
        // Only the result type and the coordinates reach the BDLocation here; the fix's accuracy
        // and time are not passed on, unlike the real client, which reports a radius and a time
        // with each result.
        final BDLocation location = new BDLocation(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation, fix.getLatitude(), fix.getLongitude());
        if (!option.isNeedAddress) {
            post(location);
            return;
        }
        final Geocoder geocoder = GeoCoder.getAndroidGeocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    postWithAddress(location, addresses);
                }

                @Override
                public void onError(String message) {
                    post(location);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        postWithAddress(location, geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1));
                    } catch (IOException e) {
                        post(location);
                    }
                }
            }).start();
        }
    }

    private void postWithAddress(BDLocation location, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) location.setAddress(addresses.get(0));
        post(location);
    }

    private void post(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                if (option.scanSpan < 1000) locationManager.removeUpdates(updates);
                for (Object listener : listeners) {
                    if (listener instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) listener).onReceiveLocation(location);
                    } else {
                        ((BDLocationListener) listener).onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
