/*
 * Callback that receives the reflected Method of a lifecycle call.
 */
package com.unionpay.analytics;

import java.lang.reflect.Method;

/**
 * Hears an activity lifecycle call by its method.
 */
interface LifecycleListener {
    void invoke(Method method);
}
