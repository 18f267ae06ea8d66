/*
 * Declares an injection contract for PlpHomePopupFragment: the Builder takes an AppComponent, a
 * PrintPreviewView through commonView and a ResultListView through view, then build() returns the
 * component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomePopupFragment;

import contract.PrintPreviewView;
import contract.ResultListView;
import com.jess.arms.di.component.AppComponent;

public interface PlpHomePopupComponent {
    void inject(PlpHomePopupFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView instance);

        Builder view(ResultListView instance);

        PlpHomePopupComponent build();
    }
}
