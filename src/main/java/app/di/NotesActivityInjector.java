/*
 * Contract for filling NotesActivity: the builder, here named ActivityComponentBuilder, takes the
 * app component and a LoadingView, and build() returns the injector whose inject() fills the
 * activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivity;

import com.jess.arms.di.component.AppComponent;
import contract.LoadingView;

/**
 * Contract of the component that injects NotesActivity given the app component and its view.
 */
public interface NotesActivityInjector {

    interface ActivityComponentBuilder {
        ActivityComponentBuilder appComponent(AppComponent appComponent);

        ActivityComponentBuilder view(LoadingView loadingView);

        NotesActivityInjector build();
    }

    void inject(NotesActivity notesActivity);
}
