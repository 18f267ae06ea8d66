/*
 * Set the AppComponent and the ZipHomeView on the builder, call build(), then pass the
 * ZipHomeActivity to inject.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.ZipHomeActivity;

import contract.ZipHomeView;
import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by ZipHomeComponent; its build() fails if either setter was skipped.
 */
public interface ZipHomeInjector {
    void inject(ZipHomeActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ZipHomeView instance);

        ZipHomeInjector build();
    }
}
