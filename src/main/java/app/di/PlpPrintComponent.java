/*
 * Declares how a PlpPrintActivity is filled: setAppComponent and setView feed the builder, build
 * returns the component, and inject is then called with the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpPrintActivity;

import contract.PlpPrintView;

/**
 * Injects PlpPrintActivity with its presenter.
 */
public interface PlpPrintComponent {

    void inject(PlpPrintActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setView(PlpPrintView view);

        PlpPrintComponent build();
    }
}
