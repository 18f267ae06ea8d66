package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the location check page; it makes no requests of its own.
 */
public interface LocationCheckModel extends IModel {
}
