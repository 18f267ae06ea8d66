/*
 * Immutable width-height pair that orders by pixel area, compares equal by both dimensions, and
 * hashes by mixing both.
 */
package com.aliyun.preview;

import androidx.annotation.NonNull;

public class Size implements Comparable {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return this.width;
    }

    public int height() {
        return this.height;
    }

    @Override
    public int compareTo(@NonNull Object other) {
        return this.compareArea((Size) other);
    }

    /**
     * Returns the area difference. For example, 1920x1080 against 1280x720 gives 2073600 - 921600
     * = 1152000, so the larger area sorts after.
     */
    public int compareArea(@NonNull Size other) {
        return this.width * this.height - other.width * other.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else {
            return obj instanceof Size && this.width == ((Size) obj).width && this.height == ((Size) obj).height;
        }
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of width before xoring in height, so 1920x1080 hashes to
        // 0x07800000 ^ 0x438 = 0x07800438.
        return this.height ^ (this.width >>> 16 | this.width << 16);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
