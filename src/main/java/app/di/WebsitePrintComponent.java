package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.MaterialListView;

/**
 * Injects WebsitePrintActivity. A MaterialListView and a CallbackView are bound with the app
 * component.
 */
public interface WebsitePrintComponent {

    void inject(WebsitePrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MaterialListView materialListView);

        Builder commonView(CallbackView callbackView);

        WebsitePrintComponent build();
    }
}
