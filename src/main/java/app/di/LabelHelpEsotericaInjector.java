/*
 * Contract for filling LabelHelpEsotericaFragment: the builder takes the app component and both
 * views, commonView() for the print preview side and view() for the document side, then build()
 * and inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelHelpEsotericaFragment;
import com.jess.arms.di.component.AppComponent;
import contract.LabelHelpDocView;
import contract.PrintPreviewView;

/**
 * Injects LabelHelpEsotericaFragment: the help presenter for its document view and the common
 * fragment presenter for its print preview view.
 */
public interface LabelHelpEsotericaInjector {

    void inject(LabelHelpEsotericaFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView commonView);

        Builder view(LabelHelpDocView view);

        LabelHelpEsotericaInjector build();
    }
}
