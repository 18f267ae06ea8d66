// Stand-in for LitePal (org.litepal): only what this app calls.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * Query under construction: where, order, limit and offset are collected and applied when one of
 * the find methods runs.
 */
public class FluentQuery {

    private String[] mConditions;
    private String mOrderBy;
    private String mLimit;
    private String mOffset;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    /**
     * All matching rows as new model objects; an empty list when none match.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /**
     * As find; when isEager is true each model also gets its associated models (see DataHandler).
     */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataHandler.find(modelClass, mConditions, mOrderBy, limitClause(mLimit), isEager);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, mConditions, mOrderBy,
                limitClause(mLimit == null ? "1" : mLimit), false);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last matching row in the query's order, or null.
     */
    public <T> T findLast(Class<T> modelClass) {
        // Reads every matching row to take the last one; the library reverses the order (id
        // descending when none is set) and asks for one row.
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * SQLite's "offset,limit" form; an offset alone takes no row limit.
     */
    private String limitClause(String limit) {
        if (mOffset == null) {
            return limit;
        }
        return mOffset + "," + (limit == null ? "-1" : limit);
    }
}
