/*
 * Checks the help screen against data served through ServerScreenTest: once loaded, the FAQ groups
 * fill the tab list, and the question list starts with a manual header row followed by the chosen
 * group's questions. Tapping a tab swaps both the header title and the questions beneath it.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help, the FAQ groups of api/common/question as tabs and the manuals of api/doc/. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends ServerScreenTest {

    @Test
    public void faqGroupsBecomeTabsThatShowTheirQuestionsUnderTheManual() {
        HelpActivity help = open(HelpActivity.class);
        RecyclerView tabs = help.findViewById(R.id.rvTitle);
        RecyclerView questions = help.findViewById(R.id.recyclerView);
        String manual = help.getString(R.string.mine_Instruction_manual);

        // Both lists fill asynchronously, so the test waits for exactly two tabs and at least one
        // question row before it reads any text.
        await("the FAQ groups", () -> items(tabs) == 2 && items(questions) > 0);
        assertEquals("Connecting", text(row(tabs, 0), R.id.title));
        assertEquals("Printing", text(row(tabs, 1), R.id.title));
        // The header title is awaited on its own because it is the group name followed by the
        // mine_Instruction_manual string, for example "Getting started " plus that string.
        await("the manuals", () -> ("Getting started " + manual).equals(text(row(questions, 0), R.id.tvTitle)));
        // Row 0 is the manual header; the first group's first question follows, opened.
        assertEquals("The printer is not found", text(row(questions, 1), R.id.tv_q));

        // The tap goes to the title view inside the second tab. The assertions after it read the
        // rows without waiting, so the switch must take effect right away.
        click(row(tabs, 1).findViewById(R.id.title));

        assertEquals("The print is too light", text(row(questions, 1), R.id.tv_q));
        assertEquals("Printing " + manual, text(row(questions, 0), R.id.tvTitle));
    }

    /**
     * Casts the found view to TextView. An id missing from the row fails with an exception rather
     * than an assertion message.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
