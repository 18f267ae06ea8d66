/*
 * Drives the free-piece label editor around one or more NewExNoScrollSticker panels. Template and
 * draft controls are laid out as stickers, with positions in template dots turned into screen
 * pixels through pxPerDot and buildMatrix; text, time, code, table, shape and image stickers can
 * be added or copied; buildTemplate turns the panel back into a TemplateUrl, splitting each matrix
 * with decompose. Every edit becomes an EditRecord pushed on the view's undo list, and doUndo and
 * doRedo move records between the view's undo and redo lists and replay them with replaying set,
 * so the panel's own add and delete callbacks are not recorded twice. styleSnapshots holds each
 * sticker's last style JSON, the before state of its next style change.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelCheekEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCodePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelScanCallbackPopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.CodeNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.TextNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;
import app.storage.ImageFreePieceTempDao;
import app.task.DownloadTask;
import callback.GetBitmapCallback;
import callback.DownloadCallback;
import callback.ItemClickListener;
import callback.OnSelectListener;
import contract.IImageFreePieceModel;
import contract.ImageFreePieceView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the free-piece (photo collage) editor. It loads templates and drafts onto the
 * sticker panel, adds, copies and edits stickers, keeps the undo and redo history, saves drafts
 * and hands the finished canvas to the print screen.
 * <p>
 * Sticker positions are stored in template dots: one millimetre is 8 dots at the default 203 dpi.
 * A location's x and y are the sticker's translated origin, ratio its scale and rotateAngle its
 * rotation about that origin, so a matrix is rebuilt exactly from them.
 */
public class ImageFreePiecePresenter extends BasePresenter<IImageFreePieceModel, ImageFreePieceView> {
    /**
     * Assigned from outside after construction and cleared in onDestroy; mApplication supplies the
     * toast texts of canPrint and saveBitmap, so those two need it set.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    /**
     * dpi of saved drafts and the default for templates that name none.
     */
    private static final int DEFAULT_DPI = 203;
    /**
     * Time given to the stickers of a template or draft to be laid out and added before the
     * history is reset and taps are allowed again.
     */
    private static final long LOAD_SETTLE_DELAY = 1000L;

    /**
     * History entry kinds. The activity passes 1 (add), 2 (delete), 3 (rotate), 4 (move) and 5
     * (style change); 6 is the clear-all of removeAllStickers.
     */
    private static final int TYPE_ADD = 1;
    /**
     * Type 2 is also the step that editSticker removes again for a quarter turn, through
     * dropLastDelete.
     */
    private static final int TYPE_DELETE = 2;
    private static final int TYPE_ROTATE = 3;
    private static final int TYPE_MOVE = 4;
    /**
     * Style changes from text, time, shape and code edits all use this one type; replay tells them
     * apart by the sticker's class.
     */
    private static final int TYPE_MODIFY = 5;
    /**
     * Only removeAllStickers creates this type; its record holds the list of removed stickers
     * instead of a single sticker.
     */
    private static final int TYPE_CLEAR = 6;

    /**
     * Last recorded style of each sticker as JSON, the "before" state of its next change.
     */
    private final Map<Sticker, String> styleSnapshots = new IdentityHashMap<>();
    /**
     * Set while undo, redo or a clear runs, so the add and delete callbacks that the sticker view
     * fires on the way are not recorded again.
     */
    private boolean replaying;

    /**
     * Only hands model and view to the base class; the other fields stay null until something
     * assigns them.
     */
    public ImageFreePiecePresenter(IImageFreePieceModel model, ImageFreePieceView rootView) {
        super(model, rootView);
    }

    /**
     * One undo or redo step. Matrix steps keep the matrix values before and after; style steps
     * keep the style JSON before and after; clear keeps every removed sticker.
     */
    private static final class EditRecord {
        /**
         * The panel a step was made on, so replay acts there even when another panel is selected
         * later; push drops records whose panel is null.
         */
        final int type;
        final NewExNoScrollSticker panel;
        /**
         * Null only for a clear step, which uses stickers instead.
         */
        final Sticker sticker;
        final List<Sticker> stickers;
        /**
         * Nine values each, in the order Matrix.getValues gives, used by rotate and move steps
         * only.
         */
        float[] before;
        float[] after;
        /**
         * Style JSON before and after, used by modify steps only.
         */
        String styleBefore;
        String styleAfter;

        EditRecord(int type, NewExNoScrollSticker panel, Sticker sticker, List<Sticker> stickers) {
            this.type = type;
            this.panel = panel;
            this.sticker = sticker;
            this.stickers = stickers;
        }
    }

    // region label size

