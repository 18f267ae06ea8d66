package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view interface for the business label shape menu; it declares no methods of its own.
 */
public interface BusinessLabelShapeView extends IView {
}
