/*
 * A final future made only through create(), whose public overrides C and D just forward to the
 * AbstractFuture.i_2 versions.
 */
package com.google.common.util.concurrent;

public final class SettableFuture extends AbstractFuture.i_2 {
    private SettableFuture() {
    }

    public static SettableFuture create() {
        return new SettableFuture();
    }

    @Override
    public boolean C(Object value) {
        return super.C(value);
    }

    @Override
    public boolean D(Throwable throwable) {
        return super.D(throwable);
    }
}
