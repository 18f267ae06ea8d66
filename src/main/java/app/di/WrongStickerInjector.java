/*
 * Contract for filling a WrongStickerActivity through injectMembers: the builder takes the
 * AppComponent, a WrongStickerView and a CallbackView, then build() returns the injector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongStickerActivity;

import contract.CallbackView;
import contract.WrongStickerView;

/**
 * Implemented by WrongStickerComponent: fills a WrongStickerActivity.
 */
public interface WrongStickerInjector {
    void injectMembers(WrongStickerActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(WrongStickerView view);

        /**
         * Receives the CallbackView, not the WrongStickerView.
         */
        Builder activity(CallbackView view);

        WrongStickerInjector build();
    }
}
