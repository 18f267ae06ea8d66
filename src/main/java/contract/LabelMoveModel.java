package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label move menu; moving stickers needs no data.
 */
public interface LabelMoveModel extends IModel {}
