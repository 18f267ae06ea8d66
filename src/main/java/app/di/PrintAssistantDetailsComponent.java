/*
 * Declares the contract for filling a PrintAssistantDetailsActivity: appComponent and view set the
 * two builder inputs, build returns the component, and inject is applied to the activity
 * afterwards.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.PrintAssistantDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import contract.PrintAssistantDetailsView;

/**
 * Injects PrintAssistantDetailsActivity; the builder binds the screen as its view.
 */
public interface PrintAssistantDetailsComponent {

    void inject(PrintAssistantDetailsActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PrintAssistantDetailsView view);

        PrintAssistantDetailsComponent build();
    }
}
