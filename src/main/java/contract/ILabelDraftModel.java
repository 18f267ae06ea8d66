package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label drafts list; the drafts are local (DraftManager), so it declares nothing
 * beyond IModel.
 */
public interface ILabelDraftModel extends IModel {
}
