/*
 * Injection contract for EditorBackgroundFragment. The Builder takes an AppComponent and an
 * EditorBackgroundView, and build returns the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorBackgroundFragment;

import contract.EditorBackgroundView;
import com.jess.arms.di.component.AppComponent;

public interface EditorBackgroundFragmentComponent {

    void inject(EditorBackgroundFragment fragment);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder view(EditorBackgroundView module);

        EditorBackgroundFragmentComponent build();
    }
}
