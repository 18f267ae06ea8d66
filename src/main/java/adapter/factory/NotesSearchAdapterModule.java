/*
 * Builders for the notes search factories: one returns a new empty ArrayList, the other wraps a
 * list in a NotesSearchAdapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NotesSearchAdapterModule {
    static List newNotesSearchList() {
        return new ArrayList<>();
    }
    static NotesSearchAdapter createNotesSearchAdapter(List data) {
        return new NotesSearchAdapter(data);
    }

}
