/*
 * Builds fixed-size thread pools backed by an unbounded queue and wraps them so callers cannot
 * reconfigure them.
 */
package binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {
    @Override public final ExecutorService newExecutor(int nThreads, ThreadFactory threadFactory, int napTime) {
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads may also time out after the 60 second keep-alive, so an idle pool holds no
        // threads.
        tpe.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(tpe);
    }
}
