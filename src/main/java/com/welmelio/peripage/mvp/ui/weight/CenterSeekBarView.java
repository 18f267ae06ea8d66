/*
 * Draws a slider with a rounded track, a filled progress bar, a circular thumb and the current
 * value as text, and lets the user drag the thumb. With mPositiveCentered set, zero sits at the
 * view's centre and the bar grows right for positive and left for negative values; otherwise the
 * track runs linearly from mMinValue to mMaxValue. onMeasure sets the track width, and onDraw
 * turns mProgress into the thumb position mThumbX. onTouchEvent hit-tests that stored mThumbX,
 * then maps finger positions back to mProgress through positionToProgress. An ObjectAnimator grows
 * the thumb while it is dragged and shrinks it on release.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.welmelio.peripage.R;

/**
 * @Description: A seekBar which can supports positive and negative values.
 * You can customize values ,colors,radiuses and all other attrs
 */
public class CenterSeekBarView extends View {
    /**
     * Extra horizontal space added on each side of the label bounds in rectText.
     */
    private final int padding = 10;

    //placeholder image color
    private final int placeholderColor = Color.GRAY;
    //tracker width
    private float mTrackWidth = 800f;
    //min value
    private int mMinValue = 0;
    //max value
    private int mMaxValue = 100;

    //tracker color
    private int mTrackColor = Color.BLACK;
    //tracker height
    private float mTrackHeight = 10f;
    //tracker boardcolor
    private int mTrackBoardColor = Color.WHITE;
    //tracker board
    private float mTrackBoardWidth = 3f;

    //progress color
    private int mProgressColor = Color.GREEN;
    //progress line`s width
    private float mProgressStrokeWidth = 20f;
    //progress accent color
    private int mProgressAccentColor = Color.RED;

    //progress value
    private int mProgress = 50;
    //thumb radius
    private float mThumbRadius = 14f;
    //thumb radius pressed
    private float mThumbRadiusOnDragging = 24f;
    //thumb color
    private int mThumbColor = Color.GRAY;

    //step
    private float mStep = 1;

    //tip circle bg half width
    private float mLabelHalfWidth = 40f;
    //tip text color
    private int mTextColor = Color.WHITE;
    //shadow`s color
    private int mShadowColor = 0x7DD2D3D4;
    //radius of corner
    private float mCornerRadius = 10f;
    /**
     * Chooses the mode: true measures values from the view's horizontal centre in both directions,
     * false maps the whole track linearly from mMinValue to mMaxValue.
     */
    private boolean mPositiveCentered = true;

    /**
     * Written by onDraw on every frame and read by isTouchOnThumb, so a touch before the first
     * draw is tested against x = 0.
     */
    private float mThumbX;
    /**
     * Radius actually drawn for the thumb; the animator changes it through setMThumbRadius, while
     * mThumbRadius and mThumbRadiusOnDragging stay fixed as its two end values.
     */
    private float drawnThumbRadius = 14f;
    /**
     * Set by the hit test on ACTION_DOWN; ACTION_MOVE only changes progress, and ACTION_UP only
     * shrinks the thumb, while it is true.
     */
    private boolean mTouchDown;
    private int mFinalColorOfThumb = Color.GRAY;
    private final Paint paint;
    private Paint textPaint;
    /**
     * Time of the last redraw during a drag, used to limit redraws to one per 50 ms.
     */
    private long lastInvalidateTime;
    private boolean mRightToLeft;
    /**
     * Current thumb-size animator; it is cancelled and replaced on each press on the thumb and on
     * each release.
     */
    private ObjectAnimator grow;
    /**
     * These rectangles are reused by every onDraw call instead of being allocated per frame.
     */
    private RectF rectText;
    private RectF rectBg;
    private RectF rectPg;


    public CenterSeekBarView(Context context) {
        this(context, null);
    }

    public CenterSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When attrs is null, every value keeps its field initializer. When attrs is given, each
     * attribute falls back to its own default, some of which differ from the initializers: 700 for
     * the track width and blue for the thumb.
     */
    public CenterSeekBarView(Context context, AttributeSet attrs, int defInt) {
        super(context, attrs, defInt);

        paint = new Paint();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.CenterSeekBarView, 0, 0);

            mMaxValue = typedArray.getInteger(R.styleable.CenterSeekBarView_centerMaxValue, 100);

