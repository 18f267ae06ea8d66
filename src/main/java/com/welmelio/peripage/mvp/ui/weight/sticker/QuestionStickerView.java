/*
 * Keeps a list of stickers drawn over the FrameLayout's children and lets the user select, drag,
 * pinch-scale and use corner icons on the current one. Touch handling is a state machine in mode.
 * onTouchDown picks 1 (drag) or 3 (icon). Two pointers more than 10 px apart switch it to 2
 * (pinch), and onTouchUp or ACTION_POINTER_UP returns it to 0. Each gesture rebuilds workMatrix
 * from initialMatrix, which is captured at touch down, so moves apply the total offset since the
 * gesture began instead of compounding. On release a dragged sticker is nudged back toward the
 * view edges, and progress is reported through OnStickerOperationListener and sticky EventBus
 * messages.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sticker.ImageStickerItem;
import app.sticker2.MirrorAction;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;
import log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Stickers draw in dispatchDraw after the children, so they sit above them.
 */
public class QuestionStickerView extends FrameLayout {
    /**
     * Draw order: index 0 is drawn first and is checked last by findStickerAt, so later entries
     * appear and hit-test on top.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker that gestures act on and that gets the border and icons. attachSticker sets it,
     * and onTouchDown replaces it with its hit-test result unless an icon was hit.
     */
    @Nullable
    private Sticker currentSticker;
    @Nullable
    private OnStickerOperationListener listener;
    /**
     * Paint for the dashed selection border drawn between the mapped corners.
     */
    private final Paint borderPaint = new Paint();
    /**
     * Transparent paint handed to each icon's drawControl.
     */
    private final Paint controlPaint = new Paint();
    /**
     * Parent-relative edges recorded by onLayout whenever the frame changes.
     */
    private final RectF layoutBounds = new RectF();
    /**
     * Snapshot of the current sticker's matrix taken at touch down. Drag, pinch, rotate and the
     * 90-degree turn all start from it.
     */
    private final Matrix initialMatrix = new Matrix();
    /**
     * Scratch matrix built for each update and then passed to setMatrix. It is shared by every
     * gesture and reset by scaleSticker during a pinch.
     */
    private final Matrix workMatrix = new Matrix();

    /**
     * Mapped corners of the current sticker as x,y pairs, refilled each draw. Pairs 0-1, 2-3, 4-5
     * and 6-7 are where icon types 0 to 3 are placed.
     */
    private final float[] cornerPoints = new float[8];
    /**
     * Reused buffers that avoid allocating during draw and touch handling.
     */
    private final float[] tempCorners = new float[8];
    private final float[] srcBuffer = new float[2];
    private final PointF tempPoint = new PointF();
    private final float[] dstBuffer = new float[2];

    /**
     * Gates drawing of the border and icons, and whether ACTION_MOVE does anything.
     */
    private boolean selected = false;
    /**
     * 0 idle, 1 drag, 2 pinch, 3 icon gesture, 4 tap recognised in onTouchUp.
     */
    private int mode = 0;
    /**
     * Milliseconds of uptime allowed for a click (down to up) and for a double tap (release to
     * release).
     */
    private int tapTimeout = 200;

    /**
     * Shared point. getStickerCenter and midPoint write into this same object and return it, so
     * each call overwrites the previous value.
     */
    private PointF pivot = new PointF();
    /**
     * Reference length for scale ratios. It is the center-to-finger distance at touch down,
     * replaced by the finger spacing when a second pointer goes down.
     */
    private float startDistance = 0;
    /**
     * Last accepted pinch ratio, used to estimate growth against the maximum scale. onTouchUp
     * resets it to 1.
     */
    private float currentScale;
    private List<StickerIcon> controlIcons = new ArrayList<>();
    /**
     * Where the current gesture began. Used by both hit tests, the drag offset and the tap-slop
     * check.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * Icon hit at touch down. It is non-null whenever mode is 3.
     */
    private StickerIcon touchedIcon;
    /**
     * When true, touches fall through to FrameLayout and no border or icons are drawn.
     */
    private boolean locked = false;
    /**
     * When true, each drag frame calls keepInBounds.
     */
    private boolean constrainToBounds = true;
    /**
     * True while a scale is in progress. Every change is mirrored by a sticky MessageEvent.
     */
    private boolean modified = false;
    /**
     * Largest finger travel, in pixels on each axis, that still counts as a tap.
     */
    final private int touchSlop;
    /**
     * Wall-clock time of the down, used for the 250 ms quick-tap check on icons.
     */
    private long downTimeMillis;
    /**
     * Uptime of the down, used for the tapTimeout click check against SystemClock.uptimeMillis.
     */
    private long downUptimeMillis;

