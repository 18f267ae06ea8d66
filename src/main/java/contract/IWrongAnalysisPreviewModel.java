package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IWrongAnalysisPreviewModel exposes only IModel.
 */
public interface IWrongAnalysisPreviewModel extends IModel {
}
