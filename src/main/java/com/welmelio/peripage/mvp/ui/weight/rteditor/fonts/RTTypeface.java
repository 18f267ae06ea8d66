/*
 * Pairs a font id with its loaded Typeface; HorizontalRTToolbar.setOnEffectTypeface sends only the
 * Typeface part on to the listener.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.fonts;

import android.graphics.Typeface;

/**
 * A font the editor can apply, named by its font id.
 */
public class RTTypeface {

    private final String name;
    private final Typeface typeface;

    public RTTypeface(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
