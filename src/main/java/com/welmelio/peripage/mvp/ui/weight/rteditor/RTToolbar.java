/*
 * Sets out what a formatting toolbar offers RTManager: a slot for the listener that gets its
 * button choices, a font size level, and a callback that shows the formatting at the selection.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor;

import android.text.Spannable;

/**
 * A formatting toolbar that RTManager drives: it reports its buttons through the listener and
 * shows the formatting found at the editor's selection.
 */
public interface RTToolbar {

    void setToolbarListener(RTToolbarListener listener);

    /**
     * Chooses the font size level (an index into the toolbar's sizes) and applies it.
     */
    void initFontSize(int level);

    /**
     * RTManager passes the live editor text and a start no greater than end.
     */
    void onSelectionChanged(Spannable text, int start, int end);
}
