package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;

import com.jess.arms.di.component.AppComponent;

import contract.TaskListView;

/**
 * Injects PrintCommonProblemActivity with its presenter.
 */
public interface PrintCommonProblemComponent {
    void inject(PrintCommonProblemActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder taskListView(TaskListView view);

        PrintCommonProblemComponent build();
    }
}
