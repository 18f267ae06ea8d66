package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the document import screen; importing is local, so it asks for nothing.
 */
public interface TextImportModel extends IModel {
}
