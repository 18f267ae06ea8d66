/*
 * Injection contract for MbrushCategoryFragment. The Builder takes three inputs: the AppComponent,
 * a CommonFragmentListView through view and a PrintPreviewView through commonView. Each setter
 * returns the builder, and build produces the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushCategoryFragment;

import contract.CommonFragmentListView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface MbrushCategoryFragmentComponent {

    void inject(MbrushCategoryFragment fragment);

    interface Builder {
        MbrushCategoryFragmentComponent.Builder appComponent(AppComponent component);

        MbrushCategoryFragmentComponent.Builder view(CommonFragmentListView viewModule);

        MbrushCategoryFragmentComponent.Builder commonView(PrintPreviewView print);

        MbrushCategoryFragmentComponent build();
    }
}
