package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;

import com.jess.arms.di.component.AppComponent;
import contract.BillModule;

/**
 * Contract for a component that injects BillActivity given a parent AppComponent and a BillModule.
 */
public interface BillComponent {

    public interface Builder {

        public Builder appComponent(AppComponent appComponent);

        /**
         * build in an implementation is expected to reject a missing module.
         */
        public Builder view(BillModule billModule);

        public BillComponent build();
    }

    void inject(BillActivity billActivity);
}
