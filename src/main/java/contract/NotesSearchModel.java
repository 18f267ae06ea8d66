package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the note search screen; the notes come from the local drafts.
 */
public interface NotesSearchModel extends IModel {
}
