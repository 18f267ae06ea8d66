/*
 * Robolectric test of BillRepository's draft storage, run with TestMyApplication and the setup
 * CreativeJobsTestBase provides.
 */
package app.storage;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static org.junit.Assert.assertEquals;

import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules of the template store: a draft saved again moves to its new time instead of being
 * doubled, and deleting a draft leaves the collected (downloaded) template of the same bill alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class BillDraftRulesTest extends CreativeJobsTestBase {

    @Test
    public void savingAgainReplacesTheDraftAndDeletingKeepsTheCollectedBill() {
        // Bill id 5 is stored twice on purpose: once as the collected bill (time 0, localPic
        // "true") and once inside the draft (time 100, localPic "false").
        BillRepository bills = BillRepository.getInstance();
        // the bill tables outlive a test in this JVM
        bills.deleteAll();
        BillInfoEntity collected = bill(5, 0L, "true");
        bills.insertBillInfo(collected);

        BillInfoEntity draftBill = bill(5, 100L, "false");
        // Both saves use the name "Week" and the same bill; the second, at time 200 with two
        // items, must replace the first rather than add a second draft.
        bills.saveDraft(100L, "Week", draftBill, Collections.singletonList("Mon"));
        bills.saveDraft(200L, "Week", draftBill, Arrays.asList("Mon", "Tue"));

        List<BillDraftInfoEntity> drafts = bills.findAllDrafts();
        assertEquals(1, drafts.size());
        assertEquals(200L, drafts.get(0).getTime());
        assertEquals(Arrays.asList("Mon", "Tue"), drafts.get(0).getItems());
        assertEquals(5, drafts.get(0).getBillInfo().getBillId());

        // Deletes by the draft's new time 200, since the earlier time 100 was replaced by the
        // second save.
        bills.deleteByTime(200L);
        assertEquals(0, bills.findAllDrafts().size());
        // The collected bill with id 5 must still be found, and exactly one bill info must remain.
        assertEquals(5, bills.findBillInfoByBillId(5).getBillId());
        assertEquals(1, bills.findAllBillInfo().size());
    }

    private static BillInfoEntity bill(int billId, long time, String localPic) {
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(billId);
        bill.setTime(time);
        bill.setLocalPic(localPic);
        return bill;
    }
}
