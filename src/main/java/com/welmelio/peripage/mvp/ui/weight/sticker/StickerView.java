/*
 * Keeps a list of sticker objects, draws them over the FrameLayout's children, and turns touches
 * into drag, pinch-scale, icon and tap actions on one current sticker. Each sticker carries its
 * own Matrix. A gesture copies it into savedMatrix on down and rebuilds transformMatrix from that
 * copy on each move, so every step applies the total change since the down. onInterceptTouchEvent
 * decides on ACTION_DOWN whether a sticker or icon was hit. onTouchEvent then routes the gesture
 * through onActionDown, handleCurrentMode and onActionUp, steered by the mode field. drawStickers
 * paints the selected sticker's frame and corner icons, results go out through
 * OnStickerOperationListener, and needSave records that the layout changed.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.FormNewStickerItem;
import app.sticker.FormStickerItem;
import app.sticker.ImageStickerItem;
import app.sticker.TextSticker2;
import app.sticker2.MirrorAction;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import callback.ItemClickCallback;
import callback.OnStickerViewTouchListener;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FormStickerAdapter;
import com.welmelio.peripage.mvp.ui.weight.sticker.stickerview.RecyclerItemClickListener;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import com.jess.arms.integration.AppManager;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用于显示和操作可拖动、可缩放的Sticker控件的自定义View容器，支持多种变换手势（移动、缩放、旋转）、
 * <p>
 * 以及Sticker的选中、编辑、删除、镜像等操作管理。
 * 通过内部管理各种Sticker对象及其变换矩阵，实现复杂的交互功能，
 * <p>
 * 并通过接口回调方式向外部传递各种操作事件。
 */
public class StickerView extends FrameLayout {

    /**
     * Scaled system touch slop in pixels. onActionUp treats a one-finger gesture as a tap when the
     * up point lies less than this distance from the down point on both axes.
     */
    private final int touchSlop;

    /**
     * Sticker stack in paint order: index 0 is drawn first and lies underneath. findStickerAt
     * scans from the end, so the top-most sticker wins a hit test. With bringToFront set,
     * onActionDown moves the touched sticker to the end, which lifts it both visually and for
     * later hit tests.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();

    /**
     * Paint for the four frame lines around the selected sticker. Its colour and alpha come from
     * the styled attributes in the constructor, and drawStickers resets the alpha on each framed
     * draw in the label and tattoo editing activities.
     */
    private final Paint linePaint = new Paint();
    /**
     * Paint handed to each StickerIcon.drawControl call; its colour is attribute index 1, with 0
     * when the attribute is absent.
     */
    private final Paint iconPaint = new Paint();
    /**
     * Layout bounds in parent coordinates, copied in onLayout whenever the layout changed.
     */
    private final RectF viewRect = new RectF();

    /**
     * Read once from styled attribute index 2, defaulting to true.
     */
    private final boolean bringToFront;

    /**
     * Copy of the current sticker's matrix taken when a gesture starts (onActionDown,
     * addStickerNowAligned). The drag, icon-scale and icon-rotate steps start from it, so each
     * event applies the whole change since the down instead of adding to the previous event.
     */
    private final Matrix savedMatrix = new Matrix();
    /**
     * Working matrix that each transform step fills from savedMatrix or from a sticker's matrix,
     * changes, and passes to setMatrix.
     */
    private final Matrix transformMatrix = new Matrix();

    /**
     * Receives the four mapped corners as x,y pairs (eight floats) from getStickerCorners;
     * drawStickers reads them as top-left, top-right, bottom-left, bottom-right.
     */
    private final float[] stickerCorners = new float[8];
    /**
     * Unmapped corner coordinates from getCornerPoints, which mapPoints turns into view
     * coordinates.
     */
    private final float[] mapPoints = new float[8];
    /**
     * Two-float scratch buffer passed to getMapCenterPoint by getPivot and constrainInside.
     */
    private final float[] mapBuffer = new float[2];

    /**
     * Mapped centre filled by constrainInside before it clamps the sticker.
     */
    private final PointF stickerCenter = new PointF();
    /**
     * Shared two-float buffer: hitTestSticker writes the touch point here, and getPivot and
     * constrainInside also pass it to getMapCenterPoint. Its contents therefore last only until
     * the next such call.
     */
    private final float[] touchPoint = new float[2];

    /**
     * Receives the operation callbacks; set through setOnStickerOperationListener.
     */
    private OnStickerOperationListener listener;
    /**
     * The sticker that gestures, alignment, flips and rotations act on. It can be non-null while
     * selected is false, because deselection in onInterceptTouchEvent clears only the flags.
     */
    private Sticker currentSticker;

    /**
     * Icon hit by the last down that checked icons; in mode 3 the move and up events are forwarded
     * to it.
     */
    private StickerIcon currentIcon;

    /**
     * The frame and icons are drawn only when this is true and currentSticker is non-null;
     * setSelect(false) also drops currentSticker.
     */
    private boolean selected = false;
    /**
     * Set through setClickForm. When true, a short tap on a FormNewStickerItem goes to that item's
     * RecyclerView instead of the normal up handling.
     */
    private boolean clickForm;
    /**
     * Armed by every add path and by short taps. While it is armed, a down that misses the current
     * sticker and its icons deselects. ACTION_MOVE transforms the sticker only when both this and
     * selected are true.
     */
    private boolean pendingSelection = false;

    /**
     * Shared centre for scaling and rotation. midPoint and getPivot write into this object and
     * return it, and ACTION_POINTER_DOWN replaces it with the two-finger midpoint, so whichever
     * ran last decides the pivot.
     */
    private PointF pivot = new PointF();

    /**
     * Down position recorded by onTouchEvent, compared with the up position in the form-tap check
     * using a 10 px box.
     */
    private float clickX, clickY;

    /**
     * Distance from pivot to the finger at down, or between the two fingers at pointer down. Every
     * scale ratio divides by it, so a value of 0 makes the float ratio Infinity or NaN.
     */
    private float initialDistance = 0f;
    private float initialDx = 0f;
    private float initialDy = 0f;

    /**
     * Angle in degrees from pivot to the finger at down, or between the fingers at pointer down;
     * rotateStickerByTouch turns the sticker by the change from this value.
     */
    private float initialAngle = 0f;
    /**
     * 0：无操作，1：拖动，2：双指缩放，3：操作图标，4：点击
     */
    private int mode = 0;

    /**
     * View-wide lock: while it is true, both touch methods step aside, and setLocked clears the
     * current selection. It is separate from each sticker's own isLocked flag.
     */
    private boolean locked = false;

    /**
     * When true, each drag step pulls the sticker's centre back inside the view through
     * constrainInside.
     */
    private boolean constrainInside = true;

    /**
     * Told about the sticker, possibly null, after every down that reaches onActionDown.
     */
    private OnStickerViewTouchListener touchListener;


    /**
     * Wall-clock times of down and up. If they are less than 250 ms apart on a drag icon, the up
     * counts as a quick tap that rotates the sticker.
     */
    private long downTimeMillis;
    private long upTimeMillis;

    /**
     * 上一次抬起的时间，用于双击判断
     * 单位：SystemClock.uptimeMillis()
     */
    private long lastTapUptime = 0L;

    /**
     * 按下事件的时间戳（uptimeMillis），用于判定tap与双击
     */
    private long downUptime = 0L;


    /**
     * 当前按下点的初始坐标（视图坐标系）
     */
    private float downX;
    /**
     * 当前按下点的初始坐标（视图坐标系）
     */
    private float downY;

    /**
     * Icons hit-tested by findIconAt. drawStickers replaces this reference with the selected
     * sticker's own icon list on every framed draw, so after that setIcons clears and refills that
     * sticker's list.
     */
    private List<StickerIcon> icons = new ArrayList<>();

    /**
     * Callbacks fired from the touch and editing methods. onActionDown, startScale and
     * handleCurrentMode call it without a null check, so a listener has to be set before stickers
     * are touched.
     */
    public interface OnStickerOperationListener {
        /**
         * 选中贴纸时回调
         */
        void onStickerSelected(@Nullable Sticker sticker);

        /**
         * 删除贴纸时回调
         */
        void onStickerDeleted(@NonNull Sticker sticker);

        /**
         * 双击贴纸时回调
         */
        void onStickerEdit(@NonNull Sticker sticker);

