/*
 * RecyclerView row callback with separate tap and long-press methods, both of which must be
 * implemented.
 */
package callback;

import android.view.View;

/**
 * Taps and long presses on the rows of a RecyclerView, with the row view and its position.
 */
public interface ItemClickCallback {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
