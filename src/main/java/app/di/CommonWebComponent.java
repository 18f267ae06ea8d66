/*
 * Declares what a CommonWebActivity component must offer: a builder taking an AppComponent, a
 * CommonWebView and a CallbackView, whose build() yields a component that injects the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.CommonWebView;

/**
 * Injects CommonWebActivity with the web (account cancellation) presenter and the common
 * presenter.
 */
public interface CommonWebComponent {
    void inject(CommonWebActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder cancellationView(CommonWebView view);

        Builder callbackView(CallbackView view);

        CommonWebComponent build();
    }
}
