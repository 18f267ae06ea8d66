/*
 * Declares an injection contract for LearnChineseDetailsActivity: its Builder chains an
 * AppComponent, a LearnWordDetailsView and a CallbackView, and build() returns the component whose
 * inject fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivity;

import contract.CallbackView;
import contract.LearnWordDetailsView;
import com.jess.arms.di.component.AppComponent;

public interface LearnChineseDetailsComponent {
    void inject(LearnChineseDetailsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(LearnWordDetailsView instance);
        Builder callbackView(CallbackView presenterModule);

        LearnChineseDetailsComponent build();
    }
}
