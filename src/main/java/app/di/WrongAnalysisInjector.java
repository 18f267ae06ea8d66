/*
 * Its single method, inject, receives the activity whose members the implementation fills.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisActivity;

/**
 * Implemented by WrongAnalysisComponent: fills a WrongAnalysisActivity.
 */
public interface WrongAnalysisInjector {
    void inject(WrongAnalysisActivity activity);
}
