/*
 * Declares how a QrCodeToolFragment is filled: setComponent takes the app graph, setQrCodeModule
 * takes the QrCodeToolView, and build returns the injector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.wrong.QrCodeToolFragment;

import contract.QrCodeToolView;

/**
 * Injects QrCodeToolFragment with its presenter.
 */
public interface QrCodeToolInjector {
    void inject(QrCodeToolFragment fragment);

    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setQrCodeModule(QrCodeToolView view);

        QrCodeToolInjector build();
    }
}
