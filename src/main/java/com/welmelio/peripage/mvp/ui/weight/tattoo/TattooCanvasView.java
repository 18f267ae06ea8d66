/*
 * An editing surface for tattoo stickers on a print area 50mm wide at 203 dpi, whose height grows
 * from 60mm up to 200mm to fit the lowest sticker. Stickers are positioned in canvas pixels:
 * onMeasure derives canvasScale from the view width, onDraw multiplies by it, and onTouchEvent
 * divides touch points by it before hit-testing and moving. Edits save a cloned copy of the
 * sticker list on an undo stack of at most 20 entries before they change anything. undo and redo
 * swap whole lists through restoreStickers. Selection changes go to an OnStickerSelectedListener,
 * and taps on empty canvas go to an OnCanvasClickListener.
 */
package com.welmelio.peripage.mvp.ui.weight.tattoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tattoo.TattooSticker;

/**
 * 纹身编辑画布：承载贴纸渲染、触控交互与撤销重做。
 */
public class TattooCanvasView extends View {
    // 画布实际宽度与高度（像素）
    private int canvasWidthPx = 399;  // 50mm转换
    private int canvasHeightPx = 479; // 60mm转换
    /**
     * Kept between 60 and 200 by setCanvasHeightMm. The move handler assigns
     * calculateContentHeightMm's result, which is clamped to the same range.
     */
    private int canvasHeightMm = 60;    // 默认 60mm

    private int screenHeight;

    private Paint borderPaint;
    private Paint fillPaint;

    private Paint guidePaint;

    /**
     * View pixels per canvas pixel. It is set in onMeasure and stays 1 until the first measure.
     */
    private float canvasScale = 1f;
    /**
     * List order is drawing order: later stickers are drawn over earlier ones and win hit tests.
     */
    private List<TattooSticker> stickers = new ArrayList<>();
    private TattooSticker selectedSticker;

    private ScaleGestureDetector scaleDetector;
    /**
     * Multiplied by each pinch step and clamped to the range 0.5 to 2.0. It is read only through
     * the static getter.
     */
    private float zoomFactor = 1.0f;

    private OnCanvasClickListener canvasClickListener;
    private OnStickerSelectedListener stickerSelectedListener;

    // 撤消/重做栈
    private List<List<TattooSticker>> undoStack = new ArrayList<>();
    /**
     * Each entry is a full list of cloned stickers, with the most recent entry at the end.
     */
    private List<List<TattooSticker>> redoStack = new ArrayList<>();
    /**
     * Set at the first change of a touch gesture and cleared on up or cancel, so a drag saves one
     * snapshot instead of one per move event.
     */
    private boolean edited = false;

    public TattooCanvasView(Context context) {
        super(context);
        this.initPaints();
    }

