/*
 * Serves only as a holder for the Style enum and cannot be instantiated.
 */
package com.welmelio.peripage.mvp.ui.weight.guide;

/**
 * Shapes of the highlight a newbie guide puts around the view it points at.
 */
public final class NewbieGuideView {

    private NewbieGuideView() {
    }

    public enum Style {
        RECT
    }
}
