/*
 * Declares the wiring step for the AR album screen, in which a built component's inject receives
 * the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ARAlbumActivity;
import contract.ARAlbumView;
import contract.CallbackView;
import com.jess.arms.di.component.AppComponent;

/**
 * Component contract for ARAlbumActivity; the builder needs the app component, the album view and
 * a CallbackView before build().
 */
public interface ARAlbumComponent {
    void inject(ARAlbumActivity activity);

    /**
     * Each setter returns the builder, so the three calls can chain ahead of build().
     */
    public interface Builder {
        public Builder appComponent(AppComponent appComponent);

        public Builder callbackView(CallbackView callbackView);

        public Builder arAlbumView(ARAlbumView arAlbumView);

        public ARAlbumComponent build();
    }
}
