/*
 * Contract for filling LabelDraftActivity: give the builder the app component and the view, call
 * build(), then inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelDraftActivity;
import com.jess.arms.di.component.AppComponent;
import contract.LabelDraftView;

/**
 * Injects LabelDraftActivity; the screen is the drafts view.
 */
public interface LabelDraftComponent {

    void inject(LabelDraftActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Despite its module-like name, this setter takes the LabelDraftView itself.
         */
        Builder labelDraftModule(LabelDraftView labelDraftModule);

        LabelDraftComponent build();
    }
}
