/*
 * Contract for filling LabelTempActivity: set the app component and both views on the builder,
 * then build() and inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelTempActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelTempView;

/**
 * Injects LabelTempActivity: the template presenter for its lists and the common presenter for
 * its callback view.
 */
public interface LabelTempComponent {

    void inject(LabelTempActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the CallbackView, while labelTempModule() takes the LabelTempView; both names say
         * module but both take views.
         */
        Builder activityModule(CallbackView activityModule);

        Builder labelTempModule(LabelTempView labelTempModule);

        LabelTempComponent build();
    }
}
