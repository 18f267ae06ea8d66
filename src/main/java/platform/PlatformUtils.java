/*
 * Compares the page size that sysconf reports with 16 × 1024 = 16384 bytes, so a 4 KB system
 * reports 4096 and gets false.
 */
package platform;

import android.system.Os;
import android.system.OsConstants;

/**
 * Facts about the platform the app runs on.
 */
public final class PlatformUtils {

    private static final long PAGE_SIZE_16KB = 16 * 1024;

    private PlatformUtils() {
    }

    /**
     * True on systems whose memory page size is 16 KB, where native libraries must be aligned to
     * it.
     */
    public static boolean isPageSize16Kb() {
        return Os.sysconf(OsConstants._SC_PAGESIZE) == PAGE_SIZE_16KB;
    }
}
