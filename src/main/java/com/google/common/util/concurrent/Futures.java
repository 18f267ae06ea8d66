/*
 * Static helpers over futures: getDone reads a future's outcome through u_2.a after passing
 * isDone() to Preconditions.y, immediateFailedFuture and immediateFuture wrap a throwable or value
 * in l_2 types, with null mapped to the static l_2.b, and transform hands off to a_2.G to chain a
 * function onto an input.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures extends k_2 {
    public static Object getDone(Future future) throws ExecutionException {
        com.google.common.base.Preconditions.y(future.isDone(), "Future was expected to be done: %s", future);
        return u_2.a(future);
    }

    public static ListenableFuture immediateFailedFuture(Throwable throwable) {
        com.google.common.base.Preconditions.checkNotNull(throwable);
        return new l_2.a_2(throwable);
    }

    public static ListenableFuture immediateFuture(Object obj) {
        if (obj == null) {
            return l_2.b;
        }
        return new l_2(obj);
    }

    public static ListenableFuture transform(ListenableFuture future, com.google.common.base.Function function, Executor executor) {
        return a_2.G(future, function, executor);
    }
}
