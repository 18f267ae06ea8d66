package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CommonCharacterFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: learn Chinese, from the character list to a character's stroke details. */
@RunWith(RobolectricTestRunner.class)
public class LearnChineseActivityTest extends ServerScreenTest {

    @Test
    public void characterListFromTheServerOpensTheCharactersStrokeDetails() {
        LearnChineseActivity learn = open(LearnChineseActivity.class);
        CommonCharacterFragment characters = fragment(learn.getSupportFragmentManager(), CommonCharacterFragment.class);
        assertNotNull(characters);
        RecyclerView list = characters.getView().findViewById(R.id.recyclerView);
        await("the characters of api/cn_words/index", () -> items(list) == 2);
        assertEquals("nǐ", ((TextView) row(list, 0).findViewById(R.id.tvOriginalText)).getText().toString());

        click(row(list, 0).findViewById(R.id.rootView));
        Intent started = nextStartedFrom(learn);
        assertEquals(LearnChineseDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("你", started.getStringExtra("WORD_DETAIL"));

        LearnChineseDetailsActivity details = open(LearnChineseDetailsActivity.class, started);
        TextView strokes = details.findViewById(R.id.tvStrokes);
        String sevenStrokes = details.getString(R.string.str_learn_Chinese_Stroke_count, 7);
        await("the stroke count of api/cn_words/detail", () -> sevenStrokes.contentEquals(strokes.getText()));
    }

    @Test
    public void tabsSwapTheCharacterAndConversationPages() {
        LearnChineseActivity learn = open(LearnChineseActivity.class);
        CommonCharacterFragment characters = fragment(learn.getSupportFragmentManager(), CommonCharacterFragment.class);
        DailyConversationFragment conversations = fragment(learn.getSupportFragmentManager(), DailyConversationFragment.class);
        assertFalse(characters.isHidden());
        assertTrue(conversations.isHidden());

        click(learn.findViewById(R.id.llDailyConversation));
        assertTrue(characters.isHidden());
        assertFalse(conversations.isHidden());
        assertTrue(learn.findViewById(R.id.llDailyConversation).isSelected());
        assertFalse(learn.findViewById(R.id.llCommonCharacter).isSelected());
        RecyclerView sentences = conversations.getView().findViewById(R.id.recyclerView);
        await("the conversations' own list", () -> items(sentences) == 2);

        click(learn.findViewById(R.id.llCommonCharacter));
        assertFalse(characters.isHidden());
        assertTrue(conversations.isHidden());
    }
}
