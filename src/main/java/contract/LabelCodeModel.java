package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label barcode menu; codes are generated locally.
 */
public interface LabelCodeModel extends IModel {}
