/*
 * Two actions on a bill draft row, each passing the BillDraftInfoEntity the user acted on.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;

/**
 * Actions on a saved bill draft: delete it, or open it in place of the current bill.
 */
public interface DraftActionListener {

    void onDeleteDraft(BillDraftInfoEntity draft);

    void onReplaceDraft(BillDraftInfoEntity draft);
}
