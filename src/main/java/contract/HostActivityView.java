/*
 * View contract that exposes its host Activity to whoever holds the view.
 */
package contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface HostActivityView extends IView {

    Activity getActivity();
}
