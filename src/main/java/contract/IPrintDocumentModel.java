package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IPrintDocumentModel exposes only IModel.
 */
public interface IPrintDocumentModel extends IModel {
}
