/*
 * Executor helpers: directExecutor returns the single DirectExecutor.INSTANCE, and
 * rejectionPropagatingExecutor wraps another executor so that a RejectedExecutionException thrown
 * at submission is handed to a future instead of reaching the caller.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class MoreExecutors {

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    // Wraps the delegate so that a rejected task fails the given future instead of being lost.
    static Executor rejectionPropagatingExecutor(Executor delegate, AbstractFuture abstractFuture) {
        com.google.common.base.Preconditions.checkNotNull(delegate);
        com.google.common.base.Preconditions.checkNotNull(abstractFuture);
        // When the delegate is the direct executor it is returned as is, so only other executors
        // get the catching wrapper.
        return delegate == directExecutor() ? delegate : new Executor() {
            @Override // java.util.concurrent.Executor
            public void execute(Runnable command) {
                try {
                    delegate.execute(command);
                } catch (RejectedExecutionException e) {
                    abstractFuture.D(e);
                }
            }
        };
    }
}
