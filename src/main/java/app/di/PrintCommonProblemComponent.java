/*
 * Declares the builder and entry point for a PrintCommonProblemActivity; the view is handed in
 * through taskListView, then build returns a component whose inject fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;

import com.jess.arms.di.component.AppComponent;

import contract.PrintCommonProblemView;

/**
 * Injects PrintCommonProblemActivity with its presenter.
 */
public interface PrintCommonProblemComponent {
    void inject(PrintCommonProblemActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder taskListView(PrintCommonProblemView view);

        PrintCommonProblemComponent build();
    }
}
