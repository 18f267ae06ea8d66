package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;

import contract.CommonModule;
import contract.TermsView;

/**
 * Contract for injecting A4SearchPrintActivity. It only declares methods and builds nothing
 * itself.
 */
public interface SearchPrintComponent {

    void injectActivity(A4SearchPrintActivity activity);

    /**
     * All three inputs are meant to be supplied before build().
     */
    interface Builder{
        Builder searchPrintModule(TermsView module);

        Builder appComponent(i8.a_2 appComponent);

        Builder commonModule(CommonModule commonModule);
        SearchPrintComponent build();
    }
}
