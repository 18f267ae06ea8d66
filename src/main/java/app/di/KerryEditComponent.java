/*
 * Declares injection for KerryEditActivity, and a builder taking the app component and a
 * KerryShipmentView, then returning the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;
import com.jess.arms.di.component.AppComponent;
import contract.KerryShipmentView;

public interface KerryEditComponent {

    void inject(KerryEditActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(KerryShipmentView kerryShipmentView);

        KerryEditComponent build();
    }
}
