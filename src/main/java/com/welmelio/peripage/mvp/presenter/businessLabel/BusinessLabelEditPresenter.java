/*
 * Edits a business label on a NewExNoScrollSticker canvas that the view returns as its selected
 * sticker. buildStickers places the label view, sizes the canvas from millimetres times pixels per
 * millimetre, loads the background and then the template's stickers, and finishLoading starts the
 * history from that state. Each later change is recorded in StickerHistory together with the
 * view's two lists, while StickerTemplates builds the info objects for new stickers and the copies
 * kept as before-states. Scan, OCR and code text arrive through the
 * KEY_NAME_LABEL_SCAN_CALLBACK_TXT preference and are cleared once used. Printing scales a
 * snapshot of the layout to printer dots and hands it over through BitmapCache and
 * BitmapListCache, and saving turns each sticker back into control info and stores a draft on a
 * worker thread.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelCheekEntity;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCodePopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.storage.BusinessLabelTempRepository;
import app.sticker.CodeStickerItem;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;
import app.task.DownloadTask;
import cache.BitmapListCache;
import callback.GetBitmapCallback;
import callback.DownloadCallback;
import callback.ItemClickListener;
import callback.OnSelectListener;
import contract.IBusinessLabelEditModel;
import contract.StickerEditView;
import io.reactivex.functions.Consumer;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the business label editor: builds the label from a template or draft, adds, copies
 * and edits the stickers (text, time, codes, tables, shapes, images), keeps their undo and redo
 * history, saves the label as a local draft and hands the rendered label to the label print screen.
 * <p>
 * The view's getters carry the editor's state: getColor and getSelectedIndex are the label width
 * and height in millimetres, getStickerCount the paper type, getScale the pixels per millimetre,
 * getText the background image, getStickers the undo list and getUndoList the redo list.
 */
public class BusinessLabelEditPresenter extends BasePresenter<IBusinessLabelEditModel, StickerEditView> {
    /**
     * Set by the factory after construction; mApplication supplies every toast string below, so
     * those paths need it set.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    /**
     * Each call hands the history the view's two lists afresh; it is reset whenever a label
     * finishes loading.
     */
    private final StickerHistory history = new StickerHistory();

    public BusinessLabelEditPresenter(IBusinessLabelEditModel model, StickerEditView rootView) {
        super(model, rootView);
    }

    // ---------------------------------------------------------------- layout

