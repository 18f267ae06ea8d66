/*
 * A row of star bitmaps whose lit count follows a float rating, with an optional half-lit last
 * star. The constructor reads the star images and sizes from styled attributes, scales the three
 * bitmaps to one square size and picks the initial half or full state. onMeasure sizes the view
 * from the unlit bitmap. onDraw paints each star from rating and status, and drag events rewrite
 * both fields and redraw.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

public class CustomRatingBar extends View {

    // 定义星星总个数
    private int starCount = 5;
    // 点亮星星状态
    private Status status = Status.FULL;
    // 画笔
    private Paint paint = new Paint();
    // 是否显示为指示器
    private boolean indicator;
    // 选中星星个数
    private float rating;
    // 星星间距
    private int starSpacing;
    private float starHeight;
    private float starWidth;
    // 是否可以编辑
    boolean editable = true;
    // 单个普通 x 图
    private Bitmap normalBitmap;
    // 单个半选中 x 图
    private Bitmap halfBitmap;
    // 单个选中 x 图
    private Bitmap selectedBitmap;
    /**
     * 点亮的星星状态，只针对半颗星星
     */
    private enum Status {
        FULL, HALF
    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);

        // starNormal
        int normalResId = typedArray.getResourceId(2, 0);
        if (normalResId == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        normalBitmap = BitmapFactory.decodeResource(getResources(), normalResId);

        int halfNormalResId = typedArray.getResourceId(3, 0);
        if (halfNormalResId != 0) {
            halfBitmap = BitmapFactory.decodeResource(getResources(), halfNormalResId);
        }
        // starSelected
        int selectResId = typedArray.getResourceId(6, 0);
        if (selectResId == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectResId);

        // Without a half image, the half state falls back to the selected bitmap, so a half star
        // looks like a full one.
        if (halfNormalResId == 0) {
            halfBitmap = selectedBitmap;
        }



        starCount = typedArray.getInt(8, starCount);
        rating = typedArray.getFloat(0, rating);
        starSpacing = (int) typedArray.getDimension(1, 0);
        starWidth = typedArray.getDimension(4, 0);
        starHeight = typedArray.getDimension(7, 0);
        indicator = typedArray.getBoolean(5, true);


        typedArray.recycle();

        // Each bitmap is scaled to a square of the larger configured side, e.g. width 20 and
        // height 24 give 24x24. With neither set, the bitmaps keep their decoded size.
        int size = (int) Math.max(starWidth, starHeight);
        if (size > 0) {
            normalBitmap = scaleBitmap(normalBitmap, size);
            selectedBitmap = scaleBitmap(selectedBitmap, size);
            halfBitmap = scaleBitmap(halfBitmap, size);
        }

        // 非指示器时，选中数的小数部分不超过 0.5 则显示半颗星
        if (!indicator) {
            // Compares the fractional part of rating with 0.5: 2.3 sets HALF, while 2.7 keeps
            // FULL.
            if (rating <= (int) rating + 0.5F) {
                status = Status.HALF;
            }
        }
    }

    /**
     * 缩放
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        Bitmap newBitmap = Bitmap.createScaledBitmap(origin, newWidth, newWidth, true);
        return newBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            float widthRatio = getPaddingLeft();
            if (i > 0) {
                // Stars are laid out left to right, each one bitmap width plus starSpacing after
                // the previous.
                widthRatio += (normalBitmap.getWidth() + starSpacing) * i;
            }
            float heightRatio = getPaddingTop();
                // Example with rating 2.5 and HALF: stars 0 and 1 pass i < 1.5 and are drawn full.
                // Star 2 passes only i < 2.5 and gets the half image. Stars 3 and 4 are unlit.
                if (i < rating) {
                // 如果星星位置小于星星点亮个数，则表示点亮
                if (i < rating - 1) {
                    // 不是最后一颗点亮的星星，整颗点亮
                    canvas.drawBitmap(selectedBitmap, widthRatio, heightRatio, paint);
                } else {
                    // 满星或者一半星星
                    if (status == Status.FULL) {
                        canvas.drawBitmap(selectedBitmap, widthRatio, heightRatio, paint);
                    } else {
                        canvas.drawBitmap(halfBitmap, widthRatio, heightRatio, paint);
                    }
                }
            } else {
                // 否则就是没有点亮
                canvas.drawBitmap(normalBitmap, widthRatio, heightRatio, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        height = normalBitmap.getHeight() + getPaddingTop() + getPaddingBottom();
        // The incoming specs are not used for the result, e.g. five 24px stars with spacing 8 and
        // no padding give 5 * 24 + 8 * 4 = 152 by 24.
        width = (normalBitmap.getWidth()) * starCount + (getPaddingLeft() + getPaddingRight()) + starSpacing * (starCount - 1);
        setMeasuredDimension(width, height);
    }


    public boolean onTouchEvent(MotionEvent event) {
        // A non-editable bar still consumes every touch event, just without changing the rating.
        if (!editable) {
            return true;
        }
        // Only drag moves update the rating. Returning true for the down event keeps the following
        // moves coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // 每个 star 的宽度
                int widthPerRating = getWidth() / starCount;
                // 由于 indexOfDecimal 是从 0 开始的，所以结果 + 1
                int indexOfDecimal = (int) ((x / widthPerRating) + 1.0F);
                // Example with width 150 and five stars (30 each): x = 70 gives (int) (2.33 + 1) =
                // 3, so indexOfInt is 2 and tOffset is 70 - 60 = 10. That is not above 15, giving
                // rating 3 with a half third star, while x = 80 gives tOffset 20 and a full one.
                // Index values are clamped to 0..starCount.
                if (indexOfDecimal < 0) {
                    indexOfDecimal = 0;
                }
                if (indexOfDecimal > starCount) {
                    indexOfDecimal = starCount;
                }
                // 计算整数部分
                int indexOfInt = indexOfDecimal - 1;
                // 小数部分偏差
                float tOffset = x - (indexOfInt) * widthPerRating;

                Status statusTemp;
                // 触摸范围超过了 1/2 则为整颗星星，否则为半颗星星
                if (tOffset > widthPerRating * 0.5F) {
                    statusTemp = Status.FULL;
                } else {
                    statusTemp = Status.HALF;
                }
                // 如果是指示器模式，则设置状态为 FULL
                if (indicator) {
                    statusTemp = Status.FULL;
                }

                // Redraws only when the whole-star count or the half state changes, so moves
                // within one half of a star do nothing.
                if (rating != indexOfDecimal || statusTemp != status) {
                    rating = indexOfDecimal;
                    status = statusTemp;
                    invalidate();
                }

                break;
        }
        return true;
    }

    /**
     * 设置是否可以编辑
     */
    public void setEditAble(boolean editable) {
        this.editable = editable;
    }

    public void setSelectedNumber(int number) {
        // Out-of-range numbers are ignored, and the half/full state is left as it was.
        if (number >= 0 && number <= starCount) {
            rating = number;
            invalidate();
        }
    }

    public void setStartTotalNumber(int count) {
        // Non-positive counts are ignored.
        if (count > 0) {
            starCount = count;
            invalidate();
        }
    }


    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {

    }

    public interface OnStarChangeListener {

    }
}
