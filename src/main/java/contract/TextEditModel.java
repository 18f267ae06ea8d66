package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the text drafts tab; the drafts come from PrintRecordDao.
 */
public interface TextEditModel extends IModel {
}
