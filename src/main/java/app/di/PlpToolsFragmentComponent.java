/*
 * Injection contract for PlpToolsFragment. The Builder collects the AppComponent and a
 * CommonFragmentView through view, plus the preview view for commonView. Each setter returns the
 * builder so calls chain, and build produces the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.PlpToolsFragment;

import contract.CommonFragmentView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface PlpToolsFragmentComponent {

    void inject(PlpToolsFragment plpToolsFragment);

    interface  Builder{

        PlpToolsFragmentComponent.Builder appComponent(AppComponent component);

        PlpToolsFragmentComponent.Builder view(CommonFragmentView module);

        /**
         * The PrintPreviewView is passed through commonView.
         */
        PlpToolsFragmentComponent.Builder commonView(PrintPreviewView print);

        PlpToolsFragmentComponent build();
    }

}
