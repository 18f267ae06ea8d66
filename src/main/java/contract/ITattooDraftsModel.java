package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the tattoo drafts list; drafts are read from TattooTempDao.
 */
public interface ITattooDraftsModel extends IModel {}
