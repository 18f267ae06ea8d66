/*
 * Builds vertical slide animations measured in the animated view's own height, so one animation
 * fits a menu of any size. A lazily created singleton hands them out, and every call returns a
 * fresh 300 ms TranslateAnimation.
 */
package com.welmelio.peripage.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for editor menus that open upward from the bottom and close downward.
 * A new Animation is made for every call, since one instance cannot run on two views at once.
 */
public class AnimationFactory {

    private static final long DURATION = 300L;
    /**
     * Created on the first getInstance call; synchronized on that method keeps two threads from
     * each creating one.
     */
    private static AnimationFactory instance;

    private AnimationFactory() {
    }

    public static synchronized AnimationFactory getInstance() {
        if (instance == null) {
            instance = new AnimationFactory();
        }
        return instance;
    }

    /**
     * Slides in from its own height below.
     */
    public Animation getShowAnimation() {
        return slide(1.0f, 0.0f);
    }

    /**
     * Slides out by its own height downward.
     */
    public Animation getHideAnimation() {
        return slide(0.0f, 1.0f);
    }

    public Animation showAnimation() {
        return getShowAnimation();
    }

    public Animation hideAnimation() {
        return getHideAnimation();
    }

    /**
     * fromY and toY are fractions of the view's height: 1.0 is one full height below the resting
     * place and 0.0 is the resting place. x stays at 0 throughout.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // fillAfter is left at its default of false, so when a hide ends the view is drawn back in
        // place unless the caller also hides the view itself.
        animation.setDuration(DURATION);
        return animation;
    }
}
