/*
 * Injection contract for EditorFragment. Its Builder takes the AppComponent and a CommonListView,
 * then build returns the component that injects the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorFragment;

import contract.CommonListView;
import com.jess.arms.di.component.AppComponent;

public interface EditorFragmentComponent {

        void inject(EditorFragment fragment);

        interface  Builder{
            Builder appComponent(AppComponent component);

            Builder view(CommonListView module);

            EditorFragmentComponent build();
        }
    }
