/*
 * Turns each edit reported by the sticker editors into an Entry on the caller's undo list, then
 * replays entries onto a NewExNoScrollSticker. Undo and redo each move one entry between the two
 * lists and apply it in the matching direction. Content changes are stored as deep-copied
 * snapshots, and a per-sticker map of last states supplies the before side of each new change.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.content.Context;
import android.graphics.Matrix;

import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.sticker.CodeStickerItem;
import app.sticker.DrawableSticker;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;

/**
 * Undo and redo of the sticker editors. The two lists belong to the view (the undo list is what
 * the menu reads as "undo possible", the redo list as "redo possible"); this class only fills and
 * replays them. Types: 1 added, 2 deleted, 5 content changed (text, time, shape, code or image
 * file), 6 canvas cleared, 8 and 9 mirrored horizontally or vertically, any other type a move of
 * the sticker's matrix. While a step is replayed, the sticker view's own add and delete callbacks
 * come back here and are ignored.
 */
public final class StickerHistory {
    public static final int ADDED = 1;
    public static final int DELETED = 2;
    public static final int CHANGED = 5;
    public static final int CLEARED = 6;
    public static final int MIRROR_HORIZONTAL = 8;
    public static final int MIRROR_VERTICAL = 9;

    /** One recorded step. */
    static final class Entry {
        /**
         * One of the constants above; it decides which of the fields below are filled.
         */
        final int type;
        /**
         * The sticker the step touched. It is null only for a clear, which uses stickers instead.
         */
        final Sticker sticker;
        /**
         * Nine matrix values from before and after a move or mirror, in the layout
         * Matrix.getValues writes them.
         */
        float[] before;
        float[] after;
        /**
         * Deep-copied content snapshots for a content change. beforeState may be null when no
         * earlier state was known.
         */
        Object beforeState;
        Object afterState;
        /**
         * Copy of the stickers removed by a clear, put back in this order on undo.
         */
        List<Sticker> stickers;

        Entry(int type, Sticker sticker) {
            this.type = type;
            this.sticker = sticker;
        }
    }

    /** Last recorded content of each sticker, the "before" of its next content change. */
    private final Map<Sticker, Object> states = new WeakHashMap<>();
    /**
     * Set only inside apply. While it is true every record method returns at once, so callbacks
     * fired by a replay cannot push entries or empty the redo list.
     */
    private boolean replaying;

    public boolean isReplaying() {
        return replaying;
    }

    /**
     * Records that a sticker was added (1), deleted (2) or had its image replaced (5). The same
     * step reported twice in a row (the view's callback and the caller both report a delete) is
     * kept once.
     */
    public void recordAddDelete(List undo, List redo, Sticker sticker, int type) {
        if (replaying || sticker == null) {
            return;
        }
        // A replaced image counts as a content change, so it takes the state path. With no
        // fallback, a sticker never remembered gets a null before state.
        if (type == CHANGED) {
            recordState(undo, redo, sticker, null);
            return;
        }
        // Only the newest entry is compared. The same add or delete reported twice in a row is
        // kept once, but a repeat after some other step is recorded again.
        if (!undo.isEmpty()) {
            Object last = undo.get(undo.size() - 1);
            if (last instanceof Entry && ((Entry) last).sticker == sticker && ((Entry) last).type == type) {
                return;
            }
        }
        // Adding stores the sticker's first snapshot, which is the base its first content change
        // is compared against.
        if (type == ADDED) {
            remember(sticker);
        }
        push(undo, redo, new Entry(type, sticker));
    }

