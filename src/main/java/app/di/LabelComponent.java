/*
 * Contract for filling LabelActivity: coreComponent() takes the app component, the other two
 * setters take the editor and print views, and build() returns the injector.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelView2;

/**
 * Injects LabelActivity: the label presenter for the editor view and the common presenter for the
 * print (callback) view.
 */
public interface LabelComponent {

    void inject(LabelActivity activity);

    interface Builder {

        /**
         * Named coreComponent, unlike the appComponent setters of the other builders here.
         */
        Builder coreComponent(AppComponent appComponent);

        Builder labelView(LabelView2 labelView);

        Builder printView(CallbackView printView);

        LabelComponent build();
    }
}
