/*
 * Receives a request's progress: body data chunks with a handle to cancel, the status code with
 * response headers, and a final finish event.
 */
package anetwork.channel.session;

import anet.channel.cancel.Cancelable;
import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface RequestCallback {
    void onDataReceived(int index, int size, Cancelable cancelable);

    void onHeadersReceived(int statusCode, Map<String, List<String>> headers);

    void onFinished(DefaultFinishEvent event);
}
