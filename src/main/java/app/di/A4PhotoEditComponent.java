package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;

import com.jess.arms.di.component.AppComponent;
import contract.A4PhotoEditView;

/**
 * Component contract for A4PhotoEditActivity; its screen module is passed as an A4PhotoEditView.
 */
public interface A4PhotoEditComponent {


    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Takes an A4PhotoEditView despite the setter's name; callers must pass that type.
         */
        Builder activity(A4PhotoEditView view);

        A4PhotoEditComponent build();
    }


    void inject(A4PhotoEditActivity activity);
}
