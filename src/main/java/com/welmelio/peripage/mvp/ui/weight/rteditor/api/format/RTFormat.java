/*
 * Passed to RTEditText.getText, as ExSticker does in getEditContent and getEditContent4Html.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.api.format;

/**
 * The formats RTEditText can hand its text out in: HTML keeps the styling, PLAIN_TEXT drops it.
 */
public enum RTFormat {
    HTML,
    PLAIN_TEXT
}
