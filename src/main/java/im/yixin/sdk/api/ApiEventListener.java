/*
 * Callback given to ApiHandler.handleIntent, with separate hooks for incoming requests and
 * responses.
 */
package im.yixin.sdk.api;

public interface ApiEventListener {
    void onRequest(BaseRequest baseRequest);

    void onResponse(BaseResp baseResp);
}
