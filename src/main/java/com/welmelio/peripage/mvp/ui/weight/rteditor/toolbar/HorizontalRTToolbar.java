/*
 * After inflation the layout tree is walked once to collect every RTToolbarImageButton whose id
 * effectOf maps to an effect, and all of them share one click handler. A click becomes
 * listener.onEffectSelected with a value: a size in sp for the size buttons, a colour for the
 * colour buttons, null for the rest. In the other direction, onSelectionChanged sets the toggles'
 * checked state from the spans under the selection and resets the size level that the next size
 * step starts from.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTToolbarListener;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.RTTypeface;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of formatting buttons. Each RTToolbarImageButton inside it is known by its id (bold,
 * italic, alignment, lists, indent, font size, colours, undo and redo) and reports its effect to
 * the registered listener.
 */
public class HorizontalRTToolbar extends LinearLayout implements RTToolbar {

    // font sizes in sp, chosen by level
    private static final int[] FONT_SIZES = {10, 12, 14, 16, 18, 20, 24, 28, 32, 36};
    /**
     * Entry i is the colour of the button at position i in colorIndex's id list, so both must keep
     * the same length and order.
     */
    private static final int[] COLORS = {Color.BLACK, 0xFF333333, 0xFF666666, 0xFF999999,
            0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    /**
     * Filled only in onFinishInflate and keyed by view id; buttons added later get no click
     * handler and are never checked.
     */
    private final SparseArray<RTToolbarImageButton> buttons = new SparseArray<>();
    private final List<TtfDbEntity> typefaceData = new ArrayList<>();
    private RTToolbarListener listener;
    /**
     * Index into FONT_SIZES, 0 to 9; the default 3 is 16 sp, and the next size step starts from
     * it.
     */
    private int fontSizeLevel = 3;
    // the level of the editor's own text size, and whether a step acts on it (nothing selected)
    private int textLevel = 3;
    private boolean wholeText = true;

    public HorizontalRTToolbar(Context context) {
        super(context);
    }

    public HorizontalRTToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here rather than in the constructor because the inflated children exist only once
        // inflation has finished.
        collectButtons(this);
    }