        /**
         * 快速单击某个贴纸时回调
         */
        void onStickerDoubleTap(boolean selectedBefore,
                                @NonNull Sticker sticker);

        /**
         * 按下贴纸时回调
         */
        void onStickerTouchDown(@NonNull Sticker sticker);

        /**
         * 拖动贴纸结束时回调
         */
        void onStickerDragEnd(@NonNull Sticker sticker);

        /**
         * 双指缩放贴纸结束时回调
         */
        void onStickerScaleEnd(@NonNull Sticker sticker);

        /**
         * 镜像（翻转）贴纸时回调
         */
        void onStickerFlipped(@NonNull Sticker sticker);

        /**
         * 新增贴纸到画布完成时回调
         */
        void onStickerAdded(@NonNull Sticker sticker);

        /**
         * 点击画布空白处（未命中任何贴纸或图标）时回调，可用于清理激活状态
         */
        void onCanvasClick();

        /**
         * 拖动贴纸上的操作图标时回调
         */
        void onStickerIconMoved();

        /**
         * Fired by startScale, which ACTION_MOVE calls on every two-finger move step, so it can
         * arrive many times in one gesture.
         */
        default void onStickerOperationBegin() {}

        /**
         * Fired at the end of onActionUp. In the label and tattoo editors it fires only when there
         * is a current sticker that is not locked; a locked one gets a toast instead.
         */
        default void onStickerOperationEnd() {}

        /**
         * Receives the view, the event and the frame edges from the last draw as [left, right,
         * top, bottom] integers; the list is null until a selected sticker has been drawn.
         */
        default void onStickerTouchMove(StickerView view,
                                        MotionEvent event, List<Integer> stickerPoints) {}
    }

    public @Nullable
    OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public @Nullable
    Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Averages the first two pointers into the shared pivot and returns that same object; e.g.
     * fingers at (100,200) and (300,400) give (200,300). With fewer than two pointers it resets
     * pivot to (0,0).
     */
    protected PointF midPoint(MotionEvent e) {
        if (e == null || e.getPointerCount() < 2) {
            pivot.set(0f, 0f);
            return pivot;
        }
        float x = (e.getX(0) + e.getX(1)) / 2f;
        float y = (e.getY(0) + e.getY(1)) / 2f;
        pivot.set(x, y);
        return pivot;
    }

    /**
     * Two-finger spacing used by ACTION_MOVE's scale test. With one pointer it returns 0, so the
     * "> 10f" check there cannot switch a one-finger drag into scaling.
     */
    protected float pointerDistance(MotionEvent e) {
        if (e == null || e.getPointerCount() < 2) {
            return 0f;
        }
        return distance(e.getX(0), e.getY(0), e.getX(1), e.getY(1));
    }

    /**
     * Direction in degrees, from -180 to 180, of pointer 0 as seen from pointer 1, computed by
     * angle().
     */
    protected float pointerAngle(MotionEvent e) {
        if (e == null || e.getPointerCount() < 2) {
            return 0f;
        }
        return angle(e.getX(0), e.getY(0), e.getX(1), e.getY(1));
    }

    /**
     * Horizontal span between the two pointers (pointerDy does the same vertically); 0 with fewer
     * than two pointers.
     */
    protected float pointerDx(MotionEvent e) {
        if (e == null || e.getPointerCount() < 2) {
            return 0f;
        }
        return absDiff(e.getX(1), e.getX(0));
    }

    protected float pointerDy(MotionEvent e) {
        if (e == null || e.getPointerCount() < 2) {
            return 0f;
        }
        return absDiff(e.getY(1), e.getY(0));
    }

    /**
     * Euclidean distance computed in double; e.g. (0,0) to (3,4) gives 5.
     */
    protected float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * atan2 of the first point minus the second, in degrees, so it is the direction of (x1,y1)
     * seen from (x2,y2). For example angle(10,0,0,0) is 0 and angle(0,10,0,0) is 90; screen y
     * grows downward, so 90 points down.
     */
    protected float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Order does not matter: absDiff(3,7) and absDiff(7,3) both give 4.
     */
    protected float absDiff(float a, float b) {
        return Math.abs(b - a);
    }

    /**
     * Converts with the system display metrics rather than the view's resources and truncates the
     * result; e.g. 4 dp at density 2.75 gives 11 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }


    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the touch slop and the StickerView attributes. The frame colour's fallback and default
     * alpha depend on which activity the view's own context is: the label and tattoo editors fall
     * back to resource colours at alpha 255, and other contexts fall back to black at alpha 128.
     * Attributes that are set override these fallbacks.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        // The finally block recycles the TypedArray even if reading an attribute throws.
        TypedArray a = null;
        try {
            // 样式属性下标：0 边框透明度，1 颜色，2 选中时是否置顶
            a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
            bringToFront = a.getBoolean(2, true);
            linePaint.setAntiAlias(true);
            // instanceof on getContext() matches only when the view was created with the activity
            // itself as its context; any other context object falls through to the black default
            // branch.
            if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity) {//标签、纹身编辑
                linePaint.setColor(a.getColor(1, getResources().getColor(R.color.colorFC3F2A)));
                linePaint.setAlpha(a.getInteger(0, 255));
            } else if (getContext() instanceof TattooSplicingEditActivity) {//拼接编辑
                linePaint.setColor(a.getColor(1, getResources().getColor(R.color.colorFF2B2B)));
                linePaint.setAlpha(a.getInteger(0, 255));
            } else {
                linePaint.setColor(a.getColor(1, Color.BLACK));
                linePaint.setAlpha(a.getInteger(0, 128));
            }
            iconPaint.setAntiAlias(true);
            iconPaint.setColor(a.getColor(1, 0));
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * super draws the child views first, so the stickers and the selection frame paint on top of
     * them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    /**
     * postInvalidate allows calls off the UI thread. The flag is read on the next drag step, so it
     * does not move stickers that are already outside.
     */
    public StickerView setConstrainInside(boolean constrain) {
        constrainInside = constrain;
        postInvalidate();
        return this;
    }

    /**
     * Besides setting the flag, drops the current sticker and both selection flags, so no frame
     * stays visible.
     */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        currentSticker = null;
        selected = false;
        pendingSelection = false;
        invalidate();
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isStickerSelected() {
        return selected;
    }

    /**
     * Clears the list without calling onStickerDeleted; only the current sticker receives
     * onRelease. offsetX and offsetY go to 0 rather than their initial 10, so the next cascaded
     * placement in offsetToCenter starts at 5.
     */
    public void removeAllStickers() {
        needSave = true;

        offsetX = 0;
        offsetY = 0;

        stickers.clear();
        if (currentSticker != null) {
            currentSticker.onRelease();
            currentSticker = null;
        }
        invalidate();
    }


    /**
     * Passes through removeStickerInternal to removeStickerFromList. With no current sticker it
     * logs a warning and returns false, unless the list holds a null entry.
     */
    public boolean removeCurrentSticker() {
        return removeStickerInternal(currentSticker);
    }

    public boolean removeStickerInternal(Sticker sticker) {
        return removeStickerFromList(sticker);
    }

    /**
     * Membership and removal go through ArrayList's equals-based contains and remove. On success
     * the view is marked dirty, currentSticker is cleared if it was the removed one, and
     * onStickerDeleted fires. A sticker not in the list only logs and returns false.
     */
    public boolean removeStickerFromList(Sticker sticker) {
        if (stickers.contains(sticker)) {
            setNeedSave(true);
            stickers.remove(sticker);
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
            invalidate();
            return true;
        } else {
            Logger.warn("remove: the sticker is not in this StickerView");
            return false;
        }
    }

    /**
     * Runs only for a sticker without a matrix. The new identity matrix has scale 1, so the
     * sticker is centred on the view width and the given height. E.g. view width 400, height 300,
     * sticker 100x50: translate by (150,125). A sticker that already has a matrix keeps it
     * unchanged.
     */
    protected void initStickerMatrix(Sticker sticker, float height) {
        float[] matrixValue = new float[9];

        if (sticker.getMatrix() == null) {
            float tempWidth = getWidth();
            sticker.setMatrix(new Matrix());

            sticker.getMatrix().getValues(matrixValue);

            // matrixValue[0] is MSCALE_X of the fresh identity matrix, which is 1.
            float offsetToCenterX = tempWidth - sticker.getWidth() * matrixValue[0];
            float offsetToCenterY = (height - sticker.getHeight() * matrixValue[0]) / 2;
            sticker.getMatrix().postTranslate(offsetToCenterX / 2, offsetToCenterY);
        }
    }

