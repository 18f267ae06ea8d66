// Stand-in for FlowLayout (com.library.flowlayout): only what this app calls.
package com.library.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/** Makes one view per item for a FlowLayout: a layout per position, then bound to its item. */
public abstract class FlowLayoutAdapter<T> {

    private final Context context;
    private List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int generateLayout(int position);

    protected abstract void getView(T data, View view);

    public void setList(List<T> list) {
        this.list = list;
    }

    /** Rebuilds the views of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.setAdapter(this);
        }
    }

    void addViewsTo(FlowLayout layout) {
        flowLayout = layout;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(context).inflate(generateLayout(i), layout, false);
            getView(list.get(i), view);
            layout.addView(view);
        }
    }
}
