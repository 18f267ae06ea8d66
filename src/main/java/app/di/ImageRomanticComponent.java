/*
 * Contract for filling ImageRomanticActivity: set the app component and both views on the builder,
 * call build(), then pass the activity to inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ImageRomanticView;

/**
 * Injects ImageRomanticActivity. The builder binds the screen as its image view and as the common
 * callback view, along with the app component.
 */
public interface ImageRomanticComponent {

    void inject(ImageRomanticActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(ImageRomanticView view);

        /**
         * Despite its name, this setter takes a CallbackView, not an activity type.
         */
        Builder activity(CallbackView activity);

        ImageRomanticComponent build();
    }
}
