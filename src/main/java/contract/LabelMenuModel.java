package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the paged business label editor menu; its pages are built locally.
 */
public interface LabelMenuModel extends IModel {}
