/*
 * Describes a component that is built from the app-wide component, a list view and a callback
 * view, and then injects a PrintAssistantActivity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import contract.CallbackView;
import contract.ListView;
import com.jess.arms.di.component.AppComponent;

public interface PrintAssistantComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder activityModule(ListView printAssistantModule);
        Builder activity(CallbackView commonPresenterModule);
        PrintAssistantComponent build();
    }

    void inject(PrintAssistantActivity activity);
}
