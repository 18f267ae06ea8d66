/*
 * Wires a bubble-shaped view to a BubbleRenderer background and keeps the arrow pointed at a
 * target view. init reads the arrow, corner, shadow and border settings from XML attributes,
 * installs the renderer as the anchor's background and runs a first layout pass. After init,
 * refresh and updateLayout find the target view, compare its screen rectangle with the anchor's to
 * settle the arrow direction, widen the padding on the arrow side, and then push every setting
 * into the renderer. A layout-change listener on the bound target calls refresh again. init must
 * run first, because it sets anchorView and bubbleLayout, which the other methods use.
 */
package com.welmelio.peripage.mvp.ui.weight.deviceBubbleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.welmelio.peripage.R;

import java.lang.ref.WeakReference;

import density.DensityUtils;

/**
 * 气泡辅助类，管理气泡展示方向，内边距，背景样式
 */
class BubbleViewHelper {


    /**
     * Installed as the anchor's background in init; updateLayout copies all settings into it and
     * then calls apply().
     */
    private BubbleRenderer renderer = new BubbleRenderer();
    private BubbleLayout bubbleLayout;
    private BubbleStyle.ArrowDirection arrowDirection = BubbleStyle.ArrowDirection.Auto;
    /**
     * The direction actually used: updateLayout copies arrowDirection into it on each pass, and
     * replaces Auto with a direction worked out from geometry when a target exists.
     */
    private BubbleStyle.ArrowDirection resolvedArrowDirection = BubbleStyle.ArrowDirection.None;
    private BubbleStyle.ArrowPosPolicy arrowPosPolicy = BubbleStyle.ArrowPosPolicy.TargetCenter;
    /**
     * Held weakly, so this helper alone does not keep the target view reachable; a cleared
     * reference makes updateLayout look the target up again by targetId.
     */
    private WeakReference<View> targetRef = null;
    /**
     * Resource id from bb_arrowTo; 0 means no target, and then no lookup is attempted.
     */
    private int targetId = 0;
    private float arrowWidth = 0;
    private float arrowHeight = 0;
    private float arrowOffset = 0;
    private float radiusTopLeft = 0;
    private float radiusTopRight = 0;
    private float radiusBottomRight = 0;
    private float radiusBottomLeft = 0;
    private int extraLeft = 0;
    private int extraTop = 0;
    private int extraRight = 0;
    private int extraBottom = 0;
    private int shadowColor = 0xCC000000;
    private int strokeColor = 0xFFFFFFFF;
    private float strokeWidth = 0;
    private float shadowRadius = 0;
    private View anchorView;


    /**
     * Added to the target in bindTargetView and removed when the target changes, so layout changes
     * of the current target re-run the whole pass, renderer included.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            refresh();
        }
    };

    public void refresh() {
        updateLayout(anchorView.getWidth(), anchorView.getHeight(), true);
    }

    /**
     * Scratch buffers that updateLayout reuses on every pass instead of allocating new ones.
     */
    private int[] anchorLocation = new int[2];
    private Rect targetRect = new Rect();
    private Rect anchorRect = new Rect();

