package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view interface for the business label form; it declares no methods of its own.
 */
public interface BusinessLabelFormView extends IView {
}
