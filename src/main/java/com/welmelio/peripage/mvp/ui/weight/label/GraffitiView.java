/*
 * Records finger strokes as DrawPathEntity objects. Each keeps its own Paint built at touch-down,
 * its smoothed Path and its raw points, and onDraw paints them all in order. Touches count only
 * while graffiti is allowed. Colour, width and mode changes apply to strokes started afterwards,
 * never to existing ones. undo and redo move whole strokes between two lists, and starting a
 * stroke empties the redo list.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welmelio.peripage.mvp.model.entity.DrawPathEntity;
import com.welmelio.peripage.mvp.model.entity.PathPointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Freehand drawing layer over a note or label: while graffiti is allowed, each finger stroke
 * becomes a path in the current colour and width. startDrawing and stopDrawing tell the
 * surrounding sticker whether touches belong to this layer.
 */
public class GraffitiView extends View {
    /**
     * Drawn oldest first, so later strokes, eraser ones included, cover earlier ones.
     */
    private final List<DrawPathEntity> strokes = new ArrayList<>();
    /**
     * Newest undone stroke last; redo takes it from the end.
     */
    private final List<DrawPathEntity> undoneStrokes = new ArrayList<>();
    /**
     * The stroke under the finger, or null between strokes.
     */
    private DrawPathEntity currentStroke;
    private int paintColor = Color.BLACK;
    private float paintWidth = 6;
    private boolean graffitiable;
    // 0 draws with the pen, 1 erases.
    private int paintMode;
    /**
     * Set by startDrawing and stopDrawing for isDrawing to report; this view's touch handling only
     * looks at graffitiable.
     */
    private boolean drawing;
    /**
     * Position of the previous touch event, used as the control point of the next curve.
     */
    private float lastX;
    private float lastY;

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDrawing() {
        drawing = true;
    }

    public void stopDrawing() {
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void setGraffitiable(boolean graffitiable) {
        this.graffitiable = graffitiable;
    }

    public boolean isGraffitiable() {
        return graffitiable;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPaintWidth(int paintWidth) {
        // The int width is stored as a float and used as the stroke width of the next stroke.
        this.paintWidth = paintWidth;
    }

    public void setPenSize(int penSize) {
        // Same as setPaintWidth.
        setPaintWidth(penSize);
    }

    public void setPaintMode(int paintMode) {
        this.paintMode = paintMode;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Moves the newest stroke to the redo list; does nothing when there are no strokes.
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undoneStrokes.isEmpty()) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        undoneStrokes.clear();
        // Also drops the stroke in progress, so the rest of that touch is ignored until the next
        // down.
        currentStroke = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!graffitiable) {
            // Returning false lets the touch pass to whatever lies under this view.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Added to the list at once, so the stroke shows while it is being drawn.
                currentStroke = new DrawPathEntity();
                // The paint is fixed now; later colour, width or mode changes leave this stroke as
                // it is.
                currentStroke.paint = newPaint();
                currentStroke.path = new Path();
                currentStroke.path.moveTo(x, y);
                currentStroke.points.add(new PathPointEntity(x, y));
                strokes.add(currentStroke);
                // Starting a new stroke ends any chance to redo.
                undoneStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    // Uses the last point as control and the midpoint as the end: from (0,0) to
                    // (10,10) the curve ends at (5,5).
                    currentStroke.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    // The raw point is kept next to the smoothed path.
                    currentStroke.points.add(new PathPointEntity(x, y));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    // Closes the half segment the midpoint curves leave, so the path ends where
                    // the finger lifted.
                    currentStroke.path.lineTo(x, y);
                    currentStroke = null;
                }
                break;
            default:
                break;
        }
        // Updated after every event, so the first move after a down curves from the down point.
        lastX = x;
        lastY = y;
        invalidate();
        // Claims the whole gesture, so the moves and the lift keep coming to this view.
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setStrokeWidth(paintWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (paintMode == 1) {
            // The eraser clears what is under it, so it needs a software layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // CLEAR makes the pixels under the stroke transparent, so what lies behind the view
            // shows through.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawPathEntity stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
