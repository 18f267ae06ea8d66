/*
 * Declares an injection contract for SplashActivity; its Builder chains an AppComponent and a
 * LicenseView before build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.SplashActivity;

import contract.LicenseView;
import com.jess.arms.di.component.AppComponent;

public interface SplashComponent {
    void inject(SplashActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(LicenseView instance);
        SplashComponent build();
    }
}
