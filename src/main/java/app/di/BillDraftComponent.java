/*
 * Declares the wiring for the bill draft screen: the builder takes the app graph and a
 * BillDraftView, and the built component's inject takes the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillDraftActivity;
import contract.BillDraftView;

/**
 * Component that injects BillDraftActivity given the app component and its views.
 */
public interface BillDraftComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder moduleInstance(BillDraftView moduleInstance);

        BillDraftComponent build();
    }

    void inject(BillDraftActivity instance);
}
