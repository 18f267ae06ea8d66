/*
 * Callbacks of the PLP draft screen; addresses come as a raw List whose element type is unchecked.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Receipt input, message, address and event callbacks, all abstract.
 */
public interface PlpDraftView extends IView {
    void clearInput();

    void showMessage(String message);

    void postEvent();

    void showAddresses(List correctList);
}
