package app.di;

import com.welmelio.peripage.mvp.ui.fragment.pen.EpenDefaultFragment;
import com.jess.arms.di.component.AppComponent;
import contract.EpenDefaultView;
import contract.PrintPreviewView;

/**
 * Injects EpenDefaultFragment. Its builder takes both an EpenDefaultView and a PrintPreviewView as well as
 * the app component.
 */
public interface EpenDefaultComponent {

    void inject(EpenDefaultFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EpenDefaultView payView);

        Builder fragment(PrintPreviewView printPreviewView);

        EpenDefaultComponent build();
    }
}
