/*
 * Model contract with a single parameterless fetch that returns a raw Observable.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ModelMarkerI extends IModel {
    Observable fetchData();
}
