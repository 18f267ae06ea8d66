package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the business label time menu; the time panel reads local fonts only.
 */
public interface TimeModel extends IModel {}
