/*
 * Declares an injection contract for LearnChinesePreviewActivity, whose Builder chains an
 * AppComponent and a ToolbarView before build() returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChinesePreviewActivity;

import contract.ToolbarView;
import com.jess.arms.di.component.AppComponent;

public interface LearnChinesePreviewComponentContract {
    void inject(LearnChinesePreviewActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(ToolbarView instance);

        LearnChinesePreviewComponentContract build();
    }
}
