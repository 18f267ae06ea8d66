/*
 * getOcrLanguageList returns an untyped Observable, so the caller casts each emitted item.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the OCR language screen: the languages the server can recognise.
 */
public interface OcrLanguageModel extends IModel {
    Observable getOcrLanguageList();
}
