/*
 * Declares an injection point for DictionaryActivity and a builder that takes the app component
 * and a TipView.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.DictionaryActivity;
import com.jess.arms.di.component.AppComponent;
import contract.TipView;

public interface DictionaryComponent {

    void inject(DictionaryActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder tipView(TipView tipView);

        DictionaryComponent build();
    }
}
