/*
 * Declares how the business label editor is wired: a chained builder gathers its inputs, and
 * build() returns the component whose inject receives the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.StickerEditView;

/**
 * Injects BusinessLabelEditActivity. A StickerEditView and a CallbackView are bound along with the
 * app component.
 */
public interface BusinessLabelEditComponent {
    void inject(BusinessLabelEditActivity activity);

    /**
     * Each setter returns the builder, so the calls chain ahead of build().
     */
    interface  Builder {
        Builder appComponent(AppComponent appComponent);

        Builder businessLabelEditView(StickerEditView stickerEditView);

        Builder commonView(CallbackView callbackView);

        BusinessLabelEditComponent build();
    }
}
