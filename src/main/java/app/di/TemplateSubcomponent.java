/*
 * A builder collects an AppComponent and the fragment's EmptyView, and build() returns the
 * subcomponent whose inject fills a TemplateFragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TemplateFragment;
import contract.EmptyView;

/**
 * Component that injects TemplateFragment given the app component and its views.
 */
public interface TemplateSubcomponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The fragment is passed in as an EmptyView.
         */
        Builder fragment(EmptyView fragment);

        TemplateSubcomponent build();
    }

    void inject(TemplateFragment instance);
}
