/*
 * Contract for filling a VideoRecordActivity: the factory collects the AppComponent and a
 * VideoRecordView, build() returns the injector, and inject takes the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.VideoRecordActivity;

import contract.VideoRecordView;

/**
 * Implemented by DaggerVideoRecordComponent: fills a VideoRecordActivity.
 */
public interface VideoRecordInjector {
    void inject(VideoRecordActivity activity);

    interface VideoRecordComponentFactory {
        VideoRecordComponentFactory appComponent(AppComponent appComponent);

        VideoRecordComponentFactory view(VideoRecordView view);

        VideoRecordInjector build();
    }
}
