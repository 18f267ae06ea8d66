package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;

import com.jess.arms.di.component.AppComponent;
import contract.HomeView;

/**
 * Component contract for A4PhotoEditActivity; its screen module is passed as a HomeView.
 */
public interface A4PhotoEditComponent {


    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Takes a HomeView despite the setter's name; callers must pass that type.
         */
        Builder activity(HomeView view);

        A4PhotoEditComponent build();
    }


    void inject(A4PhotoEditActivity activity);
}
