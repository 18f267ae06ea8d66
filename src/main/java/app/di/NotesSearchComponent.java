/*
 * Contract for filling NotesSearchActivity: the builder takes the app component and a
 * NotesSearchView, then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesSearchActivity;
import contract.NotesSearchView;

/**
 * Component that injects NotesSearchActivity given the app component and its views.
 */
public interface NotesSearchComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(NotesSearchView view);

        NotesSearchComponent build();
    }

    void inject(NotesSearchActivity instance);
}
