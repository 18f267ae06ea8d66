/*
 * Contract for filling OfficialWebsiteActivity: the builder, named
 * OfficialWebsiteComponentBuilder, takes the app component and an OfficialWebsiteView, and build()
 * returns the component whose inject() fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.OfficialWebsiteActivity;

import com.jess.arms.di.component.AppComponent;

import contract.OfficialWebsiteView;

/**
 * Injects OfficialWebsiteActivity with its presenter.
 */
public interface OfficialWebsiteComponent {
    void inject(OfficialWebsiteActivity activity);

    interface OfficialWebsiteComponentBuilder {
        OfficialWebsiteComponentBuilder appComponent(AppComponent appComponent);

        OfficialWebsiteComponentBuilder officialWebsiteView(OfficialWebsiteView view);

        OfficialWebsiteComponent build();
    }
}
