/*
 * Passes the picked PuzzleLayout with its theme id and list position.
 */
package callback;

import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleLayout;

/**
 * A puzzle layout picked in the layout list: the layout, its theme id and its list position.
 */
public interface PuzzleItemListener {

    void onPuzzleSelected(PuzzleLayout layout, int themeId, int position);
}
