/*
 * Generic list-item listener with three no-op defaults: an adapter calls the form it has data for,
 * and a listener overrides only those.
 */
package callback;

/**
 * Item clicks of the typeface and note lists: the position alone, the position with its item,
 * or a menu action on the item at the position.
 */
public interface OnItemClickListener2<T> {

    default void onItemClick(int position) {
    }

    default void onItemClick(int position, T item) {
    }

    default void onMenuItemClick(int position, int action) {
    }
}
