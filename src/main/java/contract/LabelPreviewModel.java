package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the label preview screen; the preview is drawn locally.
 */
public interface LabelPreviewModel extends IModel {}
