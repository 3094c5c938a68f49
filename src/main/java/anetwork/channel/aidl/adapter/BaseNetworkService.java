/*
 * Client-side NetworkService that calls a RemoteNetwork object directly in this process. submit
 * runs dispatch on a shared cached pool and then notifies the token. dispatch wraps the request as
 * a ParcelableRequest, sends it and maps the NetworkResponse into a Result. RemoteException never
 * escapes: dispatch turns it into a Result with status -1 and the exception text, and open returns
 * null.
 */
package anetwork.channel.aidl.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import anetwork.channel.Callbacks;
import anetwork.channel.NetworkRequest;
import anetwork.channel.NetworkService;
import anetwork.channel.Result;
import anetwork.channel.Token;
import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.http.HttpChannel;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.service.NetworkServiceImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * NetworkService over an in-process RemoteNetwork of the given type (0: HttpChannel, 1:
 * NetworkServiceImpl). submit tells a ResponseListener and a ReceiveListener passed as token,
 * on the handler when one is given.
 */
public class BaseNetworkService implements NetworkService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final RemoteNetwork remoteNetwork;

    public BaseNetworkService(Context context, int type) {
        NetworkSdkSetting.init(context);
        // Any type other than 1, including 0, selects HttpChannel.
        remoteNetwork = type == 1 ? new NetworkServiceImpl(context) : new HttpChannel(context);
    }

    @Override
    public Future<Result> submit(final NetworkRequest request, final Object opaque, final Handler handler, final Token reserved) {
        return EXECUTOR.submit(new Callable<Result>() {
            @Override
            public Result call() {
                final Result result = dispatch(request, opaque);
                Runnable notify = new Runnable() {
                    @Override
                    public void run() {
                        // The two checks are independent, so a token that implements both
                        // interfaces gets onHeaders and then onData with the same finished Result.
                        // Any other token, including null, is ignored.
                        if (reserved instanceof Callbacks.ResponseListener) {
                            ((Callbacks.ResponseListener) reserved).onHeaders(result, opaque);
                        }
                        if (reserved instanceof Callbacks.ReceiveListener) {
                            ((Callbacks.ReceiveListener) reserved).onData(result, opaque);
                        }
                    }
                };
                // When the work is posted, the Future can complete before the listeners run,
                // because call returns without waiting for the handler. Without a handler, the
                // listeners run on the pool thread before the Future completes.
                if (handler != null) {
                    handler.post(notify);
                } else {
                    notify.run();
                }
                return result;
            }
        });
    }

    @Override
    public Result dispatch(NetworkRequest request, Object reserved) {
        try {
            NetworkResponse response = remoteNetwork.send(new ParcelableRequest(request));
            // The Result takes its connect timeout from the caller's original request, not from
            // the response.
            return new Result(response.statusCode, response.desc, response.bytedata, response.headers, response.statisticData, request.getConnectTimeout());
        } catch (RemoteException e) {
            return new Result(-1, e.toString(), null, null, null, request.getConnectTimeout());
        }
    }

    @Override
    public Connection open(NetworkRequest request, Object opaque) {
        try {
            return remoteNetwork.sendForFuture(new ParcelableRequest(request));
        } catch (RemoteException e) {
            return null;
        }
    }
}
