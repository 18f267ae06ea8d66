package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the banner print records tab; it adds no methods to IView.
 */
public interface TEBannerView extends IView {
}
