package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.PlpToolsFragment;

import contract.CommonFragmentView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the tools fragment from a CommonFragmentView and a PrintPreviewView.
 */
public interface PlpToolsFragmentComponent {

    void inject(PlpToolsFragment plpToolsFragment);

    interface  Builder{

        PlpToolsFragmentComponent.Builder setAppComponent(AppComponent component);

        PlpToolsFragmentComponent.Builder setViewModule(CommonFragmentView module);

        /**
         * The PrintPreviewView is passed through setPresenterModule.
         */
        PlpToolsFragmentComponent.Builder setPresenterModule(PrintPreviewView print);

        PlpToolsFragmentComponent build();
    }

}
