package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentEditActivity;
import contract.HelpView;

/**
 * Component that injects DocumentEditActivity given the app component and its views.
 */
public interface DocumentEditComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(HelpView module);

        DocumentEditComponent build();
    }

    void inject(DocumentEditActivity instance);
}