    /** Passes the soft keyboard's state and height on to the view. */
    public void setSoftKeyListener(Activity activity) {
        // The height goes to the view unchanged; the presenter does not keep the keyboard state.
        KeyboardUtils.watch(activity, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                mRootView.onSoftKeyboardChanged(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.onSoftKeyboardChanged(false, height);
            }
        });
    }

    /** The label as a size entry: its height in millimetres and "width x height mm". */
    public LabelSizeEntity getLabelSize(Activity activity) {
        // Example: a label 50 mm wide and 30 mm high yields an entry with height 30 and the text
        // 50x30mm.
        int width = mRootView.getColor();
        int height = mRootView.getSelectedIndex();
        return new LabelSizeEntity(height, String.format("%dx%dmm", width, height));
    }

    /** Sizes the sticker canvas of the label view to width by height pixels. */
    public void notifyLabelView(Activity activity, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        // Without a label view there is nothing to size, so the method returns quietly.
        if (labelView == null) {
            return;
        }
        NewExNoScrollSticker sticker = labelView.getmSticker();
        // Layout params can be absent before the view is attached; the sticker's own width and
        // height are set either way.
        ViewGroup.LayoutParams params = sticker.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            params.height = Math.round(height);
            sticker.setLayoutParams(params);
        }
        // Rounded to whole pixels: a 50 mm label at 8.33 px per mm is 416.5 px and becomes 417,
        // the same value the layout params got.
        sticker.setViewWidth(Math.round(width));
        sticker.setViewHeight(Math.round(height));
    }

    /**
     * Puts the label view into the editor and fills it from the template or draft (none for a new
     * label) once the canvas has its size. The history starts empty afterwards and the view's
     * loading flags are cleared.
     */
    public void buildStickers(Activity activity, TemplateUrl templateUrl, int labelWidth, int labelHeight, float contentHeight,
                              float pxPerMm, long draftId, int paperType) {
        // With no canvas from the view the build stops here, and finishLoading is never reached.
        final NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        if (sticker == null) {
            return;
        }
        // Walks up from the canvas to the enclosing NewLabelStrickerView; the result is null when
        // the canvas is not inside one.
        NewLabelStrickerView labelView = labelViewOf(sticker);
        ViewGroup container = activity.findViewById(R.id.llContent);
        if (container != null && labelView != null) {
            // The container is emptied and the label view is detached from any old parent first,
            // since Android's addView throws for a view that already has a parent.
            container.removeAllViews();
            if (labelView.getParent() instanceof ViewGroup) {
                ((ViewGroup) labelView.getParent()).removeView(labelView);
            }
            // The label view takes the full width and the content height rounded to pixels.
            container.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(contentHeight)));
        }
        // The canvas is labelWidth times pxPerMm wide; its height is the content height, not
        // labelHeight times pxPerMm.
        notifyLabelView(activity, labelView, null, labelWidth * pxPerMm, contentHeight);
        Logger.info("buildStickers: " + labelWidth + "x" + labelHeight + "mm, paperType = " + paperType + ", draftId = " + draftId);
        // Background order: the template's background URL, then the URL of its data's bgImage,
        // then the saved KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES value; it is empty when all three
        // are missing.
        String background = "";
        if (templateUrl != null) {
            background = templateUrl.getBackgroundImageUrl();
            if (TextUtils.isEmpty(background) && templateUrl.getData() != null && templateUrl.getData().getBgImage() != null) {
                background = templateUrl.getData().getBgImage().getImgUrl();
            }
        }
        if (TextUtils.isEmpty(background)) {
            background = PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
        }
        // The background layer is shown only when one of those sources gave a value.
        sticker.setBackgroundVisible(!TextUtils.isEmpty(background));
        sticker.setBackgroundImage(background, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean loaded) {
                // The template is loaded on the next layout pass rather than at once, so the
                // canvas has its final size when the stickers are placed. The listener removes
                // itself, so it runs only once.
                sticker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        sticker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadTemplate(activity, sticker, templateUrl, pxPerMm);
                    }
                });
                // Forces that layout pass even when nothing else would trigger one.
                sticker.requestLayout();
            }
        });
    }

    private void loadTemplate(Activity activity, NewExNoScrollSticker sticker, TemplateUrl templateUrl, float pxPerMm) {
        List<TemplateUrl.ControlInfosDTO> controls = templateUrl != null ? templateUrl.getControlInfos() : null;
        List<TemplateUrl.DataDTO.ContentDTO> contents = templateUrl != null && templateUrl.getData() != null
                ? templateUrl.getData().getContent() : null;
        // Example: 3 controls and 2 contents give a count of 5; a null template or empty lists
        // give 0 and go straight to finishLoading.
        int count = (controls != null ? controls.size() : 0) + (contents != null ? contents.size() : 0);
        if (count == 0) {
            finishLoading(sticker);
            return;
        }
        // Counts down once per sticker callback; only the callback that brings it to zero calls
        // finishLoading, whatever order the stickers finish in.
        AtomicInteger pending = new AtomicInteger(count);
        Runnable done = new Runnable() {
            @Override
            public void run() {
                if (pending.decrementAndGet() == 0) {
                    finishLoading(sticker);
                }
            }
        };
        if (controls != null) {
            for (TemplateUrl.ControlInfosDTO control : controls) {
                // Each sticker takes the view's next draw order as it is handed over, so all
                // controls are numbered before any content.
                StickerTemplates.addControl(activity, sticker, control, pxPerMm, mRootView.nextOrder(), done);
            }
        }
        if (contents != null) {
            for (TemplateUrl.DataDTO.ContentDTO content : contents) {
                StickerTemplates.addContent(activity, sticker, content, pxPerMm, mRootView.nextOrder(), done);
            }
        }
    }

    /**
     * The stickers are placed on later layout passes, so the history is cleared a little after the
     * last one was handed over; loading a label is not a step to undo.
     */
    private void finishLoading(NewExNoScrollSticker sticker) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The view reference may be null by the time the delay ends; then nothing is
                // touched.
                if (mRootView == null) {
                    return;
                }
                // The history starts from the loaded state, so undo cannot take away the
                // template's own stickers.
                history.reset(mRootView.getStickers(), mRootView.getUndoList());
                // A freshly loaded label counts as unchanged and is shown with no cursor and
                // editing off, with both undo and redo disabled.
                sticker.setNeedSave(false);
                sticker.setCursorVisible(false);
                sticker.refreshStickerView();
                sticker.enableStickerEditing(false);
                mRootView.setUndoEnabled(false);
                mRootView.setRedoEnabled(false);
                EventBus.getDefault().post(new MessageEvent(10222, -1));
                // The second event carries the number of stickers now on the canvas.
                EventBus.getDefault().post(new MessageEvent(10240, sticker.getStickers().size()));
                mRootView.hideLoading();
            }
        }, 500);
    }

    /**
     * Starts at the direct parent, so the view passed in is never returned itself.
     */
    private static NewLabelStrickerView labelViewOf(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof NewLabelStrickerView)) {
            parent = parent.getParent();
        }
        return (NewLabelStrickerView) parent;
    }

    // ---------------------------------------------------------------- history

    /** Records an added (1) or deleted (2) sticker, or a replaced image (5). */
    public void addDelRedo(Sticker sticker, int type) {
        history.recordAddDelete(mRootView.getStickers(), mRootView.getUndoList(), sticker, type);
    }

    /** Records a move, turn or flip; values is the sticker's matrix from before it. */
    public void editSticker(Sticker sticker, int type, float[] values) {
        // values must be the nine entries of the android Matrix, read before the change, as
        // doAlignSticker and moveByTRBLBtn read them.
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), sticker, type, values);
    }

    /** Records a change of a text sticker; the old settings are the fallback "before". */
    public void modifyTextNew(TextSticker sticker, int type, TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo,
                              TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldTextInfo) {
        // Whichever text info is non-null becomes the before-state; the callers here pass a copy
        // taken before the change in one argument and null in the other.
        history.recordState(mRootView.getStickers(), mRootView.getUndoList(), sticker, textInfo != null ? textInfo : oldTextInfo);
        // Text, time and shape edits mark the label as needing save; addDelRedo and editSticker
        // leave that flag alone.
        markChanged();
    }

    /**
     * oldInfo must be a copy taken before the change, as addTime and applyFont make it with
     * StickerTemplates.copy.
     */
    public void modifyTimeNew(TimeSticker sticker, int type, TimeStickerInfoEntity oldInfo) {
        history.recordState(mRootView.getStickers(), mRootView.getUndoList(), sticker, oldInfo);
        markChanged();
    }

    /**
     * Same rule as the time variant: oldInfo is the shape's state before the edit.
     */
    public void modifyShape(ShapeSticker sticker, int type, ShapeStickerInfoEntity oldInfo) {
        history.recordState(mRootView.getStickers(), mRootView.getUndoList(), sticker, oldInfo);
        markChanged();
    }

    public void doUndo(Activity activity) {
        // A false result means nothing was replayed; the selection and the events are then left
        // alone.
        if (history.undo(activity, mRootView.getStickers(), mRootView.getUndoList(), mRootView.getSelectedSticker())) {
            afterHistoryStep();
        }
    }

    public void doRedo(Activity activity) {
        if (history.redo(activity, mRootView.getStickers(), mRootView.getUndoList(), mRootView.getSelectedSticker())) {
            afterHistoryStep();
        }
    }

    /** The replayed step may have removed the selected sticker, so the selection is dropped. */
    private void afterHistoryStep() {
        // Posts the same two events as finishLoading, so listeners see the sticker count after the
        // step.
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        sticker.setSelect(false);
        sticker.setCursorVisible(false);
        sticker.refreshStickerView();
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        EventBus.getDefault().post(new MessageEvent(10240, sticker.getStickers().size()));
    }

    private void markChanged() {
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        if (sticker != null) {
            sticker.setNeedSave(true);
        }
    }

    /** Clears the canvas as one step that undo can bring back. */
    public void removeAllStickers() {
        // Without a canvas nothing is cleared and no step is recorded.
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        if (sticker == null) {
            return;
        }
        // The stickers are copied before the canvas is emptied, because the history needs them to
        // bring the whole set back in one undo.
        List<Sticker> removed = new ArrayList<>(sticker.getStickers());
        sticker.getStickerView().removeAllStickers();
        history.recordClear(mRootView.getStickers(), mRootView.getUndoList(), removed);
        // Announces a sticker count of zero after the clear.
        EventBus.getDefault().post(new MessageEvent(10240, 0));
    }

    /** Aligns the selected sticker (1 to 6, see NewExNoScrollSticker.alignCurrentSticker). */
    public void doAlignSticker(int alignType) {
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (current == null) {
            return;
        }
        // The matrix is read before the align so the history can put the sticker back; 3 is the
        // step type passed for both aligning and arrow moves.
        float[] before = new float[9];
        current.getMatrix().getValues(before);
        sticker.alignCurrentSticker(alignType);
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), current, 3, before);
    }

    /** Moves the selected sticker 10 px: 0 left, 1 up, 2 right, 3 down. */
    public void moveByTRBLBtn(int direction) {
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (current == null) {
            return;
        }
        float[] before = new float[9];
        current.getMatrix().getValues(before);
        sticker.moveCurrentSticker(direction);
        // Arrow moves mark the label as needing save; doAlignSticker does not set that flag here.
        sticker.setNeedSave(true);
        history.recordMatrix(mRootView.getStickers(), mRootView.getUndoList(), current, 3, before);
    }

    // ---------------------------------------------------------------- adding stickers

    /** Adds a text sticker with the style last chosen in the text panel. */
    public void addBubble(String text, NewExNoScrollSticker sticker) {
        if (sticker == null) {
            return;
        }
        // The text goes in with a new text info at the canvas height and the next draw order; the
        // trailing flags and null match those used for tables and new time stickers.
        sticker.addControlTextStickerSimple(StickerTemplates.newTextInfo(text), sticker.getHeight(), mRootView.nextOrder(),
                false, null, false, false);
    }

    /** Adds a 3 by 3 table half as wide as the label. */
    public void addForm(NewExNoScrollSticker sticker) {
        if (sticker == null) {
            return;
        }
        // A sixth of the canvas width per cell, at least 20 px, with rows half that height: a 600
        // px canvas gives 100 by 50 px cells, and a 90 px canvas falls back to 20 by 10.
        double cellWidth = Math.max(sticker.getWidth() / 6.0, 20);
        sticker.addTableStickerAt(StickerTemplates.newTable(cellWidth, cellWidth / 2), sticker.getHeight(), mRootView.nextOrder(),
                false, null, false, false);
    }

    /**
     * Event 10232 of the time panel: mode (1000 date, 1001 both, 1002 time), date-time text and the
     * two formats. A selected time sticker takes them over; otherwise a new one is added.
     */
    public void addTime(Activity activity, MessageEvent event, NewExNoScrollSticker sticker) {
        if (sticker == null) {
            return;
        }
        // A message that is not an Integer falls back to mode 1001.
        int timeType = event.getMessage() instanceof Integer ? (Integer) event.getMessage() : 1001;
        Calendar calendar = StickerTemplates.parseDateTime((String) event.getObject());
        String dateFormat = (String) event.getObject2();
        String timeFormat = (String) event.getObject3();
        Sticker current = sticker.getCurrentSticker();
        // A selected time sticker is edited in place: its info is copied first as the
        // before-state, then the mode, time and formats are applied and the change is recorded.
        if (current instanceof TimeSticker) {
            TimeSticker timeSticker = (TimeSticker) current;
            TimeStickerInfoEntity oldInfo = StickerTemplates.copy(timeSticker.getTimeView().getInfo(), TimeStickerInfoEntity.class);
            StickerTemplates.applyTime(timeSticker.getTimeView(), timeType, calendar, dateFormat, timeFormat);
            modifyTimeNew(timeSticker, 5, oldInfo);
            sticker.refreshStickerView();
        } else {
            TimeStickerInfoEntity info = StickerTemplates.newTimeInfo(timeType, calendar, dateFormat, timeFormat);
            sticker.addTimeSticker(null, info, sticker.getHeight(), mRootView.nextOrder(), false, null, false, false);
        }
    }

    /**
     * Adds the QR code (true) or barcode entered in the code popup: the text is in
     * KEY_NAME_LABEL_SCAN_CALLBACK_TXT, the barcode format in KEY_NAME_LABEL_BARCODE_FORMAT.
     */
    public void addCode(Activity activity, boolean isQrCode, NewExNoScrollSticker sticker) {
        // The popup left the entered text in this preference; an empty value, or no canvas, adds
        // nothing.
        String value = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        if (sticker == null || TextUtils.isEmpty(value)) {
            return;
        }
        // Formats used when none was saved: 11 for a QR code, 2 for a barcode.
        int codeType = isQrCode ? PreferencesUtils.getInt("KEY_NAME_LABEL_QRCODE_FORMAT", 11)
                : PreferencesUtils.getInt("KEY_NAME_LABEL_BARCODE_FORMAT", 2);
        addCodeSticker(activity, sticker, isQrCode, codeType, value);
    }

    private void addCodeSticker(Activity activity, NewExNoScrollSticker sticker, boolean isQrCode, int codeType, String value) {
        // QR codes are square at the new-sticker size; barcodes take half the canvas width and
        // half of that as height, so a 600 px canvas gives 300 by 150.
        float side = StickerTemplates.newStickerSize(sticker);
        float width = isQrCode ? side : sticker.getWidth() / 2f;
        float height = isQrCode ? side : width / 2f;
        TemplateUrl.ControlInfosDTO control = StickerTemplates.newCodeControl(isQrCode, codeType, value, width, height);
        sticker.addControlCodeStickerChecked(activity, control, sticker.getHeight(), -1, -1, mRootView.nextOrder(), false, null, false, false);
        // The preference is cleared after the add so the same text cannot be added again from it.
        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
    }

    /**
     * Opens the code popup on the selected code sticker; the confirmed text and format replace the
     * sticker's code at the same place, as one undoable change.
     */
    public void onModifyCodeClick(Activity activity, boolean isQrCode, int codeType, int width, int height, int fontSize, String codeValue) {
        // Maps the stored code type to the popup option to preselect; a type not listed leaves
        // View.NO_ID.
        int selectId = View.NO_ID;
        if (isQrCode) {
            // For QR codes only type 17 selects the URL option; every other QR type selects the
            // text option.
            selectId = codeType == 17 ? R.id.llUrlCode : R.id.llTextCode;
        } else if (codeType == 2) {
            selectId = R.id.tvCODE39;
        } else if (codeType == 1) {
            selectId = R.id.tvCODABAR;
        } else if (codeType == 4) {
            selectId = R.id.tvCODE128;
        } else if (codeType == 14) {
            selectId = R.id.tvUPC_A;
        } else if (codeType == 6) {
            selectId = R.id.tvEAN_8;
        } else if (codeType == 7) {
            selectId = R.id.tvEAN_13;
        } else if (codeType == 8) {
            selectId = R.id.tvITF;
        }
        CustomCodePopup popup = new CustomCodePopup(activity, isQrCode, selectId, width, height, fontSize, codeValue, new OnSelectListener() {
            @Override
            public void onSelect(int position, Bitmap bitmap) {
                // The confirmed text is read from the preference and cleared at once; the popup's
                // position is taken as the new code type.
                String value = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                updateSelectedCode(isQrCode, position, value);
            }
        });
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(popup).show();
    }

    private void updateSelectedCode(boolean isQrCode, int codeType, String value) {
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        // Only a selected code sticker with non-empty text is changed; otherwise the popup's
        // result is dropped.
        if (!(current instanceof CodeStickerItem) || TextUtils.isEmpty(value)) {
            return;
        }
        CodeStickerItem codeSticker = (CodeStickerItem) current;
        // A code sticker is backed either by control info or by content, and each branch copies
        // its own form as the before-state.
        TemplateUrl.ControlInfosDTO control = codeSticker.getStickerView().getControlInfosDTO();
        if (control != null) {
            TemplateUrl.ControlInfosDTO before = StickerTemplates.copy(control, TemplateUrl.ControlInfosDTO.class);
            // The replacement control keeps the old location's width and height, so the code is
            // redrawn in the same box.
            TemplateUrl.ControlInfosDTO updated = StickerTemplates.newCodeControl(isQrCode, codeType, value,
                    control.getLocation().getWidth(), control.getLocation().getHeight());
            codeSticker.getStickerView().bindControlInfo(updated);
            history.recordState(mRootView.getStickers(), mRootView.getUndoList(), codeSticker, before);
        } else {
            TemplateUrl.DataDTO.ContentDTO content = codeSticker.getStickerView().getContentDTO();
            TemplateUrl.DataDTO.ContentDTO before = StickerTemplates.copy(content, TemplateUrl.DataDTO.ContentDTO.class);
            // The content form is edited in place, so the copy taken just above is the only record
            // of the old type, text and format.
            content.getMetaData().setType(isQrCode ? "QRCode" : "barcode");
            content.getMetaData().setQrcodeInfo(value);
            content.getMetaData().setQrCodeType(BarcodeUtils.barcodeTypeToName(codeType));
            codeSticker.getStickerView().bindContent(content);
            history.recordState(mRootView.getStickers(), mRootView.getUndoList(), codeSticker, before);
        }
        sticker.setNeedSave(true);
        sticker.refreshStickerView();
    }

    /** Downloads the icon and adds it as an image sticker. */
    public void addEmojiDrawable(Activity activity, EmojiEntity emojiEntity, NewExNoScrollSticker sticker) {
        if (emojiEntity == null || sticker == null || TextUtils.isEmpty(emojiEntity.getImage())) {
            return;
        }
        // Loading is shown here, and loadImageFile hides it on either outcome.
        mRootView.showLoading();
        loadImageFile(activity, emojiEntity.getImage(), new Consumer<String>() {
            @Override
            public void accept(String path) {
                float size = StickerTemplates.newStickerSize(sticker);
                ImageStickerItem item = new ImageStickerItem(activity, size, emojiEntity.getImage(), path, mRootView.nextOrder(), null);
                sticker.addStickerNoAnimation(item, size);
                EventBus.getDefault().post(new MessageEvent(10223, -6));
            }
        });
    }

    /** Downloads the label frame and lays it over the whole label as an image sticker. */
    public void addCheekDrawable(Activity activity, BusinessLabelCheekEntity cheekEntity, NewExNoScrollSticker sticker) {
        if (cheekEntity == null || sticker == null || TextUtils.isEmpty(cheekEntity.getThumbUrl())) {
            return;
        }
        mRootView.showLoading();
        loadImageFile(activity, cheekEntity.getThumbUrl(), new Consumer<String>() {
            @Override
            public void accept(String path) {
                // The frame is created at the canvas height and then stretched on each axis to
                // fill the canvas: a 200 by 100 image on a 600 by 300 canvas gets a scale of 3 by
                // 3.
                ImageStickerItem item = new ImageStickerItem(activity, sticker.getHeight(), cheekEntity.getThumbUrl(), path,
                        mRootView.nextOrder(), null);
                // The scale is skipped for an image with zero width or height, which would
                // otherwise give an infinite factor.
                if (item.getWidth() > 0 && item.getHeight() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(sticker.getWidth() / (float) item.getWidth(), sticker.getHeight() / (float) item.getHeight());
                    item.setMatrix(matrix);
                }
                // Placed at 0, 0 so the frame covers the label from its top-left corner.
                sticker.animateSticker(item, sticker.getHeight(), 0f, 0f, false);
            }
        });
    }

    /** Loads an image URL into a sticker file of the app and hands its path on. */
    private void loadImageFile(Context context, String url, Consumer<String> onLoaded) {
        ImageLoader2.loadBitMap(context, url, new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                // The bitmap is written as PNG to a new sticker file. Loading is hidden before the
                // outcome is handled, so a failed save also ends the loading state.
                File file = FileUtil.createStickerFile();
                boolean saved = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false);
                mRootView.hideLoading();
                // An exception thrown by the consumer is printed and swallowed, so a failed add
                // leaves no sticker and shows no message.
                try {
                    if (saved) {
                        onLoaded.accept(file.getPath());
                    } else {
                        ToastUtils.showText(mApplication.getString(R.string.loadFailed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetBitmapError() {
                mRootView.hideLoading();
                ToastUtils.showText(mApplication.getString(R.string.loadFailed));
            }
        });
    }

    // ---------------------------------------------------------------- copies

    private static Matrix shiftedCopy(Sticker sticker) {
        // Copies sit 20 px right of and below the original and keep its scale and rotation, since
        // only a translation is added after them.
        Matrix matrix = new Matrix(sticker.getMatrix());
        matrix.postTranslate(20, 20);
        return matrix;
    }

    /** Copies the selected text sticker next to it; the copy is recorded when it arrives (10243). */
    public void copyBubble(Activity activity, NewExNoScrollSticker sticker) {
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (!(current instanceof TextSticker)) {
            return;
        }
        TextSticker textSticker = (TextSticker) current;
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
        // Control-based text copies its TextInfoDTO; otherwise the older meta text info is copied,
        // so the copy keeps the same form as its source.
        if (textInfo != null) {
            sticker.addControlTextStickerAt(StickerTemplates.copy(textInfo, TemplateUrl.ControlInfosDTO.TextInfoDTO.class),
                    sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
        } else {
            sticker.addMetaTextStickerAt(StickerTemplates.copy(textSticker.getTextView().getTextOldInfoDTO(),
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class), sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
        }
    }

    public void copyTime(Activity activity, NewExNoScrollSticker sticker) {
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (!(current instanceof TimeSticker)) {
            return;
        }
        // Same pattern as copyBubble: the time info passes through StickerTemplates.copy, and
        // shiftedCopy offsets the new sticker.
        TimeStickerInfoEntity info = StickerTemplates.copy(((TimeSticker) current).getTimeView().getInfo(), TimeStickerInfoEntity.class);
        sticker.addTimeStickerAt(null, info, sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
    }

    public void copyCode(Activity activity, NewExNoScrollSticker sticker) {
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (!(current instanceof CodeStickerItem)) {
            return;
        }
        CodeStickerItem codeSticker = (CodeStickerItem) current;
        TemplateUrl.ControlInfosDTO control = codeSticker.getStickerView().getControlInfosDTO();
        // The two forms follow updateSelectedCode: control info when present, content otherwise.
        if (control != null) {
            sticker.addControlCodeStickerAt(activity, StickerTemplates.copy(control, TemplateUrl.ControlInfosDTO.class),
                    sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
        } else {
            sticker.addContentCodeStickerAt(activity, StickerTemplates.copy(codeSticker.getStickerView().getContentDTO(),
                    TemplateUrl.DataDTO.ContentDTO.class), sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
        }
    }

    public void copyShape(Activity activity, NewExNoScrollSticker sticker) {
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        if (!(current instanceof ShapeSticker)) {
            return;
        }
        ShapeStickerInfoEntity info = StickerTemplates.copy(((ShapeSticker) current).getShapeInfo(), ShapeStickerInfoEntity.class);
        sticker.addShapeDraftStickerAt(null, info, sticker.getHeight(), mRootView.nextOrder(), shiftedCopy(current));
    }

    // ---------------------------------------------------------------- scan, OCR and fonts

    /**
     * Uses the text a scan (true) or the OCR result screen (false) left in
     * KEY_NAME_LABEL_SCAN_CALLBACK_TXT: a scan adds it as a new text; an OCR result replaces the
     * text of the selected text sticker, or is added when none is selected.
     */
    public void onDealScanOrOcrClick(Activity activity, boolean isScan) {
        String text = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        if (TextUtils.isEmpty(text) || sticker == null) {
            return;
        }
        // Cleared once the text is known to be usable, so the same result is not handled twice.
        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        Sticker current = sticker.getCurrentSticker();
        // Only an OCR result with a text sticker selected replaces text; a scan always adds a new
        // text sticker, and so does OCR when anything else is selected.
        if (!isScan && current instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) current;
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
            if (textInfo != null) {
                TemplateUrl.ControlInfosDTO.TextInfoDTO before = StickerTemplates.copy(textInfo, TemplateUrl.ControlInfosDTO.TextInfoDTO.class);
                // The info object is changed in place and set back on the view; the copy made just
                // above is recorded as the before-state.
                textInfo.setText(text);
                textSticker.getTextView().setTextInfoDTO(textInfo);
                modifyTextNew(textSticker, 5, before, null);
            } else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO meta = textSticker.getTextView().getTextOldInfoDTO();
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO before = StickerTemplates.copy(meta,
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class);
                meta.setTextContent(text);
                // The meta form follows the same steps, with the copy passed as the second
                // argument.
                textSticker.getTextView().setTextOldInfoDTO(meta);
                modifyTextNew(textSticker, 5, null, before);
            }
            sticker.refreshStickerView();
        } else {
            addBubble(text, sticker);
        }
    }

    /**
     * Recognises the text of the picture at imagePath in the language chosen by index; mode above
     * zero uses accurate recognition. The result comes back as event 10139 with source 4.
     */
    public void recGeneral(CommonPresenter presenter, Context context, int index, int mode, String imagePath) {
        // The language is looked up by index through the CommonPresenter passed in.
        String language = presenter.getLanguage(index);
        OcrHelper.OcrResultListener listener = new OcrHelper.OcrResultListener() {
            @Override
            public void onResult(int errorCode, String reason, String text) {
                try {
                    // A non-empty reason counts as a failure and is shown as a toast; otherwise
                    // the error code and text go to ocrRecord.
                    if (!TextUtils.isEmpty(reason)) {
                        ToastUtils.showText(reason);
                    } else {
                        presenter.ocrRecord(errorCode, 5, 4, text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Loading is hidden in every case, even when showing the result throws.
                    mRootView.hideLoading();
                }
            }
        };
        mRootView.showLoading();
        // A mode of zero or below uses basic recognition.
        if (mode > 0) {
            OcrHelper.recognizeAccurate(context, language, imagePath, listener);
        } else {
            OcrHelper.recognizeBasic(context, language, imagePath, listener);
        }
    }

    /**
     * Downloads the font and applies it to the selected text (type 11) or time (type 10) sticker.
     */
    public void startDownloadTask(Activity activity, TtfDbEntity ttfEntity, int type) {
        // Both outcomes hide the loading state; only success stores the file path on the entity
        // and applies the font.
        new DownloadTask(3, ttfEntity.getTtfId(), new DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                // The local path is stored on the entity and saved before the font is applied.
                ttfEntity.setLocalFile_ttf(file.getPath());
                ttfEntity.save();
                applyFont(ttfEntity, type, file.getPath());
                EventBus.getDefault().post(new MessageEvent(10128));
                mRootView.hideLoading();
            }

            @Override
            public void onFailed() {
                mRootView.hideLoading();
                ToastUtils.showText(mApplication.getString(R.string.loadFailed));
            }
        }).execute(ttfEntity.getFile_ttf());
    }

    private void applyFont(TtfDbEntity ttfEntity, int type, String path) {
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        Sticker current = sticker == null ? null : sticker.getCurrentSticker();
        // Both sticker kinds identify the font by its id as text.
        String fontId = String.valueOf(ttfEntity.getTtfId());
        // Type 11 affects only a selected text sticker and type 10 only a time sticker; any other
        // pairing changes nothing, but the canvas is still refreshed.
        if (type == 11 && current instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) current;
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
            if (textInfo != null) {
                TemplateUrl.ControlInfosDTO.TextInfoDTO before = StickerTemplates.copy(textInfo, TemplateUrl.ControlInfosDTO.TextInfoDTO.class);
                textInfo.setFontID(fontId);
                textSticker.getTextView().setTextInfoDTO(textInfo);
                modifyTextNew(textSticker, 5, before, null);
            } else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO meta = textSticker.getTextView().getTextOldInfoDTO();
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO before = StickerTemplates.copy(meta,
                        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class);
                meta.setFontId(fontId);
                textSticker.getTextView().setTextOldInfoDTO(meta);
                modifyTextNew(textSticker, 5, null, before);
            }
        } else if (type == 10 && current instanceof TimeSticker) {
            TimeSticker timeSticker = (TimeSticker) current;
            TimeStickerInfoEntity before = StickerTemplates.copy(timeSticker.getTimeView().getInfo(), TimeStickerInfoEntity.class);
            // A time sticker gets the local path, the download URL and the id, and is refreshed
            // before the change is recorded.
            timeSticker.getTimeView().setTextTypefacePath(path);
            timeSticker.getTimeView().setTextTypefaceUrl(ttfEntity.getFile_ttf());
            timeSticker.getTimeView().setTextTypefaceId(fontId);
            timeSticker.getTimeView().refresh();
            modifyTimeNew(timeSticker, 5, before);
        }
        if (sticker != null) {
            sticker.refreshStickerView();
        }
    }

    // ---------------------------------------------------------------- print and save

    /** Printing needs at least one sticker on the label. */
    public boolean canPrint(NewExNoScrollSticker sticker) {
        // A null canvas counts as empty.
        if (sticker == null || sticker.getStickers().isEmpty()) {
            ToastUtils.showText(mApplication.getString(R.string.str_business_label_label_not_content_2_print));
            return false;
        }
        return true;
    }

    /**
     * Renders the label without selection frame at its size in printer dots and opens the label
     * print screen with it, as LabelActivity does; that screen prints the copies, density,
     * paper mode and PB40 columns chosen for the label.
     */
    public void saveBitmap(Activity activity, NewLabelStrickerView labelView, LinearLayout printLayout) {
        if (labelView != null) {
            // Cursor and editing are turned off and the canvas redrawn before the snapshot, so the
            // editing frame does not end up in the bitmap.
            labelView.getmSticker().setCursorVisible(false);
            labelView.getmSticker().enableStickerEditing(false);
            labelView.getmSticker().refreshStickerView();
        }
        final Bitmap bitmap = BitmapUtils.getViewBitmap(printLayout);
        if (bitmap == null) {
            ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
            return;
        }
        // The label at the printer's dots per mm: the print screen sends its pages as they are
        // and sets PB40 columns side by side at that size.
        float density = DeviceManager.getInstance().getPrintDensity();
        // Target size is label millimetres times printer density, truncated: a 50 by 30 mm label
        // at 8 dots per mm becomes 400 by 240, and at 11.8 it becomes 590 by 354.
        Bitmap label = BitmapUtils.scaleBitmap(bitmap, (int) (mRootView.getColor() * density),
                (int) (mRootView.getSelectedIndex() * density), false);
        PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", "");
        // BitmapCache gets a mutable copy while the list cache holds the scaled bitmap itself, so
        // the two caches do not share one object.
        BitmapCache.getInstance().setSource(label.copy(label.getConfig(), true), false);
        BitmapListCache.getInstance().setBitmaps(Collections.singletonList(label), false);
        LabelPrintActivity.launch(activity, 4, false);
    }

    /**
     * Saves the label as a local draft of the current device: over draftId when that draft exists,
     * otherwise as a new one. The listener gets the draft id and whether it was stored, on a
     * background thread.
     */
    public void saveAsDrafts(Activity activity, long draftId, LinearLayout contentLayout, String labelName, ItemClickListener listener) {
        // The canvas, the scale and the label settings are read from the view on the calling
        // thread; only the file and database work runs on the worker thread.
        NewExNoScrollSticker sticker = mRootView.getSelectedSticker();
        float pxPerMm = mRootView.getScale();
        TemplateUrl templateUrl = new TemplateUrl();
        templateUrl.setNewVersion(true);
        templateUrl.setLabelName(labelName);
        templateUrl.setLabelWidth(mRootView.getColor());
        templateUrl.setLabelHeight(mRootView.getSelectedIndex());
        templateUrl.setPaperType(mRootView.getStickerCount());
        templateUrl.setBackgroundImageUrl(mRootView.getText());
        templateUrl.setVersion(CommonUtil.getInstance().getAppVersion());
        templateUrl.setSaveTimestamp(System.currentTimeMillis());
        List<TemplateUrl.ControlInfosDTO> controls = new ArrayList<>();
        if (sticker != null) {
            // Each sticker is converted at the view's pixels per millimetre; a sticker that
            // StickerTemplates.toControl returns null for is left out of the draft.
            for (Sticker item : sticker.getStickers()) {
                TemplateUrl.ControlInfosDTO control = StickerTemplates.toControl(item, pxPerMm);
                if (control != null) {
                    controls.add(control);
                }
            }
        }
        templateUrl.setControlInfos(controls);
        // The thumbnail and the paper type are taken here, before the worker thread starts.
        final Bitmap thumb = BitmapUtils.getViewBitmap(contentLayout);
        final int paperType = mRootView.getStickerCount();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                long id = draftId;
                boolean saved = false;
                try {
                    String thumbPath = "";
                    // Without a thumbnail the preview URL is not set; a thumbnail that fails to
                    // save leaves both the preview URL and the thumb path empty.
                    if (thumb != null) {
                        File thumbFile = FileUtil.createStickerFile();
                        if (BitmapUtils.saveBitmap(thumb, thumbFile, Bitmap.CompressFormat.PNG, false)) {
                            thumbPath = thumbFile.getPath();
                        }
                        templateUrl.setPreviewImageUrl(thumbPath);
                    }
                    // Draft times are in seconds. An id of 0 always makes a new draft, as does an
                    // id with no stored draft, and id then takes the stored entity's id.
                    long now = System.currentTimeMillis() / 1000;
                    BusinessLabelTempDbEntity entity = draftId != 0 ? BusinessLabelTempRepository.getInstance().findById(draftId) : null;
                    boolean isNew = entity == null;
                    if (isNew) {
                        entity = new BusinessLabelTempDbEntity();
                        entity.setCreateTime(now);
                    }
                    entity.setName(labelName);
                    // The device type is PB40 when the saved value is 1, and PB20 for anything
                    // else, including when nothing was saved.
                    entity.setDeviceType(PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1 ? "PB40" : "PB20");
                    entity.setTemplateJsonInfo(JsonUtils.toJson(templateUrl));
                    entity.setTemplateJsonVersion(1);
                    // Width and height are stored as whole-number text, so 50.0 is stored as 50.
                    entity.setWidth(String.valueOf((int) templateUrl.getLabelWidth()));
                    entity.setHeight(String.valueOf((int) templateUrl.getLabelHeight()));
                    entity.setShapeType(PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle"));
                    entity.setColumnsNumber(PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1));
                    entity.setColumnSpacing(PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_SPACING", 0));
                    entity.setPaperTypeId(paperType);
                    entity.setThumbUrl(thumbPath);
                    entity.setUpdateTime(now);
                    if (isNew) {
                        // New drafts go through saveLimited and existing ones through updateDraft,
                        // which counts as stored only when it reports at least one changed row.
                        saved = BusinessLabelTempRepository.getInstance().saveLimited(entity);
                    } else {
                        saved = BusinessLabelTempRepository.getInstance().updateDraft(entity) > 0;
                    }
                    id = entity.getId();
                    // Only a stored draft clears the needs-save flag.
                    if (saved && sticker != null) {
                        sticker.setNeedSave(false);
                    }
                } catch (Exception e) {
                    // Any exception leaves saved false and id at its last value, and the listener
                    // is still called.
                    e.printStackTrace();
                }
                // The id is narrowed to int for the listener, and the boxed saved flag is the
                // second argument; both reach it on the worker thread.
                listener.onCustomItemClick((int) id, (Object) Boolean.valueOf(saved));
            }
        });
    }

    @Override
    public void onDestroy() {
        // mCommonPresenter is dropped as well, after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCommonPresenter = null;
    }
}
