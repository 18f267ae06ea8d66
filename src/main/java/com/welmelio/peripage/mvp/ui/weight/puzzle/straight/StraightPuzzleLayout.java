/*
 * Builds a template of rectangles only, turning each left, top, right, bottom quad into the four
 * corners the base layout takes as one area.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle.straight;

import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleLayout;

/**
 * A template made of straight cuts only: every area is a rectangle.
 */
public class StraightPuzzleLayout extends PuzzleLayout {

    public StraightPuzzleLayout(int themeId, float[]... rects) {
        super(themeId);
        // each rect is left, top, right, bottom
        for (float[] r : rects) {
            // Corners go clockwise from the top left, so r(0, 0, 1, .5) becomes (0, 0), (1, 0),
            // (1, .5), (0, .5).
            addArea(r[0], r[1], r[2], r[1], r[2], r[3], r[0], r[3]);
        }
    }
}
