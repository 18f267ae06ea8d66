/*
 * Injection contract for TattooDraftsActivity. Its Builder's activity setter takes a
 * TattooDraftsView, alongside the AppComponent, before build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooDraftsActivity;

import contract.TattooDraftsView;
import com.jess.arms.di.component.AppComponent;

public interface TattooDraftsActivityComponent {

    void inject(TattooDraftsActivity activity);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder activity(TattooDraftsView module);

        TattooDraftsActivityComponent build();
    }
}
