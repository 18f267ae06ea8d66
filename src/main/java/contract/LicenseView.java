package contract;

import com.jess.arms.mvp.IView;

/**
 * The splash screen's view: told when the splash step is over.
 */
public interface LicenseView extends IView {

    void onSplashComplete();
}
