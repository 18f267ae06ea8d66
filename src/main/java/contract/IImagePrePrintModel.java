package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the colour-printer image pre-print page; decoding, rotating and cropping happen in the presenter, so it makes no requests.
 */
public interface IImagePrePrintModel extends IModel {
}
