/*
 * A RelativeLayout that sizes itself to a square derived from ripple attributes and centres its
 * visible children in that square. initAttributes reads the colour, stroke width, radius,
 * duration, count, scale and type from XML once and sets up a Paint: filled for type 0, stroked
 * otherwise. onMeasure stores the side length, (radius + stroke) × 2 × scale, and onLayout reads
 * those stored sizes. The setters only store values, except setRippleColor, which also updates the
 * paint and invalidates the views held in ripples.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmelio.peripage.R;

import java.util.ArrayList;
import java.util.Iterator;

public class RippleBackgroundView extends RelativeLayout {
    private int rippleAmount;
    private int rippleColor;
    private int rippleDelay;
    private int rippleDurationTime;
    private float rippleRadius;
    private float rippleScale;
    private float rippleStrokeWidth;
    private int rippleType;
    /**
     * A raw list whose entries are cast to View in setRippleColor, which is the only place in this
     * class that reads it.
     */
    private ArrayList ripples = new ArrayList();
    private Handler handler;
    private int viewWidth;
    private int viewHeight;
    private Paint paint;

    /**
     * This constructor skips initAttributes, so paint stays null and every numeric field stays
     * zero, and onMeasure then reports 0 × 0.
     */
    public RippleBackgroundView(final Context context) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public RippleBackgroundView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler(Looper.getMainLooper());
        this.initAttributes(context, attrs);
    }

    public RippleBackgroundView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler(Looper.getMainLooper());
        this.initAttributes(context, attrs);
    }

    /**
     * Reads the RippleBackgroundView style attributes.
     */
    private void initAttributes(final Context context, final AttributeSet attrs) {
        // In edit mode (the layout preview) the method returns before reading anything, leaving
        // the fields at zero and paint null.
        if (this.isInEditMode()) {
            return;
        }
        if (attrs == null) {
            // Passing null attributes through the two- or three-argument constructor throws.
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackgroundView);
        // Any attribute missing from XML falls back to a default: a colour and dimensions from
        // resources, 3000 ms duration, 6 ripples, scale 6.0 and type 0.
        this.rippleColor = typedArray.getColor(R.styleable.RippleBackgroundView_rb_color, this.getResources().getColor(R.color.color00564B));
        this.rippleStrokeWidth = typedArray.getDimension(R.styleable.RippleBackgroundView_rb_strokeWidth, this.getResources().getDimension(R.dimen.dp_2));
        this.rippleRadius = typedArray.getDimension(R.styleable.RippleBackgroundView_rb_radius, this.getResources().getDimension(R.dimen.dp_64));
        this.rippleDurationTime = typedArray.getInt(R.styleable.RippleBackgroundView_rb_duration, 3000);
        this.rippleAmount = typedArray.getInt(R.styleable.RippleBackgroundView_rb_rippleAmount, 6);
        this.rippleScale = typedArray.getFloat(R.styleable.RippleBackgroundView_rb_scale, 6.0f);
        this.rippleType = typedArray.getInt(R.styleable.RippleBackgroundView_rb_type, 0);
        typedArray.recycle();
        // Integer division gives the delay between ripples. The defaults give 3000 / 6 = 500 ms.
        this.rippleDelay = this.rippleDurationTime / this.rippleAmount;
        (this.paint = new Paint()).setAntiAlias(true);
        // Type 0 means filled, and forcing the stroke width to 0 drops it from the size formula.
        if (this.rippleType == 0) {
            this.rippleStrokeWidth = 0.0f;
            this.paint.setStyle(Paint.Style.FILL);
        }
        else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        this.paint.setColor(this.rippleColor);
    }

    public int getRippleAmount() {
        return this.rippleAmount;
    }

    public int getRippleColor() {
        return this.rippleColor;
    }

    public int getRippleDelay() {
        return this.rippleDelay;
    }

    public int getRippleDurationTime() {
        return this.rippleDurationTime;
    }

    public float getRippleRadius() {
        return this.rippleRadius;
    }

    public float getRippleScale() {
        return this.rippleScale;
    }

    public float getRippleStrokeWidth() {
        return this.rippleStrokeWidth;
    }

    public int getRippleType() {
        return this.rippleType;
    }

    public int getViewMetrics() {
        // Uses the same formula as onMeasure. A radius of 64 px, stroke 0 and scale 6 give (64 +
        // 0) × 2 × 6 = 768.
        return (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
    }

    /**
     * Centres every child that is not GONE inside the measured ripple area, ignoring the
     * layout bounds passed in.
     */
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int measuredWidth = child.getMeasuredWidth();
                final int measuredHeight = child.getMeasuredHeight();
                // Centres the child using the sizes stored by the last onMeasure, so layout
                // depends on measure having run first. In a 768 view, a child 100 wide gets left =
                // 334.
                final int childLeft = (this.viewWidth - measuredWidth) / 2;
                final int childTop = (this.viewHeight - measuredHeight) / 2;
                child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
            }
        }
    }

    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The superclass call comes first so the children get measured. The view's own size is
        // then replaced by the ripple square, whatever the incoming specs asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
        this.viewHeight = (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public void setRippleAmount(final int rippleAmount) {
        // Only stores the value. The delay is not recomputed here or in setRippleDurationTime.
        this.rippleAmount = rippleAmount;
    }

    public void setRippleColor(final int rippleColor) {
        this.rippleColor = rippleColor;
        if (this.paint != null) {
            this.paint.setColor(rippleColor);
        }
        // Each entry is invalidated so it can redraw with the new colour.
        final Iterator iterator = this.ripples.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).invalidate();
        }
    }

    public void setRippleDelay(final int rippleDelay) {
        this.rippleDelay = rippleDelay;
    }

    public void setRippleDurationTime(final int rippleDurationTime) {
        this.rippleDurationTime = rippleDurationTime;
    }

    public void setRippleRadius(final float rippleRadius) {
        // The new radius, and likewise the scale and stroke width below, affects the size only at
        // the next measure, because no request for a new layout is made here.
        this.rippleRadius = rippleRadius;
    }

    public void setRippleScale(final float rippleScale) {
        this.rippleScale = rippleScale;
    }

    public void setRippleStrokeWidth(final float rippleStrokeWidth) {
        this.rippleStrokeWidth = rippleStrokeWidth;
    }

    public void setRippleType(final int rippleType) {
        // Only stores the type. The paint style and stroke width chosen in initAttributes stay as
        // they were.
        this.rippleType = rippleType;
    }
}
