package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the OCR camera; recognition runs in the OCR SDK and the record goes through the common presenter, so it makes no requests.
 */
public interface OCRCameraModel extends IModel {
}
