/*
 * Supplies the base provider with an executor named UPLOAD_REPORT, built by ExecutorFactory with
 * arguments 4 and -1.
 */
package cn.jiguang.util;

import java.util.concurrent.ExecutorService;

final class UploadExecutorProvider extends AbstractExecutorProvider {
    UploadExecutorProvider() {
        super();
    }

    @Override
    final ExecutorService createExecutor() {
        return ExecutorFactory.createExecutor("UPLOAD_REPORT", 4, -1);
    }
}
