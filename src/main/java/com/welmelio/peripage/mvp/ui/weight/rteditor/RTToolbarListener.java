/*
 * Defines the effect codes a toolbar sends to RTManager.onEffectSelected, where value carries an
 * Integer size or colour, or a Typeface, when the effect needs one.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor;

/**
 * Receives the formatting chosen on a toolbar; value is the size, colour or typeface where the
 * effect needs one.
 */
public interface RTToolbarListener {

    /**
     * The codes are matched by value in a switch, so each one must stay distinct.
     */
    int EFFECT_BOLD = 1;
    int EFFECT_ITALIC = 2;
    int EFFECT_UNDERLINE = 3;
    int EFFECT_STRIKETHROUGH = 4;
    int EFFECT_SUPERSCRIPT = 5;
    int EFFECT_SUBSCRIPT = 6;
    int EFFECT_ALIGN_LEFT = 7;
    int EFFECT_ALIGN_CENTER = 8;
    int EFFECT_ALIGN_RIGHT = 9;
    int EFFECT_BULLET = 10;
    int EFFECT_NUMBER = 11;
    int EFFECT_INDENT_INC = 12;
    int EFFECT_INDENT_DEC = 13;
    int EFFECT_FONT_SIZE = 14;
    int EFFECT_FONT_COLOR = 15;
    int EFFECT_TYPEFACE = 16;
    int EFFECT_CLEAR = 17;
    /**
     * Undo and redo swap whole text snapshots instead of changing spans.
     */
    int EFFECT_UNDO = 18;
    int EFFECT_REDO = 19;
    int EFFECT_LINK = 20;

    void onEffectSelected(int effect, Object value);
}
