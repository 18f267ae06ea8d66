/*
 * Declares injection for TattooPrintNewActivity. Its builder receives the app component through
 * applicationComponent and a TattooPrintNewView through activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.jess.arms.di.component.AppComponent;
import contract.TattooPrintNewView;

public interface TattooPrintNewComponent {

    void inject(TattooPrintNewActivity activity);

    interface Builder {

        Builder applicationComponent(AppComponent appComponent);

        Builder activity(TattooPrintNewView view);

        TattooPrintNewComponent build();
    }
}
