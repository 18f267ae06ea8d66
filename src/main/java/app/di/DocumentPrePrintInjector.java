/*
 * Declares the builder-then-inject contract for DocumentPrePrintActivity: setComponent, setModule
 * and setSubModule chain on one Builder, build() returns the injector, and inject() is then called
 * with the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.UploadDocView;

/**
 * Component that injects DocumentPrePrintActivity: setModule takes the common view and
 * setSubModule the document view.
 */
public interface DocumentPrePrintInjector {

    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setModule(CallbackView module);

        Builder setSubModule(UploadDocView module);

        DocumentPrePrintInjector build();
    }

    void inject(DocumentPrePrintActivity activity);
}
