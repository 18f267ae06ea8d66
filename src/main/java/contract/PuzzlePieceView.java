/*
 * View contract for puzzle pieces. It refreshes, reports a PuzzlePiece selected at a position,
 * reports a swap between two indices, and clears or shows the selection.
 */
package contract;

import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzlePiece;
import com.jess.arms.mvp.IView;

public interface PuzzlePieceView extends IView {
    void refresh();

    void onPieceSwapped(int frontIndex,
                        int position);

    void clearSelection();

    void onPieceSelected(PuzzlePiece item,
                         int position);

    void showSelection();
}
