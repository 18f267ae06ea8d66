/*
 * View contract with a single callback for when loading has finished.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface LoadingView extends IView {

    void onLoadFinished();
}
