/*
 * Keeps one shared first-in first-out list of QueuedMessage: enqueue appends at the tail, and poll
 * takes from the head, returning null when empty.
 */
package com.umeng.message;

import android.annotation.TargetApi;

import com.umeng.message.entity.QueuedMessage;

import java.util.LinkedList;

/**
 * MessageQueue represents a singleton FIFO queue of messages.
 */
public class MessageQueue {
	private LinkedList<QueuedMessage> queue;
	private static MessageQueue instance;

	private MessageQueue() {
		queue = new LinkedList<QueuedMessage>();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static MessageQueue getInstance() {
		if (instance == null)
			instance = new MessageQueue();
		return instance;
	}

	public void enqueue(QueuedMessage qMsg) {
		queue.addLast(qMsg);
	}

	@TargetApi(9)
	public QueuedMessage poll() {
		return queue.pollFirst();
	}

	public void remove(QueuedMessage qMsg) {
		queue.remove(qMsg);
	}

	public int size() {
		return queue.size();
	}

	/**
	 * Returns the live list, so changes made by callers alter the queue itself.
	 */
	public LinkedList<QueuedMessage> getQueue() {
		return queue;
	}
}
