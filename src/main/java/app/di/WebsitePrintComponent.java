package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.WebsitePrintView;

/**
 * Injects WebsitePrintActivity. A WebsitePrintView and a CallbackView are bound with the app
 * component.
 */
public interface WebsitePrintComponent {

    void inject(WebsitePrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(WebsitePrintView materialListView);

        Builder commonView(CallbackView callbackView);

        WebsitePrintComponent build();
    }
}
