/*
 * Model contract with one parameterless call that returns a raw RxJava Observable.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ObservableModelKa extends IModel {
    Observable fetchData();
}
