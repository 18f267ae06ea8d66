/*
 * Draws a vertical ruler: ticks run down from 4 dp, each one a horizontal line ending at x = 20
 * dp, and the labels beside the longer ticks are rotated to read upward. configure or the two
 * setters store the scaled mode, a horizontal and a vertical maximum, and a stretch factor. onDraw
 * takes the tick spacing from the screen width and the horizontal maximum, and the tick count from
 * the vertical maximum. It then calls drawTick for each index. drawTick uses the same minor, major
 * and label choices as the horizontal ruler, including the special schemes keyed by the stored
 * splice type on the two tattoo splicing screens.
 */
package com.welmelio.peripage.mvp.ui.weight.rulerview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingFirstActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.jess.arms.integration.AppManager;

public class VerticalRuleView extends View {
    private int offset = 0;//水平偏移量
    /**
     * Sets the tick spacing in computeTickStep, not the number of ticks.
     */
    private float maxHorizontalNum = 60.0f;//水平最大值，
    /**
     * The highest index drawn, multiplied by 16 when scaled.
     */
    private float maxVerticalNum = 40.0f;//垂直最大值，
    private float scale = 1.0f;// 当前指示点 放大率
    private int startTick = 0;              // 刻度起始值
    private float minorStrokeWidth = floatDpToPx(1.0f);                    // 小刻画线笔划宽
    private float majorStrokeWidth = floatDpToPx(1.0f);                     // 大刻画线笔划宽
    private float minorTickHeight = dpToPx(5);                 // 小刻线高
    private float majorTickHeight = dpToPx(10);                  // 大刻线高
    /**
     * configure keeps this in step with scaled: 16 when scaled, 10 otherwise.
     */
    private int ticksPerUnit = 10;                     // 每个大刻度所含的小刻度数
    /**
     * Recomputed at the start of each onDraw.
     */
    private float tickStep = 0.0f;                     // 小刻度之间的间距

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint;


    /**
     * When true, there are sixteen ticks per unit and labels show the unit number. When false,
     * there are ten ticks per unit and labels show the raw index.
     */
    private boolean scaled;

    public VerticalRuleView(Context context) {
        this(context, null);
    }

