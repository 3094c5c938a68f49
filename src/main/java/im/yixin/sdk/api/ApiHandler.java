/*
 * Contract for a client that sends requests, checks app availability, handles incoming intents and
 * unregisters.
 */
package im.yixin.sdk.api;

import android.content.Intent;

public interface ApiHandler {
    String getAppId();

    boolean handleIntent(Intent intent, ApiEventListener apiEventListener);

    boolean isAppInstalled();

    boolean isSupported();

    boolean sendRequest(BaseRequest baseRequest);

    void unregister();
}
