/*
 * Returns a fresh list of slanted templates for two or three pictures, and an empty list for any
 * other count.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle.slant;

import java.util.ArrayList;
import java.util.List;

/**
 * The slanted collage templates for 2 and 3 pictures; the theme id is the template's index among
 * those of its picture count.
 */
public class SlantPuzzleTemplates {

    public static List<SlantPuzzleLayout> getTemplates(int pieceSize) {
        List<SlantPuzzleLayout> layouts = new ArrayList<>();
        if (pieceSize == 2) {
            // Each array holds the x, y pairs of four corners, all between 0 and 1. Here the two
            // areas share the cut from (0, .6) to (1, .4), so the top area is taller on the left.
            layouts.add(new SlantPuzzleLayout(0, new float[]{0, 0, 1, 0, 1, .4f, 0, .6f}, new float[]{0, .6f, 1, .4f, 1, 1, 0, 1}));
            layouts.add(new SlantPuzzleLayout(1, new float[]{0, 0, .6f, 0, .4f, 1, 0, 1}, new float[]{.6f, 0, 1, 0, 1, 1, .4f, 1}));
        } else if (pieceSize == 3) {
            layouts.add(new SlantPuzzleLayout(0, new float[]{0, 0, 1, 0, 1, .3f, 0, .4f}, new float[]{0, .4f, 1, .3f, 1, .6f, 0, .7f},
                    new float[]{0, .7f, 1, .6f, 1, 1, 0, 1}));
            // The lower band from the first cut is split again by a second cut from (.6, .5) to
            // (.4, 1).
            layouts.add(new SlantPuzzleLayout(1, new float[]{0, 0, 1, 0, 1, .4f, 0, .6f}, new float[]{0, .6f, .6f, .5f, .4f, 1, 0, 1},
                    new float[]{.6f, .5f, 1, .4f, 1, 1, .4f, 1}));
        }
        return layouts;
    }
}
