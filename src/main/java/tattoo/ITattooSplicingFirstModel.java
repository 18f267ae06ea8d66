package tattoo;

import com.jess.arms.mvp.IModel;

/**
 * Model of the splice layout chooser; the layouts are computed locally.
 */
public interface ITattooSplicingFirstModel extends IModel {
}
