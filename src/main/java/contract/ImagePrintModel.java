package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the image print screens; the pages are cut and dithered locally, so it declares
 * nothing beyond IModel.
 */
public interface ImagePrintModel extends IModel {
}
