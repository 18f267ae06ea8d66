/*
 * Declares how an A4ExcelPrintActivity receives its dependencies. The nested Builder collects an
 * AppComponent, an A4ExcelPrintView and a CallbackView, each setter returning the builder so calls
 * chain, and build yields the component whose inject fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;

import contract.A4ExcelPrintView;
import contract.CallbackView;
import com.jess.arms.di.component.AppComponent;

public interface A4ExcelPrintActivityComponent {

    void inject(A4ExcelPrintActivity activity);

    interface Builder{
        A4ExcelPrintActivityComponent.Builder appComponent(AppComponent component);

        A4ExcelPrintActivityComponent.Builder view(A4ExcelPrintView viewA4ExcelPrintView);

        A4ExcelPrintActivityComponent.Builder activity(CallbackView callbackView);

        A4ExcelPrintActivityComponent build();
    }
}
