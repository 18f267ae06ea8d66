/*
 * Contract for filling MoreLinearFragment: the builder takes the app component and two views, then
 * build() returns the component used by inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment;

import com.jess.arms.di.component.AppComponent;

import contract.MoreLinearView;
import contract.PrintPreviewView;

/**
 * Injects the More tab with its presenter and the common fragment presenter.
 */
public interface MoreLinearComponent {
    void inject(MoreLinearFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragmentView(MoreLinearView view);

        /**
         * fragment() takes the PrintPreviewView, while fragmentView() takes the MoreLinearView.
         */
        Builder fragment(PrintPreviewView view);

        MoreLinearComponent build();
    }
}
