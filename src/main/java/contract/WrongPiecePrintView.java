package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the piece print preview; it needs nothing beyond IView.
 */
public interface WrongPiecePrintView extends IView {
}
