package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the operation video page; the page's documents come through CommonPresenter, so this
 * model makes no requests of its own.
 */
public interface OperationalVideoModel extends IModel {
}