    public TattooCanvasView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public TattooCanvasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaints();
    }

    /**
     * Static accessors let other classes in the package read and write the pinch zoom.
     */
    static float getZoomFactor(TattooCanvasView view) {
        return view.zoomFactor;
    }

    static void setZoomFactor(TattooCanvasView view, float zoomFactor) {
        view.zoomFactor = zoomFactor;
    }

    /**
     * 根据贴纸内容的最低点计算画布应有的高度（单位：mm），结果限制在 60~200mm
     */
    private float calculateContentHeightMm() {
        if (stickers.isEmpty()) {
            return 60.0f; // 默认最小画布
        }

        // Starts at 0, so stickers lying wholly above the top add no height.
        float maxTextBottom = 0;
        // 取所有贴纸变换后四个顶点中最大的 Y 值（像素）
        for (TattooSticker showableImageView : stickers) {
            float tempY = 0;
            float points[] = new float[]{
                    0, 0,
                    showableImageView.getWidth(), 0,
                    showableImageView.getWidth(), showableImageView.getHeight(),
                    0, showableImageView.getHeight()
            };
            // Mapping all four corners through the sticker's matrix takes rotation and scaling
            // into account, not just position.
            Matrix matrix = showableImageView.getMatrix();
            matrix.mapPoints(points);
            for (int i = 0; i < points.length; i = i + 2) {
                if ((tempY = points[i + 1]) > maxTextBottom) {
                    maxTextBottom = tempY;
                }
            }
        }

        // 底部额外留白（像素，203dpi 下约 5mm）
        float bottomMarginPx = 39.960632f;
        // 转换内容的最大底部距离到 mm
        float contentBottomMm = (bottomMarginPx + maxTextBottom) * 25.4f / 203;
        // 设置阈值，确保结果在最小和最大范围内
        float finalHeightMm = Math.max(contentBottomMm, 60.0f);  // 最小60mm
        // For a lowest corner at 600px: (39.96 + 600) × 25.4 / 203 ≈ 80.1mm, which is inside the
        // range. Content reaching only 100px gives about 17.5mm, which is raised to 60.
        finalHeightMm = Math.min(finalHeightMm, 200.0f);         // 最大200mm
        return finalHeightMm;
    }

    /**
     * Does nothing when no sticker is selected, so the listener hears only real deselections.
     */
    private void deselectSticker() {
        if (selectedSticker != null) {
            selectedSticker.setSelected(false);
            selectedSticker = null;
            if (stickerSelectedListener != null) {
                stickerSelectedListener.onStickerDeselected();
            }
            invalidate();
        }
    }

    private TattooSticker findStickerAt(float x, float y) {
        // Searches from the end of the list so the topmost sticker under the point wins. The
        // coordinates are in canvas pixels.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            TattooSticker sticker = stickers.get(i);
            if (sticker.containsPoint(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Besides building the paints, this records the screen height and creates the pinch detector,
     * so every constructor has to call it.
     */
    private  void initPaints() {
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#FFFFFF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setColor(Color.parseColor("#FFFFFF"));
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(1.0f);
        // Dashes are 4px long with 4px gaps.
        guidePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        this.scaleDetector = new ScaleGestureDetector(
                this.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                zoomFactor *= factor;
                // With a zoom of 1.8 and a step of 1.25 the product is 2.25, which is clamped to
                // 2.0.
                zoomFactor = Math.max(0.5f, Math.min(zoomFactor, 2.0f)); // 限制缩放范围
                invalidate();
                return true;
            }
        });

    }

    /**
     * Posted from the move handler so the new height is laid out and drawn after the current event
     * has finished.
     */
    private void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * The bitmaps of the current stickers are recycled before the list is replaced, and the
     * snapshot's own sticker objects become the live ones; the caller has already removed that
     * snapshot from its stack. The selection is cleared and the clearing reported.
     */
    private void restoreStickers(List<TattooSticker> target) {
        // 释放当前
        for (TattooSticker s : stickers) {
            s.recycleBitmap();
        }
        stickers.clear();
        selectedSticker = null;
        stickers.addAll(target); // 注意：target 是 clone 过来的
        updateCanvasHeight();
        invalidate();
        if (stickerSelectedListener != null) {
            stickerSelectedListener.onStickerDeselected();
        }
    }

    private void selectSticker(TattooSticker sticker) {
        // The previous selection is unmarked only when it differs from the new one; reselecting
        // the same sticker still notifies the listener.
        if (selectedSticker != null && selectedSticker != sticker) {
            selectedSticker.setSelected(false);
        }

        selectedSticker = sticker;
        selectedSticker.setSelected(true);

        if (stickerSelectedListener != null) {
            stickerSelectedListener.onStickerSelected(sticker);
        }

        invalidate();
    }

    /**
     * With a 1080px-wide view the scale is 1080/399 ≈ 2.707, so a touch at x 541 maps to about
     * 199.9, near the middle of the 399px canvas.
     */
    private float[] toCanvasCoords(float x, float y) {
        float scale = getCanvasScale();
        return new float[]{x / scale, y / scale};
    }

    /**
     * Width comes from the spec and height is computed; the height spec is ignored. 7.992126 is
     * 203/25.4, the pixels per mm, so at the default 60mm and scale 2.707 the view is about 1297px
     * tall. canvasHeightPx is refreshed here from canvasHeightMm.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取屏幕可用宽度
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 计算画布的缩放比例（适配屏幕宽度）
        canvasScale = (float) screenWidth / canvasWidthPx;
        // 将画布高度转换为像素
        canvasHeightPx = (int) (getCanvasHeightMm() * 203 / 25.4f);
        // 计算缩放后的高度
        int scaledHeight = (int) (getCanvasHeightMm() * 7.992126f * canvasScale);
        // 设置视图的测量尺寸
        setMeasuredDimension(screenWidth, scaledHeight);
    }

    /**
     * Fills and outlines the canvas area in view pixels, then draws the unselected stickers in
     * list order. The selected sticker is drawn last, with its outline, so it stays on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = getCanvasScale();
        canvas.save();

        // 绘制画布边界
        RectF canvasRect = new RectF(0, 0, canvasWidthPx * scale, canvasHeightPx * scale);
        canvas.drawRect(canvasRect, fillPaint);
        canvas.drawRect(canvasRect, borderPaint);

        // 绘制所有贴纸（非选中状态）
        for (TattooSticker sticker : stickers) {
            if (sticker != selectedSticker) {
                sticker.drawBitmap(canvas, scale);
            }
        }

        // 绘制选中的贴图及其选框
        if (selectedSticker != null) {
            selectedSticker.drawBitmap(canvas, scale);
            selectedSticker.drawOutline(canvas, scale);
        }

        canvas.restore();
    }

    /**
     * Every event goes to the pinch detector first. Touch points are converted to canvas pixels,
     * and x and y come from the first pointer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        float[] scaledCoords = toCanvasCoords(event.getX(), event.getY());
        float x = scaledCoords[0];
        float y = scaledCoords[1];

        int pointerCount = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                TattooSticker tapped = findStickerAt(x, y);
                if (tapped != null) {
                    selectSticker(tapped);
                    tapped.onTouchDown(x, y);
                    // Stops parent views from intercepting the rest of the gesture while a sticker
                    // is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    deselectSticker();
                    if (canvasClickListener != null) canvasClickListener.onCanvasClick();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A two-finger gesture starts only with exactly two pointers and an existing
                // selection.
                if (pointerCount == 2 && selectedSticker != null) {
                    float[] p0 = toCanvasCoords(event.getX(0), event.getY(0));
                    float[] p1 = toCanvasCoords(event.getX(1), event.getY(1));
                    selectedSticker.beginGesture(p0[0], p0[1], p1[0], p1[1]);
                    getParent().requestDisallowInterceptTouchEvent(true); // ✅ 阻止父容器拦截
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedSticker != null) {
                    // A two-pointer move needs the gesture begun on pointer down to be active; a
                    // single-pointer move drags the sticker.
                    if (pointerCount == 2 && selectedSticker.isActive()) {
                        if (!edited) saveSnapshot(); // 修改前保存快照
                        float[] p0 = toCanvasCoords(event.getX(0), event.getY(0));
                        float[] p1 = toCanvasCoords(event.getX(1), event.getY(1));
                        selectedSticker.updateGesture(p0[0], p0[1], p1[0], p1[1]);
                        // After each change the sticker is given the canvas bounds in canvas
                        // pixels.
                        selectedSticker.onSizeChanged(canvasWidthPx, canvasHeightPx);
                        edited = true;
                    } else if (pointerCount == 1) {
                        if (!edited) saveSnapshot(); // 修改前保存快照
                        selectedSticker.onTouchMove(x, y);
                        selectedSticker.onSizeChanged(canvasWidthPx, canvasHeightPx);
                        edited = true;
                    }
                    // The height is recomputed after every move using the margin rule in
                    // calculateContentHeightMm, and only a change in whole millimetres triggers
                    // relayout.
                    int newHeightMm = (int) calculateContentHeightMm();
                    if (newHeightMm != getCanvasHeightMm()) {
                        canvasHeightMm = newHeightMm;
                        canvasHeightPx = (int) (canvasHeightMm * 203 / 25.4f);

                        // ✅修改 layout params
                        int newLayoutHeight = (int) (canvasHeightMm * 7.992126f * canvasScale);
                        // The layout params height uses the same formula as onMeasure, so the
                        // parent reserves the new size.
                        ViewGroup.LayoutParams params = getLayoutParams();
                        if (params != null && params.height != newLayoutHeight) {
                            params.height = newLayoutHeight;
                            setLayoutParams(params);
                        }

                        // ✅手动触发父布局 layout
                        ViewParent parent = getParent();
                        // Walks up the parent chain requesting layout, so that enclosing
                        // containers resize to the new canvas height.
                        while (parent != null && parent instanceof View) {
                            ((View) parent).requestLayout();
                            parent = parent.getParent();
                        }

                        post(this::refreshLayout);
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Any pointer going up ends the two-finger gesture.
                if (selectedSticker != null) {
                    selectedSticker.endGesture();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedSticker != null) {
                    selectedSticker.clearTouchState();
                    selectedSticker.endGesture();
                    // One snapshot is saved per edited gesture, at its first change, and a plain
                    // tap saves none. The snapshot holds the state before the edit, as addSticker
                    // does.
                    if(edited) {
                        // Resetting the flag lets the next gesture save its own snapshot.
                        edited = false;
                    }
                }
                // Gives interception back to the parents.
                getParent().requestDisallowInterceptTouchEvent(false); // ✅ 恢复
                break;
        }
        // Consumes every event so that later move and up events keep arriving here.
        return true;
    }

    // ==== Public Methods ====

    public int getCanvasWidthMm() {
        // A fixed print width. At 203 dpi, getCanvasWidthPx gives 399.6, while the canvasWidthPx
        // field holds 399.
        return 50;
    }

    public int getCanvasHeightMm() {
        return canvasHeightMm;
    }

    public int getDpi() {
        return 203;
    }

    public float getCanvasWidthPx() {
        return (getCanvasWidthMm() * getDpi() / 25.4f);
    }

    public float getCanvasHeightPx() {
        return (getCanvasHeightMm() * getDpi() / 25.4f);
    }

    public float getCanvasScale() {
        return canvasScale;
    }

    public TattooSticker getSelectedSticker() {
        return selectedSticker;
    }

    public List<TattooSticker> getStickers() {
        // Returns the live list, so changes made through it skip snapshots and height updates.
        return stickers;
    }

    /**
     * The snapshot comes first, so undo returns to the list without this sticker. The new sticker
     * is selected, and the canvas grows if the sticker reaches lower than the current content.
     */
    public void addSticker(TattooSticker sticker) {
        saveSnapshot(); // 保存快照
        stickers.add(sticker);
        sticker.onSizeChanged(canvasWidthPx, canvasHeightPx);
        selectSticker(sticker);
        updateCanvasHeight();
        invalidate();
    }

    public void removeSticker(TattooSticker sticker) {
        if (null == sticker) return;
        saveSnapshot(); // 保存快照

        stickers.remove(sticker);
        if(sticker == selectedSticker){
            selectedSticker = null;
            if (stickerSelectedListener != null) stickerSelectedListener.onStickerDeselected();
        }

        updateCanvasHeight();
        invalidate();
    }

    /**
     * Takes a snapshot before removing the selection, so undo brings it back.
     */
    public void deleteSelected() {
        if (selectedSticker != null) {
            saveSnapshot(); // 保存快照

            stickers.remove(selectedSticker);
            selectedSticker = null;
            if (stickerSelectedListener != null) stickerSelectedListener.onStickerDeselected();

            updateCanvasHeight();
            invalidate();
        }
    }

    /**
     * Also empties both history stacks, so a clear cannot be undone; the height returns to 60mm.
     */
    public void clearAll() {
        for (TattooSticker s : stickers) {
            s.recycleBitmap();
        }
        stickers.clear();
        selectedSticker = null;
        setCanvasHeightMm(60);  // 高度重置为默认
        undoStack.clear();
        redoStack.clear();
        edited = false;
        System.gc();
    }

    /**
     * For example, 250 becomes 200mm and 1598 pixels, and 30 becomes 60mm and 479 pixels.
     */
    public void setCanvasHeightMm(int heightMm) {
        // 限制在 60~200mm 之间
        canvasHeightMm = Math.max(60, Math.min(heightMm, 200));
        canvasHeightPx = (int) (canvasHeightMm * 203 / 25.4f);  // 转换为像素
        requestLayout();  // 更新布局
        invalidate();  // 重绘画布
    }

    /**
     * Uses a different rule from calculateContentHeightMm. Each sticker's lowest corner is
     * truncated to whole millimetres, and 5mm is added only when that value exceeds the running
     * maximum. A corner at 600px gives 75mm, so the height becomes 80; a second sticker at 78mm
     * leaves it at 80.
     */
    public void updateCanvasHeight() {
        int maxHeight = 60;
        for (TattooSticker s : stickers) {
            float points[] = new float[]{
                    0, 0,
                    s.getWidth(), 0,
                    s.getWidth(), s.getHeight(),
                    0, s.getHeight()
            };
            Matrix matrix = s.getMatrix();
            matrix.mapPoints(points);
            float maxY = 0;
            float mapY = 0;
            for (int i = 0; i < points.length; i = i + 2) {
                if ((mapY = points[i + 1]) > maxY) {
                    maxY = mapY;
                }
            }
            int heightMm = (int) (maxY * 25.4f / 203);
            if (heightMm > maxHeight) {
                maxHeight = heightMm + 5;
            }
        }
        setCanvasHeightMm(Math.max(60, Math.min(maxHeight, 200)));
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /**
     * The current list is cloned onto the redo stack, and then the latest undo snapshot replaces
     * it.
     */
    public void undo() {
        if (undoStack.isEmpty()) return;
        List<TattooSticker> newRedo = new ArrayList<>();
        for (TattooSticker s : stickers) newRedo.add(s.clone());
        redoStack.add(newRedo);
        restoreStickers(undoStack.remove(undoStack.size() - 1));
    }

    /**
     * Mirrors undo. The entry pushed onto the undo stack is not trimmed to 20, and the redo
     * history is kept.
     */
    public void redo() {
        if (redoStack.isEmpty()) return;
        List<TattooSticker> newUndo = new ArrayList<>();
        for (TattooSticker s : stickers) newUndo.add(s.clone());
        undoStack.add(newUndo);
        restoreStickers(redoStack.remove(redoStack.size() - 1));
    }

    /**
     * Each sticker is cloned, so the snapshot holds separate objects from the live ones. The
     * oldest entry is dropped once there are more than 20, and redo is cleared because a new edit
     * starts a new branch of history.
     */
    public void saveSnapshot() {
        List<TattooSticker> snapshot = new ArrayList<>();
        for (TattooSticker s : stickers) {
            snapshot.add(s.clone());
        }
        undoStack.add(snapshot);
        if (undoStack.size() > 20) {
            undoStack.remove(0);
        }
        redoStack.clear(); // 新动作清空 redo
    }


    /**
     * The heap currently in use: allocated memory minus free memory.
     */
    public long getMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /**
     * Memory counts as low when usage is above 80% of the maximum heap the runtime may grow to.
     */
    public boolean isMemoryLow() {
        Runtime runtime = Runtime.getRuntime();
        long used = getMemoryUsage();
        return used / (double) runtime.maxMemory() > 0.8; // 超过 80%
    }

    /**
     * Asks for garbage collection only when usage is above the 80% threshold.
     */
    public void releaseMemoryIfLow() {
        if (isMemoryLow()) {
            System.gc();
            // GC 后再次检查内存状态
            isMemoryLow();
        }
    }

    // ==== Listeners ====

    public void setOnCanvasClickListener(OnCanvasClickListener listener) {
        this.canvasClickListener = listener;
    }

    public void setOnStickerSelectedListener(OnStickerSelectedListener listener) {
        this.stickerSelectedListener = listener;
    }

    public interface OnCanvasClickListener {
        void onCanvasClick();
    }

    /**
     * onStickerDeselected fires on deselection by a tap on empty canvas, by removal, by deletion,
     * and by undo or redo.
     */
    public interface OnStickerSelectedListener {
        void onStickerSelected(TattooSticker sticker);

        void onStickerDeselected();
    }
}
