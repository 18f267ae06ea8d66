/*
 * Collage editor view that holds a PuzzleLayout and one PuzzlePiece per area, in area order, and
 * maps the layout's unit areas into its padded content rectangle on every use. onDraw clips each
 * picture to its area outline and strokes the outlines on top. onTouchEvent tracks one gesture at
 * a time in the touch fields and turns it into a tap, pan, pinch or swap on the pieces' matrices.
 * Pieces are refitted when added, replaced or swapped, and when the size or padding changes, which
 * discards the user's placements.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pictures of a collage in the areas of a PuzzleLayout. A tap selects the picture under
 * the finger (or clears the selection); dragging moves the selected picture inside its area, two
 * fingers zoom it, and a long press followed by a drag onto another area swaps the two pictures.
 */
public class PuzzleView extends View {

    /**
     * Called after a tap changes the selection, with a null piece and -1 when it clears, and after
     * a swap with the two area indices.
     */
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);

        void onPieceSwapped(int first, int second);
    }

    private static final long LONG_PRESS_MS = 500L;

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    /**
     * Index into pieces, or -1 for none; every reader checks it against the piece count.
     */
    private int selectedIndex = -1;
    private OnPieceSelectedListener onPieceSelectedListener;

    private boolean touchEnable = true;
    private boolean needDrawLine = true;
    private boolean needDrawOuterLine = true;
    private float lineSize = 4f;
    private float pieceRadian;
    private float piecePadding;
    private int animateDuration;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.GREEN;
    private int handleBarColor = Color.GREEN;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();

    /**
     * Gesture state from ACTION_DOWN on: the last finger point for pan deltas, the last two-finger
     * distance for zoom, the press time for the long-press test, whether the finger passed the 8
     * px slop, whether this drag is a swap, and the area first touched.
     */
    private float lastX, lastY, lastSpan;
    private long downTime;
    private boolean moved;
    private boolean swapping;
    private int downIndex = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        // The old pieces are dropped because the new layout may have another area count; addPieces
        // must follow.
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        selectedIndex = -1;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /**
     * Puts the bitmaps into the areas in order; bitmaps beyond the area count are left out.
     */
    public void addPieces(Context context, List<Bitmap> bitmaps) {
        pieces.clear();
        if (puzzleLayout == null || bitmaps == null) {
            return;
        }
        // Fitted to the current size; if the view is not laid out yet, onSizeChanged fits them
        // again.
        for (int i = 0; i < bitmaps.size() && i < puzzleLayout.getAreaCount(); i++) {
            PuzzlePiece piece = new PuzzlePiece(bitmaps.get(i));
            piece.fillArea(areaBounds(i));
            pieces.add(piece);
        }
        invalidate();
    }

    /**
     * Replaces the picture of the selected area (the first area when none is selected).
     */
    public void replacePiece(Context context, Bitmap bitmap, String path) {
        // Does nothing when that area has no piece, for example before addPieces.
        int index = selectedIndex >= 0 ? selectedIndex : 0;
        if (index >= pieces.size()) {
            return;
        }
        PuzzlePiece piece = pieces.get(index);
        piece.setBitmap(bitmap);
        piece.fillArea(areaBounds(index));
        invalidate();
    }

    public void rotate(float degrees) {
        PuzzlePiece piece = selectedPiece();
        if (piece != null) {
            RectF area = areaBounds(selectedIndex);
            // Turns about the area centre and adds to the current placement, so two 90° calls give
            // 180°.
            piece.getMatrix().postRotate(degrees, area.centerX(), area.centerY());
            invalidate();
        }
    }

    public void flipHorizontal() {
        PuzzlePiece piece = selectedPiece();
        if (piece != null) {
            RectF area = areaBounds(selectedIndex);
            // Mirrors about the vertical line through the area centre; calling it twice restores
            // the picture.
            piece.getMatrix().postScale(-1f, 1f, area.centerX(), area.centerY());
            invalidate();
        }
    }

    /**
     * Puts the selected picture back to its starting placement.
     */
    public void reset() {
        PuzzlePiece piece = selectedPiece();
        if (piece != null) {
            // fillArea rebuilds the matrix, so moves, zooms, rotations and flips are all undone.
            piece.fillArea(areaBounds(selectedIndex));
            invalidate();
        }
    }

    public void deselectAll() {
        selectedIndex = -1;
        invalidate();
    }

    public void resetSelection() {
        deselectAll();
    }

    public void release() {
        pieces.clear();
        puzzleLayout = null;
        selectedIndex = -1;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        // Padding changes every area's box, so each piece is refitted, losing the user's
        // placements.
        for (int i = 0; i < pieces.size(); i++) {
            pieces.get(i).fillArea(areaBounds(i));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < pieces.size(); i++) {
            // Same refit for a new size, since areas are mapped from the view's width and height.
            pieces.get(i).fillArea(areaBounds(i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece piece = pieces.get(i);
            // Drawing a recycled bitmap throws, so such pieces are left out.
            if (piece.getBitmap() == null || piece.getBitmap().isRecycled()) {
                continue;
            }
            // Saving and restoring around each clip keeps one area's clip from narrowing the next.
            canvas.save();
            canvas.clipPath(areaPath(i));
            canvas.drawBitmap(piece.getBitmap(), piece.getMatrix(), bitmapPaint);
            canvas.restore();
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        if (needDrawLine) {
            linePaint.setColor(lineColor);
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                canvas.drawPath(areaPath(i), linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(contentBounds(), linePaint);
        }
        // Drawn last, so the selected outline sits above the others.
        if (selectedIndex >= 0 && selectedIndex < puzzleLayout.getAreaCount()) {
            linePaint.setColor(selectedLineColor);
            canvas.drawPath(areaPath(selectedIndex), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                downTime = event.getEventTime();
                moved = false;
                swapping = false;
                downIndex = findArea(lastX, lastY);
                // Returning true claims the gesture, so the later events arrive here.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Continues the drag from the finger that stays, so the picture does not jump when
                // one of two fingers lifts.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float newSpan = span(event);
                    PuzzlePiece piece = selectedPiece();
                    if (piece != null && lastSpan > 0 && newSpan > 0) {
                        RectF area = areaBounds(selectedIndex);
                        // Ratio of distances: fingers going from 200 to 220 px apart zoom by 1.1,
                        // about the area centre.
                        float scale = newSpan / lastSpan;
                        piece.getMatrix().postScale(scale, scale, area.centerX(), area.centerY());
                        invalidate();
                    }
                    lastSpan = newSpan;
                    // A pinch marks the gesture as moved, so lifting the fingers is not taken as a
                    // tap.
                    moved = true;
                    return true;
                }
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // Within 8 px of the down point, the gesture still counts as a tap.
                if (!moved && Math.hypot(dx, dy) < 8) {
                    return true;
                }
                if (!moved) {
                    // Decided once, at the first real move: holding at least 500 ms before moving
                    // makes it a swap drag.
                    swapping = event.getEventTime() - downTime >= LONG_PRESS_MS;
                }
                moved = true;
                // A plain drag pans only when it began on the selected area.
                if (!swapping && downIndex >= 0 && downIndex == selectedIndex && selectedPiece() != null) {
                    selectedPiece().getMatrix().postTranslate(dx, dy);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int upIndex = findArea(event.getX(), event.getY());
                // A quick tap toggles: tapping the selected area clears it, another area is
                // selected, and a tap outside every area gives -1. A long press with no move does
                // nothing.
                if (!moved) {
                    if (event.getEventTime() - downTime < LONG_PRESS_MS) {
                        selectPiece(upIndex == selectedIndex ? -1 : upIndex);
                        performClick();
                    }
                } else if (swapping && downIndex >= 0 && upIndex >= 0 && upIndex != downIndex) {
                    // Swaps only when a long-press drag ends on a different area.
                    swapPieces(downIndex, upIndex);
                }
                downIndex = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectPiece(int index) {
        // An area with no piece counts as no selection.
        selectedIndex = index < pieces.size() ? index : -1;
        invalidate();
        if (onPieceSelectedListener != null) {
            onPieceSelectedListener.onPieceSelected(selectedPiece(), selectedIndex);
        }
    }

    private void swapPieces(int first, int second) {
        if (first >= pieces.size() || second >= pieces.size()) {
            return;
        }
        PuzzlePiece a = pieces.get(first);
        PuzzlePiece b = pieces.get(second);
        // The bitmaps trade places, not the piece objects, and both are refitted, so the earlier
        // placements of both are lost.
        Bitmap bitmap = a.getBitmap();
        a.setBitmap(b.getBitmap());
        b.setBitmap(bitmap);
        a.fillArea(areaBounds(first));
        b.fillArea(areaBounds(second));
        invalidate();
        if (onPieceSelectedListener != null) {
            onPieceSelectedListener.onPieceSwapped(first, second);
        }
    }

    private PuzzlePiece selectedPiece() {
        return selectedIndex >= 0 && selectedIndex < pieces.size() ? pieces.get(selectedIndex) : null;
    }

    private int findArea(float x, float y) {
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Region region = new Region();
            RectF box = areaBounds(i);
            // Region.setPath needs a clip; the area box widened by 1 px covers edges lost by
            // truncating to int. Where areas overlap, the first in list order wins.
            region.setPath(areaPath(i), new Region((int) box.left, (int) box.top, (int) box.right + 1, (int) box.bottom + 1));
            if (region.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    private RectF contentBounds() {
        // One shared RectF is refilled on every call, so callers must use the result before the
        // next call.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        return bounds;
    }

    private RectF areaBounds(int index) {
        return puzzleLayout == null ? new RectF() : puzzleLayout.getAreaBounds(index, contentBounds(), piecePadding);
    }

    private Path areaPath(int index) {
        // Unlike areaBounds, this assumes a layout is set; callers check first.
        return puzzleLayout.getAreaPath(index, contentBounds(), piecePadding);
    }

    private static float span(MotionEvent event) {
        // Distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
