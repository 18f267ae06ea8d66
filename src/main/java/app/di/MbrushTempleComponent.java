package app.di;

import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushTempleActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.MbrushTempleView;

/**
 * Injects MbrushTempleActivity. Two views are bound, a CallbackView and a MbrushTempleView, next to
 * the app component.
 */
public interface MbrushTempleComponent {

    void inject(MbrushTempleActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView view);

        Builder scanListView(MbrushTempleView view);

        MbrushTempleComponent build();
    }
}
