/*
 * Draws six grey dashed vertical lines over the layout, splitting its width into seven equal cells
 * for its full height. onMeasure stores the cell width and line height from the measure specs, and
 * onDraw draws with those values.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

/**
 * 绘制竖向虚线分隔的布局
 */
public class QuestionLineView extends LinearLayout {

  private Paint paint;
  private int cellWidth;
  private int lineHeight;
  private int measuredWidth;
  private int measuredHeight;

  
  public QuestionLineView(Context context) {
    super(context);
    initPaint(context);
  }
  
  public QuestionLineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint(context);
  }
  
  public QuestionLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context);
  }

  private void initPaint(Context context) {
    // LinearLayout skips onDraw by default, so without this the lines would never be painted.
    setWillNotDraw(false);

    int lineWidth = (int) context.getResources().getDimension(R.dimen.dp_2);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(lineWidth);
    paint.setColor(getResources().getColor(R.color.color4D000000));
    // This later call wins, so the stroke is half of dp_2, while each dash and each gap is twice
    // dp_2 long.
    paint.setStrokeWidth(lineWidth / 2);

    paint.setPathEffect(new DashPathEffect(new float[]{lineWidth * 2, lineWidth * 2}, 0));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 6条竖线把宽度分成7格
    for (int i = 0; i < 6; i++) {
      // Line i sits at (i + 1) * cellWidth; e.g. a width of 700 gives cellWidth 100 and lines at
      // 100 through 600.
      canvas.drawLine(cellWidth + i * cellWidth, 0, cellWidth + i * cellWidth, lineHeight, paint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

    lineHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Integer division drops the remainder, so a width of 705 still gives 100-pixel cells.
    cellWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;
  }

}
