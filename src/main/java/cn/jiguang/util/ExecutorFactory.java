/*
 * Builds fixed-size thread pools whose threads carry the pool's name and a number, with an
 * optional bounded queue.
 */
package cn.jiguang.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
    /**
     * A pool of up to maxThreads named threads ("name-1", ...) whose idle threads end after a
     * minute; a queueSize of 0 or less means an unbounded queue.
     */
    public static ExecutorService createExecutor(final String name, int maxThreads, int queueSize) {
        // The counter belongs to this pool only, so each pool numbers its threads from 1.
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum sizes are equal, so the pool never grows past maxThreads and extra
        // tasks wait in the queue. With a bounded queue that is full, the default policy throws
        // RejectedExecutionException: e.g. with 2 threads and a queue of 10, a 13th task waiting
        // at once is refused.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maxThreads, maxThreads, 60, TimeUnit.SECONDS,
                queueSize > 0 ? new LinkedBlockingQueue<Runnable>(queueSize) : new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, name + "-" + count.incrementAndGet());
                    }
                });
        // Core threads also end after 60 idle seconds, so an unused pool holds no threads; new
        // work starts fresh threads, numbered on from the last.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
