package app.di;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.TattooCanvasContract;

/**
 * Builder of the small tattoo editor's component: the app component, the common view and the
 * canvas view.
 */
public interface TattooSmallEditBuilder {
    TattooSmallEditBuilder appComponent(AppComponent appComponent);

    TattooSmallEditBuilder callbackView(CallbackView callbackView);

    TattooSmallEditBuilder canvasContract(TattooCanvasContract canvasContract);

    TattooSmallEditInjector build();
}
