/*
 * Builds the note page from a bound layout: an RTEditText for the text, a StickerView holding
 * picture, emoji, bubble and date stickers, and an image view for the theme. Every user-added
 * sticker goes through addNewSticker, which places it, grows the page, records it in history,
 * clears redo and marks the page dirty. restoreDraft instead puts saved stickers straight into the
 * StickerView's list and clears the dirty flag at the end. The dirty flag itself is held by the
 * StickerView. prepareForSave clears the selection frame and focus that captureBitmap would
 * otherwise draw.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.ViewExstickerBinding;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.DraftStickerEntity;
import com.welmelio.peripage.mvp.model.entity.DrawableDraftEntity;
import com.welmelio.peripage.mvp.model.entity.GraffitiDrawableDraftEntity;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.TextDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sticker.DrawableSticker;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.TextSticker2;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;
import callback.DraftCallback;
import callback.OnStickerViewTouchListener;

/**
 * 图文便签画布: the note page. A rich-text editor on a theme background with pictures, emoji,
 * bubbles and date stickers laid over it; the whole page is what is saved, shared and printed.
 */
public class ExSticker extends FrameLayout {

    private ViewExstickerBinding binding;
    private StickerView stickerView;
    private RTEditText editText;

    private StickerThemeEntity theme;
    /**
     * themeColor, label and the three typeface strings are kept and handed back for the draft;
     * nothing in this class applies them to the views.
     */
    private int themeColor = 1;
    private int label;
    private int textGravity = Gravity.START;
    private String typefaceId = "";
    private String typefaceUrl = "";
    private String typefacePath = "";
    /**
     * Colour for new bubble text, and for recolouring the selected text sticker in
     * setTextStickerColor.
     */
    private int textStickerColor = Color.BLACK;

    /** Stickers in the order they were added, for undo; redo holds what undo took off. */
    private final List<Sticker> history = new ArrayList<>();
    /**
     * Both lists hold the same Sticker objects as the StickerView's list; undo and redo move an
     * object between them and in or out of that list.
     */
    private final List<Sticker> redoStack = new ArrayList<>();

    private BubbleClickListener bubbleClickListener;

    public ExSticker(Context context) {
        this(context, null);
    }

