package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label editor's barcode panel; its presenter only shows and hides loading.
 */
public interface EditorAddBarCodeView extends IView {
}
