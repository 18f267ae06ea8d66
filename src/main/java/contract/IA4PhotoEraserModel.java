package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as IA4PhotoEraserModel exposes only IModel.
 */
public interface IA4PhotoEraserModel extends IModel {
}
