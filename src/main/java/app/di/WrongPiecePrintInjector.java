/*
 * Contract for filling a WrongPiecePrintActivity: the factory takes the AppComponent and a
 * WrongPiecePrintView, build() returns the injector, and inject receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongPiecePrintActivity;

import contract.WrongPiecePrintView;

/**
 * Implemented by DaggerWrongPiecePrintComponent: fills a WrongPiecePrintActivity.
 */
public interface WrongPiecePrintInjector {
    void inject(WrongPiecePrintActivity activity);

    interface WrongPiecePrintComponentFactory {
        WrongPiecePrintComponentFactory appComponent(AppComponent appComponent);

        WrongPiecePrintComponentFactory view(WrongPiecePrintView view);

        WrongPiecePrintInjector build();
    }
}
