package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for banners; it adds no methods to IView.
 */
public interface PlpBannerView extends IView {
}
