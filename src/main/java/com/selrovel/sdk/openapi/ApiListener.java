package com.selrovel.sdk.openapi;

/**
 * Listener type a SendConfig carries for API events.
 */
public interface ApiListener {
}
