package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TEHorizontalFragment;
import com.jess.arms.di.component.AppComponent;
import contract.THorizontalView;

/**
 * Injects TEHorizontalFragment (the fixed-width text tab of the text drafts screen).
 */
public interface TEHorizontalComponent {

    void inject(TEHorizontalFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(THorizontalView view);

        TEHorizontalComponent build();
    }
}
