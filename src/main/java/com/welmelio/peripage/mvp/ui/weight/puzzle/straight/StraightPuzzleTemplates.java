/*
 * Lists the straight templates for a picture count, each built fresh from rectangles given as
 * fractions from 0 to 1 of the collage. Counts outside 1 to 4 fall to the default branch and yield
 * an empty list.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle.straight;

import java.util.ArrayList;
import java.util.List;

/**
 * The straight collage templates for 1 to 4 pictures; the theme id is the template's index among
 * those of its picture count.
 */
public class StraightPuzzleTemplates {

    public static List<StraightPuzzleLayout> getTemplates(int pieceSize) {
        List<StraightPuzzleLayout> layouts = new ArrayList<>();
        switch (pieceSize) {
            case 1:
                layouts.add(new StraightPuzzleLayout(0, r(0, 0, 1, 1)));
                break;
            case 2:
                layouts.add(new StraightPuzzleLayout(0, r(0, 0, 1, .5f), r(0, .5f, 1, 1)));
                layouts.add(new StraightPuzzleLayout(1, r(0, 0, .5f, 1), r(.5f, 0, 1, 1)));
                // 2f / 3 keeps the division in float, so the top area takes two thirds of the
                // height; in int arithmetic 2 / 3 would be 0 and the top area would collapse to
                // nothing.
                layouts.add(new StraightPuzzleLayout(2, r(0, 0, 1, 2f / 3), r(0, 2f / 3, 1, 1)));
                layouts.add(new StraightPuzzleLayout(3, r(0, 0, 1, 1f / 3), r(0, 1f / 3, 1, 1)));
                break;
            case 3:
                layouts.add(new StraightPuzzleLayout(0, r(0, 0, 1, 1f / 3), r(0, 1f / 3, 1, 2f / 3), r(0, 2f / 3, 1, 1)));
                // One full-width band on top, over two half-width cells below.
                layouts.add(new StraightPuzzleLayout(1, r(0, 0, 1, .5f), r(0, .5f, .5f, 1), r(.5f, .5f, 1, 1)));
                layouts.add(new StraightPuzzleLayout(2, r(0, 0, .5f, .5f), r(.5f, 0, 1, .5f), r(0, .5f, 1, 1)));
                layouts.add(new StraightPuzzleLayout(3, r(0, 0, .5f, 1), r(.5f, 0, 1, .5f), r(.5f, .5f, 1, 1)));
                break;
            case 4:
                layouts.add(new StraightPuzzleLayout(0, r(0, 0, .5f, .5f), r(.5f, 0, 1, .5f), r(0, .5f, .5f, 1), r(.5f, .5f, 1, 1)));
                layouts.add(new StraightPuzzleLayout(1, r(0, 0, 1, .25f), r(0, .25f, 1, .5f), r(0, .5f, 1, .75f), r(0, .75f, 1, 1)));
                // The bottom half is split into three equal columns, from 0 to 1/3, from 1/3 to
                // 2/3 and from 2/3 to 1.
                layouts.add(new StraightPuzzleLayout(2, r(0, 0, 1, .5f), r(0, .5f, 1f / 3, 1), r(1f / 3, .5f, 2f / 3, 1), r(2f / 3, .5f, 1, 1)));
                layouts.add(new StraightPuzzleLayout(3, r(0, 0, 1f / 3, .5f), r(1f / 3, 0, 2f / 3, .5f), r(2f / 3, 0, 1, .5f), r(0, .5f, 1, 1)));
                break;
            default:
                break;
        }
        return layouts;
    }

    /**
     * Packs the four sides in the order StraightPuzzleLayout reads them: left, top, right, bottom.
     */
    private static float[] r(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, bottom};
    }
}
