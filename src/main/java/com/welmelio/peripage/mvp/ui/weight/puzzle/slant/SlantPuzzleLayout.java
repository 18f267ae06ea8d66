/*
 * Builds a slanted collage template by handing each corner array, in the order given, to the base
 * layout as one area.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle.slant;

import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleLayout;

/**
 * A template with slanted cuts: every area is a polygon.
 */
public class SlantPuzzleLayout extends PuzzleLayout {

    public SlantPuzzleLayout(int themeId, float[]... polygons) {
        super(themeId);
        for (float[] polygon : polygons) {
            addArea(polygon);
        }
    }
}