    public ExSticker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExSticker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout becomes this FrameLayout's children and the binding
        // fields read below are ready at once.
        binding = ViewExstickerBinding.inflate(LayoutInflater.from(context), this, true);
        stickerView = binding.stickerView;
        editText = binding.editor;
        stickerView.setLocked(false);
    }

    // ===== content =====

    /** A picture from the album or camera, placed under the lowest sticker. */
    public void addImage(File file) {
        // A null or missing file is ignored without notice: no sticker and no history entry.
        if (file == null || !file.exists()) {
            return;
        }
        addNewSticker(new DrawableSticker(getContext(), file.getPath()));
    }

    /** A downloaded emoji. */
    public void setImage(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        addNewSticker(new ImageSticker(getContext(), file.getPath()));
    }

    /**
     * A text bubble drawn on the downloaded bubble picture; the bubble id 0 entry is a plain text
     * box.
     */
    public void setBubble(BubbleDataEntity bubble) {
        TextSticker2 sticker;
        // A null bubble, id 0, or a bubble file not on disk all fall back to the plain text box,
        // which gets no margins.
        File bubbleFile = bubble == null || bubble.getId() == 0 ? null : FileUtil.getBubbleFile(bubble.getId());
        if (bubbleFile != null && bubbleFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(bubbleFile.getPath());
            sticker = new TextSticker2(getContext(), new BitmapDrawable(getResources(), bitmap));
            sticker.setMargins(bubble.getAdd_x_px(), bubble.getAdd_y_px(), bubble.getReduce_x_px(), bubble.getReduce_y_px());
        } else {
            sticker = new TextSticker2(getContext());
        }
        sticker.setText(getResources().getString(R.string.str_note_edit_hint));
        sticker.setTextColor(textStickerColor);
        // Runs after text, colour and margins are set, so the sticker is laid out with all of
        // them.
        sticker.updateLayout();
        addNewSticker(sticker);
    }

    /**
     * A date sticker; an existing one is replaced by the new date.
     */
    public void updateTimeSticker(Sticker oldSticker, TimeStickerInfoEntity info) {
        addTimeSticker(oldSticker, info, null);
    }

    /** A restored date sticker (values: its saved matrix) goes back where it was saved. */
    private void addTimeSticker(Sticker oldSticker, TimeStickerInfoEntity info, float[] values) {
        // Replacing removes the old sticker from both the StickerView and history, so undo can no
        // longer reach it.
        if (oldSticker != null) {
            stickerView.getStickers().remove(oldSticker);
            history.remove(oldSticker);
        }
        TimeStickerView timeView = new TimeStickerView(getContext(), info);
        timeView.setDateTimeWithoutSecond(info.getYear(), info.getMonth(), info.getDay(), info.getHour(), info.getMin());
        // Added to rlWidget so the view joins the hierarchy; the sticker is built in timeView.post
        // on a later UI-thread turn, so everything below runs after the calling method has
        // returned.
        binding.rlWidget.addView(timeView);
        timeView.post(() -> {
            TimeSticker sticker = new TimeSticker();
            sticker.setTimeView(timeView);
            // A new date goes through addNewSticker (centred, dirty flag set, redo cleared); a
            // restored one keeps its saved matrix, leaves the dirty flag alone and goes to the end
            // of history.
            if (values == null) {
                addNewSticker(sticker);
                return;
            }
            sticker.getMatrix().setValues(values);
            stickerView.addStickerWithHeight(sticker, 0, 0, 0, true);
            stickerView.post(() -> binding.flSticker.setMinimumHeight((int) stickerView.getMaxStickerHeight(0)));
            history.add(sticker);
        });
    }

    /**
     * After this, redo brings back nothing until the next undo, and isNeedSave is true.
     */
    private void addNewSticker(Sticker sticker) {
        stickerView.addStickerCenter(sticker);
        // The page grows to hold the sticker where it was put (below the text or the lowest sticker).
        stickerView.post(() -> binding.flSticker.setMinimumHeight((int) stickerView.getMaxStickerHeight(0)));
        history.add(sticker);
        redoStack.clear();
        setNeedSave(true);
    }

    /**
     * A downloaded theme: its picture is laid over the page background.
     */
    public void setTheme(StickerThemeEntity theme) {
        this.theme = theme;
        // Tries a downloaded theme file first, then a mipmap id stored as the theme id; otherwise,
        // including a null theme, the theme picture is hidden.
        File file = theme == null ? null : FileUtil.getThemeFile(theme.getId());
        if (file != null && file.exists()) {
            binding.ivTheme.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            binding.ivTheme.setVisibility(View.VISIBLE);
        } else if (theme != null && theme.getId() != 0 && isMipmapId(theme.getId())) {
            // The local background tab stores mipmap ids (lines, dots, grid) as theme ids.
            binding.ivTheme.setImageResource(theme.getId());
            binding.ivTheme.setVisibility(View.VISIBLE);
        } else {
            binding.ivTheme.setImageDrawable(null);
            binding.ivTheme.setVisibility(View.GONE);
        }
        // Marks the page dirty even for a null theme; restoreDraft relies on calling
        // setNeedSave(false) after setTheme.
        setNeedSave(true);
    }

    private boolean isMipmapId(int id) {
        try {
            // getResourceTypeName throws NotFoundException for an id that names no resource, which
            // counts as not a mipmap.
            return getResources().getResourceTypeName(id).equals("mipmap");
        } catch (android.content.res.Resources.NotFoundException e) {
            return false;
        }
    }

    public StickerThemeEntity getTheme() {
        return theme;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    /** The page background, painted in the theme colour. */
    public View getThemeColorView() {
        return binding.flCanvas;
    }

    /** The header picture, tinted in the theme colour. */
    public ImageView getThemeColorView2() {
        return binding.imgTop;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getLabel() {
        return label;
    }

    public void setTextStickerColor(int color) {
        this.textStickerColor = color;
        // Only a selected TextSticker2 is recoloured now; the colour is kept for later bubbles
        // either way.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker2) {
            ((TextSticker2) sticker).setTextColor(color);
            stickerView.invalidate();
        }
    }

    // ===== draft =====

    /**
     * Puts a saved note back: text, theme and every sticker at its saved place.
     */
    public void restoreDraft(DraftDataEntity draft, DraftCallback callback) {
        // HTML content is preferred so the styling comes back; a draft with an empty HTML field
        // falls back to its plain content.
        editText.setRichTextEditing(true, TextUtils.isEmpty(draft.getContent4Html()) ? draft.getContent() : draft.getContent4Html());
        editText.setTextSize(draft.getText_size());
        textGravity = draft.getGravity();
        editText.setGravity(textGravity);
        typefaceId = draft.getTypeface_id();
        typefaceUrl = draft.getTypeface_url();
        typefacePath = draft.getTypeface_path();
        label = draft.getLabel();
        themeColor = draft.getThemeColor();
        // Without a saved theme, the current theme stays as it is.
        if (draft.getTheme() != null) {
            setTheme(draft.getTheme());
        }
        List<DraftStickerEntity> drafts = draft.getDrafts();
        if (drafts == null) {
            return;
        }
        // Counts TimeDraftEntity items: the n-th one takes entry n of draft.getTimeSticker(), e.g.
        // drafts [time, text, time] use entries 0 and 1.
        int time = 0;
        for (DraftStickerEntity entity : drafts) {
            Sticker sticker = null;
            // The checks run in this order and the first match decides the sticker type; an entity
            // matching none becomes a DrawableSticker only if it has a path, and is skipped
            // otherwise.
            if (entity instanceof GraffitiDrawableDraftEntity) {
                sticker = new ImageSticker(getContext(), entity.getPath());
            } else if (entity instanceof DrawableDraftEntity) {
                sticker = new ImageStickerItem(getContext(), entity.getPath());
            } else if (entity instanceof TextDraftEntity) {
                TextDraftEntity text = (TextDraftEntity) entity;
                TextSticker2 textSticker = new TextSticker2(getContext());
                textSticker.setText(text.getEditContent());
                textSticker.setTextColor(text.getTextColor());
                textSticker.setFakeBold(text.isTextBold());
                textSticker.setUnderline(text.isTextUnderline());
                textSticker.updateLayout();
                sticker = textSticker;
            } else if (entity instanceof TimeDraftEntity) {
                // Date stickers are built asynchronously, so they join history after every other
                // restored sticker and reach the StickerView only after this method returns.
                addTimeSticker(null, draft.getTimeSticker().get(time++), entity.getMartixValues());
                continue;
            } else if (!TextUtils.isEmpty(entity.getPath())) {
                sticker = new DrawableSticker(getContext(), entity.getPath());
            }
            if (sticker == null) {
                continue;
            }
            float[] values = entity.getMartixValues();
            // The matrix is applied only when there are exactly nine values; otherwise the sticker
            // keeps its default matrix.
            if (values != null && values.length == 9) {
                Matrix matrix = new Matrix();
                matrix.setValues(values);
                sticker.setMatrix(matrix);
            }
            // Bypasses addNewSticker, so there is no centring, no redo clearing and no dirty flag,
            // but the sticker still joins history and undo can take it off.
            stickerView.getStickers().add(sticker);
            history.add(sticker);
        }
        // The page grows to hold the restored stickers, as it did for them when they were put.
        stickerView.post(() -> binding.flSticker.setMinimumHeight((int) stickerView.getMaxStickerHeight(0)));
        stickerView.invalidate();
        // Comes last, so the theme and stickers set above do not leave the restored draft marked
        // as changed.
        setNeedSave(false);
    }

    /**
     * The page as a picture for the draft list, written to the cover file of the draft's time.
     */
    public String createCover(long time, int themeColor) {
        // Returns "" when the page has no size yet or writeBitmapFile reports failure.
        Bitmap bitmap = captureBitmap();
        File file = FileUtil.getCoverImageFile(time);
        if (bitmap != null && BitmapUtils.writeBitmapFile(bitmap, file, Bitmap.CompressFormat.PNG)) {
            return file.getPath();
        }
        return "";
    }

    /** The whole page (background, text and stickers) as one picture. */
    public Bitmap captureBitmap() {
        View page = binding.flSticker;
        // Before layout the page has zero size and createBitmap would throw, so null is returned
        // instead.
        if (page.getWidth() <= 0 || page.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent parts of the page come out white in the bitmap and the
        // PNG.
        canvas.drawColor(Color.WHITE);
        // the editor's hint is a prompt on the screen, not part of the page
        CharSequence hint = editText.getHint();
        editText.setHint(null);
        page.draw(canvas);
        // Restored straight after drawing, so the on-screen editor is unchanged.
        editText.setHint(hint);
        return bitmap;
    }

    /** No selection frame or cursor may show in a saved or captured page. */
    public void prepareForSave() {
        // Call before captureBitmap or createCover; it leaves the dirty flag alone.
        stickerView.setSelect(false);
        editText.clearFocus();
        stickerView.invalidate();
    }

    // ===== editor =====

    public RTEditText getEditText() {
        return editText;
    }

    public RTEditText getEtContentView() {
        return editText;
    }

    public String getEditContent() {
        // PLAIN_TEXT loses the styling; getEditContent4Html keeps it, and restoreDraft reads the
        // HTML version first.
        return editText.getText(RTFormat.PLAIN_TEXT);
    }

    public String getEditContent4Html() {
        return editText.getText(RTFormat.HTML);
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        // Stored as well as applied, so getTextGravity can report it for the draft.
        editText.setGravity(gravity);
    }

    public String getTypefaceId() {
        return typefaceId;
    }

    public String getTypefaceUrl() {
        return typefaceUrl;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    /**
     * Only records the font for the draft; the editor's typeface is not changed here.
     */
    public void setTypeface(String id, String url, String path) {
        this.typefaceId = id;
        this.typefaceUrl = url;
        this.typefacePath = path;
    }

    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
    }

    /** In edit mode the text takes focus; otherwise the stickers get the touches. */
    public void setEditMode(boolean editMode) {
        // With editMode false no focus is requested; the editor is only made unfocusable.
        editText.setFocusable(editMode);
        editText.setFocusableInTouchMode(editMode);
        if (editMode) {
            editText.requestFocus();
        }
    }

    /** Out of editing the text only leaves typing: it stays as dark, and it and the stickers stay touchable. */
    public void setEditable(boolean editable) {
        if (!editable) {
            editText.clearFocus();
        }
    }

    public void setSelect(boolean select) {
        stickerView.setSelect(select);
        stickerView.invalidate();
    }

    // ===== stickers =====

    /** The date line at the top of the page. */
    public android.widget.TextView getDateView() {
        return binding.tvDate;
    }

    /** The page area that is captured for sharing and printing. */
    public FrameLayout getStickerFrame() {
        return binding.flSticker;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public ArrayList<Sticker> getStickers() {
        return stickerView.getStickers();
    }

    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    /** Moves the selected sticker one layer up (forward) or down. */
    public void moveCurrentSticker(boolean up) {
        // Sticker list order is the layer order here, and up moves toward the end. With three
        // stickers and the current one at index 2, up gives target 3 and returns; with no current
        // sticker, indexOf gives -1 and nothing moves.
        Sticker sticker = stickerView.getCurrentSticker();
        List<Sticker> stickers = stickerView.getStickers();
        int index = stickers.indexOf(sticker);
        int target = up ? index + 1 : index - 1;
        if (index < 0 || target < 0 || target >= stickers.size()) {
            return;
        }
        stickers.remove(index);
        stickers.add(target, sticker);
        setNeedSave(true);
        stickerView.invalidate();
    }

    public boolean canUndo() {
        return !history.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /** Takes off the sticker added last. */
    public void undo() {
        if (history.isEmpty()) {
            return;
        }
        // Takes the sticker added most recently, even if it is not the selected one or has moved
        // to another layer; restored stickers are in history too, so undo can remove them.
        Sticker sticker = history.remove(history.size() - 1);
        stickerView.getStickers().remove(sticker);
        redoStack.add(sticker);
        setNeedSave(true);
        // Clears the selection, which may still point at the removed sticker.
        stickerView.setSelect(false);
        stickerView.invalidate();
    }

    /** Puts back the sticker undo took off last. */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        Sticker sticker = redoStack.remove(redoStack.size() - 1);
        // The sticker goes back at the end of the StickerView list, not at the index it had before
        // undo.
        stickerView.getStickers().add(sticker);
        history.add(sticker);
        stickerView.invalidate();
    }

    public boolean isNeedSave() {
        // The flag belongs to the StickerView; this class sets it on its own changes and clears it
        // after restoreDraft.
        return stickerView.isNeedSave();
    }

    public void setNeedSave(boolean needSave) {
        stickerView.setNeedSave(needSave);
    }

    // ===== listeners =====

    public void setOnStickerViewTouchListener(OnStickerViewTouchListener listener) {
        stickerView.setOnStickerViewTouchListener(listener);
    }

    public void setOnStickerOperateListener(StickerView.OnStickerOperationListener listener) {
        stickerView.setOnStickerOperationListener(listener);
    }

    /**
     * Bubble stickers report taps here so the host can open the bubble text editor.
     */
    public void setOnBubbleClickListener(BubbleClickListener listener) {
        // Only stored here and read back through getBubbleClickListener.
        this.bubbleClickListener = listener;
    }

    public BubbleClickListener getBubbleClickListener() {
        return bubbleClickListener;
    }

    public interface BubbleClickListener {
        void onBubbleSelect(Sticker sticker);

        void onBubbleEdit();
    }

    /**
     * Held by the label canvases (ExNoScrollSticker, NewExNoScrollSticker); they report nothing
     * through it yet.
     */
    public interface PrintBitmapListener {
    }
}