    private void collectButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A button counts only when effectOf gives a non-zero effect; any other view group is
            // searched recursively, except a nested toolbar, whose buttons stay its own.
            if (child instanceof RTToolbarImageButton && effectOf(child.getId()) != 0) {
                buttons.put(child.getId(), (RTToolbarImageButton) child);
                child.setOnClickListener(this::onButtonClick);
            } else if (child instanceof ViewGroup && !(child instanceof HorizontalRTToolbar)) {
                collectButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Maps a view id to an RTToolbarListener effect, with 0 for ids that have none; the two undo
     * ids, the two redo ids and both size buttons each share one effect, and the eight colour ids
     * are found through colorIndex.
     */
    private static int effectOf(int id) {
        if (id == R.id.toolbar_bold) return RTToolbarListener.EFFECT_BOLD;
        if (id == R.id.toolbar_italic) return RTToolbarListener.EFFECT_ITALIC;
        if (id == R.id.toolbar_underline) return RTToolbarListener.EFFECT_UNDERLINE;
        if (id == R.id.toolbar_strikethrough) return RTToolbarListener.EFFECT_STRIKETHROUGH;
        if (id == R.id.toolbar_superscript) return RTToolbarListener.EFFECT_SUPERSCRIPT;
        if (id == R.id.toolbar_subscript) return RTToolbarListener.EFFECT_SUBSCRIPT;
        if (id == R.id.toolbar_align_left) return RTToolbarListener.EFFECT_ALIGN_LEFT;
        if (id == R.id.toolbar_align_center) return RTToolbarListener.EFFECT_ALIGN_CENTER;
        if (id == R.id.toolbar_align_right) return RTToolbarListener.EFFECT_ALIGN_RIGHT;
        if (id == R.id.toolbar_bullet) return RTToolbarListener.EFFECT_BULLET;
        if (id == R.id.toolbar_number) return RTToolbarListener.EFFECT_NUMBER;
        if (id == R.id.toolbar_inc_indent) return RTToolbarListener.EFFECT_INDENT_INC;
        if (id == R.id.toolbar_dec_indent) return RTToolbarListener.EFFECT_INDENT_DEC;
        if (id == R.id.toolbar_clear) return RTToolbarListener.EFFECT_CLEAR;
        if (id == R.id.toolbar_link) return RTToolbarListener.EFFECT_LINK;
        if (id == R.id.toolbar_undo || id == R.id.toolbarUndo) return RTToolbarListener.EFFECT_UNDO;
        if (id == R.id.toolbar_redo || id == R.id.toolbarRedo) return RTToolbarListener.EFFECT_REDO;
        if (id == R.id.imgBtnIncrease || id == R.id.imgBtnDecrease) return RTToolbarListener.EFFECT_FONT_SIZE;
        return colorIndex(id) >= 0 ? RTToolbarListener.EFFECT_FONT_COLOR : 0;
    }

    /**
     * Position of the id in the colour button list, 0 to 7, or -1 when it is not a colour button.
     */
    private static int colorIndex(int id) {
        int[] ids = {R.id.imgBtnColor1, R.id.imgBtnColor2, R.id.imgBtnColor3, R.id.imgBtnColor4,
                R.id.imgBtnColor5, R.id.imgBtnColor6, R.id.imgBtnColor7, R.id.imgBtnColor8};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    private void onButtonClick(View view) {
        // Clicks before setToolbarListener do nothing at all, and the size level does not move
        // either.
        if (listener == null) {
            return;
        }
        int id = view.getId();
        int effect = effectOf(id);
        if (effect == RTToolbarListener.EFFECT_FONT_SIZE) {
            int step = id == R.id.imgBtnIncrease ? 1 : -1;
            // Clamped to 0..9: from level 9, increase stays at 9 and sends 36 again; from level 0,
            // decrease sends 10 again.
            fontSizeLevel = Math.max(0, Math.min(FONT_SIZES.length - 1, fontSizeLevel + step));
            // textLevel follows only when nothing is selected, so stepping a selection's size
            // leaves the base level for later cursor-only positions untouched.
            textLevel = wholeText ? fontSizeLevel : textLevel;
            listener.onEffectSelected(effect, FONT_SIZES[fontSizeLevel]);
        } else if (effect == RTToolbarListener.EFFECT_FONT_COLOR) {
            // Acts like a radio group: the clicked colour button is checked and every other colour
            // button is cleared.
            for (int i = 0; i < buttons.size(); i++) {
                RTToolbarImageButton button = buttons.valueAt(i);
                if (colorIndex(button.getId()) >= 0) {
                    button.setChecked(button == view);
                }
            }
            listener.onEffectSelected(effect, COLORS[colorIndex(id)]);
        } else {
            listener.onEffectSelected(effect, null);
        }
    }

    @Override
    public void setToolbarListener(RTToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void initFontSize(int level) {
        // Out-of-range levels are clamped, e.g. 12 becomes 9 (36 sp) and -1 becomes 0 (10 sp); the
        // listener hears the size only if it was set before this call.
        fontSizeLevel = textLevel = Math.max(0, Math.min(FONT_SIZES.length - 1, level));
        if (listener != null) {
            listener.onEffectSelected(RTToolbarListener.EFFECT_FONT_SIZE, FONT_SIZES[fontSizeLevel]);
        }
    }

    /**
     * The downloaded fonts the typeface toolbar offers.
     */
    public void setTypefaceData(List<TtfDbEntity> data) {
        typefaceData.clear();
        if (data != null) {
            typefaceData.addAll(data);
        }
    }

    public List<TtfDbEntity> getTypefaceData() {
        // The live list rather than a copy; setTypefaceData replaces its contents wholesale.
        return typefaceData;
    }

    /**
     * Applies a font to the editor; null goes back to the default font.
     */
    public void setOnEffectTypeface(RTTypeface typeface) {
        if (listener != null) {
            listener.onEffectSelected(RTToolbarListener.EFFECT_TYPEFACE,
                    typeface == null ? Typeface.DEFAULT : typeface.getTypeface());
        }
    }

    @Override
    public void onSelectionChanged(Spannable text, int start, int end) {
        // hasStyle compares the exact style value, so a BOLD_ITALIC span checks neither bold nor
        // italic.
        check(R.id.toolbar_bold, hasStyle(text, start, end, Typeface.BOLD));
        check(R.id.toolbar_italic, hasStyle(text, start, end, Typeface.ITALIC));
        check(R.id.toolbar_underline, text.getSpans(start, end, UnderlineSpan.class).length > 0);
        check(R.id.toolbar_strikethrough, text.getSpans(start, end, StrikethroughSpan.class).length > 0);
        check(R.id.toolbar_superscript, text.getSpans(start, end, SuperscriptSpan.class).length > 0);
        check(R.id.toolbar_subscript, text.getSpans(start, end, SubscriptSpan.class).length > 0);
        // a size step goes on from the selected text's size, else from the text's own size
        wholeText = start == end;
        // When several size spans overlap the selection, only sizes[0] decides the level.
        AbsoluteSizeSpan[] sizes = text.getSpans(start, end, AbsoluteSizeSpan.class);
        fontSizeLevel = wholeText || sizes.length == 0 ? textLevel : levelOf(sizes[0].getSize());
    }

    /**
     * The highest level whose size is at most the given one.
     */
    public static int levelOf(int size) {
        // Sizes between steps round down and sizes below 10 give 0: levelOf(15) passes 12 and 14,
        // stops at 16 and returns 2; levelOf(5) returns 0; any size from 36 up returns 9.
        int level = 0;
        while (level < FONT_SIZES.length - 1 && FONT_SIZES[level + 1] <= size) {
            level++;
        }
        return level;
    }

    private void check(int id, boolean checked) {
        // Ids with no collected button, e.g. a toggle the layout leaves out, are skipped.
        RTToolbarImageButton button = buttons.get(id);
        if (button != null) {
            button.setChecked(checked);
        }
    }

    private static boolean hasStyle(Spannable text, int start, int end, int style) {
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            if (span.getStyle() == style) {
                return true;
            }
        }
        return false;
    }
}
