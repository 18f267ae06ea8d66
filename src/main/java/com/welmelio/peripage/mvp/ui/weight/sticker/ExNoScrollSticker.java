/*
 * A label-editing canvas built as a FrameLayout around an inflated layout that holds a scroll
 * view, a text field, a graffiti overlay, a sticker view and a background image. Touch listeners
 * on the text field, scroll view and sticker view decide who gets each gesture. While a sticker is
 * selected or graffiti drawing is on, the scroll view is kept from taking the gesture. Sticker
 * view callbacks and text changes are passed on to the two listener interfaces declared at the
 * end. Shape and time stickers are built in two steps: their view is first added to a container,
 * and the sticker is created only after that view's first layout. getStickerBitmap captures the
 * canvas and scales it to the printer width.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.label.GraffitiView;
import com.welmelio.peripage.mvp.ui.weight.label.PasteEditText;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.LanguageManager;

import app.printer2.DeviceManager;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker2;
import app.sticker.TimeSticker;

import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.TextChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 排版、编辑主界面贴纸
 * 去掉 ScrollView 的滚动属性，解决滑动冲突
 */
public class ExNoScrollSticker extends FrameLayout {
    /**
     * Width last given to setViewWidth; it is also written into the canvas layout params.
     */
    private int viewWidth;
    private FrameLayout canvasLayout;
    private PasteEditText editText;
    private BubbleClickListener bubbleClickListener;
    private StickerClickListener stickerClickListener;
    private GraffitiView graffitiView;
    private StickerView stickerView;
    private RelativeLayout stickerContainer;
    /**
     * Bottom margin in pixels set by loadBackgroundImage and zeroed by resetStickerLayout; it is
     * stored here for callers and is not applied to the sticker layout's params.
     */
    public int bottomMargin;
    private ImageView themeImage;
    private FrameLayout stickerLayout;
    private Context context;
    private TextChangeListener textChangeListener;
    private String typefaceUrl;
    /**
     * Measured height of the scroll view, recorded once by the layout listener set up in
     * initViews.
     */
    private int stickerHeight;
    private ExSticker.PrintBitmapListener printBitmapListener;
    private int viewHeight;
    /**
     * The three typeface fields are only stored and read back through their getters; setting them
     * does not change the text field's font, which setTypeface does.
     */
    private String typefaceId;
    private String typefacePath;
    private String backgroundPath;
    private ScrollView scrollView;
    /**
     * Time of the previous ACTION_DOWN on the scroll view, used with currentTouchTime to detect a
     * double tap.
     */
    private long lastTouchTime;
    private long currentTouchTime;

    public ExNoScrollSticker(Context context) {
        this(context, null);
    }

