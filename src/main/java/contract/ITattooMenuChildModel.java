package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the tattoo editor menu page; the entries are built locally.
 */
public interface ITattooMenuChildModel extends IModel {}
