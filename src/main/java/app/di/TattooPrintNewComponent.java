package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.jess.arms.di.component.AppComponent;
import tattoocontract.TattooPrintNewView;

/**
 * Injects TattooPrintNewActivity. The builder needs the app component and a TattooPrintNewView.
 */
public interface TattooPrintNewComponent {

    void inject(TattooPrintNewActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder tattooPrintNewView(TattooPrintNewView view);

        TattooPrintNewComponent build();
    }
}
