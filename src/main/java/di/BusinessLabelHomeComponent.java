/*
 * Declares the business label home graph: the Builder collects an AppComponent, the fragment's own
 * view and a print preview view, build() yields the component, and inject() then supplies the
 * fragment's presenters.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelHomeFragment;

import contract.BusinessLabelHomeView;
import contract.PrintPreviewView;

/**
 * Injects the PB home fragment with its draft presenter and the common fragment presenter.
 */
public interface BusinessLabelHomeComponent {

    void inject(BusinessLabelHomeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelHomeView view);

        Builder commonView(PrintPreviewView commonView);

        BusinessLabelHomeComponent build();
    }
}
