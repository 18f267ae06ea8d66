/*
 * Injection contract for PlpTemplateDetailsActivity. Its Builder takes the AppComponent, a
 * TemplateDetailsView and a CallbackView through chained setters, and build returns the component
 * whose inject fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;

import contract.CallbackView;
import contract.TemplateDetailsView;
import com.jess.arms.di.component.AppComponent;

public interface PlpTemplateDetailsActivityComponent {

    void inject(PlpTemplateDetailsActivity activity);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder templateDetailsView(TemplateDetailsView module);

        Builder callbackView(CallbackView presenter);

        PlpTemplateDetailsActivityComponent build();
    }
}
