/*
 * fetchAll returns one untyped Observable, and subscribers cast what it emits.
 */
package contract2;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the emoji tool panel: fetches the emoji tags, each with its emojis.
 */
public interface IEmojiToolModel extends IModel {
    Observable fetchAll();
}
