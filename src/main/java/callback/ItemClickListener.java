/*
 * A catch-all listener whose overloads all default to doing nothing, so each adapter, popup or
 * task reports through the signature that matches its data. The one default with logic, the
 * boolean form, inspects the listener's runtime class by reflection. It forwards the flag to an
 * item-form override only when that override can accept a Boolean.
 */
package callback;

import android.view.View;

import java.lang.reflect.Method;

/**
 * General callback of the app's adapters, popups and tasks. Each caller reports through the
 * overload that fits what it has (a position, a flag, a result of type T, or a mix of them); a
 * listener overrides only the ones it needs, the others do nothing, except that a flag reaches a
 * listener that takes only the item form as its item.
 */
public interface ItemClickListener<T> {

    default void onCustomItemClick() {
    }

    default void onCustomItemClick(int position) {
    }

    /**
     * A listener that overrides this form gets the flag here and nowhere else. One that takes only
     * the item form (a raw listener's onCustomItemClick(Object)) gets it as a Boolean item, where
     * its item type can hold one; a listener of another item type gets nothing.
     */
    @SuppressWarnings("unchecked")
    default void onCustomItemClick(boolean flag) {
        // getMethods lists the runtime class's public methods, inherited interface defaults
        // included. An item form the listener never overrode therefore still appears as the
        // interface's own onCustomItemClick(Object), which matches and does nothing.
        for (Method method : getClass().getMethods()) {
            // Only a one-parameter method whose type accepts a Boolean qualifies: Boolean or
            // Object do, while the primitive boolean and int forms do not. Bridges are skipped
            // because a listener typed, say, String has a compiler bridge taking Object that would
            // cast the Boolean to String and throw. With that bridge skipped and the String method
            // rejected, nothing matches.
            if (method.getName().equals("onCustomItemClick") && !method.isBridge()
                    && method.getParameterCount() == 1 && method.getParameterTypes()[0].isAssignableFrom(Boolean.class)) {
                // The unchecked cast is erased, so this virtual call reaches the matched override.
                // For example, an ItemClickListener<Boolean> overriding onCustomItemClick(Boolean)
                // receives Boolean.TRUE for true.
                onCustomItemClick((T) Boolean.valueOf(flag));
                // Returning after the first match means the item form runs at most once.
                return;
            }
        }
    }

    default void onCustomItemClick(T item) {
    }

    default void onCustomItemClick(int position, T item) {
    }

    default void onCustomItemClick(boolean flag, T item) {
    }

    /**
     * Reports a result with a message: an empty message on success, the error text otherwise.
     */
    default void onCustomItemClick(T item, String message) {
    }

    default void onCustomItemClick(int first, int second, int third) {
    }

    default void onCustomItemClick(int parentPosition, int position, T item) {
    }

    default void onCustomItemClick(View view, int position) {
    }

    default void onCustomItemClick(View view, int position, int type) {
    }

    /**
     * Reports a sticker change: its type, the sticker, its size, position and rotation angle.
     */
    default void onCustomItemClick(int type, T item, float width, float height, float x, float y, float angle) {
    }

    default void onCustomItemLongClick(boolean flag) {
    }
}
