/*
 * The single callback takes no arguments, so the view learns only that a request ended, not its
 * result.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the A4 photo picking screen: told when a request is done.
 */
public interface A4PhotoPrintingView extends IView {

    void onRequestDone();
}
