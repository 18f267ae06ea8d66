package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the draft box screen; it adds no methods to IView.
 */
public interface WrongDraftView  extends IView {
}