    /**
     * Reports the soft keyboard to the view: shown with its height, or hidden.
     */
    public void setSoftKeyListener(Activity activity) {
        // Both callbacks go to the same view method; the flag tells shown from hidden and the
        // height is passed on in both cases.
        KeyboardUtils.watch(activity, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                mRootView.updateSticker(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.updateSticker(false, height);
            }
        });
    }

    /**
     * The label as a size entry: its height in millimetres and a "WxHmm" name.
     */
    public LabelSizeEntity getLabelSize(Activity activity) {
        // The activity is not needed here; both sizes come from the view, e.g. width 50 and height
        // 30 give height 30 and the name 50x30mm.
        int width = mRootView.getLabelWidth();
        int height = mRootView.getLabelHeight();
        return new LabelSizeEntity(height, String.format("%dx%dmm", width, height));
    }

    /**
     * Until the label view has been zoomed (zoomLevel 0) it measures itself and reports back
     * through onStickerResized; after that the canvas is sized at once.
     */
    public void setLabelSize(Activity activity, double zoomLevel, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        if (labelView == null) {
            return;
        }
        // zoomLevel is compared exactly with 0, so any non-zero value, however small, takes the
        // direct sizing path.
        if (zoomLevel == 0) {
            labelView.setLabelSize(labelSize);
        } else {
            notifyLabelView(activity, labelView, labelSize, width, height);
        }
    }

    /**
     * Sizes the sticker canvas to the label: width pixels wide and as high as the label's
     * millimetre proportions give. height is used only when the label has no width.
     */
    public void notifyLabelView(Activity activity, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        if (labelView == null) {
            return;
        }
        int labelWidth = mRootView.getLabelWidth();
        // Keeps the label's proportions: a 50 by 30 mm label on a 600 px wide canvas gives 600 *
        // 30 / 50 = 360 px high. A label width of 0 would divide by zero, so the passed height is
        // used as it is then.
        float canvasHeight = labelWidth > 0 ? width * mRootView.getLabelHeight() / labelWidth : height;
        NewExNoScrollSticker stickerView = labelView.getmSticker();
        ViewGroup.LayoutParams params = stickerView.getLayoutParams();
        // Without layout params the canvas keeps its current size; it can only be sized once the
        // view has params.
        if (params != null) {
            // Rounded to whole pixels, e.g. 359.6 becomes 360 and 359.4 becomes 359.
            params.width = Math.round(width);
            params.height = Math.round(canvasHeight);
            stickerView.setLayoutParams(params);
        }
    }

    // endregion

    // region templates and drafts

    /**
     * Adds the controls of a template on the loaded background. dotLength is the number of
     * pixels per millimetre of the label on screen.
     */
    public void addMould(Activity activity, float dotLength, TemplateUrl templateUrl, NewExNoScrollSticker stickerView) {
        // Templates and drafts share one loader, so a draft written by buildTemplate reads back
        // through the same control and content branches as a template.
        restoreTemplate(activity, dotLength, templateUrl, stickerView);
    }

    /**
     * Rebuilds the stickers of a saved draft. Drafts use the same layout as new-format templates,
     * plus the old-format contents of stickers that came from old templates.
     */
    public void loadFormDraft(Activity activity, float dotLength, TemplateUrl templateUrl, NewExNoScrollSticker stickerView) {
        // Same path as addMould; a draft differs only in what buildTemplate put into it.
        restoreTemplate(activity, dotLength, templateUrl, stickerView);
    }

    private void restoreTemplate(Activity activity, float dotLength, TemplateUrl templateUrl, NewExNoScrollSticker stickerView) {
        // Even with nothing to load, finishLoading is scheduled, so the history reset and the
        // closing steps always run after a load request.
        if (templateUrl == null || stickerView == null) {
            finishLoading(stickerView);
            return;
        }
        // A dpi of 0 or below falls back to 203. With 8 screen pixels per millimetre at 203 dpi,
        // pxPerDot is 8 * 25.4 / 203 ≈ 1.0, so one dot is about one pixel; at 12 px/mm it is about
        // 1.5.
        int dpi = templateUrl.getDpi() > 0 ? templateUrl.getDpi() : DEFAULT_DPI;
        // Pixels on screen per template dot.
        float pxPerDot = dotLength * 25.4F / dpi;
        // New-format controls are added first, then old-format contents, so contents land above
        // controls when both exist.
        List<TemplateUrl.ControlInfosDTO> controls = templateUrl.getControlInfos();
        if (controls != null) {
            for (TemplateUrl.ControlInfosDTO control : controls) {
                // Each control is tried on its own; one that throws is logged and skipped, and the
                // remaining ones still load.
                try {
                    addControl(activity, stickerView, control, pxPerDot);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        TemplateUrl.DataDTO data = templateUrl.getData();
        // Old-format contents sit in data; both data and its content list may be missing.
        if (data != null && data.getContent() != null) {
            for (TemplateUrl.DataDTO.ContentDTO content : data.getContent()) {
                try {
                    addContent(activity, stickerView, content, pxPerDot);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        finishLoading(stickerView);
    }

    /**
     * Once the loaded stickers are in place: the add steps they caused are dropped from the
     * history, taps select stickers again and the loading dialog closes.
     */
    private void finishLoading(final NewExNoScrollSticker stickerView) {
        // Runs on the UI thread after the settle delay; if the view has gone by then, nothing
        // happens.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRootView == null) {
                    return;
                }
                // Clearing both lists drops the add steps recorded while the stickers arrived, so
                // the first undo cannot remove loaded content.
                mRootView.getUndoList().clear();
                mRootView.getRedoList().clear();
                // Both flags are reset together once loading is over.
                mRootView.setDraftMode(false);
                mRootView.setHasTemplate(false);
                if (stickerView != null) {
                    stickerView.setCursorVisible(false);
                    stickerView.refreshStickerView();
                    // Editing is switched off on the loaded panel as the last step before the
                    // count is posted.
                    stickerView.enableStickerEditing(false);
                    // Event 10240 carries the sticker count; undo, redo and clear post the same
                    // event, so listeners see the count after each of them.
                    EventBus.getDefault().post(new MessageEvent(10240, stickerView.getStickers().size()));
                }
                mRootView.refreshView();
            }
        }, LOAD_SETTLE_DELAY);
    }

    /**
     * Matrix of a stored location: scale, then rotation about the origin, then the translation.
     */
    private Matrix buildMatrix(float x, float y, float scale, float degrees, float pxPerDot) {
        // Post-multiplied in this order, a local point p maps to T·R·S·p. With x 10, y 20 dots,
        // scale 2, 90 degrees and pxPerDot 1.5, the local point (1, 0) goes to (2, 0), then (0,
        // 2), then (15, 32). decompose reads the same three parts back.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        matrix.postTranslate(x * pxPerDot, y * pxPerDot);
        return matrix;
    }

    private void addControl(Activity activity, NewExNoScrollSticker stickerView, TemplateUrl.ControlInfosDTO control, float pxPerDot) {
        // A missing location is created and stored on the control itself, so the sticker lands at
        // dots 0, 0 without rotation and the control object is changed in place.
        TemplateUrl.ControlInfosDTO.LocationDTO location = control.getLocation();
        if (location == null) {
            location = new TemplateUrl.ControlInfosDTO.LocationDTO();
            control.setLocation(location);
        }
        // A ratio of 0 or below means unscaled.
        float ratio = location.getRatio() > 0 ? location.getRatio() : 1.0F;
        // Types are matched lowercase and by prefix, so any case or suffix after qrcode, barcode,
        // image or time still matches; a null type becomes empty and matches no prefix.
        String type = control.getType() == null ? "" : control.getType().toLowerCase();
        int layer = mRootView.nextStickerId();
        float height = stickerView.getHeight();
        // Branch order decides the kind: a control with barCodeInfo is a code even when it also
        // has textInfo, since barcodes carry their text there, as addCode sets it.
        if (type.startsWith("qrcode") || control.getBarCodeInfo() != null || type.startsWith("barcode")) {
            // The code view draws its bitmap at the location size, so that size is turned into
            // screen pixels and the sticker itself is not scaled.
            location.setWidth(location.getWidth() * pxPerDot);
            // Width and height are overwritten on the control, which the code view then receives;
            // with pxPerDot 1.5 a 100-dot width becomes 150 px.
            location.setHeight(location.getHeight() * pxPerDot);
            // Scale is 1 for codes, so a stored ratio is not applied; buildTemplate stores ratio 1
            // for codes for the same reason.
            Matrix matrix = buildMatrix(location.getX(), location.getY(), 1.0F, location.getRotateAngle(), pxPerDot);
            stickerView.addControlCodeStickerChecked(activity, control, height, 0, 0, layer, false, matrix, true, false);
        } else if (control.getTableInfo() != null) {
            Matrix matrix = buildMatrix(location.getX(), location.getY(), ratio, location.getRotateAngle(), pxPerDot);
            stickerView.addTableStickerAt(control.getTableInfo(), height, layer, false, matrix, true, false);
        } else if (control.getShapeInfo() != null) {
            Matrix matrix = buildMatrix(location.getX(), location.getY(), ratio, location.getRotateAngle(), pxPerDot);
            stickerView.addShapeStickerFull(null, control.getShapeInfo(), height, 0, 0, layer, false, matrix, true, false);
        } else if (isImageControl(type, control)) {
            addImageControl(activity, stickerView, control, pxPerDot);
        } else if (type.startsWith("time") && control.getTextInfo() != null) {
            Matrix matrix = buildMatrix(location.getX(), location.getY(), ratio, location.getRotateAngle(), pxPerDot);
            stickerView.addTimeSticker(null, toTimeInfo(control.getTextInfo()), height, 0, 0, layer, false, matrix, true, false);
        } else if (control.getTextInfo() != null) {
            Matrix matrix = buildMatrix(location.getX(), location.getY(), ratio, location.getRotateAngle(), pxPerDot);
            stickerView.addControlTextStickerFull(control, height, 0, 0, layer, false, matrix, true, false);
        }
    }

    private boolean isImageControl(String type, TemplateUrl.ControlInfosDTO control) {
        // The type arrives lowercase from addControl; drawable_location is the type toControl
        // writes for images, so saved images always match here.
        return "drawable_location".equals(type) || "graffiti_location".equals(type) || type.startsWith("image")
                || control.getPhotoInfo() != null || control.getFacialInfo() != null;
    }

    /**
     * Images come as a local path or base64 in textInfo, as base64 in photoInfo, or as the URL of
     * an icon in facialInfo. The stored width sets the scale, since the image size is known.
     */
    private void addImageControl(final Activity activity, final NewExNoScrollSticker stickerView, TemplateUrl.ControlInfosDTO control, final float pxPerDot) {
        // Final because the icon callback reads it later; it is never null here, since addControl
        // filled in a missing one.
        final TemplateUrl.ControlInfosDTO.LocationDTO location = control.getLocation();
        String path = null;
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = control.getTextInfo();
        if (textInfo != null && !TextUtils.isEmpty(textInfo.getText())) {
            path = textInfo.getText();
            // Text that is not an existing file is taken as base64 and written to a new sticker
            // file; if decoding fails the path becomes null and photoInfo is tried next.
            if (!new File(path).exists()) {
                path = saveBase64Image(path);
            }
        }
        if (path == null && control.getPhotoInfo() != null && !TextUtils.isEmpty(control.getPhotoInfo().getBase64String())) {
            path = saveBase64Image(control.getPhotoInfo().getBase64String());
        }
        // A local or decoded image wins; the icon URL is only used when neither gave a file.
        if (path != null) {
            addImageAt(activity, stickerView, path, location, pxPerDot);
        } else if (control.getFacialInfo() != null && !TextUtils.isEmpty(control.getFacialInfo().getIconUrl())) {
            // The icon is fetched asynchronously and saved as a PNG before use; only the success
            // callback is handled here, and an unusable bitmap adds nothing.
            ImageLoader2.loadDisplayImageBitmap(activity, control.getFacialInfo().getIconUrl(), new GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    String iconPath = saveBitmapFile(bitmap);
                    if (iconPath != null) {
                        addImageAt(activity, stickerView, iconPath, location, pxPerDot);
                    }
                }
            });
        }
    }

    private void addImageAt(Activity activity, NewExNoScrollSticker stickerView, String path, TemplateUrl.ControlInfosDTO.LocationDTO location, float pxPerDot) {
        ImageStickerItem item = addImageAt(activity, stickerView, path, location.getX(), location.getY(), location.getWidth(), location.getRatio(), location.getRotateAngle(), pxPerDot);
        // Returns early when no sticker was added, so flips are applied only to a sticker on the
        // panel.
        if (item == null) {
            return;
        }
        // The image size is known here, so a stored flip is put back into the matrix about the
        // image centre, the inverse of what buildTemplate takes out.
        if (location.isFlippedHorizontally()) {
            // preScale about the local centre mirrors the picture in place before the stored
            // scale, rotation and translation act, e.g. a 200 by 100 image is mirrored about (100,
            // 50) and keeps its position.
            item.getMatrix().preScale(-1, 1, item.getWidth() / 2.0F, item.getHeight() / 2.0F);
            // The flag is set along with the matrix, so decompose removes this same flip again
            // when the draft is saved.
            item.setFlippedHorizontally(true);
        }
        if (location.isFlippedVertically()) {
            item.getMatrix().preScale(1, -1, item.getWidth() / 2.0F, item.getHeight() / 2.0F);
            item.setFlippedVertically(true);
        }
    }

    private ImageStickerItem addImageAt(Activity activity, NewExNoScrollSticker stickerView, String path, float x, float y, float widthDots, float ratio, float degrees, float pxPerDot) {
        // The item is first built with an identity matrix only to learn its size; the real matrix
        // replaces it below.
        ImageStickerItem item = new ImageStickerItem(activity, stickerView.getHeight() / 2.0F, path, mRootView.nextStickerId(), new Matrix());
        // An item of width 0 or less is not added and null is returned, which also avoids dividing
        // by that width.
        if (item.getWidth() <= 0) {
            return null;
        }
        // A stored width wins over ratio: 400 dots at pxPerDot 1.5 on a 300 px wide image gives
        // 400 * 1.5 / 300 = 2. Without a width the ratio is used, or 1 when that is not positive.
        float scale = widthDots > 0 ? widthDots * pxPerDot / item.getWidth() : (ratio > 0 ? ratio : 1.0F);
        item.setMatrix(buildMatrix(x, y, scale, degrees, pxPerDot));
        // The matrix must be set before this call, since the panel receives the item as already
        // placed.
        stickerView.animateSticker(item, stickerView.getHeight(), 0, 0, true);
        return item;
    }

    /**
     * Old-format contents: texts, codes and base64 images.
     */
    private void addContent(Activity activity, NewExNoScrollSticker stickerView, TemplateUrl.DataDTO.ContentDTO content, float pxPerDot) {
        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = content.getMetaData();
        // A content without metaData has nothing to show and is skipped.
        if (metaData == null) {
            return;
        }
        TemplateUrl.DataDTO.ContentDTO.LocationDTO location = content.getLocation();
        // As for controls, a missing location is created and stored on the content, so the sticker
        // lands at 0, 0.
        if (location == null) {
            location = new TemplateUrl.DataDTO.ContentDTO.LocationDTO();
            content.setLocation(location);
        }
        // Old-format locations name the scale scale and the angle rotate; a scale of 0 or below
        // means 1.
        float scale = location.getScale() > 0 ? location.getScale() : 1.0F;
        int layer = mRootView.nextStickerId();
        float height = stickerView.getHeight();
        // Any QR text makes the content a code, checked before images; its size is turned into
        // pixels in place as for new-format codes.
        if (!TextUtils.isEmpty(metaData.getQrcodeInfo())) {
            location.setWidth(location.getWidth() * pxPerDot);
            location.setHeight(location.getHeight() * pxPerDot);
            Matrix matrix = buildMatrix(location.getX(), location.getY(), 1.0F, location.getRotate(), pxPerDot);
            stickerView.addContentCodeStickerChecked(activity, content, height, 0, 0, layer, false, matrix, true, false);
        } else if (!TextUtils.isEmpty(metaData.getImgCoding())
                || (metaData.getPhotoInfo() != null && !TextUtils.isEmpty(metaData.getPhotoInfo().getBase64String()))) {
            // imgCoding wins over photoInfo; as in addImageControl, a value naming an existing
            // file is used as a path, anything else is decoded as base64.
            String base64 = !TextUtils.isEmpty(metaData.getImgCoding()) ? metaData.getImgCoding() : metaData.getPhotoInfo().getBase64String();
            String path = new File(base64).exists() ? base64 : saveBase64Image(base64);
            if (path != null) {
                // This goes through the plain addImageAt, so old-format images get no flip put
                // back.
                addImageAt(activity, stickerView, path, location.getX(), location.getY(), location.getWidth(), scale, location.getRotate(), pxPerDot);
            }
        } else if (metaData.getTextInfo() != null) {
            Matrix matrix = buildMatrix(location.getX(), location.getY(), scale, location.getRotate(), pxPerDot);
            stickerView.addContentText(content, height, 0, 0, layer, false, matrix, true, false);
        }
    }

    private String saveBase64Image(String base64) {
        // Any failure in decoding or saving gives null, which every caller treats as no image.
        try {
            return saveBitmapFile(BitmapUtils.base64ToBitmap(base64));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String saveBitmapFile(Bitmap bitmap) {
        // A null or recycled bitmap gives null without touching the file system.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = FileUtil.createStickerFile();
        // The path is returned only when saving as PNG succeeded, so callers never get a path to a
        // missing file from here.
        return BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getPath() : null;
    }

    private TimeStickerInfoEntity toTimeInfo(TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo) {
        // Turns stored text info into the time panel entity, the inverse of timeTextInfoOf.
        int[] dateTime = parseDateTime(textInfo.getText());
        TimeStickerInfoEntity info = new TimeStickerInfoEntity(textInfo.getTimeType(), dateTime[0], dateTime[1], dateTime[2],
                dateTime[3], dateTime[4], dateTime[5], textInfo.getDateFormat(), textInfo.getTimeFormat());
        // A stored size of 0 or below becomes 16.
        info.setTextSize(textInfo.getFontIntSize() > 0 ? textInfo.getFontIntSize() : 16);
        info.setTextBold(textInfo.getBold());
        // Italic is kept as a skew: true gives -0.5, false 0; timeTextInfoOf maps any non-zero
        // skew back to true.
        info.setTextItalic(textInfo.getItalic() ? -0.5F : 0F);
        info.setTextUnderline(textInfo.getUnderline());
        info.setStrikeThruText(textInfo.getStrikethrough());
        // An alignment of 0 falls back to centred.
        info.setTextGravity(textInfo.getAligment() != 0 ? textInfo.getAligment() : Gravity.CENTER);
        info.setTextLineSpace(textInfo.getLineSpace());
        info.setTextLetterSpace(textInfo.getKerning());
        String fontId = textInfo.getFontID();
        info.setTextTypefaceId(fontId);
        info.setTextTypefaceUrl(textInfo.getFontName());
        // The font id is parsed as a number to find the downloaded font file; a non-numeric id is
        // logged and leaves the path unset, while a known id whose file is missing sets an empty
        // path.
        try {
            if (!TextUtils.isEmpty(fontId)) {
                File fontFile = FileUtil.getFontFile(Integer.parseInt(fontId));
                info.setTextTypefacePath(fontFile.exists() ? fontFile.getPath() : "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reads year, month, day, hour, minute and second from a "yyyy-MM-dd HH:mm:ss" text. Missing
     * parts are taken from the current time.
     */
    private int[] parseDateTime(String text) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Defaults come from the current time; the month is raised by one because Calendar months
        // start at 0, so stored months run 1 to 12.
        int[] parts = {now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH),
                now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE), now.get(java.util.Calendar.SECOND)};
        if (TextUtils.isEmpty(text)) {
            return parts;
        }
        // Takes digit runs in order, so any separators work: a text holding only "10 20 30" sets
        // year, month and day to 10, 20 and 30 and keeps the current hour, minute and second.
        // Values are not range-checked.
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        int i = 0;
        // Digit runs after the sixth are ignored.
        while (matcher.find() && i < parts.length) {
            try {
                parts[i++] = Integer.parseInt(matcher.group());
            } catch (NumberFormatException e) {
                // A run too long for an int throws and is skipped, but it still uses up its slot,
                // so later numbers are not shifted.
                i++;
            }
        }
        return parts;
    }

    // endregion

    // region adding stickers

    /**
     * Adds a text sticker with the stored text style. An empty text gives an empty sticker that
     * is filled through the input bar.
     */
    public void addBubble(String content, NewExNoScrollSticker stickerView) {
        // Without a panel nothing is added.
        if (stickerView == null) {
            return;
        }
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        // Text style comes from preference keys ending in 11, the type used for text stickers;
        // time stickers use keys ending in 10. The default size is 22.
        int fontSize = PreferencesUtils.getInt("font_size11", 22);
        textInfo.setText(content == null ? "" : content);
        textInfo.setFontIntSize(fontSize);
        textInfo.setFontSize(String.valueOf(fontSize));
        textInfo.setBold(PreferencesUtils.getBoolean("font_style_bold11", false));
        textInfo.setItalic(PreferencesUtils.getBoolean("font_style_italic11", false));
        textInfo.setUnderline(PreferencesUtils.getBoolean("font_style_underline11", false));
        textInfo.setStrikethrough(PreferencesUtils.getBoolean("font_style_strikeThru11", false));
        textInfo.setAligment(PreferencesUtils.getInt("font_style_gravity11", Gravity.CENTER));
        textInfo.setLineSpace(PreferencesUtils.getFloat("font_style_line_space11", 0.0F));
        textInfo.setKerning(PreferencesUtils.getFloat("font_style_letter_space11", 0.0F));
        // -1 means no font was stored, and fontID then stays unset.
        int fontId = PreferencesUtils.getInt("font_style11", -1);
        if (fontId != -1) {
            textInfo.setFontID(String.valueOf(fontId));
        }
        // The last-text field starts equal to the text.
        textInfo.setLastTextStr(textInfo.getText());
        // No matrix is passed, so where the new sticker goes is left to the panel.
        stickerView.addControlTextStickerSimple(textInfo, stickerView.getHeight(), mRootView.nextStickerId(), false, null, false, false);
    }

    /**
     * Adds a time sticker from the time panel, or updates the selected one. The event carries the
     * time type, the "yyyy-MM-dd HH:mm:ss" value, the date format and the time format.
     */
    public void addTime(Activity activity, MessageEvent event, NewExNoScrollSticker stickerView) {
        if (stickerView == null) {
            return;
        }
        // Missing or wrongly typed event parts fall back: type 1001, the current time, yyyy-MM-dd
        // and HH:mm:ss.
        int timeType = event.getMessage() instanceof Integer ? (Integer) event.getMessage() : 1001;
        int[] dateTime = parseDateTime(event.getObject() instanceof String ? (String) event.getObject() : null);
        String dateFormat = event.getObject2() instanceof String ? (String) event.getObject2() : "yyyy-MM-dd";
        String timeFormat = event.getObject3() instanceof String ? (String) event.getObject3() : "HH:mm:ss";
        Sticker current = stickerView.getCurrentSticker();
        // With a time sticker selected, the event edits it in place as one style change instead of
        // adding another sticker.
        if (current instanceof TimeSticker) {
            TimeSticker timeSticker = (TimeSticker) current;
            TimeStickerView timeView = timeSticker.getTimeView();
            timeView.setTimeType(timeType);
            timeView.setDateFormat(dateFormat);
            timeView.setTimeFormat(timeFormat);
            timeView.setDateTime(dateTime[0], dateTime[1], dateTime[2], dateTime[3], dateTime[4], dateTime[5]);
            // The view is refreshed before the style is recorded, so modifyTimeNew reads the
            // updated info.
            timeView.refresh();
            // modifyTimeNew compares the stored snapshot with the view's info now, which makes the
            // change undoable.
            modifyTimeNew(timeSticker, TYPE_MODIFY, timeView.getInfo());
            stickerView.refreshStickerView();
            return;
        }
        TimeStickerInfoEntity info = new TimeStickerInfoEntity(timeType, dateTime[0], dateTime[1], dateTime[2],
                dateTime[3], dateTime[4], dateTime[5], dateFormat, timeFormat);
        // Time text style is read from keys ending in 10, with a default size of 16.
        info.setTextSize(PreferencesUtils.getInt("font_size10", 16));
        info.setTextBold(PreferencesUtils.getBoolean("font_style_bold10", false));
        // Italic is stored as a skew: -0.5 when set, 0 otherwise.
        info.setTextItalic(PreferencesUtils.getBoolean("font_style_italic10", false) ? -0.5F : 0F);
        info.setTextUnderline(PreferencesUtils.getBoolean("font_style_underline10", false));
        info.setStrikeThruText(PreferencesUtils.getBoolean("font_style_strikeThru10", false));
        info.setTextGravity(PreferencesUtils.getInt("font_style_gravity10", Gravity.CENTER));
        stickerView.addTimeSticker(null, info, stickerView.getHeight(), mRootView.nextStickerId(), false, null, false, false);
    }

    /**
     * Adds a default table of three rows and three columns, three quarters of the canvas wide.
     */
    public void addForm(NewExNoScrollSticker stickerView) {
        if (stickerView == null) {
            return;
        }
        Context context = stickerView.getContext();
        int rows = 3;
        int columns = 3;
        // A 600 px wide canvas gives columns of 600 * 0.75 / 3 = 150 px; rows are 30 dp each.
        double columnWidth = stickerView.getWidth() * 0.75 / columns;
        double rowHeight = CommonUtil.getInstance().dp2px(context, 30.0F);
        TemplateUrl.ControlInfosDTO.TableInfo tableInfo = new TemplateUrl.ControlInfosDTO.TableInfo();
        tableInfo.setLineWidth(1);
        tableInfo.setLineStyle(0);
        List<Double> rowHeights = new ArrayList<>();
        List<Double> columnWidths = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            rowHeights.add(rowHeight);
        }
        for (int i = 0; i < columns; i++) {
            columnWidths.add(columnWidth);
        }
        tableInfo.setRowHeight(rowHeights);
        tableInfo.setColumnWidth(columnWidths);
        List<TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO> cells = new ArrayList<>();
        int fontSize = PreferencesUtils.getInt("font_size11", 22);
        // Nine empty cells, one for each row and column pair, both numbered from 0.
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO cell = new TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO();
                cell.setRow(row);
                cell.setColumn(column);
                TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO.CellTextDTO cellText = new TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO.CellTextDTO();
                cellText.setText("");
                // Cells use the stored text size, like addBubble.
                cellText.setFontIntSize(fontSize);
                cellText.setFontSize(String.valueOf(fontSize));
                cellText.setAligment(Gravity.CENTER);
                cellText.setAutoAddNumber(1);
                cellText.setAutoAddCount(1);
                cell.setCellText(cellText);
                cells.add(cell);
            }
        }
        tableInfo.setTextInfos(cells);
        // Like addBubble, the table is added without a matrix.
        stickerView.addTableStickerAt(tableInfo, stickerView.getHeight(), mRootView.nextStickerId(), false, null, false, false);
    }

    /**
     * Adds a QR code or barcode holding the text last entered or scanned. The QR type and the
     * barcode format are the stored choices of the code popup.
     */
    public void addCode(Activity activity, boolean isQrCode, NewExNoScrollSticker stickerView) {
        if (stickerView == null) {
            return;
        }
        // The content comes from the stored scan text, not from a parameter; with none stored
        // nothing is added.
        String text = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TemplateUrl.ControlInfosDTO control = new TemplateUrl.ControlInfosDTO();
        TemplateUrl.ControlInfosDTO.LocationDTO location = new TemplateUrl.ControlInfosDTO.LocationDTO();
        // A 600 by 400 canvas gives side 200: a QR code of 200 by 200, or a barcode of 450 by 150.
        float side = Math.min(stickerView.getWidth(), stickerView.getHeight()) / 2.0F;
        if (isQrCode) {
            control.setType("qrcode");
            TemplateUrl.ControlInfosDTO.QRCodeInfo qrCodeInfo = new TemplateUrl.ControlInfosDTO.QRCodeInfo();
            qrCodeInfo.setText(text);
            qrCodeInfo.setQRCodeType(String.valueOf(PreferencesUtils.getInt("KEY_NAME_LABEL_QRCODE_FORMAT", 11)));
            control.setQRCodeInfo(qrCodeInfo);
            location.setWidth(side);
            location.setHeight(side);
        } else {
            int barcodeType = PreferencesUtils.getInt("KEY_NAME_LABEL_BARCODE_FORMAT", 2);
            control.setType("barcode");
            TemplateUrl.ControlInfosDTO.BarCodeInfoDTO barCodeInfo = new TemplateUrl.ControlInfosDTO.BarCodeInfoDTO();
            barCodeInfo.setBarcodeType(BarcodeUtils.barcodeTypeToName(barcodeType));
            control.setBarCodeInfo(barCodeInfo);
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
            textInfo.setText(text);
            // Barcode text uses a fixed size of 25 rather than the stored text size.
            textInfo.setFontIntSize(25);
            textInfo.setFontSize("25");
            control.setTextInfo(textInfo);
            location.setWidth(stickerView.getWidth() * 0.75F);
            location.setHeight(side * 0.75F);
        }
        control.setLocation(location);
        // The location already holds screen pixels, so no pxPerDot applies here, unlike loading,
        // which converts dots first.
        stickerView.addControlCodeStickerChecked(activity, control, stickerView.getHeight(), -1, -1, mRootView.nextStickerId(), false, null, false, false);
    }

    /**
     * Opens the code popup on the selected code sticker. Its new content replaces the old one on
     * the same sticker, as one undoable change.
     */
    public void onModifyCodeClick(final Activity activity, final boolean isQrCode, int codeType, int width, int height, int size, String code) {
        // Only acts when the selected panel's current sticker is a code sticker; anything else
        // returns without opening the popup.
        final NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        if (stickerView == null || !(stickerView.getCurrentSticker() instanceof CodeStickerItem)) {
            return;
        }
        final CodeStickerItem codeSticker = (CodeStickerItem) stickerView.getCurrentSticker();
        // The popup opens with the entry that matches the current code type already chosen.
        int selectId = codeViewIdOf(isQrCode, codeType);
        CustomCodePopup popup = new CustomCodePopup(activity, isQrCode, selectId, width, height, size, code, new OnSelectListener() {
            @Override
            public void onSelect(int format, Bitmap bitmap) {
                // The new content is read back from the stored scan text, not from the popup's
                // arguments; an empty text leaves the sticker as it was.
                String text = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                CodeNewStickerView codeView = codeSticker.getStickerView();
                // The style is taken before any field changes, so the recorded step can restore
                // the previous code.
                String before = styleOf(codeSticker);
                TemplateUrl.ControlInfosDTO control = codeView.getControlInfosDTO();
                if (control != null) {
                    if (isQrCode) {
                        // The previous text and type are kept in the last-value fields before
                        // being overwritten; missing info objects are created so both kinds of
                        // code can be edited.
                        TemplateUrl.ControlInfosDTO.QRCodeInfo qrCodeInfo = control.getQRCodeInfo() != null
                                ? control.getQRCodeInfo() : new TemplateUrl.ControlInfosDTO.QRCodeInfo();
                        qrCodeInfo.setLastText(qrCodeInfo.getText());
                        qrCodeInfo.setText(text);
                        qrCodeInfo.setQRCodeType(String.valueOf(format));
                        control.setQRCodeInfo(qrCodeInfo);
                    } else {
                        TemplateUrl.ControlInfosDTO.BarCodeInfoDTO barCodeInfo = control.getBarCodeInfo() != null
                                ? control.getBarCodeInfo() : new TemplateUrl.ControlInfosDTO.BarCodeInfoDTO();
                        barCodeInfo.setLastBarcodeType(barCodeInfo.getBarcodeType());
                        barCodeInfo.setBarcodeType(BarcodeUtils.barcodeTypeToName(format));
                        control.setBarCodeInfo(barCodeInfo);
                        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = control.getTextInfo() != null
                                ? control.getTextInfo() : new TemplateUrl.ControlInfosDTO.TextInfoDTO();
                        textInfo.setLastTextStr(textInfo.getText());
                        textInfo.setText(text);
                        control.setTextInfo(textInfo);
                    }
                    // Rebinding makes the view draw the new code from the changed control.
                    codeView.bindControlInfo(control);
                } else if (codeView.getContentDTO() != null) {
                    TemplateUrl.DataDTO.ContentDTO content = codeView.getContentDTO();
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = content.getMetaData();
                    metaData.setLastQrcodeInfo(metaData.getQrcodeInfo());
                    metaData.setLastQrCodeType(metaData.getQrCodeType());
                    metaData.setQrcodeInfo(text);
                    metaData.setType(isQrCode ? "QRCode" : "barcode");
                    metaData.setQrCodeType(isQrCode ? "QR_CODE" : BarcodeUtils.barcodeTypeToName(format));
                    codeView.bindContent(content);
                }
                // This also refreshes the snapshot, so a later change starts from the code shown
                // now.
                recordStyleChange(stickerView, codeSticker, before, styleOf(codeSticker));
                stickerView.refreshStickerView();
            }
        });
        // The keyboard opens with the popup.
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(popup).show();
    }

    /**
     * View id of the code popup entry for a code type: URL or text for QR codes (type 17 is a
     * URL), and one id per barcode format.
     */
    private int codeViewIdOf(boolean isQrCode, int codeType) {
        if (isQrCode) {
            // Any QR code type other than 17 selects the text entry.
            return codeType == 17 ? R.id.llUrlCode : R.id.llTextCode;
        }
        switch (codeType) {
            case 2:
                return R.id.tvCODE39;
            case 1:
                return R.id.tvCODABAR;
            case 14:
                return R.id.tvUPC_A;
            case 6:
                return R.id.tvEAN_8;
            case 7:
                return R.id.tvEAN_13;
            case 8:
                return R.id.tvITF;
            // Any barcode type not listed selects CODE128.
            default:
                return R.id.tvCODE128;
        }
    }

    /**
     * Applies a scan (isScan) or picture recognition result: the user picks whether the stored text
     * becomes a text sticker, a QR code or a barcode.
     */
    public void onDealScanOrOcrClick(final Activity activity, boolean isScan) {
        // Checked before the popup opens, so an empty result shows nothing; the text is read again
        // when a choice is made.
        String text = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CustomLabelScanCallbackPopup popup = new CustomLabelScanCallbackPopup(activity, isScan, new OnSelectListener() {
            @Override
            public void onSelect(int result, Bitmap bitmap) {
                // The target is the panel selected at the time of the choice; addBubble and
                // addCode return when it is null.
                NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
                String callbackText = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                // Popup results: 3 a text sticker, 2 a QR code, 1 a barcode; any other value adds
                // nothing.
                if (result == 3) {
                    addBubble(callbackText, stickerView);
                } else if (result == 2) {
                    addCode(activity, true, stickerView);
                } else if (result == 1) {
                    addCode(activity, false, stickerView);
                }
            }
        });
        // Touching outside does not close this popup, so a choice must be made in it.
        new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show();
    }

    /**
     * Adds the frame picture of a label rim, as wide as the canvas and centred on it.
     */
    public void addCheekDrawable(final Activity activity, BusinessLabelCheekEntity cheekEntity, final NewExNoScrollSticker stickerView) {
        // Nothing loads without a picture URL.
        if (cheekEntity == null || stickerView == null || TextUtils.isEmpty(cheekEntity.getThumbUrl())) {
            return;
        }
        // Both callbacks call refreshView after this, on success and on failure.
        mRootView.showLoading();
        ImageLoader2.loadDisplayImageBitmap(activity, cheekEntity.getThumbUrl(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                String path = saveBitmapFile(bitmap);
                mRootView.refreshView();
                if (path == null) {
                    ToastUtils.showText(activity.getString(R.string.loadFailed));
                    return;
                }
                // This constructor is given the canvas width, and the item's matrix already holds
                // the resulting scale; the Y scale is read back below to centre the picture.
                ImageStickerItem item = new ImageStickerItem(activity, path, (float) stickerView.getWidth());
                float[] values = new float[9];
                item.getMatrix().getValues(values);
                float scaledHeight = item.getHeight() * values[Matrix.MSCALE_Y];
                // A picture 100 px high scaled by 3 on a 400 px canvas moves down (400 - 300) / 2
                // = 50 px; a picture taller than the canvas moves up.
                item.getMatrix().postTranslate(0, (stickerView.getHeight() - scaledHeight) / 2.0F);
                stickerView.animateSticker(item, stickerView.getHeight(), 0, 0, false);
            }

            @Override
            public void onGetBitmapError() {
                mRootView.refreshView();
                ToastUtils.showText(activity.getString(R.string.loadFailed));
            }
        });
    }

    /**
     * Adds an icon or emoji picture, half as high as the canvas, like a picked image.
     */
    public void addEmojiDrawable(final Activity activity, EmojiEntity emojiEntity, final NewExNoScrollSticker stickerView) {
        if (emojiEntity == null || stickerView == null || TextUtils.isEmpty(emojiEntity.getImage())) {
            return;
        }
        // Icons with a positive id are looked up in the local emoji file first, and an existing
        // file skips the download.
        File cached = emojiEntity.getId() > 0 ? FileUtil.getEmojiFile(emojiEntity.getId()) : null;
        if (cached != null && cached.exists()) {
            addPicture(activity, stickerView, cached.getPath());
            return;
        }
        mRootView.showLoading();
        ImageLoader2.loadDisplayImageBitmap(activity, emojiEntity.getImage(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                // The downloaded picture is saved as a PNG file first, since the sticker is built
                // from a path.
                String path = saveBitmapFile(bitmap);
                mRootView.refreshView();
                if (path == null) {
                    ToastUtils.showText(activity.getString(R.string.loadFailed));
                    return;
                }
                addPicture(activity, stickerView, path);
            }

            @Override
            public void onGetBitmapError() {
                mRootView.refreshView();
                ToastUtils.showText(activity.getString(R.string.loadFailed));
            }
        });
    }

    private void addPicture(Activity activity, NewExNoScrollSticker stickerView, String path) {
        // The picture is sized to half the canvas height, like addImageAt.
        float stickerHeight = stickerView.getHeight() / 2.0F;
        ImageStickerItem item = new ImageStickerItem(activity, stickerHeight, path, mRootView.nextStickerId(), null);
        stickerView.addStickerNoAnimation(item, stickerHeight);
        // Event 10223 with -6 is posted after every picture added this way.
        EventBus.getDefault().post(new MessageEvent(10223, -6));
    }

    /**
     * Downloads a font that is not on the device yet, then offers it again as event 10112, which
     * now applies it to the selected text (type 11) or time (type 10) sticker.
     */
    public void startDownloadTask(final Activity activity, final TtfDbEntity fontEntity, final int type) {
        // A font without a file name only refreshes the view.
        if (fontEntity == null || TextUtils.isEmpty(fontEntity.getFile_ttf())) {
            mRootView.refreshView();
            return;
        }
        DownloadTask downloadTask = new DownloadTask(3, fontEntity.getTtfId(), new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(File file) {
                // The font is remembered per sticker type under font_style10 or font_style11;
                // addBubble reads the 11 key for new texts.
                PreferencesUtils.putInt("font_style" + type, fontEntity.getTtfId());
                mRootView.refreshView();
                // Posting the entity again lets the receiver apply the font that is now on the
                // device.
                EventBus.getDefault().post(new MessageEvent(10112, fontEntity));
            }

            @Override
            public void onFailed() {
                mRootView.refreshView();
                ToastUtils.showText(activity.getString(R.string.loadFailed));
            }
        });
        downloadTask.execute(fontEntity.getFile_ttf());
    }

    // endregion

    // region copying

    /**
     * Copies the selected sticker's matrix, moved down and right so the copy is visible.
     */
    private Matrix copyMatrix(Context context, Sticker sticker) {
        // A copy of the matrix, so moving the new sticker never moves the original; at density 3
        // the 10 dp offset is 30 px each way.
        Matrix matrix = new Matrix(sticker.getMatrix());
        float offset = CommonUtil.getInstance().dp2px(context, 10.0F);
        matrix.postTranslate(offset, offset);
        return matrix;
    }

    public void copyBubble(Activity activity, NewExNoScrollSticker stickerView) {
        // Copies only when the current sticker is a text sticker.
        if (stickerView == null || !(stickerView.getCurrentSticker() instanceof TextSticker)) {
            return;
        }
        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
        TextNewStickerView textView = sticker.getTextView();
        Matrix matrix = copyMatrix(activity, sticker);
        if (textView.getTextInfoDTO() != null) {
            // A JSON round trip gives a deep copy, so editing the copy's text leaves the original
            // unchanged.
            TemplateUrl.ControlInfosDTO.TextInfoDTO copy = JsonUtils.parseObject(JsonUtils.toJson(textView.getTextInfoDTO()), TemplateUrl.ControlInfosDTO.TextInfoDTO.class);
            stickerView.addControlTextStickerSimple(copy, stickerView.getHeight(), mRootView.nextStickerId(), false, matrix, true, false);
        } else if (textView.getTextOldInfoDTO() != null) {
            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO copy = JsonUtils.parseObject(JsonUtils.toJson(textView.getTextOldInfoDTO()), TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class);
            stickerView.addMetaTextStickerSimple(copy, stickerView.getHeight(), mRootView.nextStickerId(), false, matrix, true, false);
        }
    }

    public void copyTime(Activity activity, NewExNoScrollSticker stickerView) {
        if (stickerView == null || !(stickerView.getCurrentSticker() instanceof TimeSticker)) {
            return;
        }
        TimeSticker sticker = (TimeSticker) stickerView.getCurrentSticker();
        TimeStickerInfoEntity info = sticker.getTimeView().getInfo();
        // A time sticker without info is not copied.
        if (info == null) {
            return;
        }
        TimeStickerInfoEntity copy = JsonUtils.parseObject(JsonUtils.toJson(info), TimeStickerInfoEntity.class);
        stickerView.addTimeSticker(null, copy, stickerView.getHeight(), mRootView.nextStickerId(), false, copyMatrix(activity, sticker), true, false);
    }

    public void copyCode(Activity activity, NewExNoScrollSticker stickerView) {
        if (stickerView == null || !(stickerView.getCurrentSticker() instanceof CodeStickerItem)) {
            return;
        }
        CodeStickerItem sticker = (CodeStickerItem) stickerView.getCurrentSticker();
        CodeNewStickerView codeView = sticker.getStickerView();
        Matrix matrix = copyMatrix(activity, sticker);
        // New-format info wins, as in styleOf; a code sticker with neither kind is not copied.
        if (codeView.getControlInfosDTO() != null) {
            TemplateUrl.ControlInfosDTO copy = JsonUtils.parseObject(JsonUtils.toJson(codeView.getControlInfosDTO()), TemplateUrl.ControlInfosDTO.class);
            stickerView.addControlCodeStickerChecked(activity, copy, stickerView.getHeight(), 0, 0, mRootView.nextStickerId(), false, matrix, false, false);
        } else if (codeView.getContentDTO() != null) {
            TemplateUrl.DataDTO.ContentDTO copy = JsonUtils.parseObject(JsonUtils.toJson(codeView.getContentDTO()), TemplateUrl.DataDTO.ContentDTO.class);
            stickerView.addContentCodeStickerChecked(activity, copy, stickerView.getHeight(), 0, 0, mRootView.nextStickerId(), false, matrix, false, false);
        }
    }

    public void copyShape(Activity activity, NewExNoScrollSticker stickerView) {
        if (stickerView == null || !(stickerView.getCurrentSticker() instanceof ShapeSticker)) {
            return;
        }
        ShapeSticker sticker = (ShapeSticker) stickerView.getCurrentSticker();
        // The shape info is copied through JSON, so the copy's shape edits do not reach the
        // original.
        ShapeStickerInfoEntity copy = JsonUtils.parseObject(JsonUtils.toJson(sticker.getShapeInfo()), ShapeStickerInfoEntity.class);
        stickerView.addShapeStickerFull(null, copy, stickerView.getHeight(), 0, 0, mRootView.nextStickerId(), false, copyMatrix(activity, sticker), false, false);
    }

    // endregion

    // region moving

    /**
     * Moves the selected sticker by one step: 0 left, 1 up, 2 right, 3 down.
     */
    public void moveByTRBLBtn(int direction) {
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        if (stickerView == null || stickerView.getCurrentSticker() == null) {
            return;
        }
        Sticker sticker = stickerView.getCurrentSticker();
        // The matrix is sampled before and after, so only a real move is recorded; the step size
        // is the panel's own.
        float[] before = valuesOf(sticker);
        stickerView.moveCurrentSticker(direction);
        recordMatrixChange(stickerView, sticker, TYPE_MOVE, before);
    }

    /**
     * Aligns the selected sticker on the canvas: 1 left, 2 centred across, 3 right, 4 top, 5
     * centred down, 6 bottom, anything else centred.
     */
    public void doAlignSticker(int position) {
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        if (stickerView == null || stickerView.getCurrentSticker() == null) {
            return;
        }
        Sticker sticker = stickerView.getCurrentSticker();
        float[] before = valuesOf(sticker);
        // Alignment is recorded as a move, so undo puts the sticker back where it was.
        stickerView.alignCurrentSticker(position);
        recordMatrixChange(stickerView, sticker, TYPE_MOVE, before);
    }

    /**
     * Records a finished change of the sticker's matrix. Type 4 is a drag, whose before state
     * was taken on touch down. Type 3 turns the sticker a quarter turn: the activity has already
     * taken it off the canvas, so it is turned about its centre and put back, and the delete step
     * that the removal recorded is dropped.
     */
    public void editSticker(Sticker sticker, int type, float[] before) {
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        // Without a sticker, a selected panel or a before state nothing is changed or recorded.
        if (sticker == null || stickerView == null || before == null) {
            return;
        }
        if (type == TYPE_ROTATE) {
            // The removal recorded a delete step for this sticker; dropping it leaves a single
            // rotate step, so one undo reverts the turn.
            dropLastDelete(sticker);
            // The centre is mapped to canvas coordinates first: an unrotated, unscaled 100 by 50
            // sticker translated to (20, 30) turns about (70, 55).
            float[] center = {sticker.getWidth() / 2.0F, sticker.getHeight() / 2.0F};
            sticker.getMatrix().mapPoints(center);
            sticker.getMatrix().postRotate(90, center[0], center[1]);
            // Put back only when missing, so a sticker still on the panel is not added twice.
            if (!stickerView.getStickers().contains(sticker)) {
                stickerView.addExistingSticker(sticker);
            }
            stickerView.refreshStickerView();
        }
        // For a rotate, after is read once the turn is applied, so redo repeats the quarter turn
        // exactly.
        recordMatrixChange(stickerView, sticker, type, before);
    }

    private void dropLastDelete(Sticker sticker) {
        // Only the newest step is looked at, and only a delete of this same sticker object is
        // removed; the redo list is untouched.
        List undoList = mRootView.getUndoList();
        if (!undoList.isEmpty()) {
            Object last = undoList.get(undoList.size() - 1);
            if (last instanceof EditRecord && ((EditRecord) last).type == TYPE_DELETE && ((EditRecord) last).sticker == sticker) {
                undoList.remove(undoList.size() - 1);
            }
        }
    }

    private float[] valuesOf(Sticker sticker) {
        // A fresh array each call, so records never share arrays with later samples.
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return values;
    }

    private void recordMatrixChange(NewExNoScrollSticker stickerView, Sticker sticker, int type, float[] before) {
        // Arrays.equals compares all nine values exactly, so even a tiny drift counts as a change.
        float[] after = valuesOf(sticker);
        if (java.util.Arrays.equals(before, after)) {
            // A tap without movement changes nothing.
            return;
        }
        // The panel is the one passed in; push drops the record if it is null.
        EditRecord record = new EditRecord(type, stickerView, sticker, null);
        record.before = before;
        record.after = after;
        push(record);
    }

    // endregion

    // region style changes

    /**
     * Records a text style or content change. The passed info is the sticker's info after the
     * change; the state before it is the one recorded when the sticker was added or last changed.
     */
    public void modifyTextNew(TextSticker textSticker, int type, TemplateUrl.ControlInfosDTO.TextInfoDTO controlInfo, TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaInfo) {
        if (textSticker == null) {
            return;
        }
        // The before state is the sticker's snapshot and the after state is read from its own view
        // through styleOf, so the info passed in is not needed for the comparison.
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        // With no snapshot the change is not recorded, but its state still becomes the new
        // snapshot.
        recordStyleChange(stickerView, textSticker, styleSnapshots.get(textSticker), styleOf(textSticker));
    }

    public void modifyTimeNew(TimeSticker timeSticker, int type, TimeStickerInfoEntity timeEntity) {
        if (timeSticker == null) {
            return;
        }
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        // Same rule as text: snapshot before, the view's current info after.
        recordStyleChange(stickerView, timeSticker, styleSnapshots.get(timeSticker), styleOf(timeSticker));
    }

    /**
     * oldInfo is the shape before the change; it stands in when no earlier state was recorded.
     */
    public void modifyShape(ShapeSticker shapeSticker, int type, ShapeStickerInfoEntity oldInfo) {
        if (shapeSticker == null) {
            return;
        }
        String before = styleSnapshots.get(shapeSticker);
        // The snapshot wins over oldInfo when both exist.
        if (before == null && oldInfo != null) {
            before = JsonUtils.toJson(oldInfo);
        }
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        recordStyleChange(stickerView, shapeSticker, before, styleOf(shapeSticker));
    }

    private void recordStyleChange(NewExNoScrollSticker stickerView, Sticker sticker, String before, String after) {
        // Stickers whose style cannot be read are neither recorded nor snapshotted.
        if (after == null) {
            return;
        }
        // The snapshot is updated even when no step is recorded, e.g. when no before state exists,
        // so the next change has one.
        styleSnapshots.put(sticker, after);
        // An unchanged style records nothing, so reapplying the same values leaves undo as it was.
        if (before == null || before.equals(after)) {
            return;
        }
        EditRecord record = new EditRecord(TYPE_MODIFY, stickerView, sticker, null);
        record.styleBefore = before;
        record.styleAfter = after;
        push(record);
    }

    /**
     * The style of a text, time, shape or code sticker as JSON; null for other stickers.
     */
    private String styleOf(Sticker sticker) {
        // New-format info wins over old-format info, the same order applyStyle checks, so a style
        // always goes back into the field it came from.
        if (sticker instanceof TextSticker) {
            TextNewStickerView textView = ((TextSticker) sticker).getTextView();
            if (textView.getTextInfoDTO() != null) {
                return JsonUtils.toJson(textView.getTextInfoDTO());
            }
            return textView.getTextOldInfoDTO() != null ? JsonUtils.toJson(textView.getTextOldInfoDTO()) : null;
        } else if (sticker instanceof TimeSticker) {
            TimeStickerInfoEntity info = ((TimeSticker) sticker).getTimeView().getInfo();
            return info != null ? JsonUtils.toJson(info) : null;
        } else if (sticker instanceof ShapeSticker) {
            ShapeStickerInfoEntity info = ((ShapeSticker) sticker).getShapeInfo();
            return info != null ? JsonUtils.toJson(info) : null;
        } else if (sticker instanceof CodeStickerItem) {
            CodeNewStickerView codeView = ((CodeStickerItem) sticker).getStickerView();
            if (codeView.getControlInfosDTO() != null) {
                return JsonUtils.toJson(codeView.getControlInfosDTO());
            }
            return codeView.getContentDTO() != null ? JsonUtils.toJson(codeView.getContentDTO()) : null;
        }
        return null;
    }

    /**
     * Replaces the sticker's info with a parsed copy of the JSON; null leaves it as it is. Nothing
     * is refreshed here; replay refreshes the panel afterwards.
     */
    private void applyStyle(Sticker sticker, String style) {
        if (style == null) {
            return;
        }
        if (sticker instanceof TextSticker) {
            TextNewStickerView textView = ((TextSticker) sticker).getTextView();
            if (textView.getTextInfoDTO() != null) {
                textView.setTextInfoDTO(JsonUtils.parseObject(style, TemplateUrl.ControlInfosDTO.TextInfoDTO.class));
            } else {
                textView.setTextOldInfoDTO(JsonUtils.parseObject(style, TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO.class));
            }
        } else if (sticker instanceof TimeSticker) {
            ((TimeSticker) sticker).getTimeView().setInfo(JsonUtils.parseObject(style, TimeStickerInfoEntity.class));
        } else if (sticker instanceof ShapeSticker) {
            ((ShapeSticker) sticker).getShapeView().setInfo(JsonUtils.parseObject(style, ShapeStickerInfoEntity.class));
        } else if (sticker instanceof CodeStickerItem) {
            CodeNewStickerView codeView = ((CodeStickerItem) sticker).getStickerView();
            if (codeView.getControlInfosDTO() != null) {
                codeView.setControlInfosDTO(JsonUtils.parseObject(style, TemplateUrl.ControlInfosDTO.class));
            } else {
                codeView.setContentDTO(JsonUtils.parseObject(style, TemplateUrl.DataDTO.ContentDTO.class));
            }
        }
    }

    // endregion

    // region undo and redo

    /**
     * Records an added (type 1) or deleted (type 2) sticker. Steps caused by undo, redo or a clear
     * are not recorded.
     */
    public void addDelRedo(Sticker sticker, int type) {
        // While replaying, the panel's own add and delete callbacks land here and are ignored.
        if (sticker == null || replaying) {
            return;
        }
        // An added sticker's style becomes its first snapshot, the before state of its first style
        // change.
        if (type == TYPE_ADD) {
            String style = styleOf(sticker);
            if (style != null) {
                styleSnapshots.put(sticker, style);
            }
        }
        // Other types return here; moves go through editSticker and style changes through the
        // modify methods.
        if (type != TYPE_ADD && type != TYPE_DELETE) {
            return;
        }
        // The record uses the panel selected now, so an add or delete with no selected panel is
        // dropped by push.
        push(new EditRecord(type, mRootView.getSelectedSticker(), sticker, null));
    }

    /**
     * Removes every sticker, as one step that undo puts back.
     */
    public void removeAllStickers() {
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        // An empty or missing panel records nothing, so undo never meets an empty clear step.
        if (stickerView == null || stickerView.getStickers().isEmpty()) {
            return;
        }
        // Copied before removal, so the record keeps every sticker whatever removal does to the
        // panel's list.
        List<Sticker> removed = new ArrayList<>(stickerView.getStickers());
        // Set so the delete callbacks fired for each removal are not recorded one by one; finally
        // clears it even if removal throws.
        replaying = true;
        try {
            stickerView.getStickerView().removeAllStickers();
        } finally {
            replaying = false;
        }
        push(new EditRecord(TYPE_CLEAR, stickerView, null, removed));
        // The count is known to be 0 after a clear.
        EventBus.getDefault().post(new MessageEvent(10240, 0));
    }

    private void push(EditRecord record) {
        // Steps without a panel are dropped, since replay needs a panel to act on.
        if (record.panel == null) {
            return;
        }
        mRootView.getUndoList().add(record);
        // A new step ends the redo branch.
        mRootView.getRedoList().clear();
    }

    public void doUndo(Activity activity) {
        // Takes the newest step, reverts it and moves it onto the redo list, so redo repeats steps
        // in reverse order of their undo.
        List undoList = mRootView.getUndoList();
        if (undoList.isEmpty()) {
            return;
        }
        EditRecord record = (EditRecord) undoList.remove(undoList.size() - 1);
        replay(record, true);
        mRootView.getRedoList().add(record);
    }

    public void doRedo(Activity activity) {
        // Takes the newest undone step, repeats it and puts it back on the undo list without
        // clearing the redo branch, unlike push.
        List redoList = mRootView.getRedoList();
        if (redoList.isEmpty()) {
            return;
        }
        EditRecord record = (EditRecord) redoList.remove(redoList.size() - 1);
        replay(record, false);
        mRootView.getUndoList().add(record);
    }

    /**
     * Reverts (undo) or repeats (redo) one step on the panel it was made on.
     */
    private void replay(EditRecord record, boolean undo) {
        // The record's own panel is used, not the selected one.
        NewExNoScrollSticker stickerView = record.panel;
        replaying = true;
        try {
            switch (record.type) {
                case TYPE_ADD:
                    if (undo) {
                        // Undoing an add only takes the sticker out of the list; the record keeps
                        // the same object, so redo puts it back with its matrix and style.
                        stickerView.getStickerView().removeStickerFromList(record.sticker);
                    } else {
                        stickerView.addExistingSticker(record.sticker);
                    }
                    break;
                case TYPE_DELETE:
                    if (undo) {
                        // Undoing a delete puts back the very sticker that was removed.
                        stickerView.addExistingSticker(record.sticker);
                    } else {
                        stickerView.getStickerView().removeStickerFromList(record.sticker);
                    }
                    break;
                case TYPE_ROTATE:
                case TYPE_MOVE:
                    // The whole matrix is set to the saved nine values, so rotate and move steps
                    // need no inverse.
                    record.sticker.getMatrix().setValues(undo ? record.before : record.after);
                    break;
                case TYPE_MODIFY:
                    String style = undo ? record.styleBefore : record.styleAfter;
                    applyStyle(record.sticker, style);
                    // The snapshot follows the replayed style, so the next real change records
                    // from the state now shown.
                    styleSnapshots.put(record.sticker, style);
                    break;
                case TYPE_CLEAR:
                    if (undo) {
                        // Stickers come back in their old order, each as the same object.
                        for (Sticker sticker : record.stickers) {
                            stickerView.addExistingSticker(sticker);
                        }
                    } else {
                        // Redo of a clear removes everything on the panel again; any newer step
                        // would have emptied the redo list, so the panel matches the state it had
                        // then.
                        stickerView.getStickerView().removeAllStickers();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            replaying = false;
        }
        stickerView.setCursorVisible(false);
        stickerView.refreshStickerView();
        EventBus.getDefault().post(new MessageEvent(10240, stickerView.getStickers().size()));
    }

    // endregion

    // region drafts and printing

    /**
     * Printing needs at least one sticker on the canvas.
     */
    public boolean canPrint(NewExNoScrollSticker stickerView) {
        if (stickerView == null || stickerView.getStickers().isEmpty()) {
            // The toast text comes from mApplication, so it must be set before this is called.
            ToastUtils.showText(mApplication.getString(R.string.str_business_label_label_not_content_2_print));
            return false;
        }
        return true;
    }

    /**
     * Draws the label with the selection frame and cursor hidden and opens the print screen with
     * it (print source 20, free collage printing).
     */
    public void saveBitmap(Activity activity, NewLabelStrickerView labelView, LinearLayout contentLayout) {
        // Selection frame and cursor are hidden first so they are not drawn into the print bitmap.
        if (labelView != null) {
            labelView.getmSticker().setCursorVisible(false);
            labelView.getmSticker().enableStickerEditing(false);
        }
        Bitmap bitmap;
        try {
            // A canvas too large to draw shows its own message instead of ending the app.
            bitmap = BitmapUtils.getViewBitmap(contentLayout);
        } catch (OutOfMemoryError e) {
            ToastUtils.showText(mApplication.getString(R.string.str_2_large_2_print));
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
            return;
        }
        // The enhancer gets a mutable copy while the print cache takes the original, so changes to
        // one do not touch the other.
        ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
        BitmapCache.getInstance().setSource(bitmap, true);
        PrintActivity.start(activity, 1, 4, false, true, 20);
    }

    /**
     * Saves the canvas as a draft: over draftId when it names a stored draft, else as a new one.
     * The listener gets the draft id and whether saving succeeded.
     */
    public void saveAsDrafts(Activity activity, final long draftId, LinearLayout labelLayout, final String labelName, final ItemClickListener listener) {
        // The template and the thumbnail are taken on the calling thread, since both read views;
        // only the database and file work runs on the io scheduler.
        NewExNoScrollSticker stickerView = mRootView.getSelectedSticker();
        final TemplateUrl templateUrl;
        final Bitmap thumb;
        try {
            templateUrl = buildTemplate(activity, stickerView, labelName);
            thumb = BitmapUtils.getViewBitmap(labelLayout);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            // On failure the listener is called at once on this thread with the given id and
            // FALSE.
            listener.onCustomItemClick((int) draftId, Boolean.FALSE);
            return;
        }
        Observable.fromCallable(() -> {
            ImageFreePieceTempDao dao = ImageFreePieceTempDao.getInstance();
            // A draftId of 0, or one not found in the store, makes a new draft, so a removed draft
            // is saved again as new.
            ImageFreePieceTempDbEntity entity = draftId != 0L ? dao.findById(draftId) : null;
            boolean isNew = entity == null;
            // Times are kept in whole seconds.
            long now = System.currentTimeMillis() / 1000;
            if (isNew) {
                entity = new ImageFreePieceTempDbEntity();
                entity.setCreateTime(now);
            }
            entity.setName(labelName);
            entity.setWidth(String.valueOf(mRootView.getLabelWidth()));
            entity.setHeight(String.valueOf(mRootView.getLabelHeight()));
            entity.setPaperTypeId(templateUrl.getPaperType());
            entity.setTemplateJsonVersion(1);
            // The whole template is stored as JSON and read back by loadFormDraft.
            entity.setTemplateJsonInfo(JsonUtils.toJson(templateUrl));
            // A missing thumbnail does not stop the save; the draft is then stored without a
            // thumbnail path.
            if (thumb != null && !thumb.isRecycled()) {
                File thumbFile = FileUtil.createPuzzleViewImageFile();
                if (BitmapUtils.saveBitmap(thumb, thumbFile, Bitmap.CompressFormat.PNG)) {
                    entity.setThumbUrl(thumbFile.getPath());
                }
            }
            boolean saved;
            if (isNew) {
                // Only new drafts get their update time set here; an existing draft keeps its
                // stored value.
                entity.setUpdateTime(now);
                saved = dao.save(entity);
            } else {
                // update returns the number of changed rows; 0 counts as a failed save.
                saved = dao.update(entity) > 0;
            }
            // The result pair is the id to report and 1 or 0 for success; a failed save reports
            // the id that was passed in.
            return new long[]{saved ? entity.getId() : draftId, saved ? 1 : 0};
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Delivered on the main thread, so the listener can touch views.
            listener.onCustomItemClick((int) result[0], Boolean.valueOf(result[1] == 1));
        }, throwable -> {
            throwable.printStackTrace();
            listener.onCustomItemClick((int) draftId, Boolean.FALSE);
        });
    }

    /**
     * The canvas as a new-format template at 203 dpi. Stickers that came from old-format
     * templates keep their old-format contents in data.
     */
    private TemplateUrl buildTemplate(Context context, NewExNoScrollSticker stickerView, String labelName) {
        TemplateUrl templateUrl = new TemplateUrl();
        // Always written at 203 dpi whatever the loaded template used, so restoreTemplate reads
        // drafts back with that same dpi.
        templateUrl.setNewVersion(true);
        templateUrl.setDpi(DEFAULT_DPI);
        templateUrl.setLabelName(labelName);
        templateUrl.setLabelWidth(mRootView.getLabelWidth());
        templateUrl.setLabelHeight(mRootView.getLabelHeight());
        templateUrl.setPaperType(mRootView.getPaperType());
        templateUrl.setBackgroundImageUrl(mRootView.getBackgroundUrl());
        templateUrl.setSaveTimestamp(System.currentTimeMillis());
        List<TemplateUrl.ControlInfosDTO> controls = new ArrayList<>();
        List<TemplateUrl.DataDTO.ContentDTO> contents = new ArrayList<>();
        // A 600 px wide canvas for a 50 mm label gives 600 / 50 * 25.4 / 203 ≈ 1.5 px per dot;
        // without a label width 1 is used.
        if (stickerView != null) {
            // Pixels per template dot on this screen: the canvas spans the label width.
            float pxPerDot = mRootView.getLabelWidth() > 0
                    ? stickerView.getWidth() / (float) mRootView.getLabelWidth() * 25.4F / DEFAULT_DPI : 1.0F;
            // Counts every sticker in panel order, saved or not, so stored content indexes may
            // skip numbers.
            int index = 0;
            for (Sticker sticker : stickerView.getStickers()) {
                try {
                    // Each sticker becomes a new-format control if it can; only those toControl
                    // turns down are tried as old-format contents.
                    TemplateUrl.ControlInfosDTO control = toControl(sticker, pxPerDot);
                    if (control != null) {
                        controls.add(control);
                    } else {
                        TemplateUrl.DataDTO.ContentDTO content = toContent(sticker, pxPerDot, index);
                        if (content != null) {
                            contents.add(content);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index++;
            }
        }
        templateUrl.setControlInfos(controls);
        // data is left unset when there are no old-format contents.
        if (!contents.isEmpty()) {
            TemplateUrl.DataDTO data = new TemplateUrl.DataDTO();
            data.setContent(contents);
            templateUrl.setData(data);
        }
        return templateUrl;
    }

    /**
     * The sticker's matrix without any flip, as scale, rotation in degrees and translation.
     */
    private float[] decompose(Sticker sticker) {
        // A copy is changed, so the sticker keeps its flip. Pre-multiplying the same flip about
        // the centre cancels the one addImageAt put in, which leaves scale and rotation in the
        // first column: MSCALE_X 0 and MSKEW_Y 2 give scale 2 and 90 degrees.
        Matrix matrix = new Matrix(sticker.getMatrix());
        float cx = sticker.getWidth() / 2.0F;
        float cy = sticker.getHeight() / 2.0F;
        if (sticker.isFlippedHorizontally()) {
            matrix.preScale(-1, 1, cx, cy);
        }
        if (sticker.isFlippedVertically()) {
            matrix.preScale(1, -1, cx, cy);
        }
        float[] v = new float[9];
        matrix.getValues(v);
        float scale = (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
        float degrees = (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
        // The translation is the translated origin of the unflipped sticker, the x and y that
        // buildMatrix expects.
        return new float[]{scale, degrees, v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]};
    }

    private TemplateUrl.ControlInfosDTO.LocationDTO locationOf(Sticker sticker, float pxPerDot, boolean unscaled) {
        float[] d = decompose(sticker);
        TemplateUrl.ControlInfosDTO.LocationDTO location = new TemplateUrl.ControlInfosDTO.LocationDTO();
        // Positions are the translated origin, not the top-left of the rotated box; dividing by
        // pxPerDot gives dots.
        location.setX(d[2] / pxPerDot);
        location.setY(d[3] / pxPerDot);
        // The scaled size in dots: a 100 px wide sticker at scale 2 with pxPerDot 1.5 stores about
        // 133.3.
        location.setWidth(sticker.getWidth() * d[0] / pxPerDot);
        location.setHeight(sticker.getHeight() * d[0] / pxPerDot);
        // Codes store ratio 1, since their size is carried by width and height and addControl does
        // not scale them.
        location.setRatio(unscaled ? 1.0F : d[0]);
        // Rounded to whole degrees, e.g. 89.6 saves as 90.
        location.setRotateAngle(Math.round(d[1]));
        location.setFlippedHorizontally(sticker.isFlippedHorizontally());
        location.setFlippedVertically(sticker.isFlippedVertically());
        return location;
    }

    private TemplateUrl.ControlInfosDTO toControl(Sticker sticker, float pxPerDot) {
        // Returns null for text or code stickers holding only old-format info and for any kind not
        // listed; toContent then takes them or they are dropped.
        TemplateUrl.ControlInfosDTO control = null;
        boolean unscaled = false;
        if (sticker instanceof TextSticker) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = ((TextSticker) sticker).getTextView().getTextInfoDTO();
            if (textInfo == null) {
                return null;
            }
            control = new TemplateUrl.ControlInfosDTO();
            control.setType("text");
            // A JSON copy, so later edits on the panel do not change the saved template.
            control.setTextInfo(JsonUtils.parseObject(JsonUtils.toJson(textInfo), TemplateUrl.ControlInfosDTO.TextInfoDTO.class));
        } else if (sticker instanceof CodeStickerItem) {
            TemplateUrl.ControlInfosDTO codeInfo = ((CodeStickerItem) sticker).getStickerView().getControlInfosDTO();
            if (codeInfo == null) {
                return null;
            }
            // A copy, since the view redraws its code at its own location size.
            control = JsonUtils.parseObject(JsonUtils.toJson(codeInfo), TemplateUrl.ControlInfosDTO.class);
            unscaled = true;
        } else if (sticker instanceof FormNewStickerItem) {
            control = new TemplateUrl.ControlInfosDTO();
            control.setType("table");
            // Table and shape info are passed as the objects the views return, not copies, and
            // turned into JSON right after.
            control.setTableInfo(((FormNewStickerItem) sticker).getStickerView().getTableInfo());
        } else if (sticker instanceof ShapeSticker) {
            control = new TemplateUrl.ControlInfosDTO();
            control.setType("shape");
            control.setShapeInfo(((ShapeSticker) sticker).getShapeInfo());
        } else if (sticker instanceof TimeSticker) {
            control = new TemplateUrl.ControlInfosDTO();
            control.setType("time");
            // Time stickers are saved as text info with their own value and format fields.
            control.setTextInfo(timeTextInfoOf(((TimeSticker) sticker).getTimeView()));
        } else if (sticker instanceof ImageStickerItem || sticker instanceof ImageSticker) {
            // Images keep only their file path in textInfo, which addImageControl reads back as a
            // local file; a sticker without a path is not saved.
            String path = sticker.getPath();
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            control = new TemplateUrl.ControlInfosDTO();
            control.setType("drawable_location");
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
            textInfo.setText(path);
            textInfo.setLastTextStr(path);
            control.setTextInfo(textInfo);
        }
        if (control != null) {
            control.setLocation(locationOf(sticker, pxPerDot, unscaled));
        }
        return control;
    }

    private TemplateUrl.ControlInfosDTO.TextInfoDTO timeTextInfoOf(TimeStickerView timeView) {
        // Stores the time as yyyy-MM-dd HH:mm:ss text, which parseDateTime reads back by its digit
        // runs.
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        textInfo.setTimeType(timeView.getTimeType());
        textInfo.setDateFormat(timeView.getDateFormat());
        textInfo.setTimeFormat(timeView.getTimeFormat());
        textInfo.setText(String.format("%04d-%02d-%02d %02d:%02d:%02d", timeView.getYear(), timeView.getMonth(), timeView.getDay(),
                timeView.getHour(), timeView.getMin(), timeView.getSecond()));
        textInfo.setFontIntSize(timeView.getTextSize());
        textInfo.setFontSize(String.valueOf(timeView.getTextSize()));
        textInfo.setBold(timeView.isTextBold());
        // Any non-zero skew counts as italic, matching the -0.5 that toTimeInfo sets.
        textInfo.setItalic(timeView.getTextItalic() != 0F);
        textInfo.setUnderline(timeView.isTextUnderline());
        textInfo.setStrikethrough(timeView.isStrikeThruText());
        textInfo.setAligment(timeView.getTextGravity());
        textInfo.setLineSpace(timeView.getTextLineSpace());
        textInfo.setKerning(timeView.getTextLetterSpace());
        // Font id and name are stored so toTimeInfo can find the font file again.
        textInfo.setFontID(timeView.getTextTypefaceId());
        textInfo.setFontName(timeView.getTextTypefaceUrl());
        return textInfo;
    }

    /**
     * Old-format texts and codes, kept in the form they were loaded in.
     */
    private TemplateUrl.DataDTO.ContentDTO toContent(Sticker sticker, float pxPerDot, int index) {
        TemplateUrl.DataDTO.ContentDTO content = null;
        // Only old-format texts and codes are handled; any other sticker gives null and is left
        // out.
        boolean unscaled = false;
        if (sticker instanceof TextSticker) {
            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfo = ((TextSticker) sticker).getTextView().getTextOldInfoDTO();
            if (textInfo == null) {
                return null;
            }
            content = new TemplateUrl.DataDTO.ContentDTO();
            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = new TemplateUrl.DataDTO.ContentDTO.MetaDataDTO();
            metaData.setType("text");
            // The text info is stored as the object the view returns, not a copy.
            metaData.setTextInfo(textInfo);
            content.setMetaData(metaData);
        } else if (sticker instanceof CodeStickerItem) {
            TemplateUrl.DataDTO.ContentDTO codeContent = ((CodeStickerItem) sticker).getStickerView().getContentDTO();
            if (codeContent == null) {
                return null;
            }
            // A JSON copy of the code content, so the saved draft is not changed by later edits.
            content = JsonUtils.parseObject(JsonUtils.toJson(codeContent), TemplateUrl.DataDTO.ContentDTO.class);
            unscaled = true;
        }
        if (content == null) {
            return null;
        }
        // Location is worked out as in locationOf but written to old-format fields, and without
        // flips.
        float[] d = decompose(sticker);
        TemplateUrl.DataDTO.ContentDTO.LocationDTO location = new TemplateUrl.DataDTO.ContentDTO.LocationDTO();
        location.setX(d[2] / pxPerDot);
        location.setY(d[3] / pxPerDot);
        location.setWidth(sticker.getWidth() * d[0] / pxPerDot);
        location.setHeight(sticker.getHeight() * d[0] / pxPerDot);
        // Codes store scale 1, since addContent does not scale them either.
        location.setScale(unscaled ? 1.0F : d[0]);
        location.setRotate(Math.round(d[1]));
        content.setLocation(location);
        // The index is the sticker's place among all stickers on the panel.
        content.setIndex(index);
        return content;
    }

    // endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the snapshots releases the stickers they are keyed by.
        styleSnapshots.clear();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCommonPresenter = null;
    }
}