    /**
     * Records a move, scale, turn or mirror; before holds the matrix values from before the
     * change. A move that left the matrix as it was is not recorded.
     */
    public void recordMatrix(List undo, List redo, Sticker sticker, int type, float[] before) {
        if (replaying || sticker == null || before == null) {
            return;
        }
        // The after values are read from the sticker now, so this must be called once the change
        // is already on its matrix.
        float[] after = new float[9];
        sticker.getMatrix().getValues(after);
        // Mirrors are kept even when the matrix is unchanged, because replaying them also toggles
        // the sticker's flip state, not only its matrix.
        if (type != MIRROR_HORIZONTAL && type != MIRROR_VERTICAL && Arrays.equals(before, after)) {
            return;
        }
        Entry entry = new Entry(type, sticker);
        // Cloned so the entry keeps its own copy even if the caller reuses the array; after is
        // already a fresh array.
        entry.before = before.clone();
        entry.after = after;
        push(undo, redo, entry);
    }

    /**
     * Records a change of the sticker's content. The state from before is the one recorded last
     * for this sticker; fallbackBefore is used for a sticker never recorded.
     */
    public void recordState(List undo, List redo, Sticker sticker, Object fallbackBefore) {
        if (replaying || sticker == null) {
            return;
        }
        // containsKey is used instead of a null check on get, so a stored state always wins over
        // the fallback.
        Object before = states.containsKey(sticker) ? states.get(sticker) : copyState(fallbackBefore);
        Object after = snapshot(sticker);
        // No entry is made when the sticker type has no snapshot (null) or when the content
        // serializes the same as before, for example text retyped to its old value.
        if (after == null || sameState(before, after)) {
            return;
        }
        Entry entry = new Entry(CHANGED, sticker);
        entry.beforeState = before;
        entry.afterState = after;
        // The after state becomes the base for this sticker's next change.
        states.put(sticker, after);
        push(undo, redo, entry);
    }

    /** Records that every sticker of the canvas was removed at once. */
    public void recordClear(List undo, List redo, List<Sticker> removed) {
        if (replaying || removed == null || removed.isEmpty()) {
            return;
        }
        Entry entry = new Entry(CLEARED, null);
        // Copied so later changes to the caller's list do not alter the recorded step.
        entry.stickers = new ArrayList<>(removed);
        push(undo, redo, entry);
    }

    /** Keeps the current content of the sticker as the base of its next change. */
    public void remember(Sticker sticker) {
        Object state = snapshot(sticker);
        if (state != null) {
            states.put(sticker, state);
        }
    }

    /** Forgets all steps, for example after a template or draft has been loaded. */
    public void reset(List undo, List redo) {
        // The per-sticker states map is kept, so the next content change of a sticker still
        // compares against its last known state.
        undo.clear();
        redo.clear();
    }

    /** Reverts the last step; false when there is none. */
    public boolean undo(Context context, List undo, List redo, NewExNoScrollSticker view) {
        if (undo.isEmpty() || view == null) {
            return false;
        }
        // Entries are taken from the end, so the lists act as stacks. The lists must hold only
        // Entry objects, or this cast fails.
        Entry entry = (Entry) undo.remove(undo.size() - 1);
        apply(context, entry, view, true);
        // The reverted entry goes to redo so that redo can apply it forward again.
        redo.add(entry);
        return true;
    }

    /** Repeats the last reverted step; false when there is none. */
    public boolean redo(Context context, List undo, List redo, NewExNoScrollSticker view) {
        if (redo.isEmpty() || view == null) {
            return false;
        }
        Entry entry = (Entry) redo.remove(redo.size() - 1);
        apply(context, entry, view, false);
        // Uses undo.add rather than push, so the remaining redo entries survive and can be
        // repeated in turn.
        undo.add(entry);
        return true;
    }

    private void push(List undo, List redo, Entry entry) {
        undo.add(entry);
        redo.clear();
    }

