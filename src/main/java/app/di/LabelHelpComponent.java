/*
 * Contract for filling LabelHelpActivity: give the builder the app component and the
 * LabelHelpView, call build(), then call inject() on the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LabelHelpActivity;
import com.jess.arms.di.component.AppComponent;
import contract.LabelHelpView;

/**
 * Injects LabelHelpActivity; the screen is its view.
 */
public interface LabelHelpComponent {

    void inject(LabelHelpActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(LabelHelpView view);

        LabelHelpComponent build();
    }
}
