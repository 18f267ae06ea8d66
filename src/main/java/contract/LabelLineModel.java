package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label line menu; line stickers are drawn locally.
 */
public interface LabelLineModel extends IModel {}
