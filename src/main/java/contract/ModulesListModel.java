/*
 * A single request returns an untyped Observable of the emoticon tags.
 */
package contract;

import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;

/**
 * Model of the label icon picker: the emoticon tags and their icons.
 */
public interface ModulesListModel extends IModel {
    Observable getEmojiTags();
}