    private void apply(Context context, Entry entry, NewExNoScrollSticker view, boolean revert) {
        // Set before the view is touched and cleared in finally, so an exception during a replay
        // cannot leave recording switched off.
        replaying = true;
        try {
            switch (entry.type) {
                case ADDED:
                    if (revert) {
                        view.getStickerView().removeStickerFromList(entry.sticker);
                    } else {
                        putBack(view, entry.sticker);
                    }
                    break;
                case DELETED:
                    if (revert) {
                        putBack(view, entry.sticker);
                    } else {
                        view.getStickerView().removeStickerFromList(entry.sticker);
                    }
                    break;
                case CLEARED:
                    if (revert) {
                        for (Sticker sticker : entry.stickers) {
                            putBack(view, sticker);
                        }
                    } else {
                        // Redoing a clear removes every sticker now on the canvas, not only the
                        // ones listed in the entry.
                        view.getStickerView().removeAllStickers();
                    }
                    break;
                case CHANGED:
                    applyState(entry.sticker, revert ? entry.beforeState : entry.afterState);
                    // The states map follows the replayed content, so the next recorded change
                    // starts from what the sticker now shows.
                    states.put(entry.sticker, revert ? entry.beforeState : entry.afterState);
                    break;
                case MIRROR_HORIZONTAL:
                case MIRROR_VERTICAL:
                    // A mirror is its own inverse, so both directions mirror once more.
                    mirror(context, entry.sticker, entry.type == MIRROR_HORIZONTAL);
                    // The matrix is set after mirroring, so the sticker ends with exactly the
                    // recorded values even if the flip call adjusts its matrix.
                    setValues(entry.sticker, revert ? entry.before : entry.after);
                    break;
                default:
                    setValues(entry.sticker, revert ? entry.before : entry.after);
                    break;
            }
            // Every replay marks the editor as unsaved and redraws, whatever the step type.
            view.setNeedSave(true);
            view.refreshStickerView();
        } finally {
            replaying = false;
        }
    }

    private static void putBack(NewExNoScrollSticker view, Sticker sticker) {
        // The contains check keeps a sticker from being listed twice. A restored sticker is
        // appended at the end, not at its former index.
        if (sticker != null && !view.getStickers().contains(sticker)) {
            view.getStickers().add(sticker);
        }
    }

    private static void setValues(Sticker sticker, float[] values) {
        if (sticker != null && values != null) {
            // Matrix.setValues copies the nine floats, so later moves of the sticker never touch
            // the entry's array.
            Matrix matrix = new Matrix();
            matrix.setValues(values);
            sticker.setMatrix(matrix);
        }
    }

