/*
 * Serves remote network calls. send turns the parcel into a request and answers cacheable GETs
 * from CacheManager. Otherwise it runs the request through RequestExecutor, times it, and wraps
 * status, description, body, headers and figures into a NetworkResponse. The asynchronous entry
 * points only queue send on a shared cached thread pool, so both return before the request is
 * made. sendAsync then replays the finished response to its listener as a header, one progress
 * event carrying the whole body, and a finish.
 */
package anetwork.channel.core;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import anet.channel.connect.RequestExecutor;
import anet.channel.request.Request;

import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.cache.CacheManager;
import anetwork.channel.cachecfg.CacheSwitch;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.statist.StatisticData;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests over HTTP: send answers at once, sendAsync and sendForFuture run on a pool and
 * sendAsync reports head, body and end to its listener. GET answers are cached while the cache
 * switch is on.
 */
public class BaseNetworkServiceImpl extends RemoteNetwork.Stub {
    /**
     * Shared by all instances; a cached pool adds a thread per concurrent request and reuses idle
     * ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    protected final Context context;

    public BaseNetworkServiceImpl(Context context) {
        this.context = context;
        // Registers the context with the SDK setting; only the first service created actually sets
        // it.
        NetworkSdkSetting.init(context);
    }

    @Override
    public NetworkResponse send(ParcelableRequest request) {
        Request httpRequest;
        try {
            httpRequest = request.toRequest();
        } catch (IOException e) {
            // A request that can't be built yields status -1 with the exception text as
            // description and no body, headers or statistics, instead of throwing to the caller.
            return new NetworkResponse(-1, e.toString(), null, null, null);
        }
        // The switch is read on every call, so turning it off stops both lookups and stores for
        // later requests; non-GET methods never touch the cache.
        boolean cacheable = CacheSwitch.isCacheEnabled() && "GET".equals(httpRequest.getMethod());
        NetworkResponse response = cacheable ? CacheManager.get(httpRequest.getUrl()) : null;
        if (response != null) {
            // A hit returns the stored response object itself, carrying the statistics of the
            // request that first fetched it.
            return response;
        }
        // The start time is taken after the cache check, so totalTime covers only the execute
        // call.
        long start = System.currentTimeMillis();
        RequestExecutor.Result result = RequestExecutor.execute(httpRequest, null);
        StatisticData statistic = new StatisticData();
        statistic.url = httpRequest.getUrl();
        statistic.resultCode = result.statusCode;
        statistic.totalTime = System.currentTimeMillis() - start;
        response = new NetworkResponse(result.statusCode, result.desc, result.body, result.headers, statistic);
        // CacheManager itself decides whether to keep the response, by its status and
        // Cache-Control.
        if (cacheable) {
            CacheManager.put(httpRequest.getUrl(), response);
        }
        return response;
    }

    @Override
    public ParcelableFuture sendAsync(final ParcelableRequest request, final ParcelableNetworkListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the caller of sendAsync never waits for the network.
                NetworkResponse response = send(request);
                if (listener == null) {
                    // Without a listener the request still runs and may still fill the cache.
                    return;
                }
                try {
                    listener.onResponseHeader(response.statusCode, new ParcelableHeader(response.statusCode, response.headers));
                    // A missing or empty body sends no progress event; otherwise the whole body
                    // goes out as a single event, with its length passed twice.
                    if (response.bytedata != null && response.bytedata.length > 0) {
                        int size = response.bytedata.length;
                        listener.onProgress(new DefaultProgressEvent(1, size, size, response.bytedata));
                    }
                    listener.onFinish(new DefaultFinishEvent(response.statusCode, response.desc, response.statisticData));
                } catch (RemoteException e) {
                    Log.w("anet.NetworkService", "listener gone", e);
                }
            }
        });
        return new ParcelableFuture.Stub() {
        };
    }

    @Override
    public Connection sendForFuture(final ParcelableRequest request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The response is discarded; only side effects such as filling the cache remain.
                send(request);
            }
        });
        return new Connection.Stub() {
        };
    }
}
