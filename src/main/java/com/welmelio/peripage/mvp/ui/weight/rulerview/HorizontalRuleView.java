/*
 * Draws a horizontal ruler: upward tick marks stand on a baseline 20 dp from the top, and some of
 * them carry number labels. configure stores the scaled mode, the maximum and a stretch factor.
 * onDraw turns these into a spacing through computeTickStep and a highest index through
 * getMaxTickCount, then calls drawTick for each index. drawTick chooses a minor, major or labelled
 * tick from the index. On the two tattoo splicing screens it also thins out and relabels ticks
 * according to a splice type stored in preferences.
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

public class HorizontalRuleView extends View {
    private int offset = 0;//水平偏移量
    /**
     * The spacing and the tick count both divide by this value, or by 16 times it when scaled.
     */
    private float maxHorizontalNum = 60.0f;//最大值，
    /**
     * Multiplies the drawable width in onDraw. Values above 1 stretch the ruler past the right
     * edge, and the ticks there are not drawn.
     */
    private float scale = 1.0f;// 当前指示点 放大率
    private int startTick = 0;              // 刻度起始值
    /**
     * These sizes use the system Resources' display metrics rather than the view's context.
     */
    private float minorStrokeWidth = floatDpToPx(1.0f);                    // 小刻画线笔划宽
    private float majorStrokeWidth = floatDpToPx(1.0f);                     // 大刻画线笔划宽
    private float minorTickHeight = dpToPx(5);                 // 小刻线高
    private float majorTickHeight = dpToPx(10);                  // 大刻线高
    /**
     * configure keeps this in step with scaled: 16 when scaled, 10 otherwise. Every major and
     * label test in drawTick uses it.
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

    public HorizontalRuleView(Context context) {
        this(context, null);
    }

    public HorizontalRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        linePaint.setColor(getResources().getColor(R.color.color4C000000));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color4C000000));
        // Labels are 8 sp and centred horizontally on the tick's x.
        textPaint.setTextSize(AutoSizeUtils.sp2px(getContext(), 8f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float floatDpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Draws the tick for index num at xPos, rising from baseY, with any label 5 px above a major
     * tick's top. The foreground activity and the stored type are looked up on every call, so a
     * change shows on the next redraw.
     */
    private void drawTick(Canvas canvas, float xPos, float baseY, int num) {
        Activity topActivity = AppManager.getAppManager().getCurrentActivity();

        if (topActivity instanceof TattooSplicingEditActivity||topActivity instanceof TattooSplicingFirstActivity) {
            int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
            if (scaled) {
                // When scaled, types 0, 2, 5, 6 and 7 draw only every fourth index. For example,
                // 16 and 32 are labelled 1 and 2, 8 and 24 are unlabelled majors, and 4, 12, 20
                // and 28 are minors.
                if (type == 0 || type == 2 || type == 5 || type == 6 || type == 7) {
                    if (num % 4 == 0) {
                        if (num % ticksPerUnit == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                            canvas.drawText(String.valueOf(num / ticksPerUnit), xPos, baseY - majorTickHeight - 5, textPaint);
                        } else if (num % (ticksPerUnit / 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
                        }
                    }
                } else {

                    // When scaled, types 1, 3, 4 and any other value draw every index: labels
                    // every 16 and majors every 8.
                    if (num % ticksPerUnit == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                        canvas.drawText(String.valueOf(num / ticksPerUnit), xPos, baseY - majorTickHeight - 5, textPaint);
                    } else if (num % (ticksPerUnit / 2) == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                    } else {
                        linePaint.setStrokeWidth(minorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
                    }
                }
            } else {
                // Unscaled type 1 skips odd indices. Multiples of 20 are labelled with the index
                // itself, and other multiples of 10 are majors, so 20 is labelled, 10 and 30 are
                // majors, and 2 to 8 are minors.
                if (type == 1) {
                    if (num % 2 == 0) {
                        if (num % (ticksPerUnit * 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                            canvas.drawText(String.valueOf(num), xPos, baseY - majorTickHeight - 5, textPaint);
                        } else if (num % ticksPerUnit == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
                        }
                    }


                } else if (type == 0 || type == 2 || type == 5 || type == 6 || type == 7) {
                    // Unscaled types 0, 2, 5, 6 and 7 keep every fourth index. 40 and 80 are
                    // labelled, 20 and 60 are majors, and 4, 8, 12, 16, 24 and so on are minors.
                    if (num % 4 == 0) {
                        if (num % (ticksPerUnit * 4) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                            canvas.drawText(String.valueOf(num), xPos, baseY - majorTickHeight - 5, textPaint);

                        } else if (num % (ticksPerUnit * 2) == 0) {
                            linePaint.setStrokeWidth(majorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                        } else {
                            linePaint.setStrokeWidth(minorStrokeWidth);
                            canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
                        }
                    }
                } else {
                    // The remaining unscaled types use labels every 10 and majors every 5.
                    if (num % ticksPerUnit == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                        canvas.drawText(String.valueOf(num), xPos, baseY - majorTickHeight - 5, textPaint);
                    } else if (num % (ticksPerUnit / 2) == 0) {
                        linePaint.setStrokeWidth(majorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                    } else {
                        linePaint.setStrokeWidth(minorStrokeWidth);
                        canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
                    }
                }
            }
        } else {

            // Outside the splicing screens, one scheme covers both modes, and the label is divided
            // by ticksPerUnit only when scaled. For example, scaled index 32 is labelled 2, while
            // unscaled index 30 is labelled 30.
            if (num % ticksPerUnit == 0) {
                //绘制文字
                linePaint.setStrokeWidth(majorStrokeWidth);
                canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
                canvas.drawText(String.valueOf(scaled ? num / ticksPerUnit : num), xPos, baseY - majorTickHeight - 5, textPaint);
            } else if (num % (ticksPerUnit / 2) == 0) {
                linePaint.setStrokeWidth(majorStrokeWidth);
                canvas.drawLine(xPos, baseY, xPos, baseY - majorTickHeight, linePaint);
            } else {
                linePaint.setStrokeWidth(minorStrokeWidth);
                canvas.drawLine(xPos, baseY, xPos, baseY - minorTickHeight, linePaint);
            }
        }
    }


    /**
     * Whatever the foreground activity and the stored type, this returns maxHorizontalNum times 16
     * when scaled and maxHorizontalNum otherwise. onDraw draws no index above it.
     */
    private float getMaxTickCount(boolean scaled) {

        int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);

        Activity topActivity = AppManager.getAppManager().getCurrentActivity();

        if (topActivity instanceof TattooSplicingEditActivity||topActivity instanceof TattooSplicingFirstActivity) {
            if (type == 1) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 2) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 3) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 4) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 5) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 6) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else if (type == 7) {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            } else {
                if (scaled) {
                    return maxHorizontalNum * 16;
                } else {
                    return maxHorizontalNum;
                }
            }
        } else {
            if (scaled) {
                return maxHorizontalNum * 16;
            } else {
                return maxHorizontalNum;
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
     * Divides the length by the total tick count. For example, 1032 px over 60 gives 17.2 px
     * unscaled and 1.075 px scaled (960 ticks). A maximum of 0 gives an infinite step, so only
     * tick 0 is drawn.
     */
    private float computeTickStep(boolean scaled, float totalLength) {
        if (scaled) {
            return totalLength / (maxHorizontalNum * 16);
        } else {
            return totalLength / (maxHorizontalNum);
        }
    }


    /**
     * ticksPerUnit is derived from scaled before invalidate, so the next draw sees a matching
     * pair.
     */
    public void configure( boolean scaled, float maxHorizontalNum, float scale) {
        this.scaled = scaled;
        ticksPerUnit = getTicksPerUnit(scaled);
        this.maxHorizontalNum = maxHorizontalNum;
        this.scale = scale;
        invalidate();
    }

    public float getMaxHorizontalNum() {
        return maxHorizontalNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is drawn into an offscreen layer covering the canvas, which restoreToCount
        // below composites back.
        int flag = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        // With a 1080 px canvas at density 3 and a scale of 1, the width is 1080 - 48 = 1032 px.
        // Starting at the 4 dp left margin, the ruler ends 12 dp short of the right edge.
        float width = (canvas.getWidth() - floatDpToPx(16)) * scale;
        float left = dpToPx(4);
        float bottom = dpToPx(20);
        tickStep = computeTickStep(scaled, width);

        // Tick 0 is drawn on its own at the left margin, and the loop starts one step to its
        // right.
        drawTick(canvas, left, bottom, startTick);

        float xPos = left + tickStep;
        float tickFinalCount=getMaxTickCount(scaled);
        // The loop runs until xPos passes the canvas width, but indices above the tick count are
        // skipped, so the ruler ends at whichever comes first. With the numbers above, tick 60
        // lands at 12 + 60 × 17.2 = 1044 px and is drawn.
        for (int i = 1; xPos <= canvas.getWidth(); i++) {
            if(i<=tickFinalCount){
                drawTick(canvas, xPos, bottom, i);
            }
            xPos += tickStep;
        }

        canvas.restoreToCount(flag);


    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


}
