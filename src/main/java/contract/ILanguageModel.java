/*
 * History-list model with a single parameterless request.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Takes no arguments and returns a raw Observable whose item type is unchecked.
 */
public interface ILanguageModel extends IModel {
    /**
     * Subscribers cast the emitted list themselves.
     */
    Observable requestHistoryList();
}
