/*
 * Offers three ways to run a NetworkRequest: submit returns a Future of Result, dispatch returns a
 * Result directly, and open returns a Connection.
 */
package anetwork.channel;

import android.os.Handler;

import anetwork.channel.aidl.Connection;

import java.util.concurrent.Future;

/**
 * The interface definition of network services
 *
 */
public interface NetworkService {

    Future<Result> submit(NetworkRequest request, Object opaque, Handler handler, Token reserved);

    Result dispatch(NetworkRequest reques, Object reserved);

    Connection open(NetworkRequest request, Object opaque);
}
