/*
 * Applies a function to an input future's result once that input completes. G builds an a_3,
 * registers it as a listener on the input through a rejection-propagating executor, and returns it
 * as the output future. When run fires, it reads the input's outcome, branches on cancellation or
 * exceptions, or applies the function via H and hands the value to I. The inputFuture and function
 * fields are shared by run, n and z and are nulled once used, so a later run returns early.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

abstract class a_2 extends com.google.common.util.concurrent.g_2.a_2 implements Runnable {
    ListenableFuture inputFuture;
    /**
     * Typed as Object; a_3 casts it back to Function inside H.
     */
    Object function;

    private static final class a_3 extends a_2 {
        a_3(ListenableFuture future, com.google.common.base.Function function) {
            super(future, function);
        }

        // Casts the stored function back to its type and applies it to the input.
        @Override // com.google.common.util.concurrent.a_2
        Object H(Object function, Object input) {
            return J((com.google.common.base.Function) function, input);
        }

        @Override // com.google.common.util.concurrent.a_2
        void I(Object result) {
            C(result);
        }

        Object J(com.google.common.base.Function function, Object input) {
            return function.apply(input);
        }
    }

    a_2(ListenableFuture inputFuture, Object function) {
        this.inputFuture = (ListenableFuture) com.google.common.base.Preconditions.checkNotNull(inputFuture);
        this.function = com.google.common.base.Preconditions.checkNotNull(function);
    }

    /**
     * The output itself is the listener, and the executor is wrapped together with that output so
     * a rejected submission is handed to the same future the caller gets back.
     */
    static ListenableFuture G(ListenableFuture input, com.google.common.base.Function function, Executor executor) {
        com.google.common.base.Preconditions.checkNotNull(function);
        a_3 output = new a_3(input, function);
        input.addListener(output, MoreExecutors.rejectionPropagatingExecutor(executor, output));
        return output;
    }

    abstract Object H(Object function, Object input);

    abstract void I(Object result);

    @Override
    protected final void n() {
        // y receives the input while the field is still set; only then are both references
        // dropped.
        y(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture localInputFuture = this.inputFuture;
        Object localTransformer = this.function;
        boolean cancelled = isCancelled();
        // The non-short-circuit | evaluates all three tests; any one true means the output is
        // cancelled or the fields were already cleared by n or an earlier run, so nothing is done.
        if (cancelled | (localInputFuture == null) | (localTransformer == null)) {
            return;
        }
        // Clearing the input before reading it means a second call to run sees null and stops at
        // the guard above.
        this.inputFuture = null;
        if (localInputFuture.isCancelled()) {
            E(localInputFuture);
            return;
        }
        Object sourceResult;
        try {
            sourceResult = Futures.getDone(localInputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped, so D gets the input's own cause, e.g. an
            // IOException from the input arrives as that IOException.
            D(e.getCause());
            return;
        } catch (RuntimeException e) {
            D(e);
            return;
        } catch (Error e) {
            D(e);
            return;
        }
        Object transformedResult;
        try {
            transformedResult = H(localTransformer, sourceResult);
        } catch (Throwable throwable) {
            try {
                D(throwable);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        I(transformedResult);
    }

    @Override
    protected String z() {
        String prefix;
        ListenableFuture localInputFuture = this.inputFuture;
        Object localTransformer = this.function;
        String superstring = super.z();
        if (localInputFuture != null) {
            String localInputFutureString = String.valueOf(localInputFuture);
            // 16 covers the 13 characters of "inputFuture=[" plus the 3 of "], ".
            StringBuilder sb = new StringBuilder(localInputFutureString.length() + 16);
            sb.append("inputFuture=[");
            sb.append(localInputFutureString);
            sb.append("], ");
            prefix = sb.toString();
        } else {
            prefix = "";
        }
        if (localTransformer != null) {
            String localTransformerString = String.valueOf(localTransformer);
            // 11 covers "function=[" (10) and "]" (1).
            StringBuilder sb2 = new StringBuilder(String.valueOf(prefix).length() + 11 + localTransformerString.length());
            sb2.append(prefix);
            sb2.append("function=[");
            sb2.append(localTransformerString);
            sb2.append("]");
            return sb2.toString();
        }
        if (superstring != null) {
            String prefixString = String.valueOf(prefix);
            return superstring.length() != 0 ? prefixString.concat(superstring) : new String(prefixString);
        }
        return null;
    }
}
