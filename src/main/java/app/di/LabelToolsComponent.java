/*
 * Contract for filling LabelToolsFragment: the builder takes the app component and a PreviewView,
 * then build() gives the component used to inject() the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelToolsFragment;
import com.jess.arms.di.component.AppComponent;
import contract.PreviewView;

/**
 * Injects LabelToolsFragment (the tool tabs of the label editor).
 */
public interface LabelToolsComponent {

    void inject(LabelToolsFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PreviewView view);

        LabelToolsComponent build();
    }
}
