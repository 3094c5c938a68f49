/*
 * Base for lazily built executors: subclasses say how to build one, and getExecutor builds it on
 * the first call.
 */
package cn.jiguang.util;

import java.util.concurrent.ExecutorService;

/** Makes the executor of one kind of work on first use and keeps it. */
abstract class AbstractExecutorProvider {
    private ExecutorService executor;

    abstract ExecutorService createExecutor();

    synchronized ExecutorService getExecutor() {
        // A shut-down executor is replaced, so a call after shutdown gets a new pool; synchronized
        // keeps concurrent first calls from building two.
        if (executor == null || executor.isShutdown()) {
            executor = createExecutor();
        }
        return executor;
    }
}
