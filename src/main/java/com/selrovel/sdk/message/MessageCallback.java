package com.selrovel.sdk.message;

/**
 * Callback type a SendConfig carries for sent messages.
 */
public interface MessageCallback {
}
