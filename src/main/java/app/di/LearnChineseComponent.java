/*
 * Contract for filling LearnChineseActivity: give the builder the app component and a
 * LearnChineseView, call build(), then pass the activity to inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseActivity;

import contract.LearnChineseView;

/**
 * Implemented by DaggerLearnChineseComponent: fills a LearnChineseActivity.
 */
public interface LearnChineseComponent {
    void inject(LearnChineseActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LearnChineseView view);

        LearnChineseComponent build();
    }
}
