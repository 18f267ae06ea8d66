/*
 * fetchData returns an untyped Observable, so subscribers must cast what it emits.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the colour-printer home: it loads the OCR quota (api/basic/ocr).
 */
public interface ObservableModel extends IModel {
    Observable fetchData();
}
