/*
 * Static helpers that send a request type and payload through the context's IdentityClient,
 * passing the device serial from resolveKey as the key; sendRequest returns the response string,
 * sendRequestAsync delivers it to a ResultCallback.
 */
package com.jaldanix.messaging;

import android.content.Context;
import com.velraria.identity.client.IdentityClient;
import com.velraria.identity.DeviceIdProvider;

public class RequestHelper {

    public static String resolveKey(Context context) {
        return DeviceIdProvider.getSerial(context);
    }

    public static String sendRequest(String requestType, String payload, Context context) {
        // The key is looked up again on each call, not cached.
        return IdentityClient.getInstance(context)
                .request(requestType, payload, resolveKey(context));
    }

    public static void sendRequestAsync(String requestType, String payload, Context context, ResultCallback callback) {
        IdentityClient.getInstance(context)
                .requestAsync(requestType, payload, resolveKey(context), callback);
    }
}
