/*
 * Groups sizes into area-sorted sets keyed by aspect ratio. addSize files each size under the
 * first stored ratio that matches it, or else under a new ratio built from the size itself.
 */
package com.aliyun.preview;

import androidx.collection.ArrayMap;

import java.util.SortedSet;
import java.util.TreeSet;

class SizeCache {
    private final ArrayMap<AspectRatio, SortedSet<Size>> sizeMap = new ArrayMap<>();

    public boolean addSize(Size size) {
        for (AspectRatio ratio : this.sizeMap.keySet()) {
            if (ratio.matches(size)) {
                SortedSet<Size> sizes = this.sizeMap.get(ratio);
                if (sizes.contains(size)) {
                    // Duplicates are rejected, which the caller sees as a false return.
                    return false;
                }
                sizes.add(size);
                return true;
            }
        }

        // No stored ratio matched, so a new bucket starts with this size.
        SortedSet<Size> sizeList = new TreeSet<>();
        sizeList.add(size);
        this.sizeMap.put(AspectRatio.of(size.width(), size.height()), sizeList);
        return true;
    }

    SortedSet<Size> getSizes(AspectRatio ratio) {
        // Returns null for a ratio with no bucket; otherwise returns the stored set itself, which
        // callers then share.
        return this.sizeMap.get(ratio);
    }

    void clear() {
        this.sizeMap.clear();
    }
}
