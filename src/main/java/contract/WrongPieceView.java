package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the question piecing screen; it needs nothing beyond IView.
 */
public interface WrongPieceView extends IView {
}
