package tattoo;

import com.jess.arms.mvp.IModel;

/**
 * Model of the tattoo PDF print screen; the pages are rendered locally.
 */
public interface ITattooPrintNewModel extends IModel {
}
