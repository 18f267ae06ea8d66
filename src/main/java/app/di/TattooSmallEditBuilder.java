/*
 * Declares the chained builder for the small tattoo editor. It takes the AppComponent, a
 * CallbackView and a TattooSmallEditView, and build() yields a TattooSmallEditInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.TattooSmallEditView;

/**
 * Builder of the small tattoo editor's component: the app component, the common view and the
 * canvas view.
 */
public interface TattooSmallEditBuilder {
    TattooSmallEditBuilder appComponent(AppComponent appComponent);

    TattooSmallEditBuilder callbackView(CallbackView callbackView);

    TattooSmallEditBuilder canvasContract(TattooSmallEditView canvasContract);

    TattooSmallEditInjector build();
}
