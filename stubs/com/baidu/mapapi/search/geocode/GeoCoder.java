// Stand-in for the Baidu search SDK's GeoCoder: hands the lookup on to android.location.Geocoder
// (one per application, see getAndroidGeocoder; Robolectric's ShadowGeocoder lets a test feed it)
// and delivers the result to the listener on the main thread, as the real SDK does.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static Geocoder androidGeocoder;
    private static Context geocoderContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        SDKInitializer.getContext();
        return new GeoCoder();
    }

    /** The platform geocoder the Baidu stand-ins (this and LocationClient) hand addresses to. */
    public static synchronized Geocoder getAndroidGeocoder(Context context) {
        Context application = context.getApplicationContext();
        if (androidGeocoder == null || geocoderContext != application) {
            androidGeocoder = new Geocoder(application, Locale.SIMPLIFIED_CHINESE);
            geocoderContext = application;
        }
        return androidGeocoder;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true whatever becomes of the lookup, whereas the Baidu GeoCoder returns false when
     * the search could not be started.
     */
    public boolean geocode(GeoCodeOption option) {
        final Geocoder geocoder = getAndroidGeocoder(SDKInitializer.getContext());
        final String name = option.city + option.address;
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(addresses, ERRORNO.RESULT_NOT_FOUND);
                }

                @Override
                public void onError(String message) {
                    deliver(null, ERRORNO.NETWORK_ERROR);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        deliver(geocoder.getFromLocationName(name, 1), ERRORNO.RESULT_NOT_FOUND);
                    } catch (IOException e) {
                        deliver(null, ERRORNO.NETWORK_ERROR);
                    }
                }
            }).start();
        }
        return true;
    }

    private void deliver(List<Address> addresses, ERRORNO failure) {
        Address found = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        final GeoCodeResult result = found != null && found.hasLatitude() && found.hasLongitude()
                ? new GeoCodeResult(ERRORNO.NO_ERROR, new LatLng(found.getLatitude(), found.getLongitude()))
                : new GeoCodeResult(failure, null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
    }
}
