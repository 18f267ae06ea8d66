package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's barcode panel; the barcode is drawn locally, so it adds nothing to IModel.
 */
public interface EditorAddBarCodeModel extends IModel {
}
