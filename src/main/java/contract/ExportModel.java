package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ExportModel exposes only IModel.
 */
public interface ExportModel extends IModel {

}
