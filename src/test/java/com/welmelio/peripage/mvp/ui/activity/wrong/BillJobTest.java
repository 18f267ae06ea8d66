package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.confirmDraftName;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage.BillRepository;

/** J22 template factory: lines written on a template are saved as a bill draft, which the drafts screen lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class BillJobTest extends CreativeJobsTestBase {

    @Test
    public void writtenLinesAreSavedAsDraftAndListed() {
        // the bill tables outlive a test in this JVM
        BillRepository.getInstance().deleteAll();
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBillActivity.class)
                .putExtra("billData", bill).putExtra("isLocal", false);
        EditBillActivity editor = Robolectric.buildActivity(EditBillActivity.class, intent).setup().get();
        idle(1000);
        EditText input = editor.findViewById(R.id.etContent);
        for (String line : new String[]{"Milk 2", "Bread 1"}) {
            input.setText(line);
            tap(editor.findViewById(R.id.llSend));
        }
        tap(editor.findViewById(R.id.imgTTSave));
        confirmDraftName(editor, "Breakfast");

        List<BillDraftInfoEntity> drafts = BillRepository.getInstance().findAllDrafts();
        assertEquals(1, drafts.size());
        assertEquals("Breakfast", drafts.get(0).getName());
        assertEquals(Arrays.asList("Milk 2", "Bread 1"), drafts.get(0).getItems());
        assertEquals(42, drafts.get(0).getBillInfo().getBillId());

        BillDraftActivity box = Robolectric.buildActivity(BillDraftActivity.class).setup().get();
        idle(500);
        assertEquals(1, ((RecyclerView) box.findViewById(R.id.billDraftRecyclerView)).getAdapter().getItemCount());
    }
}
