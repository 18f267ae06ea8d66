/*
 * Builder contract for TextToolFragment: set the AppComponent, the TextToolView and the
 * PrintPreviewView, then build() returns the component, and inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TextToolFragment;
import com.jess.arms.di.component.AppComponent;
import contract.TextToolView;
import contract.PrintPreviewView;

/**
 * Injects TextToolFragment (the text tool of the label editor): the tool presenter for its view
 * and the common fragment presenter for its print preview view.
 */
public interface TextToolComponent {

    void inject(TextToolFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(TextToolView view);

        /**
         * This second view is distinct from the one passed to view().
         */
        Builder commonView(PrintPreviewView commonView);

        TextToolComponent build();
    }
}
