/*
 * Injection contract for MainActivity. Its Builder needs an AppComponent and an AdvertiseView,
 * plus the CallbackView for commonView, with each setter returning the builder so calls chain
 * before build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;

import contract.AdvertiseView;
import contract.CallbackView;
import com.jess.arms.di.component.AppComponent;

public interface MainActivityComponent {

    void inject(MainActivity activity);

    interface Builder{
        MainActivityComponent.Builder appComponent(AppComponent component);

        MainActivityComponent.Builder view(AdvertiseView view);

        /**
         * The CallbackView is passed through commonView.
         */
        MainActivityComponent.Builder commonView(CallbackView print);

        MainActivityComponent build();
    }



}
