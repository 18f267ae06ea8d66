/*
 * View contract receiving a done flag and an image count together.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface PrintProgressView extends IView {
    void updateState(boolean done, int imgCount);
}
