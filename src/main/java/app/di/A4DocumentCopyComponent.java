/*
 * Declares the injector for the document copy screen: the Builder gathers the app-wide component
 * and both view roles, build returns the component, and inject receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentCopyActivity;

import contract.A4DocumentCopyView;
import contract.CallbackView;

/**
 * Injects A4DocumentCopyActivity: the activity is both the document copy view and the common
 * callback view.
 */
public interface A4DocumentCopyComponent {

    void inject(A4DocumentCopyActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView callbackView);

        Builder a4DocumentCopyModule(A4DocumentCopyView a4DocumentCopyModule);

        A4DocumentCopyComponent build();
    }
}
