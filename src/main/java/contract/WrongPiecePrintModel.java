package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the piece print preview. The pieces are laid out locally, so it adds nothing to
 * IModel.
 */
public interface WrongPiecePrintModel extends IModel {
}