    /**
     * Adds arrowWidth on the side the resolved arrow points to; the int compound assignment
     * truncates, e.g. arrowWidth 6.5 with Left and left 10 gives extraLeft 6 and paddingLeft 16.
     */
    public void applyPadding(int left, int top, int right, int bottom) {
        if (bubbleLayout == null) return;
        // Reset first so repeated calls do not stack the arrow space from earlier passes.
        extraLeft = 0;
        extraTop = 0;
        extraRight = 0;
        extraBottom = 0;
        switch (resolvedArrowDirection) {
            case Left:
                extraLeft += arrowWidth;
                break;
            case Right:
                extraRight += arrowWidth;
                break;
            case Up:
                extraTop += arrowWidth;
                break;
            case Down:
                extraBottom += arrowWidth;
                break;
            default:
                break;
        }
        final int paddingLeft = left + extraLeft;
        final int paddingTop = top + extraTop;
        final int paddingRight = right + extraRight;
        final int paddingBottom = bottom + extraBottom;
        // Posts only when the result differs from the current padding, so passes that produce the
        // same values schedule nothing; the posted runnable applies the change later on the
        // anchor's message queue, not during this call.
        if (paddingLeft != bubbleLayout.getSuperPaddingLeft() ||
                paddingTop != bubbleLayout.getSuperPaddingTop() ||
                paddingRight != bubbleLayout.getSuperPaddingRight() ||
                paddingBottom != bubbleLayout.getSuperPaddingBottom()) {
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    bubbleLayout.setSuperPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            });
        }
    }

    /**
     * Screen rectangles are rebuilt on each call, and anchorRect uses the width and height passed
     * in rather than the anchor's current size; with no target, deltaX and deltaY stay 0.
     */
    void updateLayout(int width, int height, boolean refreshRenderer) {
        View targetView = getTargetView();
        // Covers both the first pass and a cleared weak reference; a failed lookup binds null,
        // which also drops any old listener.
        if (targetView == null && targetId != 0) {
            targetView = findAncestorViewById(targetId);
            bindTargetView(targetView);
        }
        View view = targetView;
        // Re-copied on every pass so Auto is decided again; with no target view Auto passes
        // through unchanged, and applyPadding then adds no arrow space.
        resolvedArrowDirection = arrowDirection;
        int deltaX = 0;
        int deltaY = 0;
        if (view != null) {
            view.getLocationOnScreen(anchorLocation);
            targetRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0] + view.getWidth(), anchorLocation[1] + view.getHeight());
            anchorView.getLocationOnScreen(anchorLocation);
            anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0] + width, anchorLocation[1] + height);
            if (resolvedArrowDirection == BubbleStyle.ArrowDirection.Auto) {
                resolvedArrowDirection = resolveArrowDirection(anchorRect, targetRect);
            }
            // Offset of the target's center from the anchor's, e.g. target center (200,500) and
            // anchor center (150,300) give deltaX 50 and deltaY 200.
            deltaX = targetRect.centerX() - anchorRect.centerX();
            deltaY = targetRect.centerY() - anchorRect.centerY();
        }
        applyPadding(
                anchorView.getPaddingLeft(),
                anchorView.getPaddingTop(),
                anchorView.getPaddingRight(),
                anchorView.getPaddingBottom()
        );
        if (refreshRenderer) {
            renderer.setSize(width, height);
            // The argument order here is top-left, top-right, bottom-left, bottom-right.
            renderer.setRadii(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
            renderer.setShadowColor(shadowColor);
            renderer.setStrokeWidth(strokeWidth);
            renderer.setShadowRadius(shadowRadius);
            renderer.setStrokeColor(strokeColor);
            renderer.setArrowDirection(this.resolvedArrowDirection);
            renderer.setArrowPosPolicy(arrowPosPolicy);
            renderer.setAnchorOffset(deltaX, deltaY);
            renderer.setArrowOffset(arrowOffset);
            renderer.setArrowWidth(arrowWidth);
            renderer.setArrowHeight(arrowHeight);
            renderer.apply();
        }
    }

    /**
     * Walks up from the anchor and searches each ancestor's whole subtree, so the nearest ancestor
     * holding the id wins; it stops when a parent is not a View and then returns null.
     */
    private View findAncestorViewById(int targetId) {
        if (targetId == 0) return null;
        View view = anchorView;
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View targetView = view.findViewById(targetId);
            if (targetView != null) {
                return targetView;
            }
        }
        return null;
    }

    /**
     * Overlapping rectangles get no arrow. If the horizontal spans overlap, the arrow points
     * vertically; otherwise, if the vertical spans overlap, it points horizontally. Diagonal
     * placements get None. Example: anchor 100x50 centered at (100,100) and target 40x40 centered
     * at (110,300) give delta (-10,-200); 10 < 50+20, and y is negative, so the result is Down.
     */
    private static BubbleStyle.ArrowDirection resolveArrowDirection(Rect anchorRect, Rect targetRect) {
        if (anchorRect.intersects(
                targetRect.left,
                targetRect.top,
                targetRect.right,
                targetRect.bottom
        )) {
            return BubbleStyle.ArrowDirection.None;
        }
        Point delta = new Point(
                anchorRect.centerX() - targetRect.centerX(),
                anchorRect.centerY() - targetRect.centerY()
        );
        // The half sizes use integer division, so odd widths lose half a pixel each.
        if (Math.abs(delta.x) < anchorRect.width() / 2 + targetRect.width() / 2) {
            if (delta.y < 0) {
                return BubbleStyle.ArrowDirection.Down;
            } else if (delta.y > 0) {
                return BubbleStyle.ArrowDirection.Up;
            }
        } else if (Math.abs(delta.y) < anchorRect.height() / 2 + targetRect.height() / 2) {
            if (delta.x < 0) {
                return BubbleStyle.ArrowDirection.Right;
            } else if (delta.x > 0) {
                return BubbleStyle.ArrowDirection.Left;
            }
        }
        return BubbleStyle.ArrowDirection.None;
    }

    /**
     * Unhooks the listener from the previous target before switching, so an old target no longer
     * triggers refresh; passing null leaves nothing bound.
     */
    private void bindTargetView(View view) {
        //清除之前的弱引用及监听
        if (targetRef != null) {
            View oldTarget = targetRef.get();
            if (oldTarget != null) {
                oldTarget.removeOnLayoutChangeListener(layoutChangeListener);
            }
        }

        if (view != null) {
            targetRef = new WeakReference<>(view);
        } else {
            targetRef = null;
        }

        if (view != null) {
            view.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public View getTargetView() {
        return targetRef != null ? targetRef.get() : null;
    }


    /**
     * The anchor must be a BubbleLayout, or the cast throws ClassCastException. Without attributes
     * the field defaults stay, and arrowWidth and arrowHeight are then 0.
     */
    void init(View anchorView, Context context, AttributeSet attr) {
        this.anchorView = anchorView;
        bubbleLayout = (BubbleLayout) anchorView;
        anchorView.setBackground(renderer);
        if (attr != null) {
            final TypedArray a = context.obtainStyledAttributes(attr, R.styleable.BubbleStyle);
            arrowDirection = BubbleStyle.ArrowDirection.valueOf(
                    a.getInt(
                            R.styleable.BubbleStyle_bb_arrowDirection,
                            BubbleStyle.ArrowDirection.Auto.getValue()
                    )
            );
            arrowWidth = a.getDimension(R.styleable.BubbleStyle_bb_arrowWidth, DensityUtils.dpToPx(6));
            arrowHeight = a.getDimension(R.styleable.BubbleStyle_bb_arrowHeight, DensityUtils.dpToPx(10));
            arrowPosPolicy = BubbleStyle.ArrowPosPolicy.valueOf(
                    a.getInt(R.styleable.BubbleStyle_bb_arrowPosPolicy, BubbleStyle.ArrowPosPolicy.TargetCenter.getValue())
            );
            arrowOffset = a.getDimension(R.styleable.BubbleStyle_bb_arrowOffset, 0f);
            targetId = a.getResourceId(R.styleable.BubbleStyle_bb_arrowTo, 0);
            float radius = a.getDimension(R.styleable.BubbleStyle_bb_cornerRadius, DensityUtils.dpToPx(4));
            radiusTopLeft = radiusTopRight = radiusBottomLeft = radiusBottomRight = radius;
            // Top-left falls back to bb_cornerRadius, but the other three corners fall back to the
            // resolved top-left value, e.g. cornerRadius 8 and topLeft 2 leave unset corners at 2.
            radiusTopLeft = a.getDimension(R.styleable.BubbleStyle_bb_cornerTopLeftRadius, radiusTopLeft);
            radiusTopRight = a.getDimension(R.styleable.BubbleStyle_bb_cornerTopRightRadius, radiusTopLeft);
            radiusBottomRight = a.getDimension(R.styleable.BubbleStyle_bb_cornerBottomRightRadius, radiusTopLeft);
            radiusBottomLeft = a.getDimension(R.styleable.BubbleStyle_bb_cornerBottomLeftRadius, radiusTopLeft);
            shadowColor = a.getColor(R.styleable.BubbleStyle_bb_shadowColor, 0xCC000000);
            shadowRadius = a.getDimension(R.styleable.BubbleStyle_bb_shadowRadius, 0);

            strokeColor = a.getColor(R.styleable.BubbleStyle_bb_borderColor, 0xFFFFFFFF);
            strokeWidth = a.getDimension(R.styleable.BubbleStyle_bb_borderWidth, 0);
            // The TypedArray must not be read after recycle, so every value is taken out first.
            a.recycle();
        }
        // Passes false, so this first pass only adjusts padding; the renderer receives its
        // settings on a later refresh or updateLayout(…, true).
        updateLayout(anchorView.getWidth(), anchorView.getHeight(), false);
    }

}
