/*
 * Drives the tattoo editing screen through the view's getters: the canvas size and unit, the
 * sticker canvas, and the two history lists that StickerHistory edits in place. Each canvas edit
 * is recorded after it happens, and undo or redo refreshes the canvas and the info panel.
 * Printing, the 3D preview and draft saving all capture the content layout as a bitmap on the
 * calling thread, then write files or database rows off the main thread and report back. Loading a
 * draft drops the history, places plain controls at once and hands pictures to
 * TattooEditLoadCallback. Draft positions are stored in millimetres and converted with the canvas
 * pixels per millimetre in both directions.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.StickerHistory;
import com.welmelio.peripage.mvp.presenter.businessLabel.StickerTemplates;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.storage.TattooTempDao;
import app.sticker.ImageStickerItem;
import app.sticker.TextSticker;
import app.sticker2.Sticker;
import app.task.DownloadTask;
import callback.DownloadCallback;
import callback.ItemClickListener;
import contract.ITattooEditModel;
import contract.TattooEditView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the A4 tattoo editor: sizes the canvas, keeps the undo and redo history of the
 * pictures and texts on it, shows the selected sticker's size and place, saves and restores drafts
 * and renders the canvas for printing or the 3D preview.
 * <p>
 * The view's getters carry the editor's state: getRotation and getScaleX are the canvas width and
 * height in the current unit, getScaleY the pixels per unit, isTextEditing whether that unit is
 * inch, getStickers the undo list and getUndoList the redo list.
 */
public class TattooEditPresenter extends BasePresenter<ITattooEditModel, TattooEditView> {
    /**
     * Framework fields assigned by the factory right after construction and cleared in onDestroy;
     * mApplication supplies the strings of the toasts below.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    /** The view, for the draft loading steps of this package. */
    final TattooEditView view;
    /**
     * Holds only the recording and replay logic; the undo and redo lists it works on belong to the
     * view and are passed in on every call.
     */
    private final StickerHistory history = new StickerHistory();

    public TattooEditPresenter(ITattooEditModel model, TattooEditView rootView, CommonPresenter commonPresenter) {
        super(model, rootView);
        // Same object as mRootView, which the base constructor above sets.
        this.view = rootView;
        this.mCommonPresenter = commonPresenter;
    }

    // ---------------------------------------------------------------- layout

