/*
 * The single callback takes no arguments, so the view learns only that a request ended, not its
 * result.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the A4 photo crop/rotate screen: told when a request is done.
 */
public interface A4PhotoRotateView extends IView {

    void onRequestDone();
}
