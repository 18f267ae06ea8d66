/*
 * Declares the builder-then-inject contract for DeviceHistoryActivity: setAppComponent and
 * setActivityModule, which takes a DeviceHistoryView, chain on one Builder, and inject() runs on
 * the built component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceHistoryActivity;

import com.jess.arms.di.component.AppComponent;

import contract.DeviceHistoryView;

/**
 * Component for DeviceHistoryActivity; its builder needs the app graph and the activity's view.
 */
public interface DeviceHistoryComponent {
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(DeviceHistoryView activityModule);

        DeviceHistoryComponent build();
    }

    void inject(DeviceHistoryActivity activity);
}
