/*
 * Runs an editing canvas built from an inflated layout: a background image, a text field, a
 * drawing layer and a StickerView that holds the placed stickers. Each add method builds a preview
 * view from template data and attaches it to widgetLayout. Once that view has had its first
 * layout, the method wraps it in a Sticker item and hands it to the StickerView by one of several
 * placement paths, chosen by the scale, draft, keepText and position arguments. StickerView events
 * and text edits are relayed to listeners the host sets (StickerActionListener,
 * BubbleClickListener, TextChangeListener). The font setters act directly on the text field's
 * paint and gravity. Some steps also post EventBus MessageEvents with numeric codes.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import com.google.zxing.BarcodeFormat;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.weight.label.GraffitiView;
import com.welmelio.peripage.mvp.ui.weight.label.PasteEditText;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import org.greenrobot.eventbus.EventBus;

import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.TextChangeListener;

/**
 * 客制化的不带滚动条的exsticker
 */

public class NewExNoScrollSticker extends FrameLayout {

    /**
     * Free-text field; every change reaches textChangeListener, and getSplit, setEditContent and
     * the font setters all read or rewrite it.
     */
    private PasteEditText editText;
    /**
     * Drawing layer; while it is graffitiable it also receives the text field's touch events, and
     * setPaintColor and setPaintWidth turn it on.
     */
    private GraffitiView graffitiView;
    /**
     * canvasLayout is resized by setViewWidth and setViewHeight; setBackgroundVisible switches
     * stickerBackground's colour.
     */
    private FrameLayout canvasLayout, stickerLayout, stickerBackground;
    /**
     * Holds and draws every placed sticker; most public methods here only forward to it.
     */
    private StickerView stickerView;
    private BubbleClickListener bubbleClickListener;
    private StickerActionListener stickerActionListener;
    private ImageView backgroundImage;
    /**
     * Parent for freshly built sticker preview views; attaching them here is what gets them laid
     * out before they are wrapped in sticker items.
     */
    private RelativeLayout widgetLayout;

    /**
     * Set by setOnStickerTextChangeListener and called from the text watcher installed in
     * initView; it may stay null.
     */
    private TextChangeListener textChangeListener;

    /**
     * viewWidth and viewHeight cache the last values given to setViewWidth and setViewHeight,
     * which also resize canvasLayout.
     */
    private int viewWidth;
    private int viewHeight;
    private ExSticker.PrintBitmapListener printBitmapListener;
    /**
     * Typeface id, path and url are only stored and handed back by their getters; the text field's
     * font is changed separately through setTypeface.
     */
    private String typefaceId;
    private String typefacePath;
    private String typefaceUrl;
    /**
     * Kept by initView and used as the loading context in setBackgroundImage.
     */
    private Context context;

    public NewExNoScrollSticker(Context context) {
        this(context, null);
    }