    public QuestionStickerView(Context context) {
        this(context, null);
    }

    public QuestionStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the system touch slop, configures both paints and creates the control icons. Only
     * types 0 and 3 are created, so drawStickers' cases 1 and 2 have no icon to place.
     */
    public QuestionStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        controlPaint.setAntiAlias(true);
        controlPaint.setColor(Color.TRANSPARENT);

        borderPaint.setAntiAlias(true);
        borderPaint.setTextSize(2f);
        borderPaint.setStrokeWidth(3);
        // Six pixels on and six off give the border its dashed look.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        borderPaint.setColor(getResources().getColor(R.color.color74CD6D));

        controlIcons.clear();
        // Icon positions: 0 = top-left corner, 3 = bottom-right corner
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(context, R.mipmap.ic_solid_arrow_zoom), 0);
        // The class of each icon's listener selects its behavior: onTouchUp and the ACTION_UP and
        // ACTION_CANCEL branches test for StickerScaleListener and StickerDragListener by type.
        zoomIcon.setListener(new StickerScaleListener());
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(context, R.mipmap.ic_solid_rotate_clockwise), 3);
        // A tap on this icon shorter than 250 ms turns the sticker 90 degrees. ACTION_MOVE skips
        // mode 3 gestures on it entirely.
        rotateIcon.setListener(new StickerDragListener());

        controlIcons.add(zoomIcon);
        controlIcons.add(rotateIcon);

    }

    /**
     * Locking hides the border and icons on the next draw and hands every touch to FrameLayout.
     * Returns this for chaining.
     */
    public QuestionStickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }


    /**
     * Null removes the callback. Every notification site checks for null before calling.
     */
    public QuestionStickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener onStickerOperationListener) {
        this.listener = onStickerOperationListener;
        return this;
    }

    /**
     * Shifts the sticker horizontally by a distance derived from its width times the matrix's X
     * scale. Example: a 100 px sticker at scale 0.5 in a 400 px view gives temp 50, so it moves
     * 350 px to the right.
     */
    protected void fitSticker(@NonNull Sticker sticker, int stickerRegion) {
        float width = getWidth();

        float[] ff = new float[9];
        sticker.getMatrix().getValues(ff);
        float delta = 0;
        // Before the view is measured there is no width to aim at. Example: temp 50 gives 50/0.7 -
        // 50, about 21.4 px.
        if (width == 0) {
            float temp = sticker.getWidth() * (ff[Matrix.MSCALE_X]);
            delta = temp / 0.7f - temp;
        } else {
            float temp = sticker.getWidth() * (ff[Matrix.MSCALE_X]);
            delta = (width - temp);
        }
        sticker.getMatrix().postTranslate(delta, 0);
    }

    /**
     * Does nothing when no sticker is current.
     */
    public void scaleCurrentSticker(MotionEvent event) {
        scaleSticker(currentSticker, event);
    }

    /**
     * Scales around pivot by the ratio of the finger's distance from pivot to startDistance,
     * starting from initialMatrix so the result is absolute for the gesture. In mode 2 it only
     * resets workMatrix. onTouchEvent calls it right after handleMove, so the next pinch frame's
     * postScale starts again from the touch-down matrix.
     */
    public void scaleSticker(@Nullable Sticker sticker,@NonNull MotionEvent event){
        if(sticker!= null) {
            if (mode == 2) {
                workMatrix.set(initialMatrix);
            } else {
                float newDistance = distance(pivot.x, pivot.y, event.getX(), event.getY());
                // Only scales while the finger stays within one view width of the pivot. Example:
                // startDistance 100 and newDistance 300 in a 500 px view scale by 3. At
                // newDistance 600 the sticker keeps its last matrix.
                if (newDistance <= getWidth()) {
                    Logger.log("getWidth():" + getWidth() + " newDistance:" + newDistance);
                    workMatrix.set(initialMatrix);
                    float invert = (newDistance) / (startDistance);
                    workMatrix.postScale(invert, invert, pivot.x, pivot.y);
                    currentSticker.setMatrix(workMatrix);
                }
            }
            modified = true;
            // A sticky post keeps the latest value for subscribers that register later. ACTION_UP,
            // ACTION_POINTER_UP and onTouchUp post the matching false.
            EventBus.getDefault().postSticky(new MessageEvent(10066, Boolean.TRUE));
        }
    }

    @NonNull
    public QuestionStickerView addSticker(@NonNull final Sticker sticker) {
        return addSticker(sticker, 2);
    }

    @NonNull
    public QuestionStickerView addSticker(@NonNull final Sticker sticker, final int stickerRegion) {
        // Before the first layout getWidth() is 0, so attaching is deferred with post. If the
        // width is still 0 when it runs, fitSticker uses its fallback shift.
        if (ViewCompat.isLaidOut(this)) {
            attachSticker(sticker, stickerRegion);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    attachSticker(sticker, stickerRegion);
                }
            });
        }
        return this;
    }

    /**
     * Positions the sticker, makes it current, appends it on top, notifies the listener and
     * selects it, so the new sticker shows with its border and icons.
     */
    protected void attachSticker(@NonNull Sticker sticker, int stickerRegion) {
        fitSticker(sticker, stickerRegion);
        currentSticker = sticker;
        stickers.add(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        setSelect(true);
        invalidate();
    }

    /**
     * Euclidean distance, computed in double and narrowed to float. Example: (0,0) to (3,4) gives
     * 5.
     */
    protected float distance(float x, float y, float x2, float y2) {
        double xx2 = x - x2;
        double yy2 = y - y2;
        return (float) Math.sqrt(xx2 * xx2 + yy2 * yy2);
    }

    /**
     * Returns 0 for a null event or a single pointer. handleMove treats 0 as scale 1, and
     * onTouchEvent treats it as no pinch because it is not above 10.
     */
    protected float pointerDistance(MotionEvent event) {
        return event != null && event.getPointerCount() >= 2 ? distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) : 0f;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Children draw first so the stickers and their controls cover them.
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    /**
     * Writes the current sticker's mapped center into the shared pivot and returns pivot itself,
     * or (0,0) when no sticker is current.
     */
    protected PointF getStickerCenter() {
        if(currentSticker == null){
            pivot.set(0,0);
            return pivot;
        }else {
            currentSticker.getMapCenterPoint(pivot, srcBuffer, dstBuffer);
            return pivot;
        }
    }

    /**
     * Averages the first two pointers into the shared pivot. Example: (100,200) and (300,400) give
     * (200,300). Returns (0,0) with fewer than two pointers.
     */
    protected PointF midPoint(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {

            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;
            pivot.set(x, y);
            return pivot;
        } else {
            pivot.set(0, 0);
            return pivot;
        }

    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Returns the live list, so changes made by a caller affect drawing and hit testing directly.
     */
    @NonNull
    public ArrayList<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from (x2,y2) to (x,y). Example: (10,0)
     * from the origin is 0, and (0,10) is 90; with screen y pointing down, that is clockwise.
     */
    protected float angle(float x, float y, float x2, float y2) {
        double delta_x = x - x2;
        double delta_y = y - y2;
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Rotates the icon about its own center first and then moves that center to (x,y). The reverse
     * order would swing the icon around the canvas origin.
     */
    protected void positionIcon(@NonNull StickerIcon icon, float x, float y, float rotation) {
        icon.setCenterX(x);
        icon.setCenterY(y);
        Matrix iconMatrix = icon.getMatrix();
        iconMatrix.reset();
        iconMatrix.postRotate(rotation, icon.getWidth() / 2, icon.getHeight() / 2);
        iconMatrix.postTranslate(x - (icon.getWidth() /2),y - (icon.getHeight() /2));
    }

    /**
     * Clamps only the mapped center, so up to half the sticker may still leave the view. Example:
     * a center at (-30,500) in a 400x800 view moves by (+30,0).
     */
    protected void keepInBounds(@NonNull final Sticker sticker) {
        final int width = getWidth();
        final int height = getHeight();
        sticker.getMapCenterPoint(tempPoint, srcBuffer, dstBuffer);
        final float centerX = tempPoint.x;
        final float centerY = tempPoint.y;
        float moveX = 0;
        float moveY = 0;
        if (centerX > (float) width) {
            moveX = width - centerX;
        } else if (centerX < 0) {
            moveX = -centerX;
        }
        if (centerY > (float) height) {
            moveY = height - centerY;
        } else if (centerY < 0) {
            moveY = -centerY;
        }
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    protected void drawStickers(@NonNull Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            final Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }

        // With the view locked or no sticker current, only sticker bodies are drawn.
        if (currentSticker != null && !locked ) {

            getStickerCorners(currentSticker, cornerPoints);

            float x1 = cornerPoints[0];
            float y1 = cornerPoints[1];
            float x2 = cornerPoints[2];
            float y2 = cornerPoints[3];
            float x3 = cornerPoints[4];
            float y3 = cornerPoints[5];
            float x4 = cornerPoints[6];
            float y4 = cornerPoints[7];
            // Edges join points 1-2, 1-3, 2-4 and 3-4, so points 1 and 4 are opposite corners and
            // no diagonal is drawn.
            if (selected ) {
                canvas.drawLine(x1, y1, x2, y2, borderPaint);
                canvas.drawLine(x1, y1, x3, y3, borderPaint);
                canvas.drawLine(x2, y2, x4, y4, borderPaint);
                canvas.drawLine(x3, y3, x4, y4, borderPaint);
                // Icons tilt to the angle of the edge from point 3 to point 4, so they turn as the
                // sticker turns.
                float rotation = angle(x4, y4, x3, y3);
                for (int i = 0; i < controlIcons.size(); i++) {
                    final StickerIcon icon = controlIcons.get(i);
                    switch (icon.getType()) {
                        case 0:
                            positionIcon(icon, x1, y1, rotation);
                            break;
                        case 1:
                            positionIcon(icon, x2, y2, rotation);
                            break;
                        case 2:
                            positionIcon(icon, x3, y3, rotation);
                            break;
                        case 3:
                            positionIcon(icon, x4, y4, rotation);
                            break;
                    }

                    // Icons whose listener is a MirrorAction appear only over ImageStickerItem
                    // stickers.
                    if (icon.getListener() instanceof MirrorAction) {
                        if (currentSticker instanceof ImageStickerItem) {
                            icon.drawControl(canvas, controlPaint);
                        }
                    } else {
                        icon.drawControl(canvas, controlPaint);
                    }
                }

            }
        }
    }

    /**
     * Returns the first icon, in list order, whose center lies within twice its circle radius of
     * the down point. Distances are compared squared, so radius 20 accepts touches within 40 px.
     * Centers come from the latest selected draw, through positionIcon.
     */
    @Nullable
    protected StickerIcon findTouchedIcon() {
        if (controlIcons != null) {
            for (StickerIcon icon : controlIcons) {
                float x = icon.getCenterX() - downX;
                float y = icon.getCenterY() - downY;
                float distance_pow_2 = x * x + y * y;
                if (distance_pow_2 <= Math.pow((icon.getCircleRadius()+icon.getCircleRadius()), 2)) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * Scans from the end of the list so the topmost sticker under the down point wins.
     */
    @Nullable
    protected Sticker findStickerAt() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (isPointInSticker(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the larger of the argument and every sticker's bottom. Example: 300 with bottoms 120
     * and 450 gives 450. An empty list returns the argument.
     */
    public float getMaxBottom(int maxBottom) {
        for (Sticker sticker : stickers) {
            if (maxBottom < sticker.getBottom()) maxBottom = sticker.getBottom();
        }
        return maxBottom;
    }

    /**
     * Fills points with the sticker's mapped corners, or with zeros for null. The array should be
     * laid out like cornerPoints.
     */
    public void getStickerCorners(@Nullable Sticker sticker,float[] points) {
        if(sticker == null){
            Arrays.fill(points, 0);
        }else {
            sticker.getCornerPoints(tempCorners);
            sticker.mapPoints(points, tempCorners);
        }
    }

    /**
     * Claims the gesture from the children when the down lands on a sticker or an icon, so
     * onTouchEvent receives it. Otherwise it clears the selection, tells the listener and lets the
     * children handle it. Only ACTION_DOWN is examined.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The hit tests read downX and downY, so these are stored before the tests run.
                downX = event.getX();
                downY = event.getY();
                if (findStickerAt() != null || findTouchedIcon() != null) {
                    invalidate();
                    return true;
                } else {
                    selected = false;
                    if (listener != null)
                        listener.onEmptyAreaTouched();
                    invalidate();
                }

                return super.onInterceptTouchEvent(event);
            }
        }
        return super.onInterceptTouchEvent(event);
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutBounds.left = left;
            layoutBounds.top = top;
            layoutBounds.right = right;
            layoutBounds.bottom = bottom;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                Logger.log("onTouchEvent :ACTION_DOWN");
                downTimeMillis = System.currentTimeMillis();
                downUptimeMillis = SystemClock.uptimeMillis();
                // Returning false for a down that hit nothing means later events of this gesture
                // are not delivered here.
                if (!onTouchDown(event)) {
                    return false;
                }
                break;
            // A second finger makes the finger midpoint the pinch pivot and the finger spacing the
            // startDistance, replacing the values from onTouchDown.
            case MotionEvent.ACTION_POINTER_DOWN:
                pivot = midPoint(event);
                startDistance = pointerDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected) {
                    // A mode 3 gesture on the StickerDragListener icon is skipped here. Its effect
                    // comes from the quick-tap turn on release.
                    if (mode != 3 || !(touchedIcon.getListener() instanceof StickerDragListener)) {
                        float newDistance = pointerDistance(event);
                        Logger.log("onTouchEvent :ACTION_MOVE newDistance:" + newDistance);
                        // More than 10 px between two pointers counts as a pinch; a single pointer
                        // gives 0 and drags. handleMove runs before mode becomes 2, so the first
                        // pinch frame is handled in the earlier mode.
                        if(newDistance>10) {
                            handleMove(event);
                            invalidate();
                            mode = 2;
                            scaleCurrentSticker(event);
                        }else {
                            handleMove(event);
                            invalidate();
                            notifyDragging(event);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                modified = false;
                EventBus.getDefault().postSticky(new MessageEvent(10066, Boolean.FALSE));
                if (listener != null) {
                    listener.onStickerUpdated(currentSticker);
                }
                Logger.log("onTouchEvent :ACTION_UP");
                if (currentSticker != null && currentSticker.getBounds() != null) {
                    if (mode == 3) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Less than 250 ms of wall-clock time since the down counts as a quick tap
                        // on the icon.
                        if (isStickerSelected() && (currentTimeMillis - downTimeMillis) < 250L) {
                            if (touchedIcon.getListener() instanceof StickerDragListener) {
                                rotateStickerBy90(getCurrentSticker());
                            } else if (touchedIcon.getListener() instanceof StickerScaleListener) {

                            }


                        }
                    } else if (mode == 1) {
                        // Snaps a released drag back toward the view. minWidth is the sticker's
                        // on-screen height, taken from the bounds width when the angle is ±90. At
                        // angles 90, 180 and -90, the later checks replace moveX with limits based
                        // on getTranslateX and the bounds size.
                        if (selected) {
                            float minWidth = 0;
                            if (Math.abs(currentSticker.getCurrentAngle()) == 90) {
                                minWidth = currentSticker.getBounds().width();
                            } else {
                                minWidth = currentSticker.getBounds().height();
                            }


                            float moveX = 0;
                            float moveY = 0;

                            float translateY = currentSticker.getBottom();
                            // Applies only when the finger moved up. Example: height 100 and
                            // bottom 60 move the sticker down 40, so its bottom lands at 100.
                            if (translateY <= minWidth && event.getY() - downY < 0) {
                                moveY = minWidth - translateY;
                            }

                            float translateX = currentSticker.getTranslateX();
                            if (translateX < 0) {
                                moveX = Math.abs(translateX);
                            }

                            float rightVal = currentSticker.getRight();
                            if (rightVal > getWidth()) {
                                moveX = getWidth() - rightVal;

                            }
                            float heightVal = currentSticker.getBounds().height();
                            float widthVal = currentSticker.getBounds().width();
                            float start = currentSticker.getTranslateX();
                            if (currentSticker.getCurrentAngle() == 90
                                    && heightVal > start) {
                                moveX = heightVal - start;
                            } else if (currentSticker.getCurrentAngle() == 180) {
                                // Example at 180 degrees: bounds width 150 and translateX 100 give
                                // moveX 50.
                                if (start < widthVal) {
                                    moveX = widthVal - start;
                                } else if (start > getWidth()) {
                                    moveX = getWidth() - start;
                                }
                            } else if (currentSticker.getCurrentAngle() == -90 && start > getWidth() - heightVal) {
                                moveX = (getWidth() - heightVal) - start;
                            }
                            // Builds on the sticker's current matrix rather than initialMatrix, so
                            // the drag already shown is kept and the correction is added.
                            workMatrix.set(currentSticker.getMatrix());
                            workMatrix.postTranslate(moveX, moveY);
                            currentSticker.setMatrix(workMatrix);
                        }
                        onTouchUp(event);
                        invalidate();
                    }else if (mode == 2) {
                        // Compares translateX plus half the bounds width with the view's center.
                        // Example: view 400, translateX 50 and width 100 give start 100, below
                        // 200, so 100 is added to workMatrix.
                        float centerX = getWidth()/2;
                        float width = currentSticker.getBounds().width();
                        float start = currentSticker.getTranslateX()+(width/2);
                        if(start < centerX){
                           workMatrix.postTranslate(centerX-start, 0);
                        }else {
                            workMatrix.postTranslate(start - centerX, 0);
                        }

                        Logger.log("maxScale:"+((float)getWidth()/currentSticker.getWidth())+" scale : "+currentScale);
                        invalidate();
                    }else {
                        onTouchUp(event);
                        invalidate();
                    }
                }

                break;
            // A cancel within 250 ms on the StickerDragListener icon still turns the sticker.
            // Otherwise a non-icon gesture finishes through onTouchUp using the cancel event's
            // coordinates.
            case MotionEvent.ACTION_CANCEL:
                Logger.log("onTouchEvent :ACTION_CANCEL");
                boolean isDrag = touchedIcon != null && touchedIcon.getListener() instanceof StickerDragListener;
                long currentTimeMillis = System.currentTimeMillis();
                if (isStickerSelected() && isDrag && (currentTimeMillis - downTimeMillis) < 250L) {
                    rotateStickerBy90(getCurrentSticker());
                } else if (mode != 3) {
                    onTouchUp(event);
                    invalidate();
                }
                break;

            // Lifting one finger ends a pinch and sets mode to 0 in every case. The remaining
            // finger then moves nothing, because handleMove has no case for 0, until a new down.
            case MotionEvent.ACTION_POINTER_UP:
                Logger.log("onTouchEvent :ACTION_POINTER_UP");
                if(mode == 2 ){
                    if(currentSticker!= null) {
                        if (listener != null)
                            listener.onStickerUpdated(currentSticker);
                        modified = false;
                        EventBus.getDefault().postSticky(new MessageEvent(10066, Boolean.FALSE));
                    }
                }
                mode = 0 ;
                invalidate();
                break;


        }
        // Consumes every event that reaches this point.
        return true;
    }

    /**
     * Applies one ACTION_MOVE according to mode. Returns false only when a pinch frame is rejected
     * or its ratio is exactly 1.
     */
    protected boolean handleMove(@NonNull MotionEvent event) {
        switch (mode) {
            case 1: {
                if (currentSticker != null) {
                    // Rebuilt from initialMatrix with the total offset since the down. Example: a
                    // down at (100,100) and a finger now at (130,90) translate by (30,-10) from
                    // the start position.
                    workMatrix.set(initialMatrix);
                    workMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(workMatrix);

                    if (constrainToBounds) {
                        keepInBounds(currentSticker);
                    }
                }
                break;
            }
            case 2: {
                if (currentSticker != null) {
                    float newDistance = pointerDistance(event);
                    float scale = newDistance/startDistance;
                    // A zero ratio, with the fingers together or one pointer, becomes 1, which the
                    // next check treats as no change.
                    if (newDistance/startDistance == 0) {
                        scale = 1;
                    } else {
                        scale = newDistance / (startDistance);
                    }
                    if (scale != 1.0) {
                        // Maximum scale lets the sticker fill the view width
                        float rotate = Math.abs(currentSticker.getCurrentAngle());
                        float maxScale;
                        // At ±90 degrees the sticker's height spans the view's width. Example:
                        // view 1080 and size 270 give maxScale 4.
                        if (rotate == 90) {
                            maxScale = (float) getWidth() / currentSticker.getHeight();
                        } else {
                            maxScale = (float) getWidth() / currentSticker.getWidth();
                        }

                        // Growth estimate is the current X scale plus the change since the last
                        // accepted ratio. Example: scaleX 3.8, currentScale 1.0 and ratio 1.3 give
                        // 4.1, above 4, so the frame is dropped.
                        if (scale > 1) {
                            float i = Math.abs(currentScale - scale);
                            float mScale = currentSticker.getScaleX() + i;
                            if (mScale > maxScale) {
                                return false;
                            }
                        }

                        // Once the relevant axis already exceeds the limit, ratios of 1 or more
                        // are refused while shrinking still passes.
                        if (rotate == 90) {
                            if (currentSticker.getScaleY() > maxScale && scale >= 1) {
                                return false;
                            }
                        } else {
                            if (currentSticker.getScaleX() > maxScale && scale >= 1) {
                                return false;
                            }
                        }
                        currentScale = scale;
                        // workMatrix was reset to initialMatrix by scaleSticker after the previous
                        // frame, so the ratio applies to the touch-down matrix.
                        workMatrix.postScale(scale, scale, pivot.x, pivot.y);
                        currentSticker.setMatrix(workMatrix);
                        return true;
                    }
                    return false;
                }
                break;
            }
            // Forwards the move to the touched icon, then notifies the listener.
            case 3: {
                if (currentSticker != null && touchedIcon != null) {
                    touchedIcon.onQuestionTouchMove(this, event);
                    if (listener != null) {
                        listener.onStickerIconMoving();
                    }
                }

                break;
            }
        }
        return true;
    }

    /**
     * Uses dstBuffer as scratch for the point passed to containsPoint.
     */
    protected boolean isPointInSticker(@NonNull Sticker sticker, float x, float y) {
        dstBuffer[0] = x;
        dstBuffer[1] = y;
        return sticker.containsPoint(dstBuffer);
    }

    public boolean isStickerSelected() {
        return selected;
    }

    public boolean isModified() {
        return modified;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    /**
     * Acts only when the right edge passes the view width, shifting so the right edge lands at
     * limit. Example: right edge 520 in a 480 px view with limit 480 shifts by -40.
     */
    public void setStickerPosition(float limit) {
        if (currentSticker != null) {
            float x = currentSticker.getRight();
            if (x > getWidth()) {
                currentSticker.getMatrix().postTranslate(limit - x, 0);
                invalidate();
            }
        }
    }

    /**
     * Starts a gesture in mode 1, or mode 3 when an icon is under the finger. Pivot and
     * startDistance come from the sticker that was current before this touch, because the sticker
     * hit test runs afterward.
     */
    protected boolean onTouchDown(@NonNull MotionEvent event) {
        mode = 1;
        downX = event.getX();
        downY = event.getY();

        pivot = getStickerCenter();
        startDistance = distance(pivot.x, pivot.y, downX, downY);
        // Icons take priority over stickers. When an icon is hit, currentSticker is kept so the
        // icon acts on the selected sticker.
        touchedIcon = findTouchedIcon();
        if (touchedIcon != null) {
            mode = 3;
            touchedIcon.onQuestionTouchDown(this, event);
        } else {
            currentSticker = findStickerAt();
        }

        if (currentSticker != null) {
            if (listener != null) {
                listener.onStickerTouchedDown(currentSticker);
            }
            // This snapshot is the base that every later frame of the gesture rebuilds from.
            initialMatrix.set(currentSticker.getMatrix());
        }

        // Nothing was hit, so the selection is cleared and the gesture is declined.
        if (currentSticker == null && touchedIcon == null) {
            selected = false;
            invalidate();
            return false;
        }
        invalidate();
        return true;
    }

    /**
     * Reports drag frames only while in drag mode with a current sticker.
     */
    protected void notifyDragging(@NonNull MotionEvent event) {
        if (mode == 1 && currentSticker != null && listener != null) {
            listener.onStickerDragging(currentSticker);
        }
    }

    /**
     * Finishes a gesture. A mode 1 release within touchSlop becomes mode 4, may report a click or
     * a double tap, and so skips the drag-finished callback below, which fires only for real
     * drags. Afterward mode, currentScale and the last-release time are reset.
     */
    protected void onTouchUp(@NonNull MotionEvent event) {
        long eventTime = SystemClock.uptimeMillis();
        if (mode == 3 && touchedIcon != null && currentSticker != null) {
            touchedIcon.onQuestionTouchUp(this, event);
            if (touchedIcon.getListener() instanceof StickerScaleListener) {
                modified = false;
                EventBus.getDefault().postSticky(new MessageEvent(10066, Boolean.FALSE));

            }

        }
        if (mode == 1 && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop && currentSticker != null) {
            mode = 4;
            // Example: a down at uptime 1000 and a release at 1150 give 150, below 200, so the
            // sticker is selected and a click is reported.
            if (eventTime - downUptimeMillis < tapTimeout) {
                selected = true;
                if (listener != null) {
                    listener.onStickerClicked(true, currentSticker);
                }
            }

            // lastTapUptimeMillis is updated on every release, so the double-tap window runs from
            // the end of the previous gesture of any kind.
            if (eventTime - lastTapUptimeMillis < tapTimeout && listener != null) {
                listener.onStickerDoubleTapped(currentSticker);
            }
        }

        if (mode == 1 && currentSticker != null && listener != null) {
            listener.onStickerDragFinished(currentSticker);
        }
        mode = 0;
        lastTapUptimeMillis = eventTime;

        currentScale = 1;
    }

    public void rotateCurrentSticker(MotionEvent event) {
        rotateSticker(currentSticker, event);
    }

    /**
     * Turns 90 degrees about pivot starting from initialMatrix, so repeated calls within one
     * gesture still give 90 rather than 180. At an icon down, pivot is the sticker's center.
     */
    public void rotateStickerBy90(Sticker sticker) {
        if (sticker != null) {
            workMatrix.set(initialMatrix);
            workMatrix.postRotate(90, pivot.x, pivot.y);
            currentSticker.setMatrix(workMatrix);
            if (listener != null) {
                listener.onStickerUpdated(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Sets an absolute rotation equal to the angle of the vector from the finger to the pivot.
     * Example: a finger directly left of the pivot gives 0 degrees.
     */
    public void rotateSticker(Sticker sticker, MotionEvent event) {
        if (sticker != null) {
            float rotation = angle(pivot.x, pivot.y, event.getX(), event.getY());
            workMatrix.set(initialMatrix);
            workMatrix.postRotate(rotation, pivot.x, pivot.y);
            currentSticker.setMatrix(workMatrix);
        }
    }

    /**
     * Uptime of the previous release, compared with the next release for double taps.
     */
    private long lastTapUptimeMillis = 0;


    /**
     * Uses postInvalidate, which Android permits from any thread.
     */
    @NonNull
    public QuestionStickerView setConstrainToBounds(boolean constrainToBounds) {
        this.constrainToBounds = constrainToBounds;
        postInvalidate();
        return this;
    }

    public interface OnStickerOperationListener {
        /**
         * Called on each mode 3 move, after the icon has handled it.
         */
        void onStickerIconMoving();

        /**
         * Called when an intercepted down hits neither a sticker nor an icon.
         */
        void onEmptyAreaTouched();

        /**
         * Called from onTouchUp for a quick tap, always with touch set to true.
         */
        void onStickerClicked(boolean touch, @Nullable Sticker sticker);

        /**
         * Called when a tap release comes within tapTimeout of the previous release.
         */
        void onStickerDoubleTapped(@Nullable Sticker sticker);

        /**
         * Called after the sticker joins the list and before it is selected.
         */
        void onStickerAdded(@Nullable Sticker sticker);

        /**
         * Called on every ACTION_UP, when a pinch ends on ACTION_POINTER_UP, and after a 90-degree
         * turn.
         */
        void onStickerUpdated(@Nullable Sticker sticker);

        /**
         * Called for each drag frame while in mode 1.
         */
        void onStickerDragging(@Nullable Sticker sticker);

        /**
         * Called on release of a drag that was not recognised as a tap.
         */
        void onStickerDragFinished(@Nullable Sticker sticker);

        /**
         * Called at the down with whichever sticker is current, including when an icon was hit.
         */
        void onStickerTouchedDown(@Nullable Sticker sticker);
    }
}
