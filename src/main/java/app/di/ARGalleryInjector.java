/*
 * Declares how the AR gallery screen is given its dependencies through a chained builder and a
 * single inject call.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ARGalleryActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.CommonPresenterHomeView;

/**
 * Component contract for ARGalleryActivity; the builder takes the app component, a callback view
 * and a home view.
 */
public interface ARGalleryInjector {

    void inject(ARGalleryActivity activity);

    /**
     * Setters return the builder, so the calls chain before build().
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder printView(CallbackView module);
        Builder view(CommonPresenterHomeView presenterHome);
        ARGalleryInjector build();
    }
}
