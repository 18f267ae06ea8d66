/*
 * Declares the builder-then-inject contract for DocumentPrintActivity: the Builder takes the
 * AppComponent, a DocumentPrintModule and a CallbackView through chained setters, and the
 * component that build() returns injects the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import contract.CallbackView;
import contract.DocumentPrintModule;

/**
 * Component that injects DocumentPrintActivity given the app component and its views.
 */
public interface DocumentPrintComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder documentPrintModule(DocumentPrintModule documentPrintModule);

        Builder callbackView(CallbackView callbackView);

        DocumentPrintComponent build();
    }

    void inject(DocumentPrintActivity instance);
}
