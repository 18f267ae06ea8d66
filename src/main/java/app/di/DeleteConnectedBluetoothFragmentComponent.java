/*
 * Injection contract for DeleteConnectedBluetoothFragment. Its Builder takes the AppComponent and
 * a DeleteConnectedBluetoothView through chained setters, and build returns the component that
 * injects the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DeleteConnectedBluetoothFragment;

import contract.DeleteConnectedBluetoothView;
import com.jess.arms.di.component.AppComponent;

public interface DeleteConnectedBluetoothFragmentComponent {

    void inject(DeleteConnectedBluetoothFragment fragment);

    interface  Builder{

        Builder appComponent(AppComponent component);

        Builder view(DeleteConnectedBluetoothView module);

        DeleteConnectedBluetoothFragmentComponent build();
    }
}
