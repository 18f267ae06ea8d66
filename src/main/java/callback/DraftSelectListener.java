/*
 * Receives the StickerDraft the user tapped in the draft list.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.StickerDraft;

/**
 * A tap on a saved label draft.
 */
public interface DraftSelectListener {

    void onDraftClick(StickerDraft draft);
}
