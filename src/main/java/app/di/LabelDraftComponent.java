package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelDraftActivity;
import com.jess.arms.di.component.AppComponent;
import contract.LabelDraftModule;

/**
 * Injects LabelDraftActivity; the screen is the drafts view.
 */
public interface LabelDraftComponent {

    void inject(LabelDraftActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder labelDraftModule(LabelDraftModule labelDraftModule);

        LabelDraftComponent build();
    }
}
