package com.umeng.message.entity;

/**
 * A push message handed to a MessageCallback.
 */
public class PushMessage extends MessageEntity {
}
