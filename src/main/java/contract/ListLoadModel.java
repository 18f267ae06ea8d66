/*
 * Loads a first page and a next page with no page argument, both as Observables.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ListLoadModel extends IModel {

    Observable loadFirstPage();

    Observable loadNextPage();
}