    public NewExNoScrollSticker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here, so each instance inflates its layout and wires its listeners
     * in initView before any other method can run.
     */
    public NewExNoScrollSticker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 添加元数据中的字符串
     */
    private void addMetaTextSticker(final TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加字符串预览view
        final TextNewStickerView textStickerView = new TextNewStickerView(getContext(), textInfoDTO);
        // Attaching the view to widgetLayout gets it measured; the sticker item is built only
        // after the first global layout, so the view already has its size when it is handed on.
        widgetLayout.addView(textStickerView);
        ViewTreeObserver vto = textStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs only once; if it stayed, each
                // later layout pass would build and add another sticker for the same view.
                textStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final TextSticker item = new TextSticker();
                item.setLayer(drawLayerIndex);
                // The smallFont argument becomes the item's locked flag, and drawLayerIndex
                // becomes its layer.
                item.setLocked(smallFont);
                item.setTextView(textStickerView);
                // The item keeps its own matrix unless the caller passes one.
                if (matrix != null) {
                    item.setMatrix(matrix);
                }
                // Placement order: scale wins, then keepText, then an explicit position. tranX and
                // tranY must both differ from -1, so tranX 40 with tranY -1 still falls through to
                // placeSticker.
                if (scale) {
                    addStickerScaled(item, scaleFactor);
                    // On the scale path, a MessageEvent with code 10243 and the item is posted 300
                    // ms after the add, on the UI thread.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {

                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }

                }

            }
        });

    }

    /**
     * 添加字符串
     *
     * @param contentDTO
     */
    private void addContentTextSticker(final TemplateUrl.DataDTO.ContentDTO contentDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加字符串预览view
        final TextNewStickerView textStickerView = new TextNewStickerView(getContext(), contentDTO.getMetaData().getTextInfo());
        // Same flow as addMetaTextSticker, but the text info is taken from contentDTO's metadata.
        widgetLayout.addView(textStickerView);
        ViewTreeObserver vto = textStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot listener, as in the other adders, so each preview view yields exactly
                // one sticker.
                textStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final TextSticker item = new TextSticker();
                item.setTextView(textStickerView);
                item.setLayer(drawLayerIndex);
                item.setLocked(smallFont);
                if (matrix != null) {
                    item.setMatrix(matrix);
                }

                // Same branch order as the other adders: scale, then keepText, then a position
                // with both coordinates not -1, then placeSticker.
                if (scale) {
                    addStickerScaled(item, scaleFactor);

                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {
                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }

                }
            }
        });

    }

    /**
     * 添加预览时间
     **/
    private void addTimeStickerInternal(final TimeDraftEntity tempDraft, TimeStickerInfoEntity timeStickerInfoEntity, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加时间预览view
        final TimeStickerView timeStickerView = new TimeStickerView(getContext(), timeStickerInfoEntity);

        // With null info, none of the text or time setters run, and the view keeps what
        // TimeStickerView's constructor set from the same null entity.
        if (timeStickerInfoEntity != null) {
            // 设置timeStickerView 属性
            // 设置文本类型相关
            timeStickerView.setTextTypefacePath(timeStickerInfoEntity.getTextTypefacePath());
            timeStickerView.setTextTypefaceUrl(timeStickerInfoEntity.getTextTypefaceUrl());
            timeStickerView.setTextTypefaceId(timeStickerInfoEntity.getTextTypefaceId());
            timeStickerView.setTextSize(timeStickerInfoEntity.getTextSize());
            timeStickerView.setTextBold(timeStickerInfoEntity.isTextBold());
            timeStickerView.setTextLetterSpace(timeStickerInfoEntity.getTextLetterSpace());
            timeStickerView.setTextLineSpace(timeStickerInfoEntity.getTextLineSpace());
            timeStickerView.setTextItalic(timeStickerInfoEntity.getTextItalic());
            timeStickerView.setTextUnderline(timeStickerInfoEntity.isTextUnderline());
            timeStickerView.setStrikeThruText(timeStickerInfoEntity.isStrikeThruText());
            timeStickerView.setTextGravity(timeStickerInfoEntity.getTextGravity());
            // 设置时间类型相关
            int timeType = timeStickerInfoEntity.getTimeType();
            // Time types 1000, 1001 and 1002 get the date and time formats and a value down to the
            // second. Any other type gets year to minute only, and no format setter is called.
            if (timeType == 1000 ||
                    timeType == 1001 ||
                    timeType == 1002) {
                timeStickerView.setTimeType(timeType);
                timeStickerView.setDateFormat(timeStickerInfoEntity.getDateFormat());
                timeStickerView.setTimeFormat(timeStickerInfoEntity.getTimeFormat());
                timeStickerView.setDateTime(timeStickerInfoEntity.getYear(), timeStickerInfoEntity.getMonth(),
                        timeStickerInfoEntity.getDay(), timeStickerInfoEntity.getHour(), timeStickerInfoEntity.getMin(),
                        timeStickerInfoEntity.getSecond());
            } else {
                timeStickerView.setDateTimeWithoutSecond(timeStickerInfoEntity.getYear(), timeStickerInfoEntity.getMonth(),
                        timeStickerInfoEntity.getDay(), timeStickerInfoEntity.getHour(), timeStickerInfoEntity.getMin());
            }

            // 设置timeStickerView 属性 end
        }


        // As with the other stickers, the view is attached first and the item is built only after
        // it has been laid out.
        widgetLayout.addView(timeStickerView);
        ViewTreeObserver vto = timeStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                timeStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final TimeSticker item = new TimeSticker();
                // Time stickers take drawLayerIndex through setStickerIndex rather than setLayer.
                item.setStickerIndex(drawLayerIndex);
                item.setLocked(smallFont);
                item.setTimeView(timeStickerView);

                if (null != matrix) {
                    item.setMatrix(matrix);
                }
                // A draft comes first: its stored matrix values are written into the item's
                // matrix, replacing any matrix set just above. The item then goes to
                // addExistingSticker instead of the scale or placement paths, so scale, keepText
                // and the position are ignored.
                if (tempDraft != null) {
                    item.getMatrix().setValues(tempDraft.getMartixValues());
                    addExistingSticker(item);

                } else if (scale) {
                    // Reached only when no draft is given; from here on the branches match the
                    // text adders.
                    addStickerScaled(item, scaleFactor);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {
                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }
                }
            }
        });

    }


    /**
     * Decides whether the text field has content to scroll, so the touch listener in initView can
     * keep the parent from stealing vertical drags.
     */
    private boolean canScrollText(PasteEditText textView) {
        int scrollY = textView.getScrollY();
        // Range = text layout height minus the visible text area (view height less the compound
        // top and bottom padding). For example, a layout of 300, a view of 200 and paddings of 10
        // and 10 give 300 - 180 = 120.
        int scrollRange = textView.getLayout().getHeight() -
                (
                        textView.getHeight() -
                                textView.getCompoundPaddingTop() -
                                textView.getCompoundPaddingBottom()
                );
        // A zero range means the text exactly fills the box. A negative range with scrollY 0 also
        // ends up false, because both tests below fail.
        if (scrollRange == 0) {
            return false;
        }
        // True when scrolled down at all or not yet at the bottom: with range 120, scrollY 0 gives
        // true because 0 < 119.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }


    /**
     * Builds a CodeNewStickerView from a control entry and places it by the same branch rules as
     * the text adders. No check is made here that the code can be rendered; the Checked wrappers
     * do that before calling in.
     */
    private void addControlCodeSticker(final Context context, final TemplateUrl.ControlInfosDTO controlInfosDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加二维码view
        final CodeNewStickerView codeView = new CodeNewStickerView(getContext(), controlInfosDTO);
        widgetLayout.addView(codeView);
        ViewTreeObserver vto = codeView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                codeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final CodeStickerItem item = new CodeStickerItem();
                item.setStickerView(codeView);
                // Code and table items take drawLayerIndex through setOrder, while text and shape
                // items use setLayer.
                item.setOrder(drawLayerIndex);
                item.setLocked(smallFont);

                if (matrix != null) {
                    item.setMatrix(matrix);
                }
                // Scale path: addStickerScaled, then the delayed 10243 event. Otherwise keepText,
                // then the position, then placeSticker decide.
                if (scale) {
                    addStickerScaled(item, scaleFactor);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {

                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }

                }


            }
        });


    }


    /**
     * 添加内容中的二维码/条形码
     */
    private void addContentCodeSticker(final Context context, final TemplateUrl.DataDTO.ContentDTO contentDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加二维码view
        final CodeNewStickerView codeView = new CodeNewStickerView(getContext(), contentDTO);
        // Same as addControlCodeSticker, but the code view is built from a content entry.
        widgetLayout.addView(codeView);
        ViewTreeObserver vto = codeView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                codeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final CodeStickerItem item= new CodeStickerItem();
                item.setStickerView(codeView);
                item.setOrder(drawLayerIndex);
                item.setLocked(smallFont);

                if (matrix != null) {
                    item.setMatrix(matrix);
                }

                // Branch order is the same as for the control code sticker.
                if (scale) {
                    addStickerScaled(item, scaleFactor);

                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {

                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }


                }
            }
        });


    }

    /**
     * 添加 表格
     **/
    private void addTableSticker(TemplateUrl.ControlInfosDTO.TableInfo tableStickerInfoEntity, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加表格view
        final FormNewStickerView formNewStickerView = new FormNewStickerView(getContext(), tableStickerInfoEntity);


        // Tables have no draft path; the scale, keepText and position arguments choose placement
        // as for text.
        widgetLayout.addView(formNewStickerView);
        ViewTreeObserver vto = formNewStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                formNewStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The locked flag is set before the view is attached to the item, unlike the text
                // adders; the shown code relies on no particular order.
                final FormNewStickerItem item = new FormNewStickerItem();
                item.setLocked(smallFont);
                item.setStickerView(formNewStickerView);
                item.setOrder(drawLayerIndex);
                if (null != matrix) {
                    item.setMatrix(matrix);
                }

                if (scale) {
                    addStickerScaled(item, scaleFactor);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {
                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }

                }
            }
        });

    }


    /**
     * 添加 形状
     **/
    private void addShapeSticker(final ShapeDraftEntity tempDraft, final ShapeStickerInfoEntity shapeStickerInfoEntity, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加形状预览view
        final ShapeStickerView shapeStickerView = new ShapeStickerView(getContext(), shapeStickerInfoEntity);


        // Same attach-then-wait flow, for shape previews.
        widgetLayout.addView(shapeStickerView);
        ViewTreeObserver vto = shapeStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shapeStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ShapeSticker item = new ShapeSticker();
                item.setShapeView(shapeStickerView);
                item.setLayer(drawLayerIndex);
                item.setLocked(smallFont);

                if (null != matrix) {
                    item.setMatrix(matrix);
                }

                // As with time stickers, a draft's matrix values replace any passed matrix, and
                // the item goes to addExistingSticker instead of being placed.
                if (tempDraft != null) {
                    item.getMatrix().setValues(tempDraft.getMartixValues());
                    addExistingSticker(item);
                } else if (scale) {
                    addStickerScaled(item, scaleFactor);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {
                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }
                }
            }
        });

    }

    /**
     * 添加预览字符串
     *
     * @param textInfoDTO
     */
    private void addControlTextSticker(final TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加字符串预览view
        final TextNewStickerView textStickerView = new TextNewStickerView(getContext(), textInfoDTO);
        // Same attach-then-wait flow, for a control entry's text info.
        widgetLayout.addView(textStickerView);
        ViewTreeObserver vto = textStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final TextSticker item = new TextSticker();
                item.setLocked(smallFont);
                item.setTextView(textStickerView);
                item.setLayer(drawLayerIndex);
                if (matrix != null) {
                    item.setMatrix(matrix);
                }

                // Branch order is the same as for the other text adders.
                if (scale) {
                    addStickerScaled(item, scaleFactor);

                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                } else {

                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                       // Only the placeSticker path with non-empty text posts code 10223 with 0
                       // and the item; the scale, keepText and positioned paths never post it.
                       if ( !textInfoDTO.getText().isEmpty()){
                           EventBus.getDefault().post(new MessageEvent(10223, 0,item));

                       }

                    }


                }

            }
        });

    }

    /**
     * Always takes the non-scaled path, so keepText and the position decide placement and no 10243
     * event follows.
     */
    public void addContentText(final TemplateUrl.DataDTO.ContentDTO contentDTO, final float scaleFactor, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {


        addContentTextSticker(contentDTO, scaleFactor, false, tranX, tranY, drawLayerIndex, keepText, matrix, spaceLength, smallFont);
    }

    public void addTimeSticker(final TimeDraftEntity tempDraft, final TimeStickerInfoEntity timeStickerInfoEntity, final float scaleFactor, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        // The positioned overload forwards tranX and tranY, so a non-draft, non-keepText time
        // sticker with both coordinates set goes to animateSticker.
        addTimeStickerInternal(tempDraft, timeStickerInfoEntity, scaleFactor, false, tranX, tranY, drawLayerIndex, keepText, matrix, spaceLength, smallFont);
    }

    public void addTimeSticker(final TimeDraftEntity tempDraft, final TimeStickerInfoEntity timeStickerInfoEntity, final float scaleFactor, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        // Without a position, both coordinates are -1, so a non-draft, non-keepText time sticker
        // goes to placeSticker.
        addTimeStickerInternal(tempDraft, timeStickerInfoEntity, scaleFactor, false, -1, -1, drawLayerIndex, keepText, matrix, spaceLength, smallFont);
    }

    /**
     * The alpha value is passed unchanged to the StickerView.
     */
    public void setStickerOpacity(int alpha) {
        stickerView.setStickerOpacity(alpha);
    }


    /**
     * Reads the stored object under "LABE_TEMP_ENTITY" on every call. The result is true if any
     * sticker exists, the text field is non-empty, or that stored object is present, even when the
     * canvas itself is empty.
     */
    public boolean hasEditableContent() {
        LabelTempRightEntity labelTemp = (LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
        return getStickers().size() > 0 || !TextUtils.isEmpty(getEditContent())||labelTemp!=null;
    }

    /**
     * 清除背景图片
     */
    public void clearBackgroundImage() {

        // Swaps in the shape_rounded_00000000 drawable instead of removing the image.
        backgroundImage.setImageResource(R.drawable.shape_rounded_00000000);


    }

    /**
     * The ...At adders pass scale true, with keepText false and both coordinates -1. Without a
     * draft, the sticker therefore goes through addStickerScaled and the delayed 10243 event.
     */
    public void addControlCodeStickerAt(Context context, TemplateUrl.ControlInfosDTO controlInfosDTO, float scaleRatio, int layer, Matrix matrix) {
        addControlCodeSticker(context, controlInfosDTO, scaleRatio, true, -1, -1, layer, false, matrix, false, false);
    }

    public void addContentCodeStickerAt(Context context, TemplateUrl.DataDTO.ContentDTO contentDTO, float ratio, int drawLayerIndex, Matrix matrix) {
        // Scaled path for a content code; the barcode render check in addContentCodeStickerChecked
        // is skipped.
        addContentCodeSticker(context, contentDTO, ratio, true, -1, -1, drawLayerIndex, false, matrix, false, false);

    }

    public void addShapeDraftStickerAt(ShapeDraftEntity tempDraft, ShapeStickerInfoEntity shapeStickerInfoEntity, float scaleFactor, int drawLayerIndex, Matrix matrix) {
        // With a non-null draft the draft path runs first, so scale only matters when tempDraft is
        // null.
        addShapeSticker(tempDraft, shapeStickerInfoEntity, scaleFactor, true, -1, -1, drawLayerIndex, false, matrix, false, false);

    }

    /**
     * Entry point of the scale path; the factor goes to StickerView.addStickerSafely.
     */
    public void addStickerScaled(Sticker sticker, float scale) {
        stickerView.addStickerSafely(sticker, scale);
    }

    public void addControlTextStickerAt(TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO, float scaleRatio, int layer, Matrix matrix) {
        // Scaled path for control text. The 10223 event in addControlTextSticker is never posted
        // from here, because that event belongs to the placeSticker branch.
        addControlTextSticker(textInfoDTO, scaleRatio, true, -1, -1, layer, false, matrix, false, false);
    }

    public void addMetaTextStickerAt(TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO, float ratio, int drawLayerIndex, Matrix matrix) {
        // Scaled path for metadata text; keepText and the position are fixed to false and -1.
        addMetaTextSticker(textInfoDTO, ratio, true, -1, -1, drawLayerIndex, false, matrix, false, false);
    }

    public void addTimeStickerAt(TimeDraftEntity tempDraft, TimeStickerInfoEntity timeStickerInfoEntity, float scaleFactor, int drawLayerIndex, Matrix matrix) {
        // With a draft, the draft matrix and addExistingSticker are used; otherwise the scaled
        // path runs.
        addTimeStickerInternal(tempDraft, timeStickerInfoEntity, scaleFactor, true, -1, -1, drawLayerIndex, false, matrix, false, false);
    }

    public void setBackgroundVisible(boolean isVisible) {
        // Sets widgetLayout to VISIBLE first, so in the non-tattoo case it always ends up visible
        // whatever the flag.
        backgroundImage.setVisibility(isVisible ? VISIBLE : GONE);
        widgetLayout.setVisibility(View.VISIBLE);
        // In the two tattoo editors, hiding also makes widgetLayout invisible and switches
        // stickerBackground to the color00000000 resource. Elsewhere stickerBackground always gets
        // the colorFFFFFF resource.
        if (getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
            widgetLayout.setVisibility(isVisible ? VISIBLE : View.INVISIBLE);
            stickerBackground.setBackgroundColor(getResources().getColor(isVisible ? R.color.colorFFFFFF : R.color.color00000000));
        } else {
            stickerBackground.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));

        }

    }


    public void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true places the layout inside this FrameLayout, so the
        // findViewById lookups below search it. Every other method relies on these fields having
        // been assigned here.
        LayoutInflater.from(context).inflate(R.layout.view_new_no_scroll_exsticker, this, true);
        widgetLayout = findViewById(R.id.rl_widget);
        stickerBackground = findViewById(R.id.flStickerBackground);
        backgroundImage = findViewById(R.id.ivStickerBackground);
        stickerView = findViewById(R.id.sticker_view);
        canvasLayout = findViewById(R.id.fl_canvas);
        editText = findViewById(R.id.et_content);
        graffitiView = findViewById(R.id.graffiti_view);
        stickerLayout = findViewById(R.id.fl_sticker);
        // Only afterTextChanged is used. It reports the full text after every change, including
        // the setText calls made by the font setters, getSplit and setEditContent.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onLabelTextChanged(s.toString());
                }
            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_content) {
                    // While the text can scroll, the parent is asked not to intercept, so the drag
                    // scrolls the text; the request is released on ACTION_UP.
                    if (canScrollText(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // Each touch event on the text field is also fed to the drawing layer while
                // drawing is on. onStickerFlip fires for every event (down, move and up), not only
                // for taps.
                if (graffitiView.isGraffitiable()) {
                    graffitiView.onTouchEvent(event);
                }
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerFlip();
                }
                // Every touch re-enables focus and the cursor and moves the caret to the end of
                // the text. Returning false leaves the event to the field's own handling.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setCursorVisible(true);
                editText.setSelection(editText.getText().length());
                return false;
            }
        });
        stickerView.setConstrainInside(false);
        // Each StickerView event is relayed to a StickerActionListener method with a different
        // name. The pairings set here are the only thing that gives those methods their meaning,
        // so changing one changes what listeners observe.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerSelected(Sticker sticker) {

            }

            @Override
            public void onStickerTouchDown(Sticker sticker) {

            }

            @Override
            public void onStickerOperationBegin() {
                // The start of a sticker operation is reported as onStickerDragStart.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerDragStart();
                }
            }

            @Override
            public void onStickerIconMoved() {

            }

            @Override
            public void onStickerScaleEnd(Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
            }

            @Override
            public void onCanvasClick() {
                // A click on empty canvas goes to the bubble listener rather than the action
                // listener.
                if (bubbleClickListener != null) {
                    bubbleClickListener.onBubbleClick();
                }
            }

            @Override
            public void onStickerDoubleTap(boolean isSelected,Sticker sticker) {
                // A double tap is reported as onStickerDragEnd; the isSelected flag and the
                // sticker are not passed on.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerDragEnd();
                }
            }

            @Override
            public void onStickerEdit(Sticker sticker) {
                // In the business-label editor, code stickers also raise onBubbleSelected.
                // Elsewhere only text, time and shape stickers do; any other sticker type raises
                // nothing there.
                if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
                    // 商标打印中设置bubble
                    if (sticker instanceof TextSticker
                            || sticker instanceof TimeSticker
                            || sticker instanceof ShapeSticker
                            || sticker instanceof CodeStickerItem) {
                        if (bubbleClickListener != null) {
                            bubbleClickListener.onBubbleSelected(sticker);
                        }
                    }
                } else {
                    if (sticker instanceof TextSticker
                            || sticker instanceof TimeSticker
                            || sticker instanceof ShapeSticker ) {
                        // 在其他地方则是除了code位置
                        if (bubbleClickListener != null) {
                            bubbleClickListener.onBubbleSelected(sticker);
                        }
                    }
                }

                // Runs after any bubble selection, for every sticker type.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerDragEnd();
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {
                // An add is reported as onStickerEdited and then onStickerDragEnd, in that order.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerEdited(sticker);
                    stickerActionListener.onStickerDragEnd();
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

                // A deletion is reported as onStickerTouched.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerTouched(sticker);
                }
            }

            @Override
            public void onStickerDragEnd(Sticker sticker) {


                // The end of a drag is reported as onStickerMoved with the dragged sticker.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerMoved(sticker);
                }

            }

            @Override
            public void onStickerTouchMove(StickerView view, MotionEvent event, List mCodes) {
                // Touch moves are passed through with the view, the event and the code list
                // unchanged.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerTouchEvent(view, event, mCodes);
                }
            }


            @Override
            public void onStickerOperationEnd() {
                // The end of an operation is reported as onStickerDoubleClick.
                if (stickerActionListener != null) {
                    stickerActionListener.onStickerDoubleClick();
                }
            }
        });
    }

    public boolean hasActiveSticker() {
        // True while the StickerView reports a selected sticker.
        return stickerView.isStickerSelected();
    }

    /**
     * onBubbleClick comes from canvas clicks, and onBubbleSelected from sticker edit requests for
     * the sticker types allowed in the current activity.
     */
    public interface BubbleClickListener {
        void onBubbleClick();

        void onBubbleSelected(Sticker currentSticker);
    }

    /**
     * Nudges the selected sticker by 10 units; does nothing when no sticker is selected.
     */
    public void moveCurrentSticker(int direction) {
        {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (null != currentSticker) {
                Matrix matrix = currentSticker.getMatrix();
                float tranX = 0, tranY = 0;
                // Direction 0 is left, 2 right, 1 up and 3 down. For example, 3 gives tranY 10 and
                // tranX 0. Any other value gives a zero translation but still triggers a redraw.
                if (direction == 0) {
                    tranX = -10;
                } else if (direction == 2) {
                    tranX = 10;
                }
                if (direction == 1) {
                    tranY = -10;
                } else if (direction == 3) {
                    tranY = 10;
                }
                // postTranslate applies the step after the existing transform, so the move is
                // along the canvas axes however the sticker is scaled or rotated.
                matrix.postTranslate(tranX, tranY);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Aligns the selected sticker inside the canvas: 1 left, 2 horizontal centre, 3 right, 4 top,
     * 5 vertical centre, 6 bottom, any other value the middle. Needs a selected sticker.
     */
    public void alignCurrentSticker(int type) {
        stickerView.alignCurrentSticker(type);
    }

    public StickerView enableStickerEditing(boolean isEnable) {
        // Hides the text cursor, passes the flag straight to StickerView.setLocked, and returns
        // whatever that call returns.
        setCursorVisible(false);
        return stickerView.setLocked(isEnable);
    }

    public void addStickerFromLocal(Sticker sticker, float scale) {
        // keepText path: the scale goes to StickerView.addStickerWhenLaidOut.
        stickerView.addStickerWhenLaidOut(sticker, scale);
    }

    public void refreshStickerView() {
        // Forces a redraw, for example after matrices were changed directly.
        stickerView.invalidate();
    }

    public void setBackgroundImage(String backgroundImageUrl, final ItemClickListener itemClickListener) {
        // An empty URL reports success at once without loading, and leaves the current background
        // image as it is.
        if (TextUtils.isEmpty(backgroundImageUrl)) {
            itemClickListener.onCustomItemClick(true);
            return;
        }

        // getWidth and getHeight are 0 before the image view has been laid out, so these size
        // hints are only meaningful after layout.
        ImageLoader2.loadDisplayImageBitmap(context, backgroundImageUrl, backgroundImage.getWidth(), backgroundImage.getHeight(),
                new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        // A null or recycled bitmap reports false and keeps the old image;
                        // otherwise the bitmap is shown and true is reported.
                        if (bitmap == null || bitmap.isRecycled()) {
                            itemClickListener.onCustomItemClick(false);
                        } else {
                            backgroundImage.setImageBitmap(bitmap);
                            itemClickListener.onCustomItemClick(true);
                        }
                    }
                });
    }

    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public PasteEditText getEditText() {
        return editText;
    }

    public int getFontGravity() {
        // The returned value includes the CENTER_VERTICAL bit that setFontGravity always adds.
        return editText.getGravity();
    }

    public String getSplit() {
        // Splits the text at the caret: the text before it stays in the field and the text after
        // it is returned.
        try {
            String editContent = getEditContent();
            if (!TextUtils.isEmpty(editContent)) {
                // For example, "abcdef" with the caret at 2 leaves "ab" in the field, moves the
                // caret to its end and returns "cdef". With the caret at the end, the tail is
                // empty, so nothing changes and "" is returned.
                int editStart = editText.getSelectionStart();
                String startContent = editContent.substring(0, editStart);
                String endContent = editContent.substring(editStart, editContent.length());
                if (!TextUtils.isEmpty(endContent)) {
                    // Rewriting the field fires the text watcher, so textChangeListener sees the
                    // shortened text.
                    editText.setText(startContent);
                    editText.setSelection(startContent.length());
                    return endContent;
                }
            }
        } catch (Exception e) {
            // A failure while splitting, such as a negative caret position reaching substring, is
            // printed, and "" is returned with the text untouched.
            e.printStackTrace();
        }
        return "";
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public ArrayList<Sticker> getStickers() {
        // Returns what StickerView.getStickers gives; hasEditableContent relies on its size.
        return stickerView.getStickers();
    }

    public String getTypefaceId() {
        return typefaceId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public String getTypefaceUrl() {
        return typefaceUrl;
    }

    /**
     * 二维码直接添加,条形码先校验能否生成
     */
    public void addControlCodeStickerChecked(Context context, TemplateUrl.ControlInfosDTO codeType, float scaleRatio, float tranX, float tranY, int drawLayerIndex, boolean isKeepSticker, Matrix matrix, boolean spaceLength, boolean smallFont) {

        // Any exception thrown while checking or adding is printed and ends the method, so a
        // malformed entry adds nothing and posts no event.
        try {
            // Both QR types skip the render check and are added directly, with scale false.
            if ("QRCode".equalsIgnoreCase(codeType.getType()) || "QRCode_location".equalsIgnoreCase(codeType.getType())) {
                addControlCodeSticker(context, codeType, scaleRatio, false, tranX, tranY, drawLayerIndex, isKeepSticker, matrix, spaceLength, smallFont);
            } else {


                // The barcode type goes from string to type to ZXing format; the text to encode is
                // the entry's text info.
                BarcodeFormat barcodeFormat = BarcodeUtils.toBarcodeFormat(BarcodeUtils.toBarcodeType(codeType.getBarCodeInfo().getBarcodeType()));
                String charsetName = codeType.getTextInfo().getText();
                TemplateUrl.ControlInfosDTO.LocationDTO locationDTO = codeType.getLocation();
                float widthPx = locationDTO.getWidth();
                float heightPx = locationDTO.getHeight();
                // The bitmap is rendered only as a test at the location's width and height. It is
                // dropped after the null check, and the sticker view draws its own code.
                Bitmap bitPattern = BarcodeUtils.createBarcodeWithLabel(getContext(), charsetName, barcodeFormat, 7, widthPx, heightPx,true);
                if (bitPattern != null) {
                    addControlCodeSticker(context, codeType, scaleRatio, false, tranX, tranY, drawLayerIndex, isKeepSticker, matrix, spaceLength, smallFont);
                    // Success posts code 10223 with -6 after the sticker add has been queued.
                    EventBus.getDefault().post(new MessageEvent(10223,-6));
                } else {
                    // Failure posts code 10222 with -1 and adds nothing. It then hides the cursor,
                    // redraws, and calls enableStickerEditing(false).
                    EventBus.getDefault().post(new MessageEvent(10222, -1));

                    setCursorVisible(false);
                    refreshStickerView();
                    enableStickerEditing(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 二维码直接添加,条形码能生成时才添加
     */
    public void addContentCodeStickerChecked(Context context, TemplateUrl.DataDTO.ContentDTO contentDTO, float scaleRatio, float tranX, float tranY, int drawLayerIndex, boolean isKeepSticker, Matrix matrix, boolean spaceLength, boolean smallFont) {
        try {
            // Only "QRCode" skips the check here; unlike the control variant, "QRCode_location" is
            // tested as a barcode.
            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaDataDTO = contentDTO.getMetaData();
            if ("QRCode".equalsIgnoreCase(metaDataDTO.getType())) {
                addContentCodeSticker(context, contentDTO, scaleRatio, false, tranX, tranY, drawLayerIndex, isKeepSticker, matrix, spaceLength, smallFont);
            } else {

                TemplateUrl.DataDTO.ContentDTO.LocationDTO locationDTO = contentDTO.getLocation();
                float widthPx = locationDTO.getWidth();
                float heightPx = locationDTO.getHeight();
                // The format comes from the metadata's qrCodeType, and the encoded text from its
                // qrcodeInfo.
                BarcodeFormat barcodeFormat = BarcodeUtils.toBarcodeFormat(BarcodeUtils.toBarcodeType(metaDataDTO.getQrCodeType()));
                String qrcodeInfo = metaDataDTO.getQrcodeInfo();
                Bitmap bitPattern = BarcodeUtils.createBarcodeWithLabel(getContext(), qrcodeInfo, barcodeFormat, 7, widthPx, heightPx,true);
                // When the test render fails, nothing is added and no event is posted; the caller
                // gets no signal.
                if (bitPattern != null) {
                    addContentCodeSticker(context, contentDTO, scaleRatio, false, tranX, tranY, drawLayerIndex, isKeepSticker, matrix, spaceLength, smallFont);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addExistingSticker(Sticker item) {
        // Only makes the item the StickerView's current sticker; this is the draft path used by
        // the time and shape adders.
        stickerView.setCurrentSticker(item);
    }

    public void addTableStickerAt(TemplateUrl.ControlInfosDTO.TableInfo tableStickerInfoEntity, float scaleRatio, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {

        // Unlike the other ...At adders, this passes scale false, so keepTempData, and otherwise
        // placeSticker, decide placement, and no 10243 event follows.
        addTableSticker(tableStickerInfoEntity, scaleRatio, false, -1, -1, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);
    }

    public void addShapeStickerFull(ShapeDraftEntity tempDraft, ShapeStickerInfoEntity shapeStickerInfoEntity, float ratio, float tranX, float tranY, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {

        // Positioned shape add; a draft still takes precedence over keepTempData and the position.
        addShapeSticker(tempDraft, shapeStickerInfoEntity, ratio, false, tranX, tranY, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);
    }

    public void addShapeStickerSimple(ShapeDraftEntity tempDraft, ShapeStickerInfoEntity shapeStickerInfoEntity, float ratio, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {
        // Same as addShapeStickerFull but with -1 coordinates, so without a draft or keepTempData
        // the shape goes to placeSticker.
        addShapeSticker(tempDraft, shapeStickerInfoEntity, ratio, false, -1f, -1f, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);

    }

    public void addStickerNoAnimation(Sticker sticker, float scale) {
        // The placeSticker path with the animation flag forced off.
        placeSticker(sticker, scale, false);
    }

    public void animateSticker(Sticker sticker, float scale, float tranX, float tranY, boolean isAnimated) {
        // Positioned path: the sticker goes to StickerView.addStickerWithHeight at tranX and
        // tranY, and isAnimated receives the adders' spaceLength flag.
        stickerView.addStickerWithHeight(sticker, scale, tranX, tranY, isAnimated);
    }

    public void placeSticker(Sticker sticker, float scale, boolean isAnimated) {
        // Fallback path used when there is no scale, no keepText and no full position; isAnimated
        // again carries spaceLength.
        stickerView.addStickerWithOffsetWhenLaidOutPublic(sticker, scale, isAnimated);
    }

    public void addControlTextStickerSimple(TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO, float ratio, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {
        // Unlike addControlTextStickerFull, this takes only the text info, so no stored flip state
        // is reapplied.
        addControlTextSticker(textInfoDTO, ratio, false, -1, -1, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);
    }

    public void addControlTextStickerFull(TemplateUrl.ControlInfosDTO controlInfosDTO, float scaleRatio, float tranX, float tranY, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {
        // Takes the whole control entry, so the flips stored in its location can be reapplied
        // after placement.
        addControlTextStickerDelayed(controlInfosDTO, scaleRatio, false, tranX, tranY, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);
    }

    public void addMetaTextStickerSimple(TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO, float ratio, int drawLayerIndex, boolean keepTempData, Matrix matrix, boolean spaceLength, boolean smallFont) {
        addMetaTextSticker(textInfoDTO, ratio, false, -1, -1, drawLayerIndex, keepTempData, matrix, spaceLength, smallFont);
    }

    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
    }

    public void setEditContent(String content) {
        // Sets the text and moves the caret to its end; any exception is printed and ignored.
        try {
            editText.setText(content);
            editText.setSelection(content.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFontBold(boolean bold) {
        // Bold is faked on the paint rather than by changing the typeface.
        TextPaint textPaint = editText.getPaint();
        textPaint.setFakeBoldText(bold);
        // Re-setting the same text makes the field lay out and redraw with the changed paint. It
        // also fires the text watcher, and the caret is then put back at the end.
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    public void setFontGravity(int gravity) {
        // CENTER_VERTICAL is always added, so a caller passes only the horizontal part; for
        // example, Gravity.LEFT becomes LEFT | CENTER_VERTICAL.
        editText.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setFontItalic(boolean italic) {
        TextPaint textPaint = editText.getPaint();
        // Italic is simulated with a horizontal skew of -0.5; 0 removes it.
        textPaint.setTextSkewX(italic ? -0.5f : 0);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    public void setFontSize(int size) {
        // The int overload of TextView.setTextSize interprets the size in sp.
        editText.setTextSize(size);
    }

    public void setFontStrikeThru(boolean isStrikeThru) {
        TextPaint textPaint = editText.getPaint();
        // Same repaint-by-resetting-text step as the other paint-based setters.
        textPaint.setStrikeThruText(isStrikeThru);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    public void setFontUnderline(boolean isUnderline) {
        TextPaint textPaint = editText.getPaint();
        // Same repaint-by-resetting-text step as the other paint-based setters.
        textPaint.setUnderlineText(isUnderline);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    public void setGraffitiable(boolean isDraw) {
        // Only toggles drawing; unlike setPaintColor and setPaintWidth, it does not lock the
        // stickers.
        graffitiView.setGraffitiable(isDraw);
    }

    public void setIcons(@NonNull List<StickerIcon> icons) {
        stickerView.setIcons(icons);
    }

    public void setNeedSave(boolean isNeedSave) {
        stickerView.setNeedSave(isNeedSave);
    }

    /**
     * Whether the stickers changed since the flag was last cleared, so leaving should offer to save.
     */
    public boolean isNeedSave() {
        // Read straight from the StickerView; setNeedSave sets it.
        return stickerView.isNeedSave();
    }

    public void setOnBubbleClickListener(BubbleClickListener listener) {
        bubbleClickListener = listener;
    }

    public void setOnGetPrintBitmapListener(ExSticker.PrintBitmapListener printBitmapListener) {
        this.printBitmapListener = printBitmapListener;
    }

    public void setOnStickerClickListener(StickerActionListener stickerActionListener) {
        this.stickerActionListener = stickerActionListener;
    }

    public void setOnStickerTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setPaintColor(int paintColor) {
        // Choosing a colour also turns drawing on and calls setLocked(true) on the StickerView.
        graffitiView.setPaintColor(paintColor);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    public void setPaintWidth(int paintWidth) {
        // Choosing a width has the same side effects as choosing a colour.
        graffitiView.setPaintWidth(paintWidth);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    public void setRequestFocus(boolean isEnable) {
        // Focusability is set both ways, but focus is requested only when enabling; disabling does
        // not clear an existing focus.
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        if (isEnable) {
            editText.requestFocus();
        }
    }

    public void setSelect(boolean isSelect) {
        stickerView.setSelect(isSelect);
    }

    public void setTypeface(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void setTypefaceId(String typefaceId) {
        this.typefaceId = typefaceId;
    }

    public void setTypefacePath(String typefacePath) {
        this.typefacePath = typefacePath;
    }

    public void setTypefaceUrl(String typefaceUrl) {
        this.typefaceUrl = typefaceUrl;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        // Stores the height and applies it to canvasLayout's layout params, which triggers a new
        // layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) canvasLayout.getLayoutParams();
        params.height = viewHeight;
        canvasLayout.setLayoutParams(params);
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        // Stores the width and applies it to canvasLayout's layout params, which triggers a new
        // layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) canvasLayout.getLayoutParams();
        params.width = viewWidth;
        canvasLayout.setLayoutParams(params);
    }


    /**
     * 添加字符串,添加后延迟恢复翻转状态
     */
    private void addControlTextStickerDelayed(final TemplateUrl.ControlInfosDTO controlInfosDTO, final float scaleFactor, final boolean scale, final float tranX, final float tranY, final int drawLayerIndex, final boolean keepText, final Matrix matrix, final boolean spaceLength, final boolean smallFont) {
        //布局添加字符串预览view
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = controlInfosDTO.getTextInfo();
        // The preview is built from the entry's text info; the entry itself is kept for its
        // location flips.
        final TextNewStickerView textStickerView = new TextNewStickerView(getContext(), textInfoDTO);
        widgetLayout.addView(textStickerView);
        ViewTreeObserver vto = textStickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot, as in the other adders.
                textStickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final TextSticker item = new TextSticker();
                item.setTextView(textStickerView);
                item.setLayer(drawLayerIndex);
                item.setLocked(smallFont);
                if (matrix != null) {
                    item.setMatrix(matrix);
                }

                // Callers in this file always pass scale false, so the flip-restoring branch below
                // is the one that runs.
                if (scale) {
                    addStickerScaled(item, scaleFactor);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(10243, item));
                        }
                    }, 300);
                }
                else {

                    if (keepText) {
                        addStickerFromLocal(item, scaleFactor);
                    } else if (tranX != -1 && tranY != -1) {
                        animateSticker(item, scaleFactor, tranX, tranY, spaceLength);
                    } else {
                        placeSticker(item, scaleFactor, spaceLength);
                    }

                    try {
                        // 200 ms after placement, the location's vertical and horizontal flips are
                        // applied.
                        stickerViewOf(NewExNoScrollSticker.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TemplateUrl.ControlInfosDTO.LocationDTO locationDTO = controlInfosDTO.getLocation();
                                boolean isVerticallyFlip = locationDTO.isFlippedVertically();

                                // Only true values are set, so a false flag leaves whatever flip
                                // state the item already has.
                                if (isVerticallyFlip) {
                                    item.setFlippedVertically(isVerticallyFlip);

                                }
                                boolean isHorizontallyFlip = locationDTO.isFlippedHorizontally();
                                if (isHorizontallyFlip) {
                                    item.setFlippedHorizontally(isHorizontallyFlip);

                                }
                            }
                        }, 200);
                    } catch (Exception e) {
                        // A failure while scheduling is printed; the sticker stays placed without
                        // its flips.
                        e.printStackTrace();
                    }


                }

            }
        });


    }

    /**
     * Static accessors give other code in this package access to private fields and to
     * canScrollText; addControlTextStickerDelayed uses stickerViewOf.
     */
    static PasteEditText editTextOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.editText;
    }

    static GraffitiView graffitiViewOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.graffitiView;
    }

    static ImageView backgroundImageOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.backgroundImage;
    }

    static TextChangeListener textChangeListenerOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.textChangeListener;
    }

    static StickerView stickerViewOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.stickerView;
    }

    static BubbleClickListener bubbleClickListenerOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.bubbleClickListener;
    }

    static StickerActionListener stickerActionListenerOf(NewExNoScrollSticker newExNoScrollSticker) {
        return newExNoScrollSticker.stickerActionListener;
    }

    static boolean canScrollTextOf(NewExNoScrollSticker newExNoScrollSticker, PasteEditText pasteEditText) {
        return newExNoScrollSticker.canScrollText(pasteEditText);
    }



    /**
     * The initView relay decides what each method means. For example, onStickerDoubleClick fires
     * at the end of a sticker operation, onStickerTouched on deletion, and onStickerFlip on every
     * touch event of the text field.
     */
    public interface StickerActionListener {
        void onStickerDragStart();

        void onStickerDragEnd();

        void onStickerFlip();

        void onStickerTouched(Sticker sticker);

        void onStickerDoubleClick();

        void onStickerTouchEvent(StickerView view, MotionEvent event, List<String> mCodes);

        void onStickerMoved(Sticker sticker);


        /**
         * Raised when a sticker is added, just before onStickerDragEnd.
         */
        void onStickerEdited(Sticker sticker);
    }
}
