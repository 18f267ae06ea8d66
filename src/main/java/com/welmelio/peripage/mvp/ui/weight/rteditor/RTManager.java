/*
 * Drives one RTEditText from any number of toolbars. The editor's TextWatcher pushes a
 * span-carrying copy of the text onto the undo stack before every typed edit. onEffectSelected
 * snapshots the text, applies a character effect to the selection (or to the whole text when
 * nothing is selected) or a paragraph effect to the touched paragraphs, and then reports the
 * selection back to every toolbar. Undo and redo swap snapshots between two bounded stacks.
 * registerEditor loads any HTML restored from the saved state, and onDestroy detaches everything.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ParagraphStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.ViewGroup;

import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTApi;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Connects a rich text editor with its toolbars: a toolbar's effect is applied to the editor's
 * selection (or, with nothing selected, to the whole text), the toolbars follow the selection, and
 * every change can be undone and redone.
 */
public class RTManager implements RTToolbarListener {

    /**
     * The Bundle key under which onSaveInstanceState stores the editor's HTML and the constructor
     * reads it back.
     */
    private static final String KEY_CONTENT = "rte_content_html";
    /**
     * The largest number of undo entries kept; the oldest is dropped past this.
     */
    private static final int MAX_HISTORY = 50;
    /**
     * Pixels per step in indentParagraphs; half of it is the bullet gap, both here and in
     * RTEditText.
     */
    static final int INDENT_STEP = 40;

    private final RTApi rtApi;
    /**
     * Read once in the constructor, so every registerEditor call reuses the same saved HTML.
     */
    private final String restoredHtml;
    /**
     * Keyed by toolbar in registration order, so toolbars hear selection changes in the order they
     * were added; registering the same toolbar again only replaces its container.
     */
    private final Map<RTToolbar, ViewGroup> toolbars = new LinkedHashMap<>();
    /**
     * The top of each stack is the newest snapshot. Each entry is its own SpannableStringBuilder
     * copy, so later edits to the editor do not alter it.
     */
    private final Deque<CharSequence> undoStack = new ArrayDeque<>();
    private final Deque<CharSequence> redoStack = new ArrayDeque<>();
    private RTEditText editor;
    /**
     * The copy is taken in beforeTextChanged and pushed in afterTextChanged, so each typed change
     * makes one undo entry.
     */
    private CharSequence beforeChange;
    /**
     * True while swapContent sets the text, so the swap is not recorded as a new edit and does not
     * clear the redo history.
     */
    private boolean restoring;

    public RTManager(RTApi rtApi, Bundle savedInstanceState) {
        this.rtApi = rtApi;
        this.restoredHtml = savedInstanceState == null ? null : savedInstanceState.getString(KEY_CONTENT);
    }

    public RTApi getRTApi() {
        return rtApi;
    }

