/*
 * Holds only the Position enum and the dismiss callback type for newbie guides; the private
 * constructor keeps the class from being instantiated.
 */
package com.welmelio.peripage.mvp.ui.weight.guide;

/**
 * Options of the newbie guide that CommonUtil.showNewbieGuide lays over a screen: where the guide
 * sits relative to the view it points at, and who hears that it was closed.
 */
public final class NewbieGuideManager {

    private NewbieGuideManager() {
    }

    public enum Position {
        /** The guide sits above the view it points at. */
        ToTop,
        /** The guide sits below the view it points at. */
        ToBottom
    }

    public interface OnGuideDismissListener {
        void onDismiss();
    }
}
