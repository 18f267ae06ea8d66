/*
 * Declares the builder for the filter screen's injector: each setter returns the builder for
 * chaining, and build() yields a FilterComponent.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.FilterView;

/**
 * Builder of the filter screen's component: the app component, the common view and the filter
 * view.
 */
public interface FilterComponentBuilder {
    FilterComponentBuilder appComponent(AppComponent appComponent);

    FilterComponentBuilder commonModule(CallbackView callbackView);

    FilterComponentBuilder filterView(FilterView filterView);

    FilterComponent build();
}
