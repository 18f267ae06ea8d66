// Stand-in for RxCache (io.rx_cache2): only what this app calls.
package io.rx_cache2.internal;

/** The RxCache that MVPArms builds for cache services; this app obtains no cache service. */
public final class RxCache {

    private RxCache() {
    }

    /**
     * There is no persistence() step here, so no RxCache gets built.
     */
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** Whether stale cached data is served when the loader fails. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