    public VerticalRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        linePaint.setColor(getResources().getColor(R.color.color4C000000));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color4C000000));
        // Labels are 8 sp and centred along their own baseline, which after rotation centres them
        // on the tick's y.
        textPaint.setTextSize(AutoSizeUtils.sp2px(getContext(), 8f));
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float floatDpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    // 绘制旋转的文本
    private void drawRotatedText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        // Rotates the canvas about the anchor, draws, then rotates back by the opposite angle so
        // that later ticks are unrotated. An angle of 0 draws plain text.
        if (angle != 0) {
            canvas.rotate(angle, x, y); // 旋转画布
        }
        canvas.drawText(text, x, y, paint); // 绘制文本
        if (angle != 0) {
            canvas.rotate(-angle, x, y); // 恢复画布位置
        }
    }


    /**
     * Draws the tick for index num at height yPos, as a line running left from baseX by the tick
     * length. Labels are anchored 5 px beyond a major tick's end and turned -90 degrees, so they
     * read bottom to top.
     */
    private void drawTick(Canvas canvas, float yPos, float baseX, int num) {
        Activity topActivity = AppManager.getAppManager().getCurrentActivity();

        if (topActivity instanceof TattooSplicingEditActivity||topActivity instanceof TattooSplicingFirstActivity) {
            int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
            if (scaled) {
                // When scaled, types 0, 2, 5, 6 and 7 keep every fourth index. 16 and 32 are
                // labelled 1 and 2, 8 and 24 are majors, and 4, 12, 20 and 28 are minors.
                if (type == 0 || type == 2 || type == 5 || type == 6 || type == 7) {
                    if (num % 4 == 0) {
                        if (num % ticksPerUnit == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                            drawRotatedText(canvas, String.valueOf(num / ticksPerUnit), baseX - majorTickHeight - 5, yPos, textPaint, -90);
                        } else if (num % (ticksPerUnit / 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
                        }
                    }
                } else {

                    // When scaled, types 1, 3, 4 and any other value draw every index: labels
                    // every 16 and majors every 8.
                    if (num % ticksPerUnit == 0) {

                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                        drawRotatedText(canvas, String.valueOf(num / ticksPerUnit), baseX - majorTickHeight - 5, yPos, textPaint, -90);
                    } else if (num % (ticksPerUnit / 2) == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                    } else {
                        linePaint.setStrokeWidth(minorStrokeWidth);
                        canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
                    }
                }
            } else {
                // Unscaled type 1 skips odd indices. 20 and 40 are labelled with the index, 10 and
                // 30 are majors, and the other even indices are minors.
                if (type == 1) {
                    if (num % 2 == 0) {
                        if (num % (ticksPerUnit * 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                            drawRotatedText(canvas, String.valueOf(num), baseX - majorTickHeight - 5, yPos, textPaint, -90);
                        } else if (num % ticksPerUnit == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
                        }
                    }

                } else if (type == 0 || type == 2 || type == 5 || type == 6 || type == 7) {
                    // Unscaled types 0, 2, 5, 6 and 7 keep every fourth index. 40 is labelled, 20
                    // and 60 are majors, and 4, 8, 12, 16 and 24 are minors.
                    if (num % 4 == 0) {
                        if (num % (ticksPerUnit * 4) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                            drawRotatedText(canvas, String.valueOf(num), baseX - majorTickHeight - 5, yPos, textPaint, -90);

                        } else if (num % (ticksPerUnit * 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
                        }
                    }
                } else {
                    // The remaining unscaled types use labels every 10 and majors every 5.
                    if (num % ticksPerUnit == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                        drawRotatedText(canvas, String.valueOf(num), baseX - majorTickHeight - 5, yPos, textPaint, -90);
                    } else if (num % (ticksPerUnit / 2) == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                    } else {
                        linePaint.setStrokeWidth(minorStrokeWidth);
                        canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
                    }
                }
            }
        } else {

            // Outside the splicing screens, one scheme covers both modes, and the label is divided
            // by ticksPerUnit only when scaled, so scaled index 48 is labelled 3.
            if (num % ticksPerUnit == 0) {
                linePaint.setStrokeWidth(majorStrokeWidth);
                canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
                drawRotatedText(canvas, String.valueOf(scaled ? num / ticksPerUnit : num), baseX - majorTickHeight - 5, yPos, textPaint, -90);
            } else if (num % (ticksPerUnit / 2) == 0) {
                linePaint.setStrokeWidth(majorStrokeWidth);
                canvas.drawLine(baseX - majorTickHeight, yPos, baseX, yPos, linePaint);
            } else {
                linePaint.setStrokeWidth(minorStrokeWidth);
                canvas.drawLine(baseX - minorTickHeight, yPos, baseX, yPos, linePaint);
            }


        }


    }


    /**
     * Whatever the foreground activity and the stored type, this returns maxVerticalNum times 16
     * when scaled and maxVerticalNum otherwise.
     */
    private float getMaxTickCount(boolean scaled) {

        int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);

        Activity topActivity = AppManager.getAppManager().getCurrentActivity();

        if (topActivity instanceof TattooSplicingEditActivity||topActivity instanceof TattooSplicingFirstActivity) {
            if (type == 1) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 2) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 3) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 4) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 5) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 6) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else if (type == 7) {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            } else {
                if (scaled) {
                    return maxVerticalNum * 16;
                } else {
                    return maxVerticalNum;
                }
            }
        } else {
            if (scaled) {
                return maxVerticalNum * 16;
            } else {
                return maxVerticalNum;
            }
        }

    }

    private int getTicksPerUnit(boolean scaled) {
        if (scaled) {
            return 16;
        } else {
            return 10;
        }
    }

    /**
     * Divides by the horizontal maximum, not the vertical one. One step is therefore the ruler
     * length divided by that maximum, and the vertical maximum only sets how many steps are drawn.
     */
    private float computeTickStep(boolean scaled, float totalLength) {
        if (scaled) {
            return totalLength / (maxHorizontalNum * 16);
        } else {
            return totalLength / (maxHorizontalNum);
        }
    }

    public float getMaxHorizontalNum() {
        return maxHorizontalNum;
    }

    public float getMaxVerticalNum() {
        return maxVerticalNum;
    }


    /**
     * ticksPerUnit is derived from scaled before invalidate, so the next draw sees a matching
     * pair.
     */
    public void configure(boolean scaled, float maxHorizontalNum, float maxVerticalNum, float scale) {
        this.scaled = scaled;
        ticksPerUnit = getTicksPerUnit(scaled);
        this.maxHorizontalNum = maxHorizontalNum;
        this.maxVerticalNum = maxVerticalNum;
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is drawn into an offscreen layer covering the canvas, which restoreToCount
        // below composites back.
        int flag = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        float top = dpToPx(4);
        float baseX = dpToPx(20);
        // The length comes from the screen width in pixels, not from this view's height. A 1080 px
        // screen at density 3 with a scale of 1 gives 1080 - 96 = 984 px.
        float height = (getResources().getDisplayMetrics().widthPixels - dpToPx(32))*scale;
        // With a horizontal maximum of 60 unscaled, this is 984 / 60 = 16.4 px per tick.
        tickStep = computeTickStep(scaled, height);


        // Tick 0 is drawn on its own at the top margin, and the loop starts at index 1.
        drawTick(canvas, top, baseX, startTick);

        // The loop stops only at the tick count, not at the view's edge. With a vertical maximum
        // of 40, the last tick sits at 12 + 40 × 16.4 = 668 px. A fractional maximum such as 40.5
        // still stops at index 40.
        float yPos = top + tickStep;
        // 计算最大刻度数量

        float maxTicks = getMaxTickCount(scaled);
        // 遍历并绘制刻度
        for (int i = 1;i<=maxTicks; i++ ) {
            drawTick(canvas, yPos, baseX, i);
            // 累加 tickStep 得到下一个刻度的位置
            yPos += tickStep;
        }
        canvas.restoreToCount(flag);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }


    /**
     * Changes only the spacing divisor and redraws. scaled and ticksPerUnit keep their values from
     * the last configure call.
     */
    public void setMaxHorizontalNum(float max) {
        this.maxHorizontalNum = max;
        invalidate();
    }

    /**
     * Sets the highest index drawn from the next redraw on.
     */
    public void setMaxVerticalNum(float max) {
        this.maxVerticalNum = max;
        invalidate();
    }


}
