/*
 * Wraps one Baidu LocationClient, created in the constructor with a lazily built default option.
 * The wrapper exposes listener registration, option changes, start and stop. start and stop both
 * synchronize on the same lock and check isStarted first, so repeated calls do nothing. setOption
 * stops a running client before applying the new option and does not restart it, so callers must
 * call start again afterwards. getOption returns only an option passed to setOption and is null
 * until then, even while the default is in effect.
 */
package com.sydalio.nonghuobang.services;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * used to help use LocationClient
 */
public class LocationHelper
{
    /**
     * Created in the constructor; start and stop check it for null, but the other methods use it
     * directly.
     */
    private LocationClient client = null;
    /**
     * Guards client creation and the start/stop transitions; the other methods do not take it.
     */
    private Object lock = new Object();
    /**
     * Holds the last option given to setOption and stays null while the default is in use.
     */
    private LocationClientOption locationOption;
    /**
     * Built on the first getDefaultOption call and reused after that.
     */
    private LocationClientOption defaultOption;

    public LocationHelper ( Context context )
    {
        synchronized ( lock )
        {
            if ( null == client )
            {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    public boolean registerListener ( BDAbstractLocationListener listener )
    {
        // Only a null listener yields false; nothing else is checked.
        boolean isSuccess = false;
        if ( null != listener )
        {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener ( BDAbstractLocationListener listener )
    {
        if ( null != listener )
        {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setOption ( LocationClientOption option )
    {
        boolean isSuccess = false;
        if ( null != option )
        {
            // The client is stopped before the option is swapped and stays stopped afterwards.
            if ( client.isStarted() )
            {
                client.stop();
            }
            locationOption = option;
            client.setLocOption(locationOption);
        }
        return isSuccess;
    }

    public LocationClientOption getOption ( )
    {
        return locationOption;
    }

    public LocationClientOption getDefaultOption()
    {
        if (null == defaultOption)
        {
            defaultOption = new LocationClientOption();
            // Uses high-accuracy mode with bd09ll coordinates and a 3000 ms scan span, so a
            // started client reports about every three seconds. Address, location description and
            // POI list are requested; direction and altitude are not.
            defaultOption.setLocationMode(
                    LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    public boolean isStarted ( )
    {
        return client.isStarted();
    }

    public void start ( )
    {
        synchronized ( lock )
        {
            // Checking and starting happen under the lock, so concurrent start calls cannot start
            // the client twice.
            if ( null != client && !client.isStarted() )
            {
                client.start();
            }
        }
    }

    public void stop ( )
    {
        synchronized ( lock )
        {
            if ( null != client && client.isStarted() )
            {
                client.stop();
            }
        }
    }

    public boolean checkHotSpotState()
    {
        return client.requestHotSpotState();
    }
}
