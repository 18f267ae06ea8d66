/*
 * Maps an index from 0 to 15 to an integer by multiplying an entry of a fixed table of sixteen
 * floats by 8.
 */
package com.welmelio.peripage.util;

public abstract class ScaleTable {

    private static final float[] scaleValues = new float[]{1.76f, 1.94f, 2.29f, 2.65f, 3.18f,
            3.70f, 4.32f, 4.94f, 5.29f, 5.64f,
            6.35f, 7.76f, 8.47f, 9.17f, 12.7f,
            14.28f};

    /**
     * The product is truncated: 0 gives 1.76 × 8 = 14.08, so 14; 15 gives 114; 16 or more returns
     * -1.
     */
    public static int getScaledValue(int dpi) {

        if (dpi < scaleValues.length) {
            return (int) (scaleValues[dpi] * 8);
        }

        return -1;
    }

}
