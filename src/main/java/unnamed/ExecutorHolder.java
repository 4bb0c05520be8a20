/*
 * Holds one process-wide thread pool in a static field. createExecutor builds it only when absent,
 * and shutdownExecutor stops it and clears the field so a later create builds a fresh pool.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

    public static ThreadPoolExecutor executor;

    public static void shutdownExecutor() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * The pool keeps 3 core threads and queues up to 50 tasks. It adds threads up to 5 only once
     * the queue is full, and extra idle threads end after 3 seconds.
     */
    public static void createExecutor() {
        if (executor != null) {
            return;
        }
        // 创建线程池
        executor = new ThreadPoolExecutor(
                3,
                5,
                3,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(50)
        );
    }

}
