package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label align menu; aligning stickers needs no data.
 */
public interface LabelAlignModel extends IModel {}
