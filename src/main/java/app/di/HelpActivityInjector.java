/*
 * Declares the help activity injector; its builder collects the app component, the list view for
 * the help presenter and a callback view for the common presenter.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.ListClearView;

/**
 * Injects HelpActivity with the help presenter, the tab adapter and the common presenter.
 */
public interface HelpActivityInjector {
    void inject(HelpActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ListClearView view);

        Builder commonView(CallbackView view);

        HelpActivityInjector build();
    }
}
