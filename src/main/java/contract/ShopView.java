package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the shop screen; it adds no methods to IView.
 */
public interface ShopView extends IView {
}