    public ExNoScrollSticker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so every instance inflates its
     * children and wires its listeners in initViews.
     */
    public ExNoScrollSticker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 开启涂鸦
     */
    public void enableGraffiti() {
        // Turns drawing on, enables graffiti input and locks the sticker view, so the following
        // touches draw strokes.
        graffitiView.startDrawing();
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    public void stopGraffiti() {
        // Only stops drawing; the graffitiable flag and the sticker lock set by enableGraffiti
        // stay as they are.
        graffitiView.stopDrawing();
    }

    //初始化控件
    public void initViews(Context context) {
        this.context = context;

        // Inflates with attachToRoot true, so the children become children of this view and every
        // findViewById below searches the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_no_scroll_exsticker, this, true);
        stickerContainer = findViewById(R.id.rl_widget);
        scrollView = findViewById(R.id.scrollView);
        stickerView = findViewById(R.id.sticker_view);
        themeImage = findViewById(R.id.iv_theme);
        try {
            // A label template saved in preferences, if there is one, supplies the background
            // image URL. Any failure here is printed and ignored so that construction still
            // finishes.
            LabelTempRightEntity labelTempRightEntity = (LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
            if (labelTempRightEntity != null) {
                String printe_uri=labelTempRightEntity.getPrinte_uri();
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(printe_uri).withImageView(themeImage).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvasLayout = findViewById(R.id.fl_canvas);
        editText = findViewById(R.id.et_content);
        graffitiView = findViewById(R.id.graffiti_view);
        stickerLayout = findViewById(R.id.fl_sticker);

        // One-shot listener: it removes itself on the first layout pass and records the scroll
        // view's measured height, which is not known before layout.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                stickerHeight = scrollView.getMeasuredHeight();
            }
        });

        //文字输入监听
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

        //处理editttext 在scrollView中的滑动冲突
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_content) {
                    // When the text is taller than its box, the parent stops intercepting so the
                    // field scrolls its own text. On ACTION_UP interception is allowed again.
                    if (canScrollText(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // While drawing is on, touches on the text field are also given to the graffiti
                // overlay.
                if (graffitiView.isDrawing()) {
                    graffitiView.onTouchEvent(event);
                }

                if (stickerClickListener != null) {
                    stickerClickListener.onViewTouched();
                }

                // Every touch makes the field focusable and moves the cursor to the end of the
                // text. Returning false lets the EditText still handle the event itself.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setCursorVisible(true);
                editText.setSelection(editText.getText().length());
                return false;
            }
        });

        stickerView.setLocked(false);
        //用于 双击事件 Double click time
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Double tap: each ACTION_DOWN shifts the previous time into lastTouchTime. Downs
                // at t and t+300 ms differ by 300, which is under 500, so onCanvasDoubleClick
                // fires. On the very first down lastTouchTime is 0, so the gap is huge and nothing
                // fires.
                final int actionMasked = MotionEventCompat.getActionMasked(event);
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = currentTouchTime;
                    currentTouchTime = System.currentTimeMillis();
                    if (currentTouchTime - lastTouchTime < 500) {
                        if (stickerClickListener != null) {
                            stickerClickListener.onCanvasDoubleClick();
                        }
                    }
                }

                if (stickerClickListener != null) {
                    stickerClickListener.onViewTouched();
                }

