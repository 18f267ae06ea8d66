package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as CodeModel exposes only IModel.
 */
public interface CodeModel extends IModel {
}
