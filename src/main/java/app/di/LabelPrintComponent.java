/*
 * Contract for filling LabelPrintActivity: supply the app component and both views to the builder,
 * build it, then inject the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelPrintView;

/**
 * Injects LabelPrintActivity: the label print presenter for its LabelPrintView and the common
 * presenter for its callback view.
 */
public interface LabelPrintComponent {

    void inject(LabelPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the LabelPrintView despite its module-style name.
         */
        Builder activityModule(LabelPrintView activityModule);

        Builder activity(CallbackView activity);

        LabelPrintComponent build();
    }
}