                // Returning true consumes the event, so the scroll view does not scroll while
                // drawing or while a sticker is selected.
                return graffitiView.isDrawing() || stickerView.isStickerSelected();
            }
        });

        stickerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP always lets the scroll view intercept again. Any other action blocks
                // interception while a sticker is selected or drawing is on, and allows it
                // otherwise. Returning false leaves the event to the sticker view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else if (stickerView.isStickerSelected()) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (graffitiView.isDrawing()) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (!stickerView.isStickerSelected()) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else if (!graffitiView.isDrawing()) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerIconMoved() {

            }

            @Override
            public void onCanvasClick() {
                // A click on empty canvas is reported as a bubble edit.
                if (bubbleClickListener != null) {
                    bubbleClickListener.onBubbleEdit();
                }
            }

            @Override
            public void onStickerDoubleTap(boolean dofirst, Sticker sticker) {
                if (stickerClickListener != null) {
                    stickerClickListener.onStickerClick();
                }
            }

            @Override
            public void onStickerSelected(Sticker currentSticker) {
                // Only text, time and shape stickers are reported to bubbleClickListener, while
                // stickerClickListener hears about every selection.
                if (currentSticker instanceof TextSticker2 ||
                        currentSticker instanceof TimeSticker ||
                        currentSticker instanceof ShapeSticker) {
                    if (bubbleClickListener != null) {
                        bubbleClickListener.onBubbleSelect(currentSticker);
                    }
                }
                if (stickerClickListener != null) {
                    stickerClickListener.onStickerClick();
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                if (stickerClickListener != null) {
                    stickerClickListener.onStickerClick();
                }
            }

            @Override
            public void onStickerOperationEnd() {
                if (stickerClickListener != null) {
                    stickerClickListener.onTouchFinished();
                }
            }

            @Override
            public void onStickerTouchMove(StickerView stickerView, MotionEvent event, List intersectPoints) {
                if (stickerClickListener != null) {
                    stickerClickListener.onStickerIntersect(stickerView, event, intersectPoints);
                }
            }

            @Override
            public void onStickerDragEnd(Sticker sticker) {

            }

            @Override
            public void onStickerTouchDown(Sticker sticker) {

            }

            @Override
            public void onStickerScaleEnd(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerEdit(Sticker sticker) {
                if (stickerClickListener != null) {
                    // onStickerClick is called first and onStickerEdit second.
                    stickerClickListener.onStickerClick();
                    stickerClickListener.onStickerEdit();
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {

            }
        });
    }

    /**
     * 判断贴纸是否激活状态
     */
    public boolean isStickerActive() {
        // Whether a sticker is selected in the sticker view; the touch routing above depends on
        // the same check.
        return stickerView.isStickerSelected();
    }

    /**
     * 向后移动贴纸
     */
    public void moveStickerBackward() {
        // Swaps the current sticker with its neighbour toward the start of the sticker view's own
        // list, which is changed in place. For [A,B,C,D] with C current, removing C gives [A,B,D]
        // and inserting at 1 gives [A,C,B,D]. Index 0 is left alone.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            List<Sticker> stickers = stickerView.getStickers();
            int index = stickers.indexOf(sticker);
            if (index != 0) {
                stickers.remove(sticker);
                stickers.add(index - 1, sticker);
                stickerView.invalidate();
            }
        }
    }

    /**
     * 向前移动贴纸
     */
    public void moveStickerForward() {
        // Mirror of moveStickerBackward. For [A,B,C,D] with C current, removing C gives [A,B,D]
        // and inserting at 3 gives [A,B,D,C]. The last sticker is left alone.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            List<Sticker> stickers = stickerView.getStickers();
            int index = stickers.indexOf(sticker);
            if (index != stickers.size() - 1) {
                stickers.remove(sticker);
                stickers.add(index + 1, sticker);
                stickerView.invalidate();
            }
        }
    }

    /**
     * 刷新StickerView
     */
    public void redrawStickers() {
        stickerView.invalidate();
    }

    /**
     * 设置贴纸是否可编辑以及引用Stickerview的事件
     *
     * @param stickerable 是否开启
     */
    public StickerView setStickerEditable(boolean stickerable) {
        // Hides the text cursor, then passes the flag straight to setLocked, so true locks the
        // stickers. Whatever setLocked returns is returned.
        setCursorVisible(false);
        return stickerView.setLocked(stickerable);
    }

    //清除字体
    public void clearFontTypeface() {
        editText.setTypeface(null);
    }

    /**
     * 返回贴纸编辑框中的当前贴纸
     *
     * @return 当前编辑框中的贴纸
     */
    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    /**
     * 获取编辑状态下的文本
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public PasteEditText getEditText() {
        return editText;
    }

    /**
     * 获取贴纸中文字的对齐方式
     */
    public int getFontGravity() {
        return editText.getGravity();
    }

    /**
     * 获取拆分的字符串
     */
    public String getSplit() {
        // Splits the text at the cursor: the left part stays in the field with the cursor at its
        // end, and the right part is returned. For "HelloWorld" with the cursor at 5, the field
        // keeps "Hello" and "World" is returned. With empty text, the cursor at the end, or an
        // exception, the result is "" and the field is unchanged.
        try {
            String bitmap = getEditContent();
            if (!TextUtils.isEmpty(bitmap)) {
                int index = editText.getSelectionStart();
                String textL = bitmap.substring(0, index);
                String textR = bitmap.substring(index, bitmap.length());
                if (!TextUtils.isEmpty(textR)) {
                    editText.setText(textL);
                    editText.setSelection(textL.length());
                    return textR;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取贴纸的生成的图片Bitmap
     */
    public Bitmap getStickerBitmap() {
        // Captures only the canvas layout. The ratio is print width over captured width and is
        // used on both axes to keep the aspect ratio; a capture 384 wide with print width 768
        // gives ratio 2.
        Bitmap captured = BitmapUtils.captureView(canvasLayout);
        int capturedWidth = captured.getWidth();
        float ratio = DeviceManager.getInstance().getPrintWidth() / capturedWidth;
        //缩放图片
        return BitmapUtils.scale(captured, ratio, ratio, false);
    }

    /**
     * 返回stickerview
     *
     * @return stickerView
     */
    public StickerView getStickerView() {
        return stickerView;
    }

    /**
     * 返回贴纸编辑框中的贴纸
     *
     * @return 当前编辑框中的贴纸
     */
    public ArrayList<Sticker> getStickers() {
        return stickerView.getStickers();
    }

    //获取字体id
    public String getTypefaceId() {
        return typefaceId;
    }

    //获取字体路径 path
    public String getTypefacePath() {
        return typefacePath;
    }

    //获取字体下载url
    public String getTypefaceUrl() {
        return typefaceUrl;
    }

    /**
     * 向贴纸编辑框中添加贴纸
     *
     * @param sticker 添加的贴纸
     */
    public void addSticker(Sticker sticker) {
        // Places the sticker through the sticker view's centring add.
        stickerView.addStickerCenter(sticker);
    }

    /**
     * Adds a sticker restored from a draft with its saved matrix unchanged (addSticker would move
     * it below the lowest sticker).
     */
    public void addRestoredSticker(Sticker sticker) {
        stickerView.addStickerWithHeight(sticker, 0, 0, 0, true);
    }

    /**
     * 向贴纸编辑框中添加形状贴纸
     *
     * @param index 保持层级
     * @param entity 形状贴纸信息
     */
    public void addShapeSticker(final ShapeDraftEntity draft, ShapeStickerInfoEntity entity, final int index) {
        // A null entity still creates the view, but updateShape is skipped. Adding the view to the
        // container gets it measured before it is wrapped.
        final ShapeStickerView shapeView = new ShapeStickerView(getContext(), entity);
        if (entity != null) {
            shapeView.updateShape(entity);
        }
        stickerContainer.addView(shapeView);
        shapeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                shapeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // With a draft, the saved matrix values are applied and the sticker is restored in
                // place. Without one, it is inserted at index, so the caller can keep its layer.
                ShapeSticker sticker = new ShapeSticker();
                sticker.setShapeView(shapeView);
                if (draft != null) {
                    sticker.getMatrix().setValues(draft.getMartixValues());
                    addRestoredSticker(sticker);
                } else {
                    addSticker(sticker, index);
                }
            }
        });
    }

    /**
     * 向贴纸编辑框中添加贴纸
     *
     * @param sticker 添加的贴纸
     */
    public void addStickerAtTop(Sticker sticker) {
        stickerView.addStickerAligned(sticker, 2);
    }

    /**
     * 向贴纸编辑框中添加贴纸
     *
     * @param sticker 添加的贴纸
     * @param index   保持的层级
     */
    public void addSticker(Sticker sticker, int index) {
        addStickerAtIndex(sticker, index, false);
    }

    /**
     * 向贴纸编辑框中添加贴纸
     *
     * @param sticker 添加的贴纸
     * @param index   保持的层级
     * @param isBelow  是否置于下层
     */
    public void addStickerAtIndex(Sticker sticker, int index, boolean isBelow) {
        // isBelow and index go to the sticker view unchanged; addSticker(sticker, index) always
        // passes false.
        stickerView.insertSticker(sticker, index, isBelow);
    }

    /**
     * 向贴纸编辑框中添加日期贴纸
     *
     * @param index 保持层级
     * @param entity 日期贴纸信息
     */
    public void addTimeSticker(final TimeDraftEntity draft, TimeStickerInfoEntity entity, final int index) {
        final TimeStickerView timeView = new TimeStickerView(getContext(), entity);
        if (entity != null) {
            // For time types 1000, 1001 and 1002 the type, date format, time format and full time
            // with seconds are set. Any other type only gets date and time without seconds, and
            // its type and formats are left to the view's constructor.
            int timeType = entity.getTimeType();
            if (timeType == 1000 ||
                    timeType == 1001 ||
                    timeType == 1002) {
                timeView.setTimeType(timeType);
                timeView.setDateFormat(entity.getDateFormat());
                timeView.setTimeFormat(entity.getTimeFormat());

                timeView.setDateTime(entity.getYear(), entity.getMonth(), entity.getDay(), entity.getHour(), entity.getMin(), entity.getSecond());
            } else {
                timeView.setDateTimeWithoutSecond(entity.getYear(), entity.getMonth(), entity.getDay(), entity.getHour(), entity.getMin());
            }
        }
        stickerContainer.addView(timeView);
        // Same two-step build as addShapeSticker: wait for the view's first layout, then wrap it
        // and either restore it from the draft matrix or insert it at index.
        timeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                TimeSticker sticker = new TimeSticker();
                sticker.setTimeView(timeView);
                if (draft != null) {
                    sticker.getMatrix().setValues(draft.getMartixValues());
                    addRestoredSticker(sticker);
                } else {
                    addSticker(sticker, index);
                }
            }
        });
    }

    /**
     * 设置输入框光标是否可见
     */
    public void setCursorVisible(boolean visibility) {
        editText.setCursorVisible(visibility);
    }

    public void setEditContent(String content) {
        try {
            // Puts the cursor after the new text; any exception here is printed and swallowed.
            editText.setText(content);
            editText.setSelection(content.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置贴纸文字加粗
     */
    public void setFontBold(boolean fontBold) {
        // The paint flag is changed directly on the field's paint. Setting the text to its own
        // content forces a new layout and redraw, and the cursor is then put back at the end. The
        // italic, strike-through and underline setters below do the same.
        editText.getPaint().setFakeBoldText(fontBold);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置第文字对齐方式
     */
    public void setFontGravity(int gravity) {
        // Vertical centring is always added, so callers pass only the horizontal part, such as
        // Gravity.LEFT.
        editText.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置贴纸文字斜体
     */
    public void setFontItalic(boolean fontItalic) {
        // Italic is faked with a horizontal skew of -0.5 and removed with 0.
        editText.getPaint().setTextSkewX(fontItalic ? -0.5f : 0);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置贴纸文字大小
     */
    public void setFontSize(int fontSize) {
        // The int is used with TextView.setTextSize(float), whose unit is sp.
        editText.setTextSize(fontSize);
    }

    /**
     * 设置贴纸文字删除线
     */
    public void setFontStrikeThru(boolean fontStrikeThru) {
        editText.getPaint().setStrikeThruText(fontStrikeThru);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置贴纸文字下划线
     */
    public void setFontUnderline(boolean fontUnderline) {
        editText.getPaint().setUnderlineText(fontUnderline);
        editText.setText(editText.getText());
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置涂鸦是否可用
     */
    public void setGraffitiable(boolean enabled) {
        graffitiView.setGraffitiable(enabled);
    }

    /**
     * 设置贴纸的所有图标
     */
    public void setIcons(@NonNull List<StickerIcon> stickerIcons) {
        stickerView.setIcons(stickerIcons);
    }

    /**
     * 设置点击获取气泡的事件
     */
    public void setOnBubbleClickListener(BubbleClickListener bubbleClickListener) {
        this.bubbleClickListener = bubbleClickListener;
    }

    //打印区域图
    public void setOnGetPrintBitmapListener(ExSticker.PrintBitmapListener printBitmapListener) {
        this.printBitmapListener = printBitmapListener;
    }

    /**
     * 设置点击获取控件的事件
     */
    public void setOnStickerClickListener(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * 设置输入文字变更事件
     */
    public void setOnStickerTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * 设置画笔颜色
     */
    public void setPaintColor(int paintColor) {
        // Like the other brush setters below, this also enables graffiti and locks the sticker
        // view, so changing a brush setting switches the canvas into drawing input.
        graffitiView.setPaintColor(paintColor);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    /**
     * 设置画笔宽度
     */
    public void setPaintWidth(int paintWidth) {
        graffitiView.setPaintWidth(paintWidth);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    public void setRequestFocus(boolean focus) {
        // Passing false only makes the field unfocusable; focus is requested only when true.
        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);
        if (focus) {
            editText.requestFocus();
        }
    }

    public void setSelect(boolean select) {
        stickerView.setSelect(select);
    }

    //设置字体
    public void setTypeface(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    //设置字体iD
    public void setTypefaceId(String typefaceId) {
        this.typefaceId = typefaceId;
    }

    //设置字体路径
    public void setTypefacePath(String path) {
        typefacePath = path;
    }

    //设置字体下载链接
    public void setTypefaceUrl(String typefaceUrl) {
        this.typefaceUrl = typefaceUrl;
    }

    //设置控件的高度
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;

        // The cast requires the canvas layout's parent in the inflated layout to be a
        // LinearLayout; setViewWidth relies on the same thing.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) canvasLayout.getLayoutParams();
        lp.height = this.viewHeight;
        canvasLayout.setLayoutParams(lp);
    }

    //设置控件的宽度
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) canvasLayout.getLayoutParams();
        lp.width = this.viewWidth;
        canvasLayout.setLayoutParams(lp);
    }

    /**
     * 判断是否有内容
     */
    public boolean hasContent() {
        boolean hasBg = false;
        // Reads the saved template from preferences on every call. Its mere presence counts as
        // content, even if no sticker or text exists.
        LabelTempRightEntity labelTempRightEntity = (LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
        if (labelTempRightEntity != null) {
            hasBg = true;
        }
        return getStickers().size() > 0 || !TextUtils.isEmpty(getEditContent()) || hasBg;
    }

    /**
     * 恢复缓存默认样式
     */
    public void resetStickerLayout() {
        // Undoes loadBackgroundImage: the sticker layout's margins and bottomMargin go back to 0
        // and the background drawable is removed.
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) stickerLayout.getLayoutParams();
        containerLayoutParams.setMargins(0, 0, 0, 0);
        stickerLayout.setLayoutParams(containerLayoutParams);
        bottomMargin = 0;

        themeImage.setImageDrawable(null);
    }

    //加载背景图片
    public void loadBackgroundImage(String imagePath, int topMargin, int endMargin, int bottomMarginPx) {
        // The path is stored before decoding, so a file that is missing or cannot be decoded
        // leaves it set while returning early.
        backgroundPath = imagePath;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) return;

        byte[] chunk = bitmap.getNinePatchChunk();
        // Only nine-patch images are shown; any other decoded bitmap leaves the background and
        // margins unchanged.
        if (NinePatch.isNinePatchChunk(chunk)) {
            NinePatchDrawable d = new NinePatchDrawable(null, bitmap, chunk, new Rect(), null);
            themeImage.setImageDrawable(d);

            // The three margins are taken as dp and converted to pixels with the display density;
            // at density 2.0 a topMargin of 10 gives 20 px. Left and right both use endMargin, and
            // the bottom value only goes into the bottomMargin field.
            float dpTop = topMargin;
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpTop, getResources().getDisplayMetrics());

            float dpEnd = endMargin;
            float pxe = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpEnd, getResources().getDisplayMetrics());

            float dpBottom = bottomMarginPx;
            float pxBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpBottom, getResources().getDisplayMetrics());

            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) stickerLayout.getLayoutParams();
            bottomMargin = (int) pxBottom;
            containerLayoutParams.setMargins((int) pxe, (int) px, (int) pxe, 0);

            // When the language value is 18, start and end margins are also set explicitly with
            // the same end value.
            if (LanguageManager.getInstance().getLanguage() == 18) {
                containerLayoutParams.setMarginStart((int) pxe);
                containerLayoutParams.setMarginEnd((int) pxe);
            }
            stickerLayout.setLayoutParams(containerLayoutParams);
        }
    }

    //按行拆分文字
    public String[] splitLines(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                // Splits on newlines, and String.split drops trailing empty entries, so "a\nb\n"
                // gives ["a","b"]. Null or empty text returns null rather than an empty array.
                String[] textLines = text.split("\\n");
                return textLines;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a sticker scaled down to fit the given width (in pixels), centred like addSticker.
     */
    public void addStickerFit(Sticker sticker, int width) {
        // Only shrinks, and only when width is positive. A sticker 600 wide with width 300 gets
        // scale 0.5 on both axes in its matrix before it is centred. Narrower stickers keep their
        // size.
        int stickerWidth = sticker.getWidth();
        if (width > 0 && stickerWidth > width) {
            float scale = (float) width / stickerWidth;
            sticker.getMatrix().postScale(scale, scale);
        }
        stickerView.addStickerCenter(sticker);
    }

    /**
     * Export mode is on while the stickers are locked for capture (see setStickerEditable).
     */
    public boolean isExportMode() {
        return stickerView.isLocked();
    }

    /**
     * Takes back the last graffiti stroke.
     */
    public void undoPaint() {
        graffitiView.undo();
    }

    /**
     * Puts back the graffiti stroke undoPaint took back last.
     */
    public void redoPaint() {
        graffitiView.redo();
    }

    /**
     * 0 draws with the pen, 1 erases.
     */
    public void setPaintMode(int paintMode) {
        graffitiView.setPaintMode(paintMode);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    /**
     * 清除所有的涂鸦
     */
    public void clearGraffiti() {
        // Removes every stroke from the graffiti overlay.
        graffitiView.clear();
    }

    /**
     * 设置画笔宽度
     */
    public void setBrushSize(int brushSize) {
        // Sets the pen size and, like the other brush setters, enables graffiti and locks the
        // sticker view.
        graffitiView.setPenSize(brushSize);
        graffitiView.setGraffitiable(true);
        stickerView.setLocked(true);
    }

    private boolean canScrollText(PasteEditText et) {
        int scrollY = et.getScrollY();
        // scrollRange is how far the text layout is taller than the visible content area. For
        // layout height 500 and view height 220 with 10 px padding top and bottom, the visible
        // area is 200 and the range is 300. At scrollY 0, 0 < 299 gives true. Text shorter than
        // the box gives a zero or negative range, and the result is false.
        int scrollRange = et.getLayout().getHeight() -
                (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        boolean result = false;
        if (scrollY > 0 || (scrollY < scrollRange - 1)) {
            result = true;
        }
        return result;
    }

    /**
     * Bubble callbacks: onBubbleSelect fires when a text, time or shape sticker is selected, and
     * onBubbleEdit fires when empty canvas is clicked.
     */
    public interface BubbleClickListener {
        void onBubbleSelect(Sticker sticker);

        void onBubbleEdit();
    }

    /**
     * onStickerClick fires on double tap, selection, deletion and edit. onViewTouched fires on
     * every touch of the text field or the scroll view. onTouchFinished has an empty default so
     * implementers may skip it. onStickerIntersect forwards sticker move events with their
     * intersection points.
     */
    public interface StickerClickListener {
        void onStickerClick();

        void onViewTouched();

        void onStickerEdit();

        void onCanvasDoubleClick();

        default void onTouchFinished() {

        }

        void onStickerIntersect(StickerView stickerView, MotionEvent event, List intersectPoints);
    }
}
