package com.selrovel.sdk.openapi;

/**
 * The account a MessageSender sends as.
 */
public class LWAPIAccount {
}
