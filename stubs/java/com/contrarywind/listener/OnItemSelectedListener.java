// Stand-in for WheelView (com.contrarywind): only what this app calls.
package com.contrarywind.listener;

/** Told of the item that ends up in the middle once the wheel stops. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
