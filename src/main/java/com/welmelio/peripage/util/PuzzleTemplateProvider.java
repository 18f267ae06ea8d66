/*
 * Lazily created, synchronized singleton that returns a new list of puzzle layouts for a piece
 * count: slant templates come first when slant is true, then straight ones.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.mvp.ui.weight.puzzle.slant.SlantPuzzleTemplates;

import java.util.ArrayList;
import java.util.List;

import com.welmelio.peripage.mvp.ui.weight.puzzle.straight.StraightPuzzleTemplates;

public class PuzzleTemplateProvider {

    private static PuzzleTemplateProvider instance;

    public static synchronized PuzzleTemplateProvider getInstance() {
        if (instance == null)
            instance = new PuzzleTemplateProvider();
        return instance;
    }

    public List getPuzzleTemplates(boolean slant, int pieceSize) {
        // Raw List, so callers get whatever element types the two template classes return.
        List puzzleLayouts = new ArrayList<>();
        if (slant) {
            puzzleLayouts.addAll(SlantPuzzleTemplates.getTemplates(pieceSize));
        }
        puzzleLayouts.addAll(StraightPuzzleTemplates.getTemplates(pieceSize));
        return puzzleLayouts;
    }
}
