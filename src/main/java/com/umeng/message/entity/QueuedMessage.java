package com.umeng.message.entity;

/**
 * A message waiting in the MessageQueue.
 */
public class QueuedMessage extends MessageEntity {
}
