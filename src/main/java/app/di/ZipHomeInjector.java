package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.ZipHomeActivity;

import contract.OrderView;
import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by ZipHomeComponent; its build() fails if either setter was skipped.
 */
public interface ZipHomeInjector {
    void inject(ZipHomeActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(OrderView instance);

        ZipHomeInjector build();
    }
}
