package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.PrintDocumentActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PrintDocumentView;

/**
 * Injects PrintDocumentActivity. A PrintDocumentView and a CallbackView are bound with the app
 * component.
 */
public interface PrintDocumentComponent {

    void inject(PrintDocumentActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder connectView(PrintDocumentView connectView);

        Builder callbackView(CallbackView callbackView);

        PrintDocumentComponent build();
    }
}
