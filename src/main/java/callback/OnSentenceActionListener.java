/*
 * Two row actions on a SentenceEntity, both required: the print button and a tap on the sentence
 * itself.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;

/**
 * Actions on a sentence row of the Chinese-learning lists: print it, or open it.
 */
public interface OnSentenceActionListener {

    void onPrintClick(LearnChineseSentenceEntity.SentenceEntity item);

    void onSentenceClick(LearnChineseSentenceEntity.SentenceEntity item);
}
