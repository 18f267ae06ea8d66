// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads one image of the image viewer into the view it is given. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
