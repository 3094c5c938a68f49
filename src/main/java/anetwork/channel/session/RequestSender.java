/*
 * Sends a session's request and returns a Future; a Session carries the request and its callback
 * and can execute them.
 */
package anetwork.channel.session;

import anet.channel.request.Request;

import java.util.concurrent.Future;

public interface RequestSender {
    Future send(Session session);

    public static interface Session {
        Request getRequest();

        Future execute(Request request, RequestCallback callback);

        RequestCallback getCallback();
    }
}
