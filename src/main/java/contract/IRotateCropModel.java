/*
 * One parameterless request beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the crop screen: the OCR quota (remaining count and guest allowance).
 */
public interface IRotateCropModel extends IModel {
    /**
     * Returns a raw Observable; subscribers cast the result.
     */
    Observable fetchData();
}
