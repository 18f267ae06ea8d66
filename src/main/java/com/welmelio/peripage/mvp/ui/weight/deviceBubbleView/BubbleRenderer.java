/*
 * Holds the bubble's geometry in plain fields filled by the setters and builds the outline only in
 * apply(). The body rectangle is shrunk for stroke, shadow and arrow, a rounded rectangle is
 * added, and the arrow triangle is merged into it. draw() fills that path with white, optionally
 * shadowed, and strokes it when the width is positive, so apply() must run after any value
 * changes.
 */
package com.welmelio.peripage.mvp.ui.weight.deviceBubbleView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a bubble: a white rounded rectangle with an optional border and shadow, and a triangular
 * arrow sticking out of one side. The setters only store values; apply() rebuilds the shape.
 */
class BubbleRenderer extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    /**
     * Size of the area the bubble is drawn into, in pixels; only apply() reads it.
     */
    private int width;
    private int height;
    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomLeft;
    private float radiusBottomRight;
    private int shadowColor;
    private float shadowRadius;
    private int strokeColor;
    private float strokeWidth;
    private BubbleStyle.ArrowDirection arrowDirection = BubbleStyle.ArrowDirection.None;
    private BubbleStyle.ArrowPosPolicy arrowPosPolicy = BubbleStyle.ArrowPosPolicy.TargetCenter;
    /**
     * Added along the arrow's side under TargetCenter: Y for left or right arrows, X for up or
     * down ones.
     */
    private int anchorOffsetX;
    private int anchorOffsetY;
    /**
     * Shifts the arrow along its side, measured from the start, the end or the centre depending on
     * the policy.
     */
    private float arrowOffset;
    private float arrowWidth;
    private float arrowHeight;

    BubbleRenderer() {
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radiusTopLeft = topLeft;
        radiusTopRight = topRight;
        radiusBottomLeft = bottomLeft;
        radiusBottomRight = bottomRight;
    }

    void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    void setArrowDirection(BubbleStyle.ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
    }

    void setArrowPosPolicy(BubbleStyle.ArrowPosPolicy arrowPosPolicy) {
        this.arrowPosPolicy = arrowPosPolicy;
    }

    /**
     * Offset from the bubble's centre to the target's centre, used by TargetCenter.
     */
    void setAnchorOffset(int x, int y) {
        anchorOffsetX = x;
        anchorOffsetY = y;
    }

    void setArrowOffset(float arrowOffset) {
        this.arrowOffset = arrowOffset;
    }

    // How far the arrow sticks out of the side.
    void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
    }

    // The arrow's base along the side.
    void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    /**
     * Rebuilds the outline from the stored values and redraws.
     */
    void apply() {
        // Half the stroke lies outside the path and the shadow spreads by its radius, so both are
        // kept within the bounds: stroke 2 and shadow 4 give an inset of 5 on every side.
        float inset = strokeWidth / 2f + shadowRadius;
        body.set(inset, inset, width - inset, height - inset);
        // The arrow's side gives up arrowWidth, so the tip ends on the inset line instead of past
        // the bounds.
        switch (arrowDirection) {
            case Left:
                body.left += arrowWidth;
                break;
            case Up:
                body.top += arrowWidth;
                break;
            case Right:
                body.right -= arrowWidth;
                break;
            case Down:
                body.bottom -= arrowWidth;
                break;
            default:
                break;
        }
        path.reset();
        // Radii are given as x,y pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(body, new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft}, Path.Direction.CW);
        // None and Auto get no arrow and, through the default case above, no room for one either.
        if (arrowDirection != BubbleStyle.ArrowDirection.None && arrowDirection != BubbleStyle.ArrowDirection.Auto) {
            addArrow();
        }
        // A shadow radius of 0 leaves the fill without a shadow.
        fillPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    private void addArrow() {
        boolean horizontal = arrowDirection.isHorizontal();
        // Left and right arrows slide along the body's height; up and down arrows slide along its
        // width.
        float start = horizontal ? body.top : body.left;
        float end = horizontal ? body.bottom : body.right;
        float centre;
        switch (arrowPosPolicy) {
            case SelfBegin:
                // The base begins arrowOffset after the side's start, so its centre lies half a
                // base further on; SelfEnd mirrors this from the end.
                centre = start + arrowOffset + arrowHeight / 2f;
                break;
            case SelfEnd:
                centre = end - arrowOffset - arrowHeight / 2f;
                break;
            case SelfCenter:
                centre = (start + end) / 2f + arrowOffset;
                break;
            default:
                centre = (start + end) / 2f + (horizontal ? anchorOffsetY : anchorOffsetX) + arrowOffset;
                break;
        }
        // Keeps the arrow's base on the straight part of the side.
        float margin = Math.max(Math.max(radiusTopLeft, radiusTopRight), Math.max(radiusBottomLeft, radiusBottomRight))
                + arrowHeight / 2f;
        // Clamped to [start + margin, end - margin]. A side from 0 to 100 with a largest radius of
        // 10 and a base of 20 gives a margin of 20 and a centre between 20 and 80. On a side too
        // short for both limits, Math.max wins and the centre sits at start + margin.
        centre = Math.max(start + margin, Math.min(end - margin, centre));
        float half = arrowHeight / 2f;
        Path arrow = new Path();
        switch (arrowDirection) {
            case Left:
                // Each triangle starts on the body's side, reaches out arrowWidth to the tip and
                // comes back, with its base centred on centre.
                arrow.moveTo(body.left, centre - half);
                arrow.lineTo(body.left - arrowWidth, centre);
                arrow.lineTo(body.left, centre + half);
                break;
            case Right:
                arrow.moveTo(body.right, centre - half);
                arrow.lineTo(body.right + arrowWidth, centre);
                arrow.lineTo(body.right, centre + half);
                break;
            case Up:
                arrow.moveTo(centre - half, body.top);
                arrow.lineTo(centre, body.top - arrowWidth);
                arrow.lineTo(centre + half, body.top);
                break;
            // Down, the only direction left, since None and Auto never reach this method.
            default:
                arrow.moveTo(centre - half, body.bottom);
                arrow.lineTo(centre, body.bottom + arrowWidth);
                arrow.lineTo(centre + half, body.bottom);
                break;
        }
        arrow.close();
        // The union makes one outline, so the stroke runs around body and arrow with no line
        // across the arrow's base.
        path.op(arrow, Path.Op.UNION);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        // A stroke width of 0 would draw a hairline, so zero here means no border at all.
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since the shadow and rounded corners leave partly
        // covered pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
