/*
 * View contract that declares nothing beyond IView.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface PrintSettingsView extends IView {

}
