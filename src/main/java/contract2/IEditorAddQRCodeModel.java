package contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label editor's QR code panel; the code is drawn locally, so it adds nothing to IModel.
 */
public interface IEditorAddQRCodeModel extends IModel {
}