    /**
     * Appends without checking membership, so a sticker already in the list ends up in it twice
     * and is drawn twice; selected is left as it was.
     */
    public void setCurrentSticker(Sticker sticker) {
        this.currentSticker = sticker;
        stickers.add(sticker);
        invalidate();
    }

    /**
     * Calls the listener without a null check. In the ACTION_MOVE path mode is already 2 here, so
     * scaleSticker only resets transformMatrix.
     */
    public void startScale(MotionEvent event) {
        listener.onStickerOperationBegin();
        scaleSticker(currentSticker, event);
    }

    /**
     * In mode 2 this only resets transformMatrix to savedMatrix; the next move's handleCurrentMode
     * then scales that fresh copy, so the ratio is applied once rather than compounding. In other
     * modes, as when a scale icon is dragged, the ratio is the finger's distance from pivot over
     * initialDistance: 100 px at down and 150 px now give 1.5. Only the argument is null-checked;
     * the change goes to currentSticker.
     */
    public void scaleSticker(Sticker sticker, MotionEvent event) {
        if (sticker == null) {
            return;
        }

        if (mode == 2) {
            setNeedSave(true);

            transformMatrix.set(savedMatrix);
        } else {
            // The BusinessLabelEditActivity branch and the other branch run the same steps.
            if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
                float nd = distance(pivot.x, pivot.y, event.getX(), event.getY());

                transformMatrix.set(savedMatrix);
                float scale = nd / initialDistance;
                // A TextSticker2 without a drawable is scaled through setScale instead of its
                // matrix; ACTION_UP in mode 3 later calls resetScale on it.
                if (currentSticker instanceof TextSticker2) {

                    TextSticker2 textSticker2 = (TextSticker2) currentSticker;
                    if (textSticker2.getDrawable() == null) {
                        textSticker2.setScale(scale);
                    } else {
                        transformMatrix.postScale(
                                scale,
                                scale,
                                pivot.x,
                                pivot.y
                        );
                        currentSticker.setMatrix(transformMatrix);
                    }
                } else {
                    transformMatrix.postScale(
                            scale,
                            scale,
                            pivot.x,
                            pivot.y
                    );
                    currentSticker.setMatrix(transformMatrix);
                }
            } else {
                float nd = distance(pivot.x, pivot.y, event.getX(), event.getY());

                transformMatrix.set(savedMatrix);
                float scale = nd / initialDistance;
                if (currentSticker instanceof TextSticker2) {

                    TextSticker2 textSticker2 = (TextSticker2) currentSticker;
                    if (textSticker2.getDrawable() == null) {
                        textSticker2.setScale(scale);
                    } else {
                        transformMatrix.postScale(
                                scale,
                                scale,
                                pivot.x,
                                pivot.y
                        );
                        currentSticker.setMatrix(transformMatrix);
                    }
                } else {
                    transformMatrix.postScale(
                            scale,
                            scale,
                            pivot.x,
                            pivot.y
                    );
                    currentSticker.setMatrix(transformMatrix);
                }
            }
        }
    }

    /**
     * Needs a current sticker; position takes the codes listed in alignStickerToEdge.
     */
    protected void alignCurrentSticker(int position) {
        setNeedSave(true);
        alignStickerToEdge(currentSticker, position);
        invalidate();
    }

    private int[] windowLocation = new int[2];
    private int[] parentLocation = new int[2];
    /**
     * Cascade position for offsetToCenter: each cascaded placement adds 5 to both values and
     * clamps them, and removeAllStickers resets them to 0. alignSticker declares locals with the
     * same names that hide these fields.
     */
    private float offsetX = 10;
    private float offsetY = 10;

    /**
     * Shifts the sticker 20 px right and down from its existing matrix position, makes it current,
     * selects it and arms pendingSelection. Unlike the aligned paths, it does not fire
     * onStickerAdded.
     */
    protected void addStickerNow(Sticker sticker, float height_summary) {
        setNeedSave(true);
        offsetNewSticker(sticker, height_summary);
        currentSticker = sticker;
        stickers.add(sticker);
        setSelect(true);
        pendingSelection = true;
        invalidate();
    }

    /**
     * Before the first layout getWidth() is 0, so the add is posted to run after layout; once the
     * view is laid out it runs at once.
     */
    public StickerView addStickerSafely(final Sticker sticker, final float height_summar) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerAfterLayout(sticker, height_summar);
        } else {
            post(() -> postAddSticker(sticker, height_summar));
        }

        return this;
    }

    private void postAddSticker(Sticker sticker, float height) {
        addStickerAfterLayout(sticker, height);
    }

    /**
     * currentSticker is set to null while selected becomes true, so no frame is drawn. The added
     * sticker becomes current only when a later down hits it, and onStickerAdded is not fired.
     */
    protected void addStickerAfterLayout(Sticker sticker, float height) {
        setNeedSave(true);
        initStickerMatrix(sticker, height);
        currentSticker = null;
        stickers.add(sticker);
        setSelect(true);
        pendingSelection = true;
        invalidate();
    }

    /**
     * In the tattoo editor an ImageStickerItem is mirrored in its image data. The bitmap at its
     * tag, or at its path when the tag is empty, is flipped horizontally and written as a new PNG.
     * The tag points at that file only if saving succeeded, and onStickerFlipped fires either way.
     * That branch ignores direction and leaves the matrix alone. Every other case flips this
     * view's currentSticker through flipSticker, although the sticker examined is read from
     * stickerView.
     */
    public void flipCurrentSticker(StickerView stickerView, int direction) {
        if (getContext() instanceof TattooEditActivity) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                if (sticker instanceof ImageStickerItem) {
                    ImageStickerItem imageStickerItem = (ImageStickerItem) sticker;
                    String path = imageStickerItem.getTag();
                    if (TextUtils.isEmpty(path)) {
                        path = imageStickerItem.getPath();
                    }
                    Bitmap bitmap = BitmapUtils.loadBitmap(path);
                    bitmap = BitmapUtils.scaleBitmap(bitmap, -1f, 1f, false);
                    File file = FileUtil.createStickerFile();
                    boolean save = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG);
                    Logger.info("save = " + save);
                    if (save) {
                        imageStickerItem.setTag(file.getPath());
                    }
                    if (listener != null) {
                        listener.onStickerFlipped(sticker);
                    }
                } else {
                    flipSticker(currentSticker, direction);
                }
            } else {
                flipSticker(currentSticker, direction);
            }
        } else {
            flipSticker(currentSticker, direction);
        }
    }

    /**
     * direction is a bit mask: bit 1 mirrors horizontally, bit 2 vertically, and 3 does both; 0
     * flips nothing but still notifies and marks the view dirty. preScale applies the mirror
     * before the existing transform, so the pivot is taken in the sticker's own coordinates and
     * the mirror follows its rotation. The shared pivot is overwritten, and a null sticker does
     * nothing.
     */
    public void flipSticker(Sticker sticker, int direction) {
        if (sticker != null) {
            sticker.getCenter(pivot);

            // 1：水平翻转
            if ((direction & 1) > 0) {
                sticker.getMatrix().preScale(
                        -1,
                        1,
                        pivot.x,
                        pivot.y
                );
                // The flipped flags toggle, so two horizontal flips bring the flag back to its
                // start.
                sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
            }
            // 2：垂直翻转
            if ((direction & 2) > 0) {
                sticker.getMatrix().preScale(
                        1,
                        -1,
                        pivot.x,
                        pivot.y
                );
                sticker.setFlippedVertically(!sticker.isFlippedVertically());
            }

            if (listener != null) {
                listener.onStickerFlipped(sticker);
            }
            setNeedSave(true);
            invalidate();
        }
    }

    /**
     * Adds an offset to the sticker's current matrix. The visible width is MSCALE_X times the
     * sticker width, while the vertical room uses the unscaled height. Bit 4 uses a quarter of the
     * free width and bit 8 three quarters, otherwise half. Bit 2 uses a quarter of the free
     * height, and bit 0x10 places the sticker 20 px below the lowest sticker bottom (at least
     * 100), otherwise half. Bit 4 wins over 8 and bit 2 over 0x10. E.g. type 16, width 400, scaled
     * width 100, no stickers: (150,120).
     */
    public void alignSticker(Sticker sticker, int type) {
        float tempWidth = getWidth();
        float tempHeight = getHeight();

        float stickerWidth;
        float stickerHeight;

        float matrixValue[] = new float[9];

        sticker.getMatrix().getValues(matrixValue);

        stickerWidth = matrixValue[0] * sticker.getWidth();
        // This local holds the free vertical space: view height minus the unscaled sticker height.
        stickerHeight = tempHeight - sticker.getHeight();

        float offsetX = tempWidth - stickerWidth;
        float offsetY = stickerHeight;
        if ((type & 4) > 0) {
            offsetX = offsetX / 4;
        } else if ((type & 8) > 0) {
            offsetX = offsetX * 0.75f;
        } else {
            offsetX = offsetX / 2;
        }
        if ((type & 2) > 0) {
            offsetY = offsetY / 4;
        } else if ((type & 0x10) > 0) {
            offsetY = getMaxStickerHeight(100) + 20;
        } else {
            offsetY = offsetY / 2;
        }

        sticker.getMatrix().postTranslate(offsetX, offsetY);
    }

    /**
     * Moves the sticker flush with one edge or centres it. The result of computeRotationPositive
     * is compared for exact equality with 90, 180 and 270; any other angle, including 89.9, is
     * handled as unrotated. In the label editor the usable height is 4 dp less than the view.
     * Single-axis codes compute 0 for the other axis, so only one coordinate moves.
     */
    protected void alignStickerToEdge(Sticker sticker, int type) {
        float[] matrixValue = new float[9];
        Matrix matrix = sticker.getMatrix();
        matrix.getValues(matrixValue);

        float degrees = sticker.computeRotationPositive(matrix);
        Logger.info("插件角度：" + degrees);
        float tempWidth = getWidth();
        float tempHeight = AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity ? (getHeight() - dpToPx(4)) : getHeight();

        // 1 左对齐，2 水平居中，3 右对齐，4 顶部对齐，5 垂直居中，6 底部对齐，其余 居中
        float dx = 0, dy = 0;
        if (degrees == 90) { // 90度旋转
            if (type == 1) {
                // For a matrix made of a 90-degree rotation and uniform scale, MTRANS_X is the
                // content's right edge, and the content extends left by height times |MSKEW_X|.
                // Setting MTRANS_X to that length puts the left edge at 0.
                dx = sticker.getHeight() * Math.abs(matrixValue[Matrix.MSKEW_X]) - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 2) {
                dx = (tempWidth - sticker.getHeight() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 3) {
                dx = tempWidth - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 4) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = 0 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 5) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getWidth() * Math.abs(matrixValue[Matrix.MSKEW_X])) / 2 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 6) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = tempHeight - sticker.getWidth() * Math.abs(matrixValue[Matrix.MSKEW_X]) - matrixValue[Matrix.MTRANS_Y];
            } else {
                dx = (tempWidth - sticker.getHeight() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getWidth() * Math.abs(matrixValue[Matrix.MSKEW_X])) / 2 - matrixValue[Matrix.MTRANS_Y];
            }
        } else if (degrees == 180) { // 180度旋转
            if (type == 1) {
                // At 180 degrees MTRANS is the bottom-right corner and MSCALE_X is negative, so
                // width times |MSCALE_X| is the visible width. Code 4 likewise sets MTRANS_Y to
                // the visible height.
                dx = sticker.getWidth() * Math.abs(matrixValue[Matrix.MSCALE_X]) - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 2) {
                dx = (tempWidth - sticker.getWidth() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 3) {
                dx = tempWidth - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 4) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = sticker.getHeight() * Math.abs(matrixValue[Matrix.MSCALE_X]) - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 5) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getHeight() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 6) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = tempHeight - matrixValue[Matrix.MTRANS_Y];
            } else {
                dx = (tempWidth - sticker.getWidth() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getHeight() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            }
        } else if (degrees == 270) { // 270度旋转
            if (type == 1) {
                // At 270 degrees MTRANS is the bottom-left corner and MSKEW_X is positive. The
                // content spans right by height times MSKEW_X and up by width times MSKEW_X, so
                // code 1 only zeroes MTRANS_X.
                dx = 0 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 2) {
                dx = (tempWidth - sticker.getHeight() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 3) {
                dx = tempWidth - sticker.getHeight() * matrixValue[Matrix.MSKEW_X] - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 4) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = sticker.getWidth() * matrixValue[Matrix.MSKEW_X] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 5) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight + sticker.getWidth() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 6) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = tempHeight - matrixValue[Matrix.MTRANS_Y];
            } else {
                dx = (tempWidth - sticker.getHeight() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight + sticker.getWidth() * matrixValue[Matrix.MSKEW_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            }
        } else { // 0度或其他角度
            // Unrotated example: view width 400, sticker width 100 at scale 1, MTRANS_X 30. Code 3
            // gives dx = 400 - 100 - 30 = 270, putting the right edge at 400, and code 2 gives dx
            // = 150 - 30 = 120.
            if (type == 1) {
                dx = 0 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 2) {
                dx = (tempWidth - sticker.getWidth() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 3) {
                dx = tempWidth - sticker.getWidth() * matrixValue[Matrix.MSCALE_X] - matrixValue[Matrix.MTRANS_X];
                dy = matrixValue[Matrix.MTRANS_Y] - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 4) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = 0 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 5) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getHeight() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            } else if (type == 6) {
                dx = matrixValue[Matrix.MTRANS_X] - matrixValue[Matrix.MTRANS_X];
                dy = tempHeight - sticker.getHeight() * matrixValue[Matrix.MSCALE_X] - matrixValue[Matrix.MTRANS_Y];
            } else {
                dx = (tempWidth - sticker.getWidth() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_X];
                dy = (tempHeight - sticker.getHeight() * matrixValue[Matrix.MSCALE_X]) / 2 - matrixValue[Matrix.MTRANS_Y];
            }
        }
        matrix.postTranslate(dx, dy);
    }


    /**
     * Returns the larger of max and the largest bottom among the stickers. E.g. bottoms 80 and 150
     * with max 100 give 150, and an empty list returns max unchanged.
     */
    public float getMaxStickerHeight(int max) {
        for (Sticker sticker : stickers) {
            if (max < sticker.getBottom()) {
                max = sticker.getBottom();
            }
        }
        return max;
    }

    /**
     * Dirty flag raised by adds, removals, flips, alignment and gesture steps. The view lowers it
     * itself only when addStickerNowWithHeight or addStickerWithOffset runs with isInit true.
     */
    private boolean needSave = false;

    public boolean isNeedSave() {
        return needSave;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }

    /**
     * Aligns before adding, so the 0x10 stacking in alignSticker measures only the stickers
     * already present. It then selects the sticker and copies its matrix into savedMatrix. For a
     * FormStickerItem it also moves pivot to the sticker's mapped centre, which getPivot finds
     * because currentSticker is already set.
     */
    protected void addStickerNowAligned(Sticker sticker, int type) {
        setNeedSave(true);
        alignSticker(sticker, type);
        currentSticker = sticker;
        stickers.add(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        setSelect(true);
        pendingSelection = true;
        savedMatrix.set(currentSticker.getMatrix());
        if (sticker instanceof FormStickerItem) {
            pivot = getPivot();
        }
        invalidate();
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener l) {
        listener = l;
        return this;
    }

    /**
     * Type 16 centres the sticker horizontally and, per alignSticker, places it 20 px below the
     * lowest existing sticker bottom.
     */
    public StickerView addStickerCenter(final Sticker sticker) {
        return addStickerAligned(sticker, 16);
    }

    /**
     * Posts the add when the view is not laid out yet, since alignSticker needs the real width and
     * height.
     */
    public StickerView addStickerAligned(final Sticker sticker, final int type) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerNowAligned(sticker, type);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerNowAligned(sticker, type);
                }
            });
        }

        return this;
    }

    /**
     * The offset argument reaches offsetNewSticker, which shifts the sticker by a fixed (20,20).
     */
    public StickerView addStickerWhenLaidOut(final Sticker sticker, float offset) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerNow(sticker, offset);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerNow(sticker, offset);
                }
            });
        }

        return this;
    }

    /**
     * Posts the add until the view is laid out; the sticker keeps the matrix it already has.
     */
    public StickerView addStickerWithHeight(final Sticker sticker, final float txt_x, float txt_y, float txt_w, boolean isInit) {
        Logger.info("addStickerWithHeight：isLaidOut = " + ViewCompat.isLaidOut(this));
        if (ViewCompat.isLaidOut(this)) {
            addStickerNowWithHeight(sticker, txt_x, txt_y, txt_w, isInit);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerNowWithHeight(sticker, txt_x, txt_y, txt_w, isInit);
                }
            });
        }

        return this;
    }

    /**
     * Sets no position, so the sticker appears where its own matrix puts it. isInit true sets
     * needSave to false, and false sets it to true.
     */
    protected void addStickerNowWithHeight(Sticker sticker, float txt_x, float txt_y, float txt_w, boolean isInit) {
        setNeedSave(!isInit);
        currentSticker = sticker;
        stickers.add(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        setSelect(true);
        pendingSelection = true;
        invalidate();
    }

    /**
     * Adds a sticker at a given layer. The sticker is placed like addStickerCenter; it goes in
     * at index when isBelow is set, otherwise just above it. An index outside the list appends.
     */
    public StickerView insertSticker(final Sticker sticker, final int index, final boolean isBelow) {
        if (ViewCompat.isLaidOut(this)) {
            insertStickerNow(sticker, index, isBelow);
        } else {
            post(() -> insertStickerNow(sticker, index, isBelow));
        }
        return this;
    }

    /**
     * Aligns with type 16 before inserting, so the 0x10 stacking measures only the existing
     * stickers. With 3 stickers: index 1 and isBelow false gives position 2, between the second
     * and third. Index 2 and isBelow false gives position 3, which equals the size and appends.
     * Index 5, or any negative index, also appends.
     */
    protected void insertStickerNow(Sticker sticker, int index, boolean isBelow) {
        setNeedSave(true);
        alignSticker(sticker, 16);
        int position = isBelow ? index : index + 1;
        if (index < 0 || position > stickers.size()) {
            stickers.add(sticker);
        } else {
            stickers.add(position, sticker);
        }
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        setSelect(true);
        pendingSelection = true;
        invalidate();
    }

    /**
     * Opacity (0 to 255) of the frame drawn around the selected sticker.
     */
    public void setStickerOpacity(int alpha) {
        linePaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Changes only currentSticker: the sticker is not added to the list and no redraw is
     * requested.
     */
    public void setLastFormSticker(FormStickerItem sticker) {
        currentSticker = sticker;
    }

    /**
     * isInit true keeps the sticker's matrix and leaves needSave false; otherwise offsetToCenter
     * places it and needSave becomes true. Either way it becomes current, selected and armed, and
     * onStickerAdded fires.
     */
    protected void addStickerWithOffset(Sticker sticker, float height, boolean isInit) {
        setNeedSave(!isInit);
        if (!isInit) {
            offsetToCenter(sticker, height);
        }
        currentSticker = sticker;
        stickers.add(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        setSelect(true);
        pendingSelection = true;
        invalidate();
    }

    /**
     * Places a new sticker against the given height instead of the view height, using MSCALE_X for
     * both axes. In the label editor's cascade case and in the tattoo editor, the shared offsets
     * grow by 5 per call and are clamped, so successive stickers step diagonally until they reach
     * an edge. Every other case centres: width 400, height 300, sticker 100x50 at scale 1 gives
     * (150,125).
     */
    protected void offsetToCenter(Sticker sticker, float height) {
        float tempWidth = getWidth();
        float tempWidthSpace = tempWidth;

        float matrixValue[] = new float[9];
        sticker.getMatrix().getValues(matrixValue);

        float offsetToCenterX;
        float offsetToCenterY;
        if (getContext() instanceof BusinessLabelEditActivity) {
            String type = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
            int paperStyle = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
            // Cascades when the paper style is 1 or the shape is not "oval"; an oval shape with
            // any other paper style is centred instead.
            if (paperStyle == 1 || !type.equals("oval")) {

                offsetX = offsetX + 5;
                offsetY = offsetY + 5;

                // Offsets start at 10, so the first cascaded call gives (15,15) and the next
                // (20,20). The caps keep the scaled sticker inside: view width 400 with scaled
                // width 390 caps offsetX at 10. A sticker wider than the view gets a negative cap,
                // which max(0, …) lifts to 0. The clamped values are written back, so the cascade
                // stays at the edge afterwards.
                if (offsetX > tempWidthSpace - sticker.getWidth() * matrixValue[0]) {
                    offsetX = tempWidthSpace - sticker.getWidth() * matrixValue[0];
                }
                if (offsetY > height - sticker.getHeight() * matrixValue[0]) {
                    offsetY = height - sticker.getHeight() * matrixValue[0];
                }

                //只让移动缩小后的自贴纸位置超出边界轻微超出边界
                offsetX = Math.max(0, offsetX);
                offsetY = Math.max(0, offsetY);
                // These final caps bind only when the scaled sticker is smaller than 20 px on that
                // axis, since the earlier caps are already at most width or height minus the
                // sticker's size.
                offsetX = Math.min(tempWidthSpace - 20, offsetX);
                offsetY = Math.min(height - 20, offsetY);

                offsetToCenterX = offsetX;
                offsetToCenterY = offsetY;
            } else {
                offsetToCenterX = (tempWidthSpace - sticker.getWidth() * matrixValue[0]);
                offsetToCenterY = (height - sticker.getHeight() * matrixValue[0]);
                offsetToCenterX /= 2;
                offsetToCenterY /= 2;
            }
        } else if (getContext() instanceof TattooEditActivity) {

            // Same cascade as the label editor branch, applied to every sticker placed in the
            // tattoo editor.
            offsetX = offsetX + 5;
            offsetY = offsetY + 5;

            if (offsetX > tempWidthSpace - sticker.getWidth() * matrixValue[0]) {
                offsetX = tempWidthSpace - sticker.getWidth() * matrixValue[0];
            }
            if (offsetY > height - sticker.getHeight() * matrixValue[0]) {
                offsetY = height - sticker.getHeight() * matrixValue[0];
            }

            //只让移动缩小后的自贴纸位置超出边界轻微超出边界
            offsetX = Math.max(0, offsetX);
            offsetY = Math.max(0, offsetY);
            offsetX = Math.min(tempWidthSpace - 20, offsetX);
            offsetY = Math.min(height - 20, offsetY);

            offsetToCenterX = offsetX;
            offsetToCenterY = offsetY;
        } else {
            offsetToCenterX = (tempWidthSpace - sticker.getWidth() * matrixValue[0]);
            offsetToCenterY = (height - sticker.getHeight() * matrixValue[0]);
            offsetToCenterX /= 2;
            offsetToCenterY /= 2;
        }
        Logger.info("offsetX = " + offsetToCenterX + "，offsetY = " + offsetToCenterY);
        sticker.getMatrix().postTranslate(offsetToCenterX, offsetToCenterY);
    }

    /**
     * Runs addStickerWithOffset at once when laid out, otherwise posts it to run after layout.
     */
    public StickerView addStickerWithOffsetWhenLaidOutPublic(final Sticker sticker, final float height, final boolean isInit) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerWithOffset(sticker, height, isInit);
        } else {
            post(() -> postAddStickerWithOffset(sticker, height, isInit));
        }
        return this;
    }

    private void postAddStickerWithOffset(Sticker sticker, float height, boolean isInit) {
        addStickerWithOffset(sticker, height, isInit);
    }

    /**
     * Writes the point into the shared touchPoint buffer before asking the sticker, so every hit
     * test overwrites that buffer.
     */
    protected boolean hitTestSticker(Sticker sticker, float downX, float downY) {
        touchPoint[0] = downX;
        touchPoint[1] = downY;
        return sticker.containsPoint(touchPoint);
    }

    /**
     * Compares the stored downX/downY, not an event, with each icon centre set by the last
     * positionIcon. The accepted radius is twice getCircleRadius: radius 20 accepts touches up to
     * 40 px from the centre. The first matching icon in list order wins.
     */
    protected StickerIcon findIconAt() {
        if (icons != null) {
            for (StickerIcon icon : icons) {
                float dx = icon.getCenterX() - downX;
                float dy = icon.getCenterY() - downY;
                if (dx * dx + dy * dy <= Math.pow(icon.getCircleRadius() + icon.getCircleRadius(), 2.0)) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * Scans from the end of the list, so the top-most sticker under downX/downY is returned; null
     * when none contains the point.
     */
    protected Sticker findStickerAt() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (hitTestSticker(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }
        return null;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewRect.left = left;
            viewRect.top = top;
            viewRect.right = right;
            viewRect.bottom = bottom;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Draws every non-null sticker in list order, then adds the frame and icons for a selected
     * current sticker. The frame edges are also kept in stickerPoints for onStickerTouchMove.
     */
    protected void drawStickers(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }

        if (currentSticker != null && selected) {
            getStickerCorners(currentSticker, stickerCorners);

            float x1 = stickerCorners[0];
            float y1 = stickerCorners[1];
            float x2 = stickerCorners[2];
            float y2 = stickerCorners[3];
            float x3 = stickerCorners[4];
            float y3 = stickerCorners[5];
            float x4 = stickerCorners[6];
            float y4 = stickerCorners[7];

            // Holds left, right, top and bottom taken from x1, x2, y1 and y4 as truncated ints;
            // for a rotated sticker these are corner coordinates, not a bounding box.
            if (stickerPoints == null) {
                stickerPoints = new ArrayList<>();
            } else {
                stickerPoints.clear();
            }
            stickerPoints.add((int) x1);//左
            stickerPoints.add((int) x2);//右
            stickerPoints.add((int) y1);//上
            stickerPoints.add((int) y4);//下
            boolean lock = currentSticker.isLocked();
            // In the three editing activities a locked sticker's frame is drawn at alpha 128 and
            // an unlocked one at 255, overriding setStickerOpacity.
            if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
                if (lock) {
                    linePaint.setAlpha(128);
                } else {
                    linePaint.setAlpha(255);
                }
            }
            // With corners ordered top-left, top-right, bottom-left, bottom-right, these four
            // lines join 1-2, 1-3, 2-4 and 4-3 into the outline.
            canvas.drawLine(x1, y1, x2, y2, linePaint);
            canvas.drawLine(x1, y1, x3, y3, linePaint);
            canvas.drawLine(x2, y2, x4, y4, linePaint);
            canvas.drawLine(x4, y4, x3, y3, linePaint);

            // Direction of the bottom edge from bottom-left to bottom-right. It is 0 for an
            // unrotated sticker and 90 after a quarter turn clockwise on screen, so the icons turn
            // with the sticker.
            float rotation = angle(x4, y4, x3, y3);
            // The selected sticker's own icon list becomes the list that findIconAt tests.
            icons = currentSticker.getIcons();
            // A locked sticker gets the frame but no icons.
            if (!lock) {
                for (int i = 0; i < icons.size(); i++) {
                    StickerIcon icon = icons.get(i);
                    // Types 0 to 3 map to the four corners; an icon of any other type keeps its
                    // previous centre and matrix.
                    switch (icon.getType()) {
                        case 0: // 左上
                            positionIcon(icon, x1, y1, rotation);
                            break;

                        case 1: // 右上
                            positionIcon(icon, x2, y2, rotation);
                            break;

                        case 2: // 左下
                            positionIcon(icon, x3, y3, rotation);
                            break;

                        case 3: // 右下
                            positionIcon(icon, x4, y4, rotation);
                            break;
                    }
                    // A MirrorAction icon is drawn only for an ImageStickerItem. For a
                    // FormStickerItem the other icons are drawn only at list positions 0, 1 and 3,
                    // chosen by index rather than by type.
                    if (icon.getListener() instanceof MirrorAction) {
                        if (currentSticker instanceof ImageStickerItem) {
                            icon.drawControl(canvas, iconPaint);
                        }
                    } else {
                        if (currentSticker instanceof FormStickerItem) {
                            if (i == 0 || i == 1 || i == 3) {
                                icon.drawControl(canvas, iconPaint);
                            }
                        } else {
                            icon.drawControl(canvas, iconPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the icon matrix, rotates it about the icon's own centre, then translates it so that
     * centre lands on (x,y). E.g. a 40x40 icon at corner (100,50) rotates about (20,20), then
     * translates by (80,30). The centre fields set here are what findIconAt tests.
     */
    protected void positionIcon(StickerIcon icon, float x, float y, float rotation) {
        icon.setCenterX(x);
        icon.setCenterY(y);
        icon.getMatrix().reset();

        icon.getMatrix().postRotate(rotation, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.getMatrix().postTranslate(x - icon.getWidth() / 2, y - icon.getHeight() / 2);
    }

    /**
     * Decides on ACTION_DOWN only whether this view takes the gesture from its children; later
     * events defer to the base class. It also stores downX/downY for the hit tests that
     * onActionDown repeats.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(event);
        }
        downX = event.getX();
        downY = event.getY();
        // With a selection armed, a down that misses the current sticker and every icon deselects
        // and reports onCanvasClick. currentSticker itself stays set, and the event is not taken.
        if (pendingSelection) {
            // 点到贴纸和图标以外时取消选中
            if ((currentSticker == null || !hitTestSticker(currentSticker, downX, downY)) && findIconAt() == null) {
                pendingSelection = false;
                selected = false;
                if (listener != null) {
                    listener.onCanvasClick();
                }
                invalidate();
                return super.onInterceptTouchEvent(event);
            }
        }
        // Intercepts when the touch hits an icon or any sticker. A miss disarms pendingSelection,
        // so moves do nothing until something is selected again.
        boolean intercept = findIconAt() != null || findStickerAt() != null;
        if (!intercept) {
            pendingSelection = false;
        }
        invalidate();
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the base class's intercept result is returned and no sticker handling
        // runs.
        if (locked) {
            return super.onInterceptTouchEvent(event);
        }

        event.getRawX();
        event.getRawY();

        // The masked action separates ACTION_POINTER_DOWN and ACTION_POINTER_UP from the pointer
        // index bits.
        int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clickX = event.getX();
                clickY = event.getY();
                this.downTimeMillis = System.currentTimeMillis();
                this.downUptime = SystemClock.uptimeMillis();
                // Returning false on the down, when no sticker ends up current, tells Android not
                // to deliver the rest of this gesture here.
                if (!onActionDown(event)) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger replaces the baseline distance, angle and pivot from
                // onActionDown with the two-finger values.
                initialDistance = pointerDistance(event);
                initialDx = pointerDx(event);
                initialDy = pointerDy(event);
                initialAngle = pointerAngle(event);
                pivot = midPoint(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends a scale with onStickerScaleEnd and sets mode 0, so the
                // remaining finger's moves do nothing until the next down.
                if (mode == 2) {
                    if (currentSticker != null && listener != null) {
                        listener.onStickerScaleEnd(currentSticker);
                    }
                }
                mode = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // In the three editing activities a locked current sticker blocks the move and
                // shows a toast on every move event.
                if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
                    if (currentSticker != null) {
                        if (currentSticker.isLocked()) {//锁定状态
                            ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                            return true;
                        } else {//没锁定状态
                            if (selected && pendingSelection) {
                                // Each move applies the current mode, then checks for a second
                                // finger. With two fingers more than 10 px apart, the mode becomes
                                // 2 and startScale resets transformMatrix to savedMatrix, so the
                                // next move's scale starts from the copy. The first two-finger
                                // move still runs a drag step, because mode is 1 until then.
                                handleCurrentMode(event);
                                invalidate();

                                // 两指距离足够大时切换为缩放
                                if (pointerDistance(event) > 10f) {
                                    mode = 2;
                                    startScale(event);
                                    return true;
                                }
                                // With one finger the drag is reported to the listener through
                                // onStickerTouchUp.
                                onStickerTouchUp(event);
                            }
                        }
                    }
                } else {
                    // Same steps as the editor branch, without the lock check.
                    if (selected && pendingSelection) {
                        handleCurrentMode(event);
                        invalidate();

                        // 两指距离足够大时切换为缩放
                        if (pointerDistance(event) > 10f) {
                            mode = 2;
                            startScale(event);
                            return true;
                        }
                        onStickerTouchUp(event);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StickerIcon icon1 = currentIcon;
                // A quick tap is an up less than 250 ms of wall-clock time after the down, on an
                // icon whose listener is a StickerDragListener, while a sticker is selected. It
                // turns the sticker to the next quarter turn about the current pivot, except for
                // the type-1 icon of a FormStickerItem. onActionUp is skipped on this path, so
                // mode keeps its value until the next down.
                boolean srtive = icon1 != null && icon1.getListener() instanceof StickerDragListener;

                upTimeMillis = System.currentTimeMillis();
                //快速点击拖动图标时旋转贴纸
                if (isStickerSelected() && srtive && (upTimeMillis - downTimeMillis) < 250) {
                    if (!(currentSticker instanceof FormStickerItem) || currentIcon.getType() != 1) {
                        rotateCurrentStickerOnDoubleTap(getCurrentSticker());
                    }
                    setNeedSave(true);
                } else {//单指拖动、单点击
                    long uptime = SystemClock.uptimeMillis();

                    // After an icon gesture a TextSticker2 drops its temporary scale through
                    // resetScale, and the view is marked dirty.
                    if (mode == 3) {
                        Sticker sticker = getCurrentSticker();
                        if (sticker != null) {
                            if (sticker instanceof TextSticker2) {
                                ((TextSticker2) sticker).resetScale();
                            }
                            setNeedSave(true);
                        }
                    }
                    // Form tap: clickForm is on and the finger moved under 10 px from the down
                    // point. A FormNewStickerItem then gets the up event passed to its
                    // RecyclerView, plus a RecyclerItemClickListener that marks only the tapped
                    // cell's text as selected. The method returns false before onActionUp, so mode
                    // and lastTapUptime stay as they were.
                    if (clickForm && currentSticker != null) {
                        float cx = clickX;
                        float cy = clickY;
                        if (Math.abs(event.getX() - cx) < 10 && Math.abs(event.getY() - cy) < 10) {
                            if (!(currentSticker instanceof FormStickerItem)) {
                                if (currentSticker instanceof FormNewStickerItem) {
                                    FormNewStickerItem item = (FormNewStickerItem) currentSticker;
                                    float scaleX = item.getScaleX();
                                    RecyclerView rv = item.getStickerView().formRecycler;
                                    FormStickerAdapter adapter1 = (FormStickerAdapter) rv.getAdapter();
                                    rv.onTouchEvent(event);

                                    RecyclerItemClickListener listener = new RecyclerItemClickListener(getContext(), scaleX, new ItemClickCallback() {
                                        @Override
                                        public void onItemLongClick(View childView, int position) {
                                        }

                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // isFastClick filters rapid repeated taps on the same
                                            // view.
                                            if (!ClickUtils.isFastClick(view)) {
                                                Logger.info("================ position = " + position);
                                                List<TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO> list = adapter1.getData();
                                                for (int i = 0; i < list.size(); i++) {
                                                    if (i == position) {
                                                        list.get(i).getCellText().setSelected(true);
                                                    } else {
                                                        list.get(i).getCellText().setSelected(false);
                                                    }
                                                }
                                                adapter1.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    rv.addOnItemTouchListener(listener);
                                    return false;
                                }

                            }

                        }

                    }
                    onActionUp(uptime, event);
                    invalidate();
                }

                // After any up that gets this far, the listener receives the current sticker and
                // the frame edges from the last draw.
                if (currentSticker != null) {
                    if (listener != null) {
                        listener.onStickerSelected(currentSticker);
                        listener.onStickerTouchMove(this, event, stickerPoints);
                    }
                }
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Starts a one-finger gesture in mode 1. pivot, initialDistance and initialAngle come from the
     * sticker that was current before this down, which is the one whose icons can be hit here. A
     * selected view checks icons first; otherwise stickers come first, then icons. Returns whether
     * a sticker is current afterwards, so an icon hit with no sticker under the finger still
     * returns false.
     */
    protected boolean onActionDown(MotionEvent event) {
        // 进入单指拖动模式（双指会在 MOVE 中切换到缩放）
        mode = 1;

        downX = event.getX();
        downY = event.getY();

        pivot = getPivot();

        initialDistance = distance(
                pivot.x,
                pivot.y,
                downX,
                downY
        );

        if (currentSticker != null) {
            initialDx = absDiff(event.getX(), currentSticker.getTranslateX());
            initialDy = absDiff(event.getY(), currentSticker.getTranslateY());
        }

        initialAngle = angle(
                pivot.x,
                pivot.y,
                downX,
                downY
        );

        if (selected) {
            currentIcon = findIconAt();
            if (currentIcon != null) {
                // The type-1 icon of a FormStickerItem does not start an icon gesture; the touch
                // stays in mode 1.
                if (!(currentSticker instanceof FormStickerItem)) {
                    mode = 3;
                    currentIcon.onTouchDown(this, event);
                } else {
                    if (currentIcon.getType() != 1) {
                        mode = 3;
                        currentIcon.onTouchDown(this, event);
                    }
                }
            } else {
                // With no icon hit, the sticker under the finger becomes current, or null when the
                // touch lands on empty canvas.
                currentSticker = findStickerAt();
            }
        } else {
            currentSticker = findStickerAt();
            if (currentSticker == null) {
                currentIcon = findIconAt();

                if (currentIcon != null) {
                    mode = 3;
                    currentIcon.onTouchDown(this, event);
                }
            }
        }

        if (currentSticker != null) {
            // The listener is called here without a null check; the matrix copy taken next is the
            // base for every drag, icon-scale and icon-rotate step of this gesture.
            listener.onStickerTouchDown(currentSticker);
            savedMatrix.set(currentSticker.getMatrix());

            // Moving the touched sticker to the end draws it on top and lets it win later hit
            // tests.
            if (bringToFront) {
                stickers.remove(currentSticker);
                stickers.add(currentSticker);
            }
        }

        invalidate();

        if (touchListener != null) {
            touchListener.onStickerTouched(currentSticker);
        }
        if (currentSticker != null) {
            if (listener != null) {
                listener.onStickerSelected(currentSticker);
                listener.onStickerTouchMove(this, event, stickerPoints);
            }
        }
        return currentSticker != null;
    }

    /**
     * Called on each one-finger move; in mode 1 it reports the sticker and the last frame edges.
     */
    protected void onStickerTouchUp(MotionEvent event) {
        if (mode == 1) {
            if (currentSticker != null) {
                if (listener != null) {
                    listener.onStickerSelected(currentSticker);
                    listener.onStickerTouchMove(this, event, stickerPoints);
                }
            }
        }
    }

    /**
     * Finishes a one-finger gesture. Icon gestures end with onTouchUp. A mode-1 gesture whose
     * finger stayed within touchSlop is a tap: mode becomes 4, and a press under 200 ms selects
     * the sticker. If this up comes within 200 ms of the previous up, onStickerEdit fires;
     * otherwise a press under 200 ms fires onStickerDoubleTap with the already updated selected
     * flag. Longer moves end with onStickerDragEnd.
     */
    protected void onActionUp(long uptime, MotionEvent event) {
        if (mode == 3) {
            if (currentIcon != null && currentSticker != null) {
                currentIcon.onTouchUp(this, event);
                setNeedSave(true);
            }
        }

        if (mode == 1) {
            // 判定点击（手指移动距离阈值）
            if (Math.abs(event.getX() - downX) < touchSlop
                    && Math.abs(event.getY() - downY) < touchSlop) {
                if (currentSticker != null) {
                    mode = 4;

                    // Example: down at uptime 5000 and up at 5120 give 120 < 200, so the sticker
                    // is selected and armed.
                    if ((uptime - downUptime) < 200) {
                        selected = true;
                        pendingSelection = true;
                    }
                    long DOUBLE_TAP_TIMEOUT = 200L;
                    // lastTapUptime is set at the end of every call, including drags and icon
                    // releases, so any up within 200 ms of the previous one counts as a second
                    // tap. E.g. previous up at 1000 and this up at 1150 give 150 < 200, so
                    // onStickerEdit fires.
                    if ((uptime - lastTapUptime) < DOUBLE_TAP_TIMEOUT) {
                        if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
                            if (currentSticker != null) {
                                if (currentSticker.isLocked()) {//锁定状态
                                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                } else {//没锁定状态
                                    if (listener != null) {
                                        listener.onStickerEdit(currentSticker);
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onStickerEdit(currentSticker);
                            }
                        }
                    } else {
                        if ((uptime - downUptime) < 200) {
                            if (listener != null) {
                                listener.onStickerDoubleTap(selected, currentSticker);
                            }
                        }
                    }
                }
            }
        }
        // Mode still 1 here means the gesture was not a tap on a sticker, since a tap set mode 4.
        if (mode == 1) {
            if (currentSticker != null) {
                if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
                    if (currentSticker != null) {
                        if (currentSticker.isLocked()) {//锁定状态
                            ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                        } else {//没锁定状态
                            if (listener != null) {
                                listener.onStickerDragEnd(currentSticker);
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onStickerDragEnd(currentSticker);
                    }
                }
            }
        }

        if (getContext() instanceof BusinessLabelEditActivity || getContext() instanceof TattooEditActivity || getContext() instanceof TattooSplicingEditActivity) {
            if (currentSticker != null) {
                if (currentSticker.isLocked()) {//锁定状态
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                } else {//没锁定状态
                    if (listener != null) {
                        listener.onStickerOperationEnd();
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onStickerOperationEnd();
            }
        }

        // Resetting mode and storing this up's time close the gesture for the next double-tap
        // check.
        mode = 0;
        lastTapUptime = uptime;
    }

    /**
     * Applies one move event. Mode 1 rebuilds the matrix from savedMatrix plus the finger's total
     * offset from the down point; e.g. down (100,100) and now (130,90) give (30,-10). It then
     * pulls the centre inside the view if enabled. Mode 2 post-scales transformMatrix about pivot
     * by the two-finger distance over initialDistance. Mode 3 forwards the event to the active
     * icon and notifies the listener without a null check.
     */
    protected void handleCurrentMode(MotionEvent event) {
        if (mode == 1) {
            if (currentSticker == null) {
                return;
            }

            float dx = event.getX() - downX;
            float dy = event.getY() - downY;

            transformMatrix.set(savedMatrix);
            Logger.debug("dx:" + dx + ",dy:" + dy);
            Logger.debug("x:" + event.getX() + ",y:" + event.getY() + ",downx:" + downX + ",downY:" + downY);

            transformMatrix.postTranslate(dx, dy);

            currentSticker.setMatrix(transformMatrix);

            if (constrainInside) constrainInside(currentSticker);
            setNeedSave(true);
        } else if (mode == 2) {
            if (currentSticker == null) return;

            float newDistance = pointerDistance(event);
            Logger.info("handleCurrentMode：newDistance = " + newDistance);
            // transformMatrix is not reset here; in the move path startScale resets it to
            // savedMatrix after each step, which keeps the ratio relative to the gesture's
            // starting matrix.
            transformMatrix.postScale(newDistance / initialDistance, newDistance / initialDistance, pivot.x, pivot.y);
            currentSticker.setMatrix(transformMatrix);
        } else if (mode == 3) {
            if (currentSticker == null) {
                return;
            }

            if (currentIcon != null) {
                currentIcon.onTouchMove(this, event);
                listener.onStickerIconMoved();
                setNeedSave(true);
            }
        }
    }

    /**
     * 将贴纸旋转到下一个90度方向（以当前 pivot 为中心）
     */
    public void rotateCurrentStickerOnDoubleTap(Sticker sticker) {
        if (sticker != null) {
            transformMatrix.set(sticker.getMatrix());
            float angle = sticker.getCurrentAngle();
            if (angle > -5f && angle <= 85f) {
                transformMatrix.postRotate(90f - angle, pivot.x, pivot.y);
            } else if (angle > 85f && angle <= 175f) {
                transformMatrix.postRotate(180f - angle, pivot.x, pivot.y);
            } else if (angle >= -180f && angle <= -95f || angle > 175f) {
                transformMatrix.postRotate(-90f - angle, pivot.x, pivot.y);
            } else if (angle > -95f && angle <= 0f) {
                transformMatrix.postRotate(0f - angle, pivot.x, pivot.y);
            }
            currentSticker.setMatrix(transformMatrix);
            invalidate();
        }
    }

    /**
     * 以贴纸中心为轴，将贴纸旋转到下一个90度方向
     */
    public void rotateStickerByStep(Sticker sticker) {
        if (sticker != null) {
            transformMatrix.set(sticker.getMatrix());
            pivot = getPivot();
            float angle = sticker.getCurrentAngle();
            if (angle > -5f && angle <= 85f) {
                transformMatrix.postRotate(90f - angle, pivot.x, pivot.y);
            } else if (angle > 85f && angle <= 175f) {
                transformMatrix.postRotate(180f - angle, pivot.x, pivot.y);
            } else if (angle >= -180f && angle <= -95f || angle > 175f) {
                transformMatrix.postRotate(-90f - angle, pivot.x, pivot.y);
            } else if (angle > -95f && angle <= 0f) {
                transformMatrix.postRotate(0f - angle, pivot.x, pivot.y);
            }
            currentSticker.setMatrix(transformMatrix);
            invalidate();
        }
    }

    public void rotateCurrentStickerByTouch(MotionEvent event) {
        rotateStickerByTouch(currentSticker, event);
    }

    /**
     * Rotates the saved matrix by how far the finger's direction around pivot has turned since the
     * down: initialAngle 0 and 45 now give a 45-degree turn. The result goes to currentSticker;
     * the argument is only null-checked.
     */
    private void rotateStickerByTouch(Sticker sticker, MotionEvent event) {
        if (sticker != null) {
            setNeedSave(true);
            float newAngle = angle(pivot.x, pivot.y, event.getX(), event.getY());
            transformMatrix.set(savedMatrix);
            transformMatrix.postRotate(newAngle - initialAngle, pivot.x, pivot.y);
            currentSticker.setMatrix(transformMatrix);
        }
    }

    /**
     * Writes into and returns the shared pivot object, so a caller holding an earlier reference
     * sees it change. It gives (0,0) with no current sticker and uses mapBuffer and touchPoint as
     * scratch.
     */
    public PointF getPivot() {
        if (currentSticker == null) {
            pivot.set(0f, 0f);
            return pivot;
        }
        currentSticker.getMapCenterPoint(pivot, mapBuffer, touchPoint);
        return pivot;
    }

    /**
     * Allocates its own point and buffers, so unlike getPivot it leaves pivot and the shared
     * scratch arrays untouched.
     */
    public PointF getStickerCenterPoint(Sticker sticker) {
        PointF center = new PointF();
        float[] buffer = new float[2];
        float[] point = new float[2];
        if (sticker == null) {
            center.set(0f, 0f);
            return center;
        }
        sticker.getMapCenterPoint(center, buffer, point);
        return center;
    }

    public void setOnStickerViewTouchListener(OnStickerViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Frame edges [left, right, top, bottom], rebuilt on each framed draw; null until the first
     * one.
     */
    private ArrayList<Integer> stickerPoints;

    /**
     * dst must hold at least eight floats; a null sticker fills it with zeros.
     */
    public void getStickerCorners(Sticker sticker, float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0);
            return;
        }

        sticker.getCornerPoints(mapPoints);
        sticker.mapPoints(dst, mapPoints);
    }

    /**
     * Copies into the current icons list instead of keeping the given list. Once a draw has
     * pointed the field at a sticker's icon list, this rewrites that sticker's list.
     */
    public void setIcons(@NonNull List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Returns the live list, so changes made by callers affect drawing and hit tests directly.
     */
    public ArrayList<Sticker> getStickers() {
        return stickers == null ? new ArrayList<>() : stickers;
    }

    /**
     * 不将被拖出边界
     */
    protected void constrainInside(Sticker sticker) {
        setNeedSave(true);
        int tWidth = getWidth();
        int tHeight = getHeight();

        sticker.getMapCenterPoint(stickerCenter, mapBuffer, touchPoint);

        float mCenterX = stickerCenter.x;
        float mCenterY = stickerCenter.y;

        float diffX = 0;
        float diffY = 0;

        if (mCenterX > tWidth) {
            diffX = tWidth - mCenterX;
        } else if (mCenterX < 0) {
            diffX = -mCenterX;
        }

        if (mCenterY > tHeight) {
            diffY = tHeight - mCenterY;
        } else if (mCenterY < 0) {
            diffY = -mCenterY;
        }

        sticker.getMatrix().postTranslate(diffX, diffY);
    }

    protected void offsetNewSticker(Sticker sticker, float height) {
        getWidth();

        float matrixValue[] = new float[9];

        // Only the new sticker's matrix is read and moved, so currentSticker may be null here.
        // addStickerNow calls this before it replaces currentSticker.
        sticker.getMatrix().getValues(matrixValue);

        sticker.getMatrix().postTranslate(20, 20);
    }

    /**
     * true leaves currentSticker as it is; false clears it, so setSelect(false) followed by
     * setSelect(true) leaves nothing framed.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
        if (!selected) {
            currentSticker = null;
        }
    }

    public void setClickForm(boolean click){
        this.clickForm = click;
    }
}
