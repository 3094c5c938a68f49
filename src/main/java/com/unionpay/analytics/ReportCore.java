/*
 * Global switches and session timing for the analytics reporter. init must run with a context
 * before anything is sent, because sendPageEvent drops events while enabled is false. Each page
 * event carries the page name, the time since startSession and the send time, and goes to the
 * worker handler as the message's object.
 */
package com.unionpay.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import java.util.HashMap;

/**
 * Core of the event reporting: the switches the tasks read, the session start, and the page
 * events of paused and idle activities, which go to the worker handler as message 101.
 */
final class ReportCore {
    static volatile boolean enabled = false;
    static volatile boolean debugEnabled = false;
    static volatile boolean initialized = false;
    static volatile boolean reported = false;
    static volatile Context context = null;
    static long sessionStart = 0;

    /** What a task hands to the worker handler: named values such as apiType and occurTime. */
    static final class Payload {
        final HashMap params = new HashMap();
    }

    static synchronized void init(Context appContext) {
        if (initialized || appContext == null) {
            return;
        }
        // Keeps the application context when there is one, so a passed-in activity is not the
        // object stored.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // Class initialisation attaches both to the shared reporter.
        LifecycleRegistry.getInstance();
        // context is set above before these two run, so anything reading ReportCore.context while
        // they initialise already sees it.
        StatsManager.getInstance();
        // enabled and initialized are set last, so if a getInstance call throws, init stays open
        // to a later retry.
        enabled = true;
        initialized = true;
    }

    static void prepareSession() {
        reported = false;
        // Clearing sessionStart makes page durations 0 until startSession runs.
        sessionStart = 0;
    }

    static void startSession() {
        sessionStart = System.currentTimeMillis();
        // The start event always has duration 0; an empty SessionStore.pageName becomes the
        // current page.
        sendPageEvent(SessionStore.pageName, 0);
    }

    static void onActivityPaused(Context activity) {
        onPage(activity);
    }

    static void onActivityIdle(Context activity) {
        onPage(activity);
    }

    private static void onPage(Context activity) {
        if (activity instanceof Activity) {
            PageNameResolver.current = activity.getClass().getName();
        }
        // A session started at 10000 with now at 13500 gives 3500.
        long duration = sessionStart > 0 ? System.currentTimeMillis() - sessionStart : 0;
        sendPageEvent(PageNameResolver.currentPageName(), duration);
    }

    private static void sendPageEvent(String pageName, long duration) {
        if (!enabled) {
            return;
        }
        Payload payload = new Payload();
        payload.params.put("pageName", PageNameResolver.resolve(pageName));
        payload.params.put("duration", duration);
        payload.params.put("occurTime", String.valueOf(System.currentTimeMillis()));
        // The handler receives what 101 with the Payload as obj.
        Message.obtain(WorkerHandlerHolder.getHandler(), 101, payload).sendToTarget();
    }
}
