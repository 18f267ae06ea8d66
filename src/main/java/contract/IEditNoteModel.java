/*
 * Callers use fetchAll or fetchDefault when no filter is needed, and pass a request entity to
 * narrow the result.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.EmoticonEntity;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model for texts and emoticons, with fetch-all, fetch-default and filtered requests.
 */
public interface IEditNoteModel extends IModel {
    Observable fetchAll();
    Observable fetchDefault();
    /**
     * The filter criteria travel in the TextsEntity.
     */
    Observable fetchTexts(TextsEntity texts);
    Observable fetchEmoticon(EmoticonEntity emoticonEntity);

}
