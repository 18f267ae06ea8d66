/*
 * Builders for the notes factories: one returns a new empty ArrayList, the other wraps a list in a
 * NotesAdapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NotesAdapterModule {
    static List newNotesList() {
        return new ArrayList<>();
    }
    static NotesAdapter createNotesAdapter(List data) {
        return new NotesAdapter(data);
    }
}
