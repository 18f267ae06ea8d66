/*
 * Contract for filling LabelBubbleFragment: the builder collects the app component, a
 * PrintPreviewView through commonView() and a FragmentSortView through view(), then build()
 * returns the component whose inject() fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelBubbleFragment;
import com.jess.arms.di.component.AppComponent;
import contract.FragmentSortView;
import contract.PrintPreviewView;

/**
 * Injects LabelBubbleFragment: the bubble presenter for its list view and the common fragment
 * presenter for its print preview view.
 */
public interface LabelBubbleComponent {

    void inject(LabelBubbleFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView commonView);

        Builder view(FragmentSortView view);

        LabelBubbleComponent build();
    }
}
