/*
 * Declares injection for PrintActivity. The builder takes the app component, a FilterView2 through
 * printView and a CallbackView through commonView before build.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.FilterView2;

public interface PrintComponent {

    void inject(PrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder printView(FilterView2 printView);

        Builder commonView(CallbackView commonView);

        PrintComponent build();
    }
}
