package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the text layout print screen; its drafts come from PrintRecordDao, so it
 * declares nothing beyond IModel.
 */
public interface TextPrintModel extends IModel {
}
