package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label text menu; the text panel reads local fonts only.
 */
public interface TxtModel extends IModel {}
