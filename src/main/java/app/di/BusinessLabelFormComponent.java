package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelFormFragment;

import com.jess.arms.di.component.AppComponent;

import contract.LearnSentenceListView;

/**
 * Injects BusinessLabelFormFragment with its table presenter.
 */
public interface BusinessLabelFormComponent {

    void inject(BusinessLabelFormFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LearnSentenceListView view);

        BusinessLabelFormComponent build();
    }
}
