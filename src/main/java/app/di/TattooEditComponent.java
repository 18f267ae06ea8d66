/*
 * Declares how TattooEditActivity is injected. A chained builder takes the AppComponent, a
 * TattooEditView and a CallbackView, and build() returns the component whose inject() fills the
 * activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.TattooEditView;

/**
 * Injects TattooEditActivity with its editor presenter and the common presenter.
 */
public interface TattooEditComponent {

    void inject(TattooEditActivity activity);

    interface TattooEditComponentBuilder {
        TattooEditComponentBuilder appComponent(AppComponent appComponent);

        TattooEditComponentBuilder view(TattooEditView view);

        TattooEditComponentBuilder callbackView(CallbackView view);

        TattooEditComponent build();
    }
}
