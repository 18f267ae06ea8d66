/*
 * Orders cache records by integer id, ascending by default, and swaps the operands when descending
 * is set. compare simply delegates to compareById. Example: ids 3 and 5 give -2 when ascending, so
 * 3 comes first, and 2 when descending, so 5 comes first.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;

import java.util.Comparator;

class RecordIdComparator implements Comparator<CacheRecordBean> {
    final MainActivity mainActivity;
    final boolean descending;

    RecordIdComparator(MainActivity activity, boolean descending) {
        this.mainActivity = activity;
        this.descending = descending;
    }

    public int compareById(CacheRecordBean cacheRecordBean, CacheRecordBean cacheRecordBean2) {
        // The sign of the id difference is the result, and equal ids give 0, so their relative
        // order is left to the sort.
        return this.descending
                ? cacheRecordBean2.getId() - cacheRecordBean.getId()
                : cacheRecordBean.getId() - cacheRecordBean2.getId();
    }

    @Override
    public int compare(CacheRecordBean cacheRecordBean, CacheRecordBean cacheRecordBean2) {
        return compareById(cacheRecordBean, cacheRecordBean2);
    }
}
