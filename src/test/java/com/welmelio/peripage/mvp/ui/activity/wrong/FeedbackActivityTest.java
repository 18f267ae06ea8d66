/*
 * Robolectric tests of the feedback screen use the server helpers of ServerScreenTest. One test
 * signs in and fills in a type, a description, a product model and a picture. It then follows the
 * file upload and the feedback request to the server, and on into the message list and its thread.
 * The other test checks that each missing field is named in a toast and that nothing is sent.
 * Request counts are read before each action and compared after it, and chooseModel is the step
 * both tests use to pick a model.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomProductModelPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import serverstandin.ServerStandIn;

/** Send feedback with a product model, a description and a picture; it is then among the messages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ServerScreenTest {

    @Test
    public void feedbackWithAPictureUploadsItThenSendsTheFeedback() throws IOException {
        // The token given here is the one the feedback request must carry in its authorization
        // header.
        signIn("42", "token-42");
        startedFromTheHub();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Eight fixed bytes are written as the picture file; the upload is later compared with
        // them byte for byte.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        File file = new File(feedback.getCacheDir(), "paper-jam.png");
        Files.write(file.toPath(), picture);
        // The path is handed straight to commonPresenter.compress, and the picture list must then
        // show one row.
        feedback.commonPresenter.compress(Collections.singletonList(file.getPath()));
        RecyclerView pictures = feedback.findViewById(R.id.recyclerView);
        await("the picked picture", () -> items(pictures) == 1);

        click(feedback.findViewById(R.id.tvProblem));
        ((EditText) feedback.findViewById(R.id.etInputContent)).setText("The paper jams after two labels.");
        chooseModel(feedback);
        assertEquals("Label printer", ((TextView) feedback.findViewById(R.id.tvSelectModels)).getText().toString());
        // The send button is selected once a type, a description and a model are all set; the
        // second test checks that it stays unselected otherwise.
        assertTrue(feedback.findViewById(R.id.imgRight).isSelected());

        // Both counts are taken before the tap, so one new upload and at least one new feedback
        // request can be told apart from earlier ones.
        int uploads = requests("api/file/oss");
        int asks = requests("api/feedback/ask");
        click(feedback.findViewById(R.id.imgRight));

        // Waiting on the feedback request is enough here, because the upload is then checked to
        // have happened as well.
        await("the feedback", () -> requests("api/feedback/ask") > asks);
        List<ServerStandIn.Received> sent = server.received("api/file/oss");
        assertEquals(uploads + 1, sent.size());
        // The last upload's part named paper-jam.png must hold exactly the bytes written above.
        assertArrayEquals(picture, sent.get(sent.size() - 1).files.get("paper-jam.png"));
        List<ServerStandIn.Received> asked = server.received("api/feedback/ask");
        assertEquals("token-42", asked.get(asked.size() - 1).headers.get("authorization"));
        // the server keeps the description with the link of the uploaded picture
        List<JsonObject> kept = server.stored("feedback");
        JsonObject mine = kept.get(kept.size() - 1);
        assertEquals("The paper jams after two labels.", mine.get("content").getAsString());
        // The stored image_uri must name the uploaded file, with something before
        // "-paper-jam.png".
        assertTrue(mine.get("image_uri").toString().contains("-paper-jam.png"));
        await("the screen to close", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.success), latestToast());

        // The messages list then holds the feedback after the welcome message, and its row
        // opens its own thread.
        MessageActivity list = open(MessageActivity.class);
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        // Two rows are expected: row 0 is the welcome message and row 1 is the feedback just sent.
        await("the messages of api/feedback/message", () -> items(messages) == 2);
        assertEquals("The paper jams after two labels.", ((TextView) row(messages, 1).findViewById(R.id.tvMsgTitle)).getText().toString());
        click(row(messages, 1).findViewById(R.id.rootView));
        // The thread screen is opened with the intent the list started when its row was tapped.
        MessageDetailsActivity thread = open(MessageDetailsActivity.class, nextStartedFrom(list));
        TextView question = row(thread.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvUserMsgTitle);
        await("the thread of api/feedback/detail", () -> question.getText().length() > 0);
        assertEquals("The paper jams after two labels.", question.getText().toString());
    }

    @Test
    public void incompleteFeedbackNamesWhatIsMissingAndSendsNothing() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        int asks = requests("api/feedback/ask");

        // With nothing filled in, the first thing reported missing is the feedback type.
        click(feedback.findViewById(R.id.imgRight));
        assertEquals(feedback.getString(R.string.str_select_feedback_type), latestToast());

        click(feedback.findViewById(R.id.tvSuggestion));
        click(feedback.findViewById(R.id.imgRight));
        assertEquals(feedback.getString(R.string.feedback_select_models), latestToast());

        chooseModel(feedback);
        ((EditText) feedback.findViewById(R.id.etInputContent)).setText("   ");
        click(feedback.findViewById(R.id.imgRight));
        assertEquals(feedback.getString(R.string.mine_describe_questions), latestToast());

        // settle lets pending work finish, so the unchanged request count shows nothing was sent
        // rather than not yet sent.
        settle();
        assertFalse(feedback.findViewById(R.id.imgRight).isSelected());
        assertFalse(feedback.isFinishing());
        assertEquals(asks, requests("api/feedback/ask"));
    }

    /**
     * Opens the model list of api/basic/machine, taps its second product and confirms (the first
     * is marked already, and a tap on a marked product chooses nothing).
     */
    private static void chooseModel(FeedbackActivity feedback) {
        click(feedback.findViewById(R.id.tvSelectModels));
        // A one-element array lets the await lambda store the popup it finds, since a lambda can't
        // assign a local variable.
        CustomProductModelPopup[] models = new CustomProductModelPopup[1];
        await("the model list", () -> (models[0] = showing(feedback, CustomProductModelPopup.class)) != null);
        RecyclerView products = models[0].findViewById(R.id.rvRight);
        click(row(products, 1).findViewById(R.id.tvDeviceName));
        click(models[0].findViewById(R.id.tvSure));
    }
}
