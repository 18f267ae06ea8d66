package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label editor menus (the menu home model implements it).
 */
public interface BusinessLabelEditModel extends IModel {}
