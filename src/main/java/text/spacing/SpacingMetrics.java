package text.spacing;

/**
 * 行距的度量标准
 *
 */

public interface SpacingMetrics {
    /**
     * Gets the space before, or equivalent, for the dimension interface.
     *
     * @return the space before.
     */
    float getSpacingBefore();

    /**
     * Gets the top padding, or equivalent, for the dimension interface.
     *
     * @return the top padding.
     */
    float getPaddingTop();

}
