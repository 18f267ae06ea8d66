/*
 * Lets a presenter reach the screen's CommonPresenter and its activity. It delivers the settings,
 * the downloaded sample video and today's scan count, which may be null.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.ARDailyScanCountEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import java.io.File;

/**
 * View of the AR photo entry screen.
 */
public interface ARModule extends IView {
    CommonPresenter getPresenter();

    /**
     * Typed as BaseBindingActivity, so callers get the activity without casting to the concrete
     * screen.
     */
    BaseBindingActivity getActivity();

    /**
     * Receives the settings object as loaded, before the sample video is fetched.
     */
    void applyConfig(ARConfig config);

    /**
     * The sample video of the settings, downloaded to a local file.
     */
    void onVideoDownloaded(File file);

    /**
     * Null when no user is signed in.
     */
    void onDailyScanCountLoaded(ARDailyScanCountEntity entity);
}
