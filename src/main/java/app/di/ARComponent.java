/*
 * Declares how ARActivity is injected: a Builder takes the app component, an ARModule and a
 * CallbackView, and build yields the component whose inject fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import contract.ARModule;
import contract.CallbackView;
import com.jess.arms.di.component.AppComponent;

public interface ARComponent {
    void inject(ARActivity ARActivity);

    public interface Builder {
        public Builder setAppComponent(AppComponent component);

        public Builder setArModule(ARModule test);

        public Builder setCommonModule(CallbackView commonModule);

        public ARComponent build();
    }
}
