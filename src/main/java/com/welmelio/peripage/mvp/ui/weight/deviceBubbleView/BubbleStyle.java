/*
 * Maps the integer codes for the arrow's side and placement to enums and back. Each enum keeps its
 * code and finds it again by linear search, falling back to a default for unknown codes.
 */
package com.welmelio.peripage.mvp.ui.weight.deviceBubbleView;

/**
 * Where a bubble's arrow sits: the side it points out of and how it is placed along that side.
 * The int values are those of the bb_arrowDirection and bb_arrowPosPolicy attributes.
 */
public interface BubbleStyle {

    enum ArrowDirection {
        None(0), Left(1), Up(2), Right(3), Down(4), Auto(5);

        private final int value;

        ArrowDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        // Unknown values give Auto.
        public static ArrowDirection valueOf(int value) {
            for (ArrowDirection direction : values()) {
                if (direction.value == value) {
                    return direction;
                }
            }
            return Auto;
        }

        /**
         * True for Left and Right, whose arrows the renderer places along the vertical side.
         */
        public boolean isHorizontal() {
            return this == Left || this == Right;
        }
    }

    enum ArrowPosPolicy {
        // Points at the centre of the target view.
        TargetCenter(0),
        // The middle of the bubble's side.
        SelfCenter(1),
        // The arrow offset from the start of the side.
        SelfBegin(2),
        // The arrow offset from the end of the side.
        SelfEnd(3);

        private final int value;

        ArrowPosPolicy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        // Unknown values give TargetCenter.
        public static ArrowPosPolicy valueOf(int value) {
            for (ArrowPosPolicy policy : values()) {
                if (policy.value == value) {
                    return policy;
                }
            }
            return TargetCenter;
        }
    }
}
