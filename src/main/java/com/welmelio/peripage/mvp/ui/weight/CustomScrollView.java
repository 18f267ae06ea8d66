/*
 * Caps the scroll view's height at one third of the screen height. The screen size comes from the
 * display metrics of a running settings or main activity, found through the app manager. The cap
 * is an AT_MOST spec, so shorter content keeps its own height. Any exception during the lookup is
 * printed, and the spec from the parent is then used unchanged.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SettingsActivity;

import com.jess.arms.integration.AppManager;

public class CustomScrollView extends ScrollView {
    private Context context;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
    }

    //限制最大高度为屏幕高度的三分之一
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Prefers the settings activity and falls back to the main activity; the display is
            // read from whichever one is found.
            Activity currentActivity = AppManager.getAppManager().findActivity(SettingsActivity.class);
            if (currentActivity == null) {
                currentActivity = AppManager.getAppManager().findActivity(MainActivity.class);
            }
            Display display = currentActivity.getWindowManager().getDefaultDisplay() ;
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int height = (outMetrics.heightPixels);
            // For example, a screen 2400 pixels high gives an AT_MOST limit of 800, which replaces
            // whatever height mode the parent asked for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height/3,MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
