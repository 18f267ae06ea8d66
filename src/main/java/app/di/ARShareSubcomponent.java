/*
 * Declares the wiring for the AR share screen: a builder takes the app graph and one HistoryView,
 * then build() gives the component whose inject takes the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARShareActivity;

import contract.HistoryView;

/**
 * Implemented by ARShareComponent: fills an ARShareActivity.
 */
public interface ARShareSubcomponent {
    void inject(ARShareActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(HistoryView view);

        ARShareSubcomponent build();
    }
}
