/*
 * The single callback takes no arguments, so the view learns only that a request ended, not its
 * result.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the A4 photo edit screen: told when a request is done.
 */
public interface A4PhotoEditView extends IView {

    void onRequestDone();
}
