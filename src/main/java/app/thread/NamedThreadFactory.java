/*
 * Creates threads through the platform default factory, wrapping each task in a WrappedRunnable
 * and naming each thread "name[n]", where n counts up from 0 for each factory instance.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.jess.arms.utils.Preconditions;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        WrappedRunnable wrapped = new WrappedRunnable(r, 0);
        Thread thread = defaultFactory.newThread(wrapped);
        // getAndIncrement gives concurrent calls distinct numbers, e.g. "io[0]" and then "io[1]".
        int threadNumber = threadCount.getAndIncrement();
        thread.setName(name + "[" + threadNumber + "]");
        return thread;
    }
}
