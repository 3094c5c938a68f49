/*
 * One volatile page name that startSession sends as the session's first page.
 */
package com.unionpay.analytics;

/**
 * Session state: the page the session started on.
 */
final class SessionStore {
    static volatile String pageName = "";
}