    /** The soft keyboard's state and height go to the view. */
    public void setSoftKeyListener(Activity activity) {
        // Showing the keyboard makes stickers editable and hiding it makes them not, each time
        // with the height the listener reports.
        KeyboardUtils.watch(activity, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                mRootView.setStickerEditable(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.setStickerEditable(false, height);
            }
        });
    }

    /** The canvas as a size entry: its height in millimetres and "width x height mm". */
    public LabelSizeEntity getLabelSize(Activity activity) {
        // Inch canvases are converted at 25.4 mm per inch: a 4 x 6 in canvas gives 101.6 and
        // 152.4, rounded to 102 and 152, so the label reads 102x152mm and the entry's first value
        // is 152.
        float toMm = mRootView.isTextEditing() ? 25.4f : 1f;
        int width = Math.round(mRootView.getRotation() * toMm);
        int height = Math.round(mRootView.getScaleX() * toMm);
        return new LabelSizeEntity(height, String.format("%dx%dmm", width, height));
    }

    /**
     * Until the canvas has been measured (sizeValue 0) the label view measures itself and reports
     * back through onStickerResized; after that the canvas is sized at once.
     */
    public void setLabelSize(Activity activity, double sizeValue, NewLabelStrickerView labelView, LabelSizeEntity labelSize,
                             float width, float height) {
        // An exact compare with zero marks the not-yet-measured state; any other value, even a
        // negative one, sizes the canvas at once.
        if (sizeValue == 0) {
            labelView.setLabelSize(labelSize);
        } else {
            notifyLabelView(activity, labelView, labelSize, width, height);
        }
    }

    /** Sizes the sticker canvas of the label view to width by height pixels. */
    public void notifyLabelView(Activity activity, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        // Only width and height of the existing layout params change, with fractions rounded so
        // 100.6 px becomes 101; a sticker view not yet in a parent has no params and is left as it
        // is.
        NewExNoScrollSticker sticker = labelView.getmSticker();
        ViewGroup.LayoutParams params = sticker.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            params.height = Math.round(height);
            sticker.setLayoutParams(params);
        }
    }

    /** True on devices whose smallest side is at least 600 dp. */
    public boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Also true when the screen layout's size class is large or extra large, even if the
        // smallest width is below 600 dp.
        return configuration.smallestScreenWidthDp >= 600
                || (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Shows width, height, place and angle of the selected sticker (or the only one) in the current
     * unit; scale is the pixels per unit. Without stickers the panel is hidden.
     */
    public void setStickerInfo(float scale, boolean isInch) {
        Activity activity = mRootView.getTattooEditActivity();
        NewExNoScrollSticker sticker = mRootView.getSticker();
        // Returns without touching the panel when the screen or canvas is gone or the scale is not
        // positive, so the panel keeps whatever it showed before.
        if (activity == null || sticker == null || scale <= 0) {
            return;
        }
        View panel = activity.findViewById(R.id.llStickerInfo);
        Sticker current = sticker.getCurrentSticker();
        // With nothing selected the info falls back to the last sticker in the canvas list; an
        // empty list leaves current null and the panel is hidden.
        if (current == null && !sticker.getStickers().isEmpty()) {
            current = sticker.getStickers().get(sticker.getStickers().size() - 1);
        }
        if (current == null) {
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            return;
        }
        TemplateUrl.ControlInfosDTO.LocationDTO location = StickerTemplates.locationOf(current, scale);
        setText(activity, R.id.tvWidth, format(location.getWidth()));
        setText(activity, R.id.tvHeight, format(location.getHeight()));
        setText(activity, R.id.tvLocationX, format(location.getX()));
        setText(activity, R.id.tvLocationY, format(location.getY()));
        // The angle is shown as given, without the two-decimal formatting of the other figures.
        setText(activity, R.id.tvAngle, String.valueOf(location.getRotateAngle()));
        setText(activity, R.id.tvUnit, isInch ? "in" : "mm");
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    private static String format(float value) {
        // Rounds to two decimals with the default locale before formatNumber; 12.5 goes in as
        // "12.50".
        return CommonUtil.getInstance().formatNumber(String.format("%.2f", value));
    }

    private static void setText(Activity activity, int id, String text) {
        // Ids missing from the layout, or pointing at views other than TextView, are skipped
        // silently.
        View view = activity.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /** Pixels per millimetre of the canvas, whatever unit is shown. */
    private float pxPerMm() {
        // getScaleY holds pixels per shown unit, so an inch canvas is divided by 25.4: 254 px per
        // inch gives 10 px per mm.
        float scale = mRootView.getScaleY();
        return mRootView.isTextEditing() ? scale / 25.4f : scale;
    }

    // ---------------------------------------------------------------- history

    public void addDelRedo(Sticker sticker, int type) {
        // Records an added or deleted sticker in the view's lists; type is passed through to
        // StickerHistory as given.
        history.recordAddDelete(mRootView.getStickers(), mRootView.getUndoList(), sticker, type);
    }

    public void editSticker(Sticker sticker, int type, float[] values) {
        // values are the matrix values the caller wants recorded; doAlignSticker and moveByTRBLBtn
        // pass the values read before their change.
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), sticker, type, values);
    }

    public void modifyTextNew(TextSticker sticker, int type, TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo,
                              TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo) {
        // The new-style text info is recorded when present, otherwise the old meta info; when both
        // are null, null is passed on.
        history.recordState(mRootView.getStickers(), mRootView.getUndoList(), sticker, textInfo != null ? textInfo : oldTextInfo);
        if (mRootView.getSticker() != null) {
            // Marks the canvas as changed; a successful saveAsDrafts or resetHistory clears the
            // flag again.
            mRootView.getSticker().setNeedSave(true);
        }
    }

    public void doUndo(Activity activity) {
        // The refresh runs only when StickerHistory reports that a step was applied, so a call
        // that applies nothing leaves the canvas and panel untouched.
        if (history.undo(activity, mRootView.getStickers(), mRootView.getUndoList(), mRootView.getSticker())) {
            afterHistoryStep();
        }
    }

    public void doRedo(Activity activity) {
        // Same as doUndo, working from the redo list.
        if (history.redo(activity, mRootView.getStickers(), mRootView.getUndoList(), mRootView.getSticker())) {
            afterHistoryStep();
        }
    }

    private void afterHistoryStep() {
        NewExNoScrollSticker sticker = mRootView.getSticker();
        // The canvas is redrawn with nothing selected and no cursor, then the events carry the new
        // sticker count and the info panel is rebuilt, which with no selection falls back to the
        // last sticker.
        sticker.setSelect(false);
        sticker.setCursorVisible(false);
        sticker.refreshStickerView();
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        EventBus.getDefault().post(new MessageEvent(10240, sticker.getStickers().size()));
        setStickerInfo(mRootView.getScaleY(), mRootView.isTextEditing());
    }

    /** Drops the history, after a draft has been put on the canvas. */
    void resetHistory() {
        // Empties both of the view's lists through StickerHistory and marks the canvas as saved,
        // so the canvas as it stands becomes the point undo cannot go below.
        history.reset(mRootView.getStickers(), mRootView.getUndoList());
        if (mRootView.getSticker() != null) {
            mRootView.getSticker().setNeedSave(false);
        }
    }

    /** Clears the canvas as one step that undo can bring back. */
    public void removeAllStickers() {
        NewExNoScrollSticker sticker = mRootView.getSticker();
        if (sticker == null) {
            return;
        }
        // Copied first, so the record keeps the removed stickers even if the canvas list is
        // emptied in place by the call below.
        List<Sticker> removed = new ArrayList<>(sticker.getStickers());
        sticker.getStickerView().removeAllStickers();
        history.recordClear(mRootView.getStickers(), mRootView.getUndoList(), removed);
        EventBus.getDefault().post(new MessageEvent(10240, 0));
    }

    public void doAlignSticker(int alignType) {
        NewExNoScrollSticker sticker = mRootView.getSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (current == null) {
            return;
        }
        // The matrix is read before aligning, so the step holds where the sticker was and undo can
        // put it back.
        float[] before = new float[9];
        current.getMatrix().getValues(before);
        sticker.alignCurrentSticker(alignType);
        // Recorded after the change, with the same type that button moves use.
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), current, 3, before);
    }

    public void moveByTRBLBtn(int direction) {
        NewExNoScrollSticker sticker = mRootView.getSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (current == null) {
            return;
        }
        float[] before = new float[9];
        current.getMatrix().getValues(before);
        sticker.moveCurrentSticker(direction);
        // Unlike alignment, a button move also marks the canvas as changed.
        sticker.setNeedSave(true);
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), current, 3, before);
    }

    // ---------------------------------------------------------------- texts

    /** Adds a text sticker with the style last chosen in the text panel. */
    public void addBubble(String text, NewExNoScrollSticker sticker) {
        // A missing canvas makes this a no-op; otherwise the text is placed using the canvas
        // height and the view's current index.
        if (sticker == null) {
            return;
        }
        sticker.addControlTextStickerSimple(StickerTemplates.newTextInfo(text), sticker.getHeight(), mRootView.getCurrentIndex(),
                false, null, false, false);
    }

    /** Copies the selected text sticker next to it; the copy is recorded when it arrives (10243). */
    public void copyBubble(Activity activity, NewExNoScrollSticker sticker) {
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (!(current instanceof TextSticker)) {
            return;
        }
        TextSticker textSticker = (TextSticker) current;
        // A copy of the source matrix shifted 20 px right and down, so the original sticker's own
        // matrix does not move.
        Matrix matrix = new Matrix(current.getMatrix());
        matrix.postTranslate(20, 20);
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
        // The new-style text info is copied when present, otherwise the old meta info, so the copy
        // keeps whichever form its source uses.
        if (textInfo != null) {
            sticker.addControlTextStickerAt(StickerTemplates.copy(textInfo, TemplateUrl.ControlInfosDTO.TextInfoDTO.class),
                    sticker.getHeight(), mRootView.getCurrentIndex(), matrix);
        } else {
            sticker.addMetaTextStickerAt(StickerTemplates.copy(textSticker.getTextView().getTextOldInfoDTO(),
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class), sticker.getHeight(), mRootView.getCurrentIndex(), matrix);
        }
    }

    /** Downloads the font and applies it to the selected text sticker (type 11). */
    public void startDownloadTask(Activity activity, TtfDbEntity ttfEntity, int type) {
        // Downloads with task kind 3 from the entity's ttf address; the callbacks below update the
        // entity and the canvas when the task ends.
        new DownloadTask(3, ttfEntity.getTtfId(), new DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                // The local path is stored on the entity first, so the font counts as downloaded
                // even when no text sticker is selected.
                ttfEntity.setLocalFile_ttf(file.getPath());
                ttfEntity.save();
                NewExNoScrollSticker sticker = mRootView.getSticker();
                Sticker current = sticker == null ? null : sticker.getCurrentSticker();
                // Only type 11 with a text sticker selected applies the font; other cases just
                // keep the file and refresh.
                if (type == 11 && current instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) current;
                    String fontId = String.valueOf(ttfEntity.getTtfId());
                    TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
                    if (textInfo != null) {
                        textInfo.setFontID(fontId);
                        textSticker.getTextView().setTextInfoDTO(textInfo);
                        // Each branch records the change as text edit type 5 and marks the canvas
                        // for saving through modifyTextNew.
                        modifyTextNew(textSticker, 5, textInfo, null);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO meta = textSticker.getTextView().getTextOldInfoDTO();
                        meta.setFontId(fontId);
                        textSticker.getTextView().setTextOldInfoDTO(meta);
                        modifyTextNew(textSticker, 5, null, meta);
                    }
                    sticker.refreshStickerView();
                }
                EventBus.getDefault().post(new MessageEvent(10128));
                // Both outcomes refresh the stickers, so the font list reflects the download
                // either way.
                mRootView.getTattooEditActivity().refreshStickers();
            }

            @Override
            public void onFailed() {
                mRootView.getTattooEditActivity().refreshStickers();
                ToastUtils.showText(mApplication.getString(R.string.loadFailed));
            }
        }).execute(ttfEntity.getFile_ttf());
    }

    // ---------------------------------------------------------------- print and preview

    /** Printing needs at least one sticker on the canvas. */
    public boolean canPrint(NewExNoScrollSticker sticker) {
        // A null canvas counts as empty; the toast is shown before false is returned.
        if (sticker == null || sticker.getStickers().isEmpty()) {
            ToastUtils.showText(mApplication.getString(R.string.str_business_label_label_not_content_2_print));
            return false;
        }
        return true;
    }

    /**
     * Saves the canvas as an image and opens the tattoo print screen with it. filterId is the
     * beautify filter last applied to a picture (-1 for none); the picture already carries it.
     */
    public void saveBitmap2(final Activity activity, NewLabelStrickerView labelView, LinearLayout contentLayout, int filterId) {
        // filterId is only logged; the exported image is whatever the layout currently shows.
        Logger.info("saveBitmap2: filterId = " + filterId);
        exportCanvas(labelView, contentLayout, new Consumer<String>() {
            @Override
            public void accept(String path) {
                // Kind 1 is passed as given to the print screen, together with the saved file and
                // the screen title.
                TattooPrintNewActivity.start(activity, 1, path, activity.getString(R.string.home_tattoo_printing));
            }
        });
    }

    /** Saves the canvas as an image and shows it in the 3D preview page. */
    public void onPreview3D(final Activity activity, NewLabelStrickerView labelView, LinearLayout contentLayout) {
        exportCanvas(labelView, contentLayout, new Consumer<String>() {
            @Override
            public void accept(String path) {
                MyFlutterBoostDelegate.openPreviewPage(activity, 1, "", path);
            }
        });
    }

    /**
     * Draws the canvas with selection frame and cursor hidden, writes it to a temporary tattoo file
     * on the IO thread and hands the file's path to onSaved.
     */
    private void exportCanvas(NewLabelStrickerView labelView, LinearLayout contentLayout, final Consumer<String> onSaved) {
        // Cursor and editing are turned off before the capture so neither the selection frame nor
        // the cursor is drawn into the image; refreshStickers runs once the save ends.
        labelView.getmSticker().setCursorVisible(false);
        labelView.getmSticker().enableStickerEditing(false);
        final Bitmap bitmap = BitmapUtils.getViewBitmap(contentLayout);
        // A failed capture only shows the toast: no loading indicator starts and no file is
        // written.
        if (bitmap == null) {
            ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
            return;
        }
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                File file = FileUtil.createTattooTempPngFile();
                // An empty path marks a failed write, so the subscriber always gets exactly one
                // value to check on the main thread.
                emitter.onNext(BitmapUtils.saveBitmap(bitmap, file) ? file.getPath() : "");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                mRootView.getTattooEditActivity().refreshStickers();
                // Only a non-empty path reaches onSaved; an empty one ends in the print failure
                // toast.
                if (!TextUtils.isEmpty(path)) {
                    onSaved.accept(path);
                } else {
                    ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mRootView.getTattooEditActivity().refreshStickers();
                // The too-large message is chosen when the error is an OutOfMemoryError, the
                // general failure message otherwise.
                ToastUtils.showText(mApplication.getString(throwable instanceof OutOfMemoryError ? R.string.str_2_large_2_print : R.string.str_fail_2_print));
                throwable.printStackTrace();
            }
        });
    }

    // ---------------------------------------------------------------- drafts

    /**
     * Saves the canvas as a tattoo draft: over draftId when that draft exists, otherwise as a new
     * one. Pictures are kept with their file, place in millimetres, scale per millimetre, angle and
     * mirrors; other stickers as template controls. The listener gets the draft id and whether it
     * was stored, on a background thread.
     */
    public void saveAsDrafts(Activity activity, long draftId, LinearLayout contentLayout, String labelName, ItemClickListener listener) {
        NewExNoScrollSticker sticker = mRootView.getSticker();
        // Drafts are stored in millimetres whatever unit is shown, so both the pixel scale and the
        // canvas size are converted to mm first.
        float pxPerMm = pxPerMm();
        float toMm = mRootView.isTextEditing() ? 25.4f : 1f;
        TemplateUrl templateUrl = new TemplateUrl();
        templateUrl.setNewVersion(true);
        templateUrl.setLabelName(labelName);
        // Example: a 4 x 6 in canvas is stored as 101.6 by 152.4 mm, while the database row below
        // keeps the rounded 102 and 152.
        templateUrl.setLabelWidth(mRootView.getRotation() * toMm);
        templateUrl.setLabelHeight(mRootView.getScaleX() * toMm);
        templateUrl.setBackgroundImageUrl(mRootView.getText());
        templateUrl.setVersion(CommonUtil.getInstance().getAppVersion());
        templateUrl.setSaveTimestamp(System.currentTimeMillis());
        List<TemplateUrl.ControlInfosDTO> controls = new ArrayList<>();
        if (sticker != null) {
            for (Sticker item : sticker.getStickers()) {
                // Pictures keep their file path and a per-millimetre ratio through imageControl;
                // every other sticker goes through StickerTemplates.toControl, and a null result
                // is left out of the draft.
                TemplateUrl.ControlInfosDTO control = item instanceof ImageStickerItem
                        ? imageControl((ImageStickerItem) item, pxPerMm) : StickerTemplates.toControl(item, pxPerMm);
                if (control != null) {
                    controls.add(control);
                }
            }
        }
        templateUrl.setControlInfos(controls);
        // The thumbnail is captured here on the calling thread, before the background work starts.
        final Bitmap thumb = BitmapUtils.getViewBitmap(contentLayout);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // id starts as draftId, so a failure before the store step reports the id that was
                // passed in, with saved false.
                long id = draftId;
                boolean saved = false;
                try {
                    String thumbPath = "";
                    if (thumb != null) {
                        // The thumbnail file is named from the current time; if writing fails,
                        // thumbPath stays empty and the row is stored without a thumbnail.
                        File thumbFile = FileUtil.getTattooFile(System.currentTimeMillis());
                        if (BitmapUtils.saveBitmap(thumb, thumbFile, Bitmap.CompressFormat.PNG, false)) {
                            thumbPath = thumbFile.getPath();
                        }
                        // Set even when the write failed, to the empty path; with no captured
                        // bitmap the preview address is left unset.
                        templateUrl.setPreviewImageUrl(thumbPath);
                    }
                    // Row times are in seconds, while saveTimestamp above is in milliseconds.
                    long now = System.currentTimeMillis() / 1000;
                    // draftId 0 always means a new draft; a non-zero id that is no longer found is
                    // also stored as a new row instead of being updated.
                    TattooTempDbEntity entity = draftId != 0 ? TattooTempDao.getInstance().findById(draftId) : null;
                    boolean isNew = entity == null;
                    if (isNew) {
                        entity = new TattooTempDbEntity();
                        entity.setCreateTime(now);
                        entity.setTattooId(0);
                        entity.setTattooTag("");
                    }
                    entity.setName(labelName);
                    entity.setTemplateJsonInfo(JsonUtils.toJson(templateUrl));
                    entity.setTemplateJsonVersion(1);
                    entity.setVersionName(CommonUtil.getInstance().getAppVersion());
                    // The width and height columns hold whole millimetres as text.
                    entity.setWidth(String.valueOf(Math.round(templateUrl.getLabelWidth())));
                    entity.setHeight(String.valueOf(Math.round(templateUrl.getLabelHeight())));
                    entity.setThumbUrl(thumbPath);
                    entity.setUpdateTime(now);
                    if (isNew) {
                        // insert reports success directly; an update counts as stored only when at
                        // least one row changed.
                        saved = TattooTempDao.getInstance().insert(entity);
                    } else {
                        saved = TattooTempDao.getInstance().update(entity) > 0;
                    }
                    id = entity.getId();
                    // needSave is cleared only after a successful store, so a failed save leaves
                    // the canvas marked as changed.
                    if (saved && sticker != null) {
                        sticker.setNeedSave(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on the background thread even after an exception; the long id is
                // narrowed to int, and saved arrives boxed as the item object.
                listener.onCustomItemClick((int) id, (Object) Boolean.valueOf(saved));
            }
        });
    }

    /**
     * A picture as a draft control: its file, the corner of the unrotated picture in millimetres,
     * its matrix scale per millimetre, its angle and its mirrors.
     */
    private static TemplateUrl.ControlInfosDTO imageControl(ImageStickerItem item, float pxPerMm) {
        TemplateUrl.ControlInfosDTO control = new TemplateUrl.ControlInfosDTO();
        control.setType(StickerTemplates.TYPE_IMAGE);
        // Text info fields are reused: text holds the picture path and lastTextStr its text, or
        // the path again when that text is empty.
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        textInfo.setText(item.getPath());
        textInfo.setLastTextStr(TextUtils.isEmpty(item.getText()) ? item.getPath() : item.getText());
        control.setTextInfo(textInfo);
        TemplateUrl.ControlInfosDTO.LocationDTO location = StickerTemplates.locationOf(item, pxPerMm);
        // The ratio from locationOf is divided by the pixels per mm, and buildMatrixValues
        // multiplies by the loading scale again: ratio 2 at 10 px/mm is stored as 0.2 and becomes
        // 3 on a 15 px/mm canvas.
        location.setRatio(location.getRatio() / pxPerMm);
        location.setFlippedHorizontally(item.getFlippedX());
        location.setFlippedVertically(item.getFlippedY());
        control.setLocation(location);
        return control;
    }

    /**
     * Puts a saved draft on the canvas; scale is the pixels per millimetre. Pictures are read and
     * placed by TattooEditLoadCallback, which also ends the loading after the last one; other
     * controls are placed directly.
     */
    public void loadFormDraft(Activity activity, float scale, TemplateUrl templateUrl, NewExNoScrollSticker sticker, String versionName) {
        Logger.info("loadFormDraft: versionName = " + versionName + ", scale = " + scale);
        // History is dropped first, so stickers placed while loading start from empty lists; for a
        // draft without pictures, finishDraftLoad drops it again at the end.
        resetHistory();
        List<TemplateUrl.ControlInfosDTO> controls = templateUrl.getControlInfos();
        List<TemplateUrl.ControlInfosDTO> images = new ArrayList<>();
        if (controls != null) {
            for (TemplateUrl.ControlInfosDTO control : controls) {
                // Type matching ignores case and a missing type counts as empty; for example
                // "Image_1" becomes "image_1" and is loaded as a picture.
                String type = control.getType() == null ? "" : control.getType().toLowerCase();
                if ((type.startsWith("drawable") || type.startsWith("graffiti") || type.startsWith("image"))
                        && control.getTextInfo() != null && control.getLocation() != null) {
                    images.add(control);
                } else {
                    StickerTemplates.addControl(activity, sticker, control, scale, mRootView.getCurrentIndex(), null);
                }
            }
        }
        if (images.isEmpty()) {
            // Without pictures, the load ends 500 ms later on the main thread in finishDraftLoad.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    finishDraftLoad();
                }
            }, 500);
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            TemplateUrl.ControlInfosDTO control = images.get(i);
            TemplateUrl.ControlInfosDTO.LocationDTO location = control.getLocation();
            // Loads start in list order, and each callback gets its index i, the full picture
            // list, the control's angle and the canvas scale.
            ImageLoader2.loadBitMap(activity, control.getTextInfo().getText(), new TattooEditLoadCallback(this, scale, control,
                    location, activity, sticker, location.getRotateAngle(), i, images));
        }
    }

    /** The same end of loading as TattooEditDoneRunnable, for a draft without pictures. */
    private void finishDraftLoad() {
        // A null view means the screen is gone by the time the delayed run comes, and nothing is
        // done then.
        if (mRootView == null) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        mRootView.getSticker().setCursorVisible(false);
        mRootView.getSticker().refreshStickerView();
        mRootView.getSticker().enableStickerEditing(false);
        // The undo and redo buttons are disabled because the history is reset just below.
        mRootView.setUndoEnabled(false);
        mRootView.setRedoEnabled(false);
        mRootView.getTattooEditActivity().refreshStickers();
        resetHistory();
    }

    /**
     * Pixel position of the unrotated picture's corner of a draft control; the place is stored in
     * millimetres, and inch tells that scale is pixels per inch.
     */
    static PointF locateTattoo(TattooEditPresenter presenter, float scale, TemplateUrl.ControlInfosDTO control, boolean inch) {
        // Example: x at 10 mm on a 254 px/in canvas gives 254 / 25.4 = 10 px per mm, so the corner
        // lands at 100 px.
        float pxPerMm = inch ? scale / 25.4f : scale;
        TemplateUrl.ControlInfosDTO.LocationDTO location = control.getLocation();
        return new PointF(location.getX() * pxPerMm, location.getY() * pxPerMm);
    }

    /**
     * The unrotated matrix of a draft picture at pixel position x, y: its stored scale per
     * millimetre times the canvas scale. The angle is applied once the picture is on the canvas.
     */
    static float[] buildMatrixValues(TattooEditPresenter presenter, TemplateUrl.ControlInfosDTO control, float scale, float x, float y) {
        float ratio = control.getLocation().getRatio();
        // A stored ratio of 0 or less falls back to scale 1, the bitmap's own pixel size; ratio
        // 0.5 with 10 px/mm gives 5.
        float matrixScale = ratio > 0 ? ratio * scale : 1f;
        // Values follow Android Matrix order: scale x, skew x, translate x, skew y, scale y,
        // translate y, then the perspective row 0, 0, 1.
        return new float[]{matrixScale, 0f, x, 0f, matrixScale, y, 0f, 0f, 1f};
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped, so the
        // presenter no longer holds the application or framework objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCommonPresenter = null;
    }
}
