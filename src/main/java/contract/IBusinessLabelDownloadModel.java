package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IBusinessLabelDownloadModel exposes only IModel.
 */
public interface IBusinessLabelDownloadModel extends IModel {
}
