/*
 * Routes a lifecycle callback, picked by the reflected method's name, to ReportCore with the
 * stored context: a paused activity and an idle activity each trigger their own ReportCore call.
 */
package com.unionpay.analytics;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

final class ActivityEventHandler implements LifecycleListener {

    final Context context;

    ActivityEventHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public final void invoke(Method method)
    {
        String s = method.getName();
        HashMap params = new HashMap();
        params.put("isSessionOnly", "1");
        params.put("occurTime", System.currentTimeMillis());

        // Names are compared ignoring case, so "ActivityPaused" also matches, and any other name
        // does nothing.
        if(s.equalsIgnoreCase("activityPaused"))
        {
            ReportCore.onActivityPaused(context);
        } else
        if(s.equalsIgnoreCase("activityIdle"))
        {
            ReportCore.onActivityIdle(context);
        }
    }
}
