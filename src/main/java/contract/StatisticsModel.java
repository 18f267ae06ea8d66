package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as StatisticsModel exposes only IModel.
 */
public interface StatisticsModel extends IModel {
}
