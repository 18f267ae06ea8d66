/*
 * Signs in, opens the message list against the server and follows its only row into
 * MessageDetailsActivity, checking the request's authorization header and the texts each screen
 * shows. The intent the list starts is passed to open, so the details screen gets exactly the
 * extras the tap produced.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import serverstandin.ServerStandIn;

/** The replies to the user's feedback and one conversation with its answers. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends ServerScreenTest {

    @Test
    public void messageListOpensTheConversationWithItsAnswers() {
        signIn("42", "token-42");
        MessageActivity messages = open(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        await("the messages of api/feedback/message", () -> items(list) == 1);
        List<ServerStandIn.Received> asked = server.received("api/feedback/message");
        // The last api/feedback/message request is checked, as earlier ones may exist; its
        // authorization header must be the signed-in token unchanged, with nothing prefixed.
        assertEquals("token-42", asked.get(asked.size() - 1).headers.get("authorization"));
        View first = row(list, 0);
        assertEquals("Welcome! Write to us here whenever you need help.", text(first, R.id.tvMsgTitle));

        click(first.findViewById(R.id.rootView));
        Intent started = nextStartedFrom(messages);
        assertEquals(MessageDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing editId extra fail instead of reading as the tapped
        // message's id 1.
        assertEquals(1L, started.getLongExtra("editId", -1L));

        MessageDetailsActivity details = open(MessageDetailsActivity.class, started);
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        await("the answers of api/feedback/detail", () -> items(answers) == 1);
        // Row 0 is the question as a header, the answers follow.
        assertEquals("We answer within a day.", text(row(answers, 1), R.id.tvMsgTitle));
    }

    /**
     * Reads a child's text; an id that is missing or not a TextView fails the test with an
     * exception.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
