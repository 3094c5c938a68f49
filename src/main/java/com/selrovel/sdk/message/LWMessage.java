/*
 * Base of all message kinds: public fields set directly, with no checks on their values.
 */
package com.selrovel.sdk.message;

/**
 * A message sent to the selrovel (Laiwang) client: where it goes ("SMS" for a chat, "DYNAMIC2"
 * for the timeline) and its text.
 */
public class LWMessage {
    public String messageType;
    public String content;
}
