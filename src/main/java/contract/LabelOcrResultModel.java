package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the OCR result screen of the label scanner; the text is edited locally.
 */
public interface LabelOcrResultModel extends IModel {}