            mMinValue = typedArray.getInteger(R.styleable.CenterSeekBarView_centerMinValue, 0);

            mTrackWidth = typedArray.getDimension(R.styleable.CenterSeekBarView_mTrackWidth, 700);

            mPositiveCentered = typedArray.getBoolean(R.styleable.CenterSeekBarView_positiveCentered, true);

            mTrackColor = typedArray.getColor(R.styleable.CenterSeekBarView_mTrackColor, Color.BLACK);

            mTrackHeight = typedArray.getDimension(R.styleable.CenterSeekBarView_mTrackHeight, 10);

            mTrackBoardColor = typedArray.getColor(R.styleable.CenterSeekBarView_mTrackBoardColor, Color.WHITE);

            mTrackBoardWidth = typedArray.getDimension(R.styleable.CenterSeekBarView_mTrackBoardWidth, 3);

            mProgressColor = typedArray.getColor(R.styleable.CenterSeekBarView_mProgressColor, Color.GREEN);

            // Falls back to mTrackHeight, so it must be read after the track height above.
            mProgressStrokeWidth = typedArray.getDimension(R.styleable.CenterSeekBarView_mProgressStrokeWidth, mTrackHeight);

            mProgressAccentColor = typedArray.getColor(R.styleable.CenterSeekBarView_mProgressAccentColor, Color.RED);

            mProgress = typedArray.getInteger(R.styleable.CenterSeekBarView_mProgress, 50);

            mThumbRadius = typedArray.getDimension(R.styleable.CenterSeekBarView_mThumbRadius, 14);

            mThumbRadiusOnDragging = typedArray.getDimension(R.styleable.CenterSeekBarView_mThumbRadiusOnDragging, 24);

            mThumbColor = typedArray.getColor(R.styleable.CenterSeekBarView_mThumbColor, Color.BLUE);

            // Reads the same attribute a second time with a blue fallback, so when the attribute
            // is absent the progress colour ends up blue, not green.
            mProgressColor = typedArray.getColor(R.styleable.CenterSeekBarView_mProgressColor, Color.BLUE);

            mStep = typedArray.getInteger(R.styleable.CenterSeekBarView_mStep, 1);

            mTextColor = typedArray.getColor(R.styleable.CenterSeekBarView_mTextColor, Color.WHITE);

            mLabelHalfWidth = typedArray.getDimension(R.styleable.CenterSeekBarView_mLabelHalfWidth, 40);

            mShadowColor = typedArray.getColor(R.styleable.CenterSeekBarView_mShadowColor, 0x7DD2D3D4);

            mCornerRadius = typedArray.getDimension(R.styleable.CenterSeekBarView_mCornerRadius, 10);

            mRightToLeft = typedArray.getBoolean(R.styleable.CenterSeekBarView_r2l, false);

            // Starts the drawn radius at the configured radius so the first draw and the first
            // animator begin from it.
            drawnThumbRadius = mThumbRadius;

            mFinalColorOfThumb = mThumbColor;

