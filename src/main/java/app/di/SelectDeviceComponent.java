/*
 * Declares the builder and single entry point for a SelectDeviceActivity: appComponent and view
 * are set, build returns the component, then inject is called with the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.SelectDeviceActivity;

import com.jess.arms.di.component.AppComponent;

import contract.SelectDeviceView;

/**
 * Injects SelectDeviceActivity; the builder needs an AppComponent and the screen as its view.
 */
public interface SelectDeviceComponent {
    void inject(SelectDeviceActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SelectDeviceView view);

        SelectDeviceComponent build();
    }
}
