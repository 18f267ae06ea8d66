package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the tattoo layout editor; the layout is edited locally and saved to TattooTempDao.
 */
public interface ITattooEditModel extends IModel {}
