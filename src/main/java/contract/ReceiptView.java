package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Receipt input, message and address callbacks, all abstract.
 */
public interface ReceiptView extends IView {
    void clearInput();

    void showReceiptMessage(String message);

    void showAddresses(List correctList);
}
