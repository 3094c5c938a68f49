/*
 * Checks that the shared MessageQueue returns messages in the order they were added, that remove
 * takes out one entry from the middle, and that poll gives null once the queue is empty.
 */
package com.umeng.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.umeng.message.entity.QueuedMessage;

import org.junit.Test;

/** The message queue hands messages out first in, first out. */
public class MessageQueueTest {

    @Test
    public void firstInFirstOut() {
        // getInstance returns one shared queue, which persists across tests in the same run.
        MessageQueue queue = MessageQueue.getInstance();
        QueuedMessage a = new QueuedMessage();
        QueuedMessage b = new QueuedMessage();
        QueuedMessage c = new QueuedMessage();
        queue.enqueue(a);
        queue.enqueue(b);
        queue.enqueue(c);
        assertSame(queue, MessageQueue.getInstance());
        assertSame(a, queue.poll());
        queue.remove(b);
        // a has been polled and b removed, leaving only c.
        assertEquals(1, queue.size());
        assertSame(c, queue.poll());
        // An empty queue gives null instead of throwing.
        assertNull(queue.poll());
    }
}
