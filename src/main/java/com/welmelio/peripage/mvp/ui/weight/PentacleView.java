/*
 * Draws a red outlined five-pointed star over a white fill that covers the whole canvas. onDraw
 * takes half the shorter canvas side as the radius. drawPentacle places five points on that circle
 * around the centre, and drawStar joins them by skipping one vertex each time. The point list is
 * rebuilt on every draw.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.mvp.model.entity.PointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在白色背景上绘制五角星
 */
public class PentacleView extends View {
  private List points;
  private Rect bounds;
  private Paint forPaint;
  private Paint backPaint;
  private Context context;

  public PentacleView(Context context) {
    this(context, null);
  }
  
  public PentacleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }
  
  public PentacleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints(context);
  }

  private void drawLine(Canvas canvas, Paint paint, List list, int start,
      int end) {
    canvas.drawLine(
        ((PointBean) list.get(start)).getPointX(),
        ((PointBean) list.get(start)).getPointY(),
        ((PointBean) list.get(end)).getPointX(),
        ((PointBean) list.get(end)).getPointY(), paint);
  }

  private void drawPentacle(Canvas canvas, Paint paint, float centerX,
      float centerY, float radius) {
    points = new ArrayList();
    // Angles 270, 198, 126, 54 and -18 degrees give five points 72 degrees apart; the next value,
    // -90, is below -22 and ends the loop. Screen y grows downward, so 270 degrees puts the first
    // point straight above the centre.
    for (int i = 270; i >= -22; ) {
      PointBean pointBean = new PointBean((float) ((double) centerX
          + (double) radius * Math.cos(Math.toRadians(i))),
          (float) ((double) centerY + (double) radius
              * Math.sin(Math.toRadians(i))));
      points.add(pointBean);
      i -= 72;
    }
    drawStar(canvas, paint, points);
  }

  // 按隔点顺序连接五个顶点
  private void drawStar(Canvas canvas, Paint paint, List list) {
    // Indices follow the order the points were added; joining every second point (1 to 4, 4 to 2,
    // 2 to 0, 0 to 3, 3 to 1) draws a star rather than a pentagon.
    drawLine(canvas, paint, list, 1, 4);
    drawLine(canvas, paint, list, 4, 2);
    drawLine(canvas, paint, list, 2, 0);
    drawLine(canvas, paint, list, 0, 3);
    drawLine(canvas, paint, list, 3, 1);
  }

  private void initPaints(Context context) {
    this.context = context;
    forPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    forPaint.setStyle(Paint.Style.STROKE);
    backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backPaint.setColor(Color.WHITE);
    forPaint.setColor(Color.RED);
    bounds = new Rect();
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final int width = canvas.getWidth(), height = canvas.getHeight();
    canvas.drawRect(0, 0, width, height, backPaint);

    // Half the shorter side; e.g. a 300x200 canvas gives radius 100 centred at (150, 100), so the
    // top point touches the upper edge.
    int radius = (width > height ? height : width) >> 1;
    final float centerX = width >> 1;
    final float centerY = height >> 1;

    drawPentacle(canvas, forPaint, centerX, centerY, radius);
  }

}
