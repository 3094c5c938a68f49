/*
 * Plain public fields for message id, title and text, all null until assigned.
 */
package com.umeng.message.entity;

/**
 * A message received from the push service.
 */
public class MessageEntity {
    public String msgId;
    public String title;
    public String text;
}
