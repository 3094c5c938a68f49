/*
 * A single object collecting reporters and reports; every method is synchronized on it, so calls
 * from several threads are added whole and in one order. Both report forms also print through
 * AppLog.debugParts.
 */
package com.unionpay.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared reporter: keeps the reporters attached to it and the reports handed to it, in
 * order, and logs each one.
 */
final class Event {
    final Context context;
    final List<BaseReporter> reporters = new ArrayList<BaseReporter>();
    /**
     * Typed Object so it can hold both ReportCore.Payload and Report entries.
     */
    final List<Object> reports = new ArrayList<Object>();

    Event(Context context) {
        this.context = context;
    }

    synchronized void attach(LifecycleRegistry registry) {
        reporters.add(registry);
    }

    synchronized void register(StatsManager manager) {
        reporters.add(manager);
    }

    synchronized void report(ReportCore.Payload payload) {
        reports.add(payload);
        AppLog.debugParts("report", String.valueOf(payload.params));
    }

    synchronized void report(Report report) {
        reports.add(report);
        AppLog.debugParts("report", report.title, report.summary);
    }
}
