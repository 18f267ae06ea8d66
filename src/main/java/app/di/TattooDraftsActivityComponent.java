package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooDraftsActivity;

import contract2.TattooDraftsView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the tattoo drafts activity from an app component and a drafts view.
 */
public interface TattooDraftsActivityComponent {

    void inject(TattooDraftsActivity activity);

    interface  Builder{
        Builder setAppComponent(AppComponent component);

        /**
         * The TattooDraftsView serves as the module.
         */
        Builder setModule(TattooDraftsView module);

        TattooDraftsActivityComponent build();
    }
}
