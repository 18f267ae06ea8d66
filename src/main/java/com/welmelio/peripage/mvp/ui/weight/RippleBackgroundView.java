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

/**
 * A centred ripple background whose size is fixed by its radius, stroke width and scale, not by
 * its parent.
 */
public class RippleBackgroundView extends RelativeLayout {
    private int rippleAmount;
    private int rippleColor;
    private int rippleDelay;
    private int rippleDurationTime;
    private float rippleRadius;
    private float rippleScale;
    private float rippleStrokeWidth;
    private int rippleType;
    private ArrayList ripples = new ArrayList();
    private Handler handler;
    private int viewWidth;
    private int viewHeight;
    private Paint paint;

    public RippleBackgroundView(final Context context) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public RippleBackgroundView(final Context context, final AttributeSet set) {
        super(context, set);
        this.handler = new Handler(Looper.getMainLooper());
        this.initAttributes(context, set);
    }

    public RippleBackgroundView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.handler = new Handler(Looper.getMainLooper());
        this.initAttributes(context, set);
    }

    /**
     * Reads the style attributes by raw index, so these indexes must match the order of the
     * RippleBackgroundView styleable.
     */
    private void initAttributes(final Context context, final AttributeSet set) {
        if (this.isInEditMode()) {
            return;
        }
        // Only the XML constructors call this, and outside the layout editor they need attributes.
        if (set == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.RippleBackgroundView);
        this.rippleColor = obtainStyledAttributes.getColor(0, this.getResources().getColor(R.color.color00564B));
        this.rippleStrokeWidth = (float) obtainStyledAttributes.getDimension(5, this.getResources().getDimension(R.dimen.dp_2));
        this.rippleRadius = (float)obtainStyledAttributes.getDimension(2, this.getResources().getDimension(R.dimen.dp_64));
        this.rippleDurationTime = obtainStyledAttributes.getInt(1, 3000);
        this.rippleAmount = obtainStyledAttributes.getInt(3, 6);
        this.rippleScale = obtainStyledAttributes.getFloat(4, 6.0f);
        this.rippleType = obtainStyledAttributes.getInt(6, 0);
        obtainStyledAttributes.recycle();
        // Ripples are spaced evenly over one duration, e.g. 3000 / 6 = 500 ms. A rippleAmount of 0
        // would throw ArithmeticException.
        this.rippleDelay = this.rippleDurationTime / this.rippleAmount;
        (this.paint = new Paint()).setAntiAlias(true);
        // Type 0 draws filled ripples, so the stroke width is zeroed and no longer adds to the
        // size.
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

    /**
     * The full ripple diameter at its largest scale, e.g. (64 + 0) * 2 * 6 = 768 in dimension
     * units for the default filled type.
     */
    public int getViewMetrics() {
        return (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
    }

    /**
     * Centres every child that is not GONE (8) inside the measured ripple area, ignoring the
     * layout bounds passed in.
     */
    protected void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                final int measuredWidth = child.getMeasuredWidth();
                final int measuredHeight = child.getMeasuredHeight();
                final int n5 = (this.viewWidth - measuredWidth) / 2;
                final int n6 = (this.viewHeight - measuredHeight) / 2;
                child.layout(n5, n6, measuredWidth + n5, measuredHeight + n6);
            }
        }
    }

    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        // Ignores the parent's measure specs; the view is always a square of side
        // getViewMetrics().
        this.viewWidth = (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
        this.viewHeight = (int)((this.rippleRadius + this.rippleStrokeWidth) * 2.0f * this.rippleScale);
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    /**
     * These setters only store values. The delay, paint style and size are not recomputed.
     */
    public void setRippleAmount(final int rippleAmount) {
        this.rippleAmount = rippleAmount;
    }

    public void setRippleColor(final int rippleColor) {
        this.rippleColor = rippleColor;
        if (this.paint != null) {
            this.paint.setColor(rippleColor);
        }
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
        this.rippleRadius = rippleRadius;
    }

    public void setRippleScale(final float rippleScale) {
        this.rippleScale = rippleScale;
    }

    public void setRippleStrokeWidth(final float rippleStrokeWidth) {
        this.rippleStrokeWidth = rippleStrokeWidth;
    }

    public void setRippleType(final int rippleType) {
        this.rippleType = rippleType;
    }
}
