/*
 * Has one request, and fetchData returns a raw Observable, so callers cast the emitted item
 * themselves.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the A4 home page: the OCR basics the page loads after a print.
 */
public interface A4HomeModel extends IModel {

    Observable fetchData();
}
