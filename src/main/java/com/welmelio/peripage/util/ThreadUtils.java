/*
 * Runs background work on a shared, bounded thread pool and posts work to the Android main thread
 * through one Handler. Both are created in static initializers when the class loads. The pool lets
 * even its core threads end after 30 seconds idle.
 */
package com.welmelio.peripage.util;

import android.os.Handler;
import android.os.Looper;

import log.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadUtils {

    private static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * Between 2 and 4 core threads: 8 CPUs give min(7, 4) = 4, and 2 CPUs give max(2, 1) = 2; the
     * maximum below is 2 × CPUs + 1, e.g. 17 for 8.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));

    private static final int maxPoolSize = cpuCount * 2 + 1;

    private static final BlockingQueue workQueue = new LinkedBlockingQueue<Runnable>(128);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadUtils #" + threadNumber.getAndIncrement());
        }
    };

    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, workQueue, threadFactory);

    static {
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        // The task is dropped when the queue is full or the pool is shut down
        if (threadPool.getQueue().size() == 128
                || threadPool.isShutdown()) {
            Logger.warn("线程池爆满警告，请查看是否开启了过多的耗时线程");
        } else {
            threadPool.execute(runnable);
        }
    }

    /**
     * Even with no delay, the runnable runs on a later pass of the main looper, not inline, when
     * called from the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        runOnUiThreadDelayed(runnable, 0);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }
}
