/*
 * Declares the injector for TattooMenuHomeFragment and its chained builder. The builder takes the
 * AppComponent, a TattooMenuHomeView through tattooEditView() and a PrintPreviewView before
 * build(), and each setter returns the builder so calls can be chained.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuHomeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.PrintPreviewView;
import contract.TattooMenuHomeView;

/**
 * Injects TattooMenuHomeFragment with its menu presenter and the common fragment presenter.
 */
public interface TattooMenuHomeInjector {

    void inject(TattooMenuHomeFragment fragment);

    interface TattooMenuHomeComponentFactory {
        TattooMenuHomeComponentFactory appComponent(AppComponent appComponent);

        TattooMenuHomeComponentFactory tattooEditView(TattooMenuHomeView view);

        TattooMenuHomeComponentFactory printPreviewView(PrintPreviewView view);

        TattooMenuHomeInjector build();
    }
}
