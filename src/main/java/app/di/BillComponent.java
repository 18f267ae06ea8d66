/*
 * Declares how the bill screen gets its dependencies: a chained builder gathers the app graph and
 * a BillView, and inject then receives the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;

import com.jess.arms.di.component.AppComponent;
import contract.BillView;

/**
 * Contract for a component that injects BillActivity given a parent AppComponent and a BillView.
 */
public interface BillComponent {

    /**
     * Setters return the builder for chaining.
     */
    public interface Builder {

        public Builder appComponent(AppComponent appComponent);

        /**
         * build in an implementation is expected to reject a missing module.
         */
        public Builder view(BillView billModule);

        public BillComponent build();
    }

    void inject(BillActivity billActivity);
}