    /**
     * Saved HTML wins over the editor's current text. Without it, plain mode re-sets the current
     * characters as plain text and rich mode leaves the text as it is. The watcher is added last,
     * so this first load is not an undo step.
     */
    public void registerEditor(RTEditText editor, boolean useRichTextEditing) {
        this.editor = editor;
        editor.setManager(this);
        if (restoredHtml != null) {
            editor.setRichTextEditing(useRichTextEditing, restoredHtml);
        } else if (!useRichTextEditing) {
            editor.setRichTextEditing(false, editor.getText(RTFormat.PLAIN_TEXT));
        }
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    // Only a copy survives the edit, because s is the live text that is about to
                    // change.
                    beforeChange = new SpannableStringBuilder(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!restoring && beforeChange != null) {
                    pushUndo(beforeChange);
                    beforeChange = null;
                }
            }
        });
    }

    /**
     * Hooks the toolbar to this manager, so its buttons arrive in onEffectSelected.
     */
    public void registerToolbar(ViewGroup toolbarContainer, RTToolbar toolbar) {
        toolbars.put(toolbar, toolbarContainer);
        toolbar.setToolbarListener(this);
    }

    public void unregisterToolbar(RTToolbar toolbar) {
        // Only a registered toolbar is unhooked; for any other toolbar, whatever listener it has
        // stays in place.
        if (toolbar != null && toolbars.remove(toolbar) != null) {
            toolbar.setToolbarListener(null);
        }
    }

    public boolean isRegisterToolbar(RTToolbar toolbar) {
        return toolbars.containsKey(toolbar);
    }

    /**
     * Stores nothing before an editor is registered.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (editor != null) {
            outState.putString(KEY_CONTENT, editor.getText(RTFormat.HTML));
        }
    }

    /**
     * Lets go of the editor and the toolbars; isSaved tells whether the content was saved first.
     */
    public void onDestroy(boolean isSaved) {
        // Listeners are cleared before the map is emptied, so no toolbar keeps calling this
        // manager; the history is dropped too.
        for (RTToolbar toolbar : toolbars.keySet()) {
            toolbar.setToolbarListener(null);
        }
        toolbars.clear();
        undoStack.clear();
        redoStack.clear();
        if (editor != null) {
            editor.setManager(null);
            editor = null;
        }
    }

    void onSelectionChanged(RTEditText editText, int start, int end) {
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        // Each toolbar gets the live Editable so it can read the spans there.
        for (RTToolbar toolbar : toolbars.keySet()) {
            // a selection made backwards comes with its ends in order
            toolbar.onSelectionChanged(text, Math.min(start, end), Math.max(start, end));
        }
    }

    @Override
    public void onEffectSelected(int effect, Object value) {
        // Does nothing before an editor is registered or after onDestroy.
        if (editor == null || editor.getText() == null) {
            return;
        }
        if (effect == EFFECT_UNDO) {
            // Undo takes the newest undo entry and saves the current text for redo; redo does the
            // reverse.
            swapContent(undoStack, redoStack);
            return;
        }
        if (effect == EFFECT_REDO) {
            swapContent(redoStack, undoStack);
            return;
        }
        Editable text = editor.getText();
        int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        // A negative start means there is no selection, so it is treated as a cursor at the end.
        if (start < 0) {
            start = end = text.length();
        }
        // With only a cursor, character effects cover 0 to the length, while paragraph effects
        // keep start..end and so act on the cursor's paragraph. For "ab\ncd" with the cursor at 4,
        // bold covers 0..5 and centering covers 3..5.
        boolean whole = start == end;
        int from = whole ? 0 : start;
        int to = whole ? text.length() : end;
        // Setting spans does not call the TextWatcher, so the snapshot is pushed here before the
        // change; pushUndo also empties the redo stack.
        pushUndo(new SpannableStringBuilder(text));
        switch (effect) {
            case EFFECT_BOLD:
                toggleStyle(text, from, to, Typeface.BOLD);
                break;
            case EFFECT_ITALIC:
                toggleStyle(text, from, to, Typeface.ITALIC);
                break;
            case EFFECT_UNDERLINE:
                toggle(text, from, to, UnderlineSpan.class, new UnderlineSpan());
                break;
            case EFFECT_STRIKETHROUGH:
                toggle(text, from, to, StrikethroughSpan.class, new StrikethroughSpan());
                break;
            case EFFECT_SUPERSCRIPT:
                toggle(text, from, to, SuperscriptSpan.class, new SuperscriptSpan());
                break;
            case EFFECT_SUBSCRIPT:
                toggle(text, from, to, SubscriptSpan.class, new SubscriptSpan());
                break;
            case EFFECT_ALIGN_LEFT:
                setParagraphs(text, start, end, AlignmentSpan.class, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL));
                break;
            case EFFECT_ALIGN_CENTER:
                setParagraphs(text, start, end, AlignmentSpan.class, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                break;
            case EFFECT_ALIGN_RIGHT:
                setParagraphs(text, start, end, AlignmentSpan.class, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE));
                break;
            case EFFECT_BULLET:
                setParagraphs(text, start, end, BulletSpan.class,
                        paragraphHas(text, start, BulletSpan.class) ? null : new BulletSpan(INDENT_STEP / 2));
                break;
            case EFFECT_NUMBER:
                numberParagraphs(text, start, end);
                break;
            case EFFECT_INDENT_INC:
            case EFFECT_INDENT_DEC:
                indentParagraphs(text, start, end, effect == EFFECT_INDENT_INC ? INDENT_STEP : -INDENT_STEP);
                break;
            case EFFECT_FONT_SIZE:
                // Without a selection, the view's own text size is set rather than a span.
                if (whole) {
                    editor.setTextSize((Integer) value);
                } else {
                    // true makes the size dip, matching what SIZE_TAGS rebuilds from HTML.
                    replace(text, from, to, AbsoluteSizeSpan.class, new AbsoluteSizeSpan((Integer) value, true));
                }
                break;
            case EFFECT_FONT_COLOR:
                if (whole) {
                    editor.setTextColor((Integer) value);
                } else {
                    replace(text, from, to, ForegroundColorSpan.class, new ForegroundColorSpan((Integer) value));
                }
                break;
            case EFFECT_TYPEFACE:
                if (whole) {
                    editor.setTypeface((Typeface) value);
                } else {
                    replace(text, from, to, TypefaceSpan.class, new TypefaceSpan((Typeface) value));
                }
                break;
            case EFFECT_CLEAR:
                // Only character styles are removed; alignment, bullets and margins stay.
                for (Object span : text.getSpans(from, to, CharacterStyle.class)) {
                    cut(text, span, from, to);
                }
                break;
            case EFFECT_LINK:
                // The text is trimmed, so a selection with spaces around a URL still matches. The
                // URLSpan takes the trimmed text but covers the whole selection.
                String selected = text.subSequence(from, to).toString().trim();
                if (!whole && Patterns.WEB_URL.matcher(selected).matches()) {
                    replace(text, from, to, URLSpan.class, new URLSpan(selected));
                }
                break;
            default:
                break;
        }
        // The spans have changed while the selection may not have, so the toolbars are refreshed
        // here.
        onSelectionChanged(editor, editor.getSelectionStart(), editor.getSelectionEnd());
    }

    /**
     * The oldest entry falls off the bottom past MAX_HISTORY, so the 51st push drops the first.
     * Any new change also ends the redo history.
     */
    private void pushUndo(CharSequence content) {
        undoStack.push(content);
        if (undoStack.size() > MAX_HISTORY) {
            undoStack.removeLast();
        }
        redoStack.clear();
    }

    /**
     * Does nothing when the source stack is empty. The current text goes onto the other stack
     * before the snapshot replaces it, and restoring keeps the watcher from treating setText as an
     * edit. The cursor ends up at the end.
     */
    private void swapContent(Deque<CharSequence> from, Deque<CharSequence> to) {
        if (from.isEmpty()) {
            return;
        }
        to.push(new SpannableStringBuilder(editor.getText()));
        restoring = true;
        editor.setText(from.pop());
        editor.setSelection(editor.length());
        restoring = false;
    }

    /**
     * Removes the style from from..to if any span of exactly that style touches the range;
     * otherwise it sets one over the range. With bold on 0..10, toggling 3..5 leaves bold on 0..3
     * and 5..10. A BOLD_ITALIC span does not count as bold.
     */
    private static void toggleStyle(Spannable text, int from, int to, int style) {
        boolean has = false;
        for (StyleSpan span : text.getSpans(from, to, StyleSpan.class)) {
            if (span.getStyle() == style) {
                cut(text, span, from, to);
                has = true;
            }
        }
        if (!has) {
            text.setSpan(new StyleSpan(style), from, to, flags(from, to));
        }
    }

    /**
     * Applies the same rule for a whole span type: every overlapping span of the type is cut out
     * of the range, and span is set only when none was found.
     */
    private static <T> void toggle(Spannable text, int from, int to, Class<T> type, Object span) {
        T[] spans = text.getSpans(from, to, type);
        for (T old : spans) {
            cut(text, old, from, to);
        }
        if (spans.length == 0) {
            text.setSpan(span, from, to, flags(from, to));
        }
    }

    // a style set on no text widens over what is typed there next
    private static int flags(int from, int to) {
        // For a non-empty range, the span grows when typing at its end but not at its start.
        return from == to ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
    }

    /**
     * Unlike toggle, this always sets the new span, so choosing a size or colour twice keeps the
     * newest value.
     */
    private static <T> void replace(Spannable text, int from, int to, Class<T> type, Object span) {
        for (T old : text.getSpans(from, to, type)) {
            cut(text, old, from, to);
        }
        text.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Takes span off from..to only: its parts before and after keep it as it was, the part after
     * as a copy of the same value.
     */
    private static void cut(Spannable text, Object span, int from, int to) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        int flags = text.getSpanFlags(span);
        text.removeSpan(span);
        if (end > to) {
            // A span object can sit only once in a Spannable, so when both sides remain, the part
            // after gets a copy and the original keeps the part before. Cutting 3..5 out of a span
            // on 0..10 puts a copy on 5..10 and the original on 0..3; a span lying inside 3..5 is
            // simply removed.
            text.setSpan(start < from ? copyOf(span) : span, to, end, flags);
        }
        if (start < from) {
            text.setSpan(span, start, from, flags);
        }
    }

    // the kinds of span that the effects set and take off
    private static Object copyOf(Object span) {
        if (span instanceof StyleSpan) return new StyleSpan(((StyleSpan) span).getStyle());
        if (span instanceof AbsoluteSizeSpan) return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
        if (span instanceof ForegroundColorSpan) return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        if (span instanceof TypefaceSpan) {
            TypefaceSpan typeface = (TypefaceSpan) span;
            return typeface.getTypeface() != null ? new TypefaceSpan(typeface.getTypeface()) : new TypefaceSpan(typeface.getFamily());
        }
        if (span instanceof URLSpan) return new URLSpan(((URLSpan) span).getURL());
        if (span instanceof UnderlineSpan) return new UnderlineSpan();
        if (span instanceof StrikethroughSpan) return new StrikethroughSpan();
        if (span instanceof SuperscriptSpan) return new SuperscriptSpan();
        if (span instanceof AlignmentSpan) return new AlignmentSpan.Standard(((AlignmentSpan) span).getAlignment());
        if (span instanceof LeadingMarginSpan.Standard) {
            LeadingMarginSpan.Standard margin = (LeadingMarginSpan.Standard) span;
            return new LeadingMarginSpan.Standard(margin.getLeadingMargin(true), margin.getLeadingMargin(false));
        }
        if (span instanceof BulletSpan) {
            // Goes through a Parcel so that every field the BulletSpan writes carries over to the
            // copy.
            Parcel parcel = Parcel.obtain();
            ((BulletSpan) span).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            BulletSpan copy = new BulletSpan(parcel);
            parcel.recycle();
            return copy;
        }
        if (span instanceof SubscriptSpan) return new SubscriptSpan();
        // Any other character style gets a wrapper that draws like the original.
        return CharacterStyle.wrap((CharacterStyle) span);
    }

    private static int paragraphStart(CharSequence text, int offset) {
        // Searching from offset - 1 keeps a cursor at a line's end in that line: in "ab\ncd",
        // offset 2 gives 0, and offsets 3 and 4 give 3.
        int index = TextUtils.lastIndexOf(text, '\n', Math.max(0, offset - 1));
        return offset == 0 || index < 0 ? 0 : index + 1;
    }

    private static int paragraphEnd(CharSequence text, int offset) {
        // Returns the position of the line break, not the one after it: in "ab\ncd", offsets 0 to
        // 2 give 2 and offsets from 3 give 5.
        int index = TextUtils.indexOf(text, '\n', offset);
        return index < 0 ? text.length() : index;
    }

    private static boolean paragraphHas(Spannable text, int offset, Class<?> type) {
        // Only the paragraph that holds offset is checked.
        int start = paragraphStart(text, offset);
        return text.getSpans(start, paragraphEnd(text, offset), type).length > 0;
    }

    /**
     * Puts span on the paragraphs touched by start..end after removing older spans of the type;
     * a null span only removes them. The span runs through the last line break and is flagged as
     * a paragraph, the only way Html.toHtml writes it (text-align, list item).
     */
    private static <T extends ParagraphStyle> void setParagraphs(Spannable text, int start, int end, Class<T> type, Object span) {
        int pStart = paragraphStart(text, start);
        // The range ends one past the line break, capped at the length for the last paragraph:
        // "ab\ncd" with the cursor at 1 gives 0..3.
        int pEnd = Math.min(paragraphEnd(text, end) + 1, text.length());
        for (T old : text.getSpans(pStart, pEnd, type)) {
            // a span of the line before ends where an empty last line starts
            if (text.getSpanEnd(old) > pStart || text.getSpanStart(old) == pStart) {
                cut(text, old, pStart, pEnd);
            }
        }
        if (span != null) {
            // SPAN_PARAGRAPH needs both ends at a paragraph boundary or at the end of the text,
            // which pStart and pEnd are; setSpan throws otherwise.
            text.setSpan(span, pStart, pEnd, Spanned.SPAN_PARAGRAPH);
        }
    }

    /**
     * Takes the widest first-line margin among the touched paragraphs, adds delta and sets the
     * result on all of them. At 0 or below no span is set, so one decrease from 40 removes the
     * indent and the margin never goes negative; 40 plus 40 gives 80.
     */
    private static void indentParagraphs(Spannable text, int start, int end, int delta) {
        int pStart = paragraphStart(text, start);
        int pEnd = paragraphEnd(text, end);
        int margin = 0;
        for (LeadingMarginSpan.Standard old : text.getSpans(pStart, pEnd, LeadingMarginSpan.Standard.class)) {
            margin = Math.max(margin, old.getLeadingMargin(true));
            // Old margins are cut up to one past the line break, so a margin that ends on the line
            // break is removed as well.
            cut(text, old, pStart, Math.min(pEnd + 1, text.length()));
        }
        margin = Math.max(0, margin + delta);
        if (margin > 0) {
            // Ends before the line break and is inclusive at both ends, so it widens as the
            // paragraph's text grows.
            text.setSpan(new LeadingMarginSpan.Standard(margin), pStart, pEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Numbers the paragraphs touched by start..end as "1. ", "2. " ...; paragraphs that are already
     * numbered lose their numbers.
     */
    private static void numberParagraphs(Editable text, int start, int end) {
        int pStart = paragraphStart(text, start);
        int pEnd = paragraphEnd(text, end);
        String[] lines = text.subSequence(pStart, pEnd).toString().split("\n", -1);
        // The first line alone decides whether numbers are removed or added: "1. a\nb" loses its
        // "1. " and b is left alone, while "a\nb" becomes "1. a\n2. b".
        boolean numbered = lines.length > 0 && lines[0].matches("^\\d+\\. .*");
        int offset = pStart;
        for (int i = 0; i < lines.length; i++) {
            if (numbered) {
                // Used only when this line matches, so for an unnumbered line the -1 + 2 is never
                // applied.
                int prefix = lines[i].indexOf(". ") + 2;
                if (lines[i].matches("^\\d+\\. .*")) {
                    text.delete(offset, offset + prefix);
                    lines[i] = lines[i].substring(prefix);
                }
            } else {
                String prefix = (i + 1) + ". ";
                text.insert(offset, prefix);
                lines[i] = prefix + lines[i];
            }
            // Steps past the line as it is now, plus its line break, so offsets stay correct after
            // inserting or deleting.
            offset += lines[i].length() + 1;
        }
    }
}
