/*
 * Model contract with one parameterless call that returns a raw Observable.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RefreshModel extends IModel {
    Observable fetchAll();
}
