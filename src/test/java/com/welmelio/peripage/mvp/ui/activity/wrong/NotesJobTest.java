package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.confirmDraftName;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.util.DraftManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J21 notes: a note written and saved in the editor is stored as a note draft and listed on the notes screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NotesJobTest extends CreativeJobsTestBase {

    @Test
    public void savedNoteIsStoredAndListed() {
        EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class).setup().get();
        idle(1000);
        editor.getExSticker().getEditText().setText("Buy milk");
        tap(editor.findViewById(R.id.imgSave));
        confirmDraftName(editor, "Shopping");
        waitFor(() -> !DraftManager.getInstance().getNoteDraftsFromDbByType(1).isEmpty(), 5000);
        idle(500);

        List<DraftDataEntity> notes = DraftManager.getInstance().getNoteDraftsFromDbByType(1);
        assertEquals(1, notes.size());
        assertEquals("Shopping", notes.get(0).getName());
        assertEquals("Buy milk", notes.get(0).getContent().trim());

        NotesActivity list = Robolectric.buildActivity(NotesActivity.class).setup().get();
        idle(3000);
        assertEquals("(1/100)", ((TextView) list.findViewById(R.id.tvNotesNum)).getText().toString());
    }
}
