// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
