/*
 * Injection contract for CacheCleanActivity. Its Builder setters use a set prefix and take the
 * AppComponent, a CacheCleanView and a CallbackView before build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.CacheCleanActivity;

import contract.CallbackView;
import contract.CacheCleanView;
import com.jess.arms.di.component.AppComponent;

public interface CacheCleanActivityComponent {

    void inject(CacheCleanActivity activity);

    interface  Builder{
        Builder setAppComponent(AppComponent component);

        Builder setViewModule(CacheCleanView cacheCleanView);

        Builder setPresenterModule(CallbackView callbackView);

        CacheCleanActivityComponent build();
    }
}