    private static void mirror(Context context, Sticker sticker, boolean horizontal) {
        // Each of the four handled types is flipped through its own setter, passing the negation
        // of a current flip flag. Stickers of any other type are left unchanged.
        if (sticker instanceof ImageSticker) {
            ImageSticker imageSticker = (ImageSticker) sticker;
            if (horizontal) {
                imageSticker.setHorizontalFlip(context, !imageSticker.getFlippedY());
            } else {
                imageSticker.setVerticalFlip(context, !imageSticker.getFlippedX());
            }
        } else if (sticker instanceof ImageStickerItem) {
            ImageStickerItem item = (ImageStickerItem) sticker;
            if (horizontal) {
                item.setFlippedX(!item.getFlippedX());
            } else {
                item.setFlippedY(!item.getFlippedY());
            }
        } else if (sticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) sticker;
            if (horizontal) {
                drawableSticker.mirrorHorizontal(context, !drawableSticker.isHorizontalFlipStyle());
            } else {
                drawableSticker.mirrorVertical(context, !drawableSticker.isVerticalFlipStyle());
            }
        } else if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            if (horizontal) {
                textSticker.setHorizontalFlipStyle(!textSticker.isHorizontalFlipStyle());
            } else {
                textSticker.setVerticalFlipStyle(!textSticker.isVerticalFlipStyle());
            }
        }
    }

    /** A copy of the sticker's content that later edits of the sticker do not change. */
    static Object snapshot(Sticker sticker) {
        // Text and code stickers prefer their newer info object and fall back to the older one; an
        // image item is reduced to its text and path. The result is null when the sticker's inner
        // view is missing.
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            if (textSticker.getTextView() == null) {
                return null;
            }
            if (textSticker.getTextView().getTextInfoDTO() != null) {
                return copyState(textSticker.getTextView().getTextInfoDTO());
            }
            return copyState(textSticker.getTextView().getTextOldInfoDTO());
        } else if (sticker instanceof TimeSticker) {
            TimeSticker timeSticker = (TimeSticker) sticker;
            return timeSticker.getTimeView() == null ? null : copyState(timeSticker.getTimeView().getInfo());
        } else if (sticker instanceof ShapeSticker) {
            return copyState(((ShapeSticker) sticker).getShapeInfo());
        } else if (sticker instanceof CodeStickerItem) {
            CodeStickerItem codeSticker = (CodeStickerItem) sticker;
            if (codeSticker.getStickerView() == null) {
                return null;
            }
            if (codeSticker.getStickerView().getControlInfosDTO() != null) {
                return copyState(codeSticker.getStickerView().getControlInfosDTO());
            }
            return copyState(codeSticker.getStickerView().getContentDTO());
        } else if (sticker instanceof ImageStickerItem) {
            ImageStickerItem item = (ImageStickerItem) sticker;
            // A new two-element array of text and path is created on every call, so it needs no
            // deep copy.
            return new String[]{item.getText(), item.getPath()};
        }
        // Any other sticker type has no snapshot, so its content changes are never recorded.
        return null;
    }

    /** Puts a recorded content back on the sticker, as a fresh copy. */
    static void applyState(Sticker sticker, Object state) {
        if (state == null) {
            return;
        }
        // Copied again so the live sticker never shares an object with the stored entry; otherwise
        // later edits through the sticker would change the history.
        Object copy = copyState(state);
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            // The snapshot's class picks the setter, so a state taken from one info form is
            // restored into that same form.
            if (copy instanceof TemplateUrl.ControlInfosDTO.TextInfoDTO) {
                textSticker.getTextView().setTextInfoDTO((TemplateUrl.ControlInfosDTO.TextInfoDTO) copy);
            } else if (copy instanceof TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO) {
                textSticker.getTextView().setTextOldInfoDTO((TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO) copy);
            }
        } else if (sticker instanceof TimeSticker && copy instanceof TimeStickerInfoEntity) {
            ((TimeSticker) sticker).getTimeView().setInfo((TimeStickerInfoEntity) copy);
        } else if (sticker instanceof ShapeSticker && copy instanceof ShapeStickerInfoEntity) {
            ((ShapeSticker) sticker).getShapeView().setInfo((ShapeStickerInfoEntity) copy);
        } else if (sticker instanceof CodeStickerItem) {
            CodeStickerItem codeSticker = (CodeStickerItem) sticker;
            if (copy instanceof TemplateUrl.ControlInfosDTO) {
                codeSticker.getStickerView().bindControlInfo((TemplateUrl.ControlInfosDTO) copy);
            } else if (copy instanceof TemplateUrl.DataDTO.ContentDTO) {
                codeSticker.getStickerView().bindContent((TemplateUrl.DataDTO.ContentDTO) copy);
            }
        } else if (sticker instanceof ImageStickerItem && copy instanceof String[]) {
            // Indexes 0 and 1 follow the order snapshot writes them in: text first, path second.
            String[] image = (String[]) copy;
            ((ImageStickerItem) sticker).replaceImageAndText(image[0], image[1], null);
        }
    }

    /** Deep copy of a recorded state; null stays null. */
    static Object copyState(Object state) {
        return StickerTemplates.deepCopy(state);
    }

    private static boolean sameState(Object a, Object b) {
        // Two nulls count as equal; one null against a value counts as different.
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof String[] && b instanceof String[]) {
            return Arrays.equals((String[]) a, (String[]) b);
        }
        // Other states are equal when their JSON forms match, which compares field values rather
        // than object identity.
        return JsonUtils.toJson(a).equals(JsonUtils.toJson(b));
    }
}
