package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the label drafts tab; the drafts come from DraftManager.
 */
public interface ILabelEditModel extends IModel {
}
