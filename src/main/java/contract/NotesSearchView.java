/*
 * The search outcome reaches the screen through one of two callbacks, empty or loaded, and
 * getActivity exposes the hosting NotesSearchActivity.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.NotesSearchActivity;
import com.jess.arms.mvp.IView;

/**
 * View contract of the note search screen.
 */
public interface NotesSearchView extends IView {
    /** No saved note matched the keyword. */
    void onSearchEmpty();

    /** The matching notes are in the adapter. */
    void onDataLoaded();

    NotesSearchActivity getActivity();
}
