/*
 * Supplies an ExecutorService with a given thread count, built from the given thread factory.
 */
package binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(int nThreads, ThreadFactory threadFactory, int napTime);
}
