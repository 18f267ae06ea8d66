/*
 * Defines cache kinds, each pairing a numeric type id with a capacity rule that scales with the
 * app's heap limit. The five constants NONE, STANDARD, LARGE, SMALL and TINY are stateless
 * anonymous implementations. Each getMaxSize reads ActivityManager.getMemoryClass (the per-app
 * heap in megabytes), multiplies it by a per-kind factor and clamps the result to a per-kind
 * ceiling, giving an entry count.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;

/***
 * 缓存类型接口
 */
public interface ComponentKeys {
    int getType();//类型

    int getMaxSize(Context context);//按应用可用内存计算的最大缓存数量，有上限

    ComponentKeys NONE = new ComponentKeys() {
        @Override
        public int getType() {
            return 0;
        }

        @Override
        public int getMaxSize(final Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Worked example: a 64 MB memory class gives 64 × 0.002 × 1024 = 131.07, which the
            // cast truncates to 131. A 256 MB class gives 524, which the cap below lowers to 150.
            int allowMemory = (int) ((activityManager.getMemoryClass() * 0.002f) * 1024 * 1.0f);
            int maxAllowMemory = 150;
            if (allowMemory >= maxAllowMemory) {
                allowMemory = maxAllowMemory;
            }
            return allowMemory;
        }
    };

    ComponentKeys STANDARD = new ComponentKeys() {
        @Override
        public int getType() {
            return 1;
        }

        @Override
        public int getMaxSize(final Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Same factor and cap as NONE, so both kinds produce equal sizes for the same device.
            int allowMemory = (int) ((activityManager.getMemoryClass() * 0.002f) * 1024 * 1.0f);
            int maxAllowMemory = 150;
            if (allowMemory >= maxAllowMemory) {
                allowMemory = maxAllowMemory;
            }
            return allowMemory;
        }
    };

    ComponentKeys LARGE = new ComponentKeys() {
        @Override
        public int getType() {
            return 2;
        }

        @Override
        public int getMaxSize(final Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Factor 0.005 with cap 500: 64 MB gives 327, and 128 MB gives 655, which is clamped
            // to 500.
            int allowMemory = (int) ((activityManager.getMemoryClass() * 0.005f) * 1024 * 1.0f);
            int maxAllowMemory = 500;
            if (allowMemory >= maxAllowMemory) {
                allowMemory = maxAllowMemory;
            }
            return allowMemory;
        }
    };

    ComponentKeys SMALL = new ComponentKeys() {
        @Override
        public int getType() {
            return 3;
        }

        @Override
        public int getMaxSize(final Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Factor 0.0008 with cap 80: 64 MB gives 52 (52.43 truncated), and 128 MB gives 104,
            // which is clamped to 80. TINY repeats this exact rule.
            int allowMemory = (int) ((activityManager.getMemoryClass() * 0.0008f) * 1024 * 1.0f);
            int maxAllowMemory = 80;
            if (allowMemory >= maxAllowMemory) {
                allowMemory = maxAllowMemory;
            }
            return allowMemory;
        }
    };

    ComponentKeys TINY = new ComponentKeys() {
        @Override
        public int getType() {
            return 4;
        }

        @Override
        public int getMaxSize(final Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            int allowMemory = (int) ((activityManager.getMemoryClass() * 0.0008f) * 1024 * 1.0f);
            int maxAllowMemory = 80;
            if (allowMemory >= maxAllowMemory) {
                allowMemory = maxAllowMemory;
            }
            return allowMemory;
        }
    };
}
