package app.di;

import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DeleteConnectedBluetoothFragment;

import contract2.DeleteConnectedBluetoothView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the fragment that deletes connected Bluetooth entries, from an app component and its
 * view.
 */
public interface DeleteConnectedBluetoothFragmentComponent {

    void inject(DeleteConnectedBluetoothFragment fragment);

    interface  Builder{

        Builder setAppComponent(AppComponent component);

        /**
         * The DeleteConnectedBluetoothView serves as the module.
         */
        Builder setModule(DeleteConnectedBluetoothView module);

        DeleteConnectedBluetoothFragmentComponent build();
    }
}