            typedArray.recycle();
        }

        textPaint.setColor(mTextColor);
        // Creates a shrink animator without starting it, so onTouchDown and ACTION_UP can always
        // call cancel() on grow.
        grow = createThumbAnimator(false);


        rectText = new RectF();
        rectBg = new RectF();
        rectPg = new RectF();
    }


    /**
     * Grows the thumb only when the press lands on it. The running animator is cancelled first so
     * two animations never write the radius at once.
     */
    private void onTouchDown(MotionEvent event) {
        if (isTouchOnThumb(event)) {
            grow.cancel();
            grow = createThumbAnimator(true);
            grow.start();
        }
    }

    /**
     * @Param: position Position in the control instead of on the screen
     * @Description: Get the value of the corresponding position
     */
    private float positionToProgress(int position) {
        // Every branch of the centred mode assigns this, and the linear mode returns early, so -1
        // is never returned.
        int progress = -1;

        // Centred mode: half the track covers the full value range on each side. With a view 800
        // wide, a track 700 wide, min 0 and max 100, the centre is 400 and the right end is 750. A
        // touch at 575 gives 100 * 175 / 350 = 50, and a touch at 225 gives -50.
        if (mPositiveCentered) {
            int startX = getWidth() / 2;

            float leftX = startX - mTrackWidth / 2f;

            float rightX = startX + mTrackWidth / 2f;

            // Right of centre: the ratio is capped at mMaxValue once the touch passes the track's
            // right end.
            if (position > startX) {
                if (position < rightX) {
                    progress = (int) ((float) (mMaxValue - mMinValue) * (position - startX) / (mTrackWidth / 2f));
                } else {
                    progress = mMaxValue;
                }
            } else {
                // Left of centre, position - startX is negative, so the value comes out negative;
                // the int cast truncates toward zero.
                if (position < startX) {
                    if (position > leftX) {
                        progress = (int) ((float) (mMaxValue - mMinValue) * (position - startX) / (mTrackWidth / 2f));
                    } else {
                        // Past the left end the value is pinned to the negative of mMaxValue,
                        // mirroring the right end.
                        progress = -mMaxValue;
                    }
                } else {
                    // A touch exactly on the centre pixel gives mMinValue.
                    progress = mMinValue;
                }
            }
        } else {
            int startX = getWidth() / 2;

            float leftX = startX - mTrackWidth / 2f;

            float rightX = startX + mTrackWidth / 2f;

            // Touches outside the track clamp to the range ends before the linear formula runs.
            if (position >= rightX) {
                return mMaxValue;
            }

            if (position <= leftX) {
                return mMinValue;
            }

            // Linear mode. With min 0, max 100 and a track 700 wide starting at x = 50, a touch at
            // x = 400 gives 100 * 350 / 700 = 50. The result adds mMinValue.
            return mMinValue + (mMaxValue - mMinValue) * (position - leftX) / mTrackWidth;
        }
        return progress;
    }


    /**
     * @param grow true if you want the thumb to grow or false if you want it to normal size.
     * @return return the object animator that will animate thumb grow or growing animation
     */
    private ObjectAnimator createThumbAnimator(final boolean grow) {
        // The animator starts from the current drawn radius, so a release during the grow
        // animation shrinks from wherever the thumb has reached instead of jumping. ObjectAnimator
        // turns the property name "mThumbRadius" into calls to setMThumbRadius.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "mThumbRadius", drawnThumbRadius,
                grow ? mThumbRadiusOnDragging : mThumbRadius);
        // setMThumbRadius only stores the value, so this listener requests a redraw on each
        // animation frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                postInvalidate();
            }
        });
        // Once the animation ends, the end listener removes the listeners attached to it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllListeners();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * @return returns true if the user has touched the thumb, false otherwise
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        // The thumb's x within the view is mThumbX, and it is compared with the touch x within
        // the view. The hit band is 40 px on either side.
        float x = mThumbX;
        if (event.getX() > x - 40 && event.getX() < x + 40) {
            mTouchDown = true;
        } else {
            mTouchDown = false;
        }
        return mTouchDown;
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 12 dp at density 2.625 gives
     * 31.5 + 0.5 = 32.
     */
    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5D);
    }


    /**
     * Holds the last value set by a drag or read from attributes, and is an int even though
     * positionToProgress returns a float.
     */
    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is centred horizontally; cY is the view's vertical middle.
        int startX = getWidth() / 2;
        int cY = this.getHeight() / 2;

        float leftX = startX - mTrackWidth / 2f;

        //draw background
        textPaint.setStrokeWidth(10);
        paint.setColor(mTrackColor);
        paint.setStrokeWidth(mTrackHeight);
        paint.setStyle(Paint.Style.FILL);
        rectBg.left = leftX;
        // The track occupies the band from cY - mTrackHeight to cY, so it sits just above the
        // middle line; the thumb and text are placed relative to that band.
        rectBg.top = cY - mTrackHeight;
        rectBg.right = leftX + mTrackWidth;
        rectBg.bottom = cY;
        canvas.drawRoundRect(rectBg, mCornerRadius, mCornerRadius, paint);

        //draw borderLine of bg
        paint.setColor(mTrackBoardColor);
        paint.setStrokeWidth(mTrackBoardWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Draws the same rounded rectangle again as an outline, giving the filled track a border
        // of mTrackBoardColor.
        canvas.drawRoundRect(rectBg, mCornerRadius, mCornerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mProgressColor);
        paint.setStrokeWidth(mProgressStrokeWidth);
        paint.setColor(mProgressColor);

        if (mPositiveCentered) {
            // Inverse of the centred mapping in positionToProgress: with a track 700 wide, range
            // 0..100 and mProgress 50, the thumb is at 400 + 175 = 575.
            mThumbX = startX + (int) ((float) mProgress * (mTrackWidth / 2f) / (mMaxValue - mMinValue));
            // From here on, leftX is the anchor of the progress bar, which in centred mode is the
            // middle of the view.
            leftX = startX;
        } else {
            // Linear mode: mProgress 25 on range 0..100 with a track 700 wide starting at 50 puts
            // the thumb at 50 + 175 = 225.
            mThumbX = leftX + (mProgress - mMinValue) * mTrackWidth / (mMaxValue - mMinValue);
        }
        rectPg.top = cY - mTrackHeight;
        rectPg.bottom = cY;

        //draw progress
        if (mProgress > 0) {
            // A positive value fills from the anchor rightward to the thumb.
            rectPg.left = leftX;
            rectPg.right = mThumbX;
        } else {
            // A zero or negative value puts the thumb left of or on the anchor, so the edges are
            // swapped to keep left <= right; at zero the bar has no width.
            rectPg.left = mThumbX;
            rectPg.right = leftX;
        }
        canvas.drawRoundRect(rectPg, mCornerRadius, mCornerRadius, paint);


        //draw thumb shadow&`s color
        paint.setColor(Color.WHITE);
        // A white circle 3 px larger is drawn first, so the thumb shows a 3 px white ring around
        // its colour.
        canvas.drawCircle(mThumbX, cY - mTrackHeight / 2f, drawnThumbRadius + 3, paint);

        //draw thumb color
        paint.setColor(mFinalColorOfThumb);
        canvas.drawCircle(mThumbX, cY - mTrackHeight / 2f, drawnThumbRadius, paint);


        // The text size is set to 12 dp on every draw.
        textPaint.setTextSize(this.dpToPx(getContext(), 12));

        //bounds of the tip label
        rectText.bottom = cY - mThumbRadiusOnDragging;
        // Only the height of this box, which is mLabelHalfWidth, is used below to place the text
        // baseline.
        rectText.right = mThumbX + mLabelHalfWidth + padding;
        rectText.top = rectText.bottom - mLabelHalfWidth;
        rectText.left = mThumbX - mLabelHalfWidth - padding;

        // draw text of tip
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The value is centred on the thumb, with its baseline at the track middle plus a quarter
        // of the label height. For example, a track 10 high and a label height of 40 give a
        // baseline at cY - 5 + 10 = cY + 5.
        canvas.drawText(String.valueOf(this.mProgress), this.mThumbX, cY - this.mTrackHeight / 2f + (rectText.bottom - this.rectText.top) / 4f, this.textPaint);

        canvas.rotate(90, startX, cY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Each measure pass replaces the track width with the available width minus 85, which
        // leaves 42.5 px at each end because the track is centred.
        mTrackWidth = widthSize - 85;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false so the event goes to other views. An enabled view returns
        // true for every event, so it keeps receiving MOVE and UP after any press, even one that
        // missed the thumb.
        if (!isEnabled()) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    onTouchDown(event);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // mProgress is updated on every move, but the view is redrawn at most once
                    // every 50 ms.
                    if (mTouchDown) {
                        //get the progress of touch position
                        this.mProgress = (int) positionToProgress((int) event.getX());
                        //update display every 50ms
                        long now = System.currentTimeMillis();
                        if (now - lastInvalidateTime >= 50) {
                            lastInvalidateTime = now;
                            this.invalidate();
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Redraws on release so a value from a move that fell inside the 50 ms window
                    // still gets drawn.
                    this.invalidate();
                    // Only a press that started on the thumb triggers the shrink animation.
                    if (mTouchDown) {
                        grow.cancel();
                        grow = this.createThumbAnimator(false);
                        grow.start();
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Target of the thumb animator; this changes the drawn radius only, and the animator's update
     * listener does the redraw.
     */
    public void setMThumbRadius(float value) {
        drawnThumbRadius = value;
    }

    public void setR2L(boolean rightToLeft) {
        mRightToLeft = rightToLeft;
    }

    /**
     * A later measure pass overwrites this width with the available width minus 85.
     */
    public void setWidth(int width) {
        mTrackWidth = width;
        this.invalidate();
    }


}
