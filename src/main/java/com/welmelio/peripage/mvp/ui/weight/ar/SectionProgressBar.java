/*
 * Circular record button that draws recording progress against a 15 second total and marks each
 * breakpoint on the ring. In INIT it shows one solid ring. In any other state it draws a track, a
 * progress arc sweeping clockwise from the top, a short white mark at each breakpoint, and two
 * thin border circles. Breakpoints are cumulative times kept in a list guarded by this object's
 * lock, which onDraw also takes while iterating.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

public class SectionProgressBar extends View {

    private long progressMs;

    private Paint progressPaint, trackPaint, fillPaint, borderPaint;

    private RectF arcRect;

    private final LinkedList<Section> sections = new LinkedList<>();

    /**
     * Full-circle duration in milliseconds; progress at or beyond it draws a complete ring.
     */
    private float totalDuration = 15000;  //毫秒

    /**
     * Volatile because onDraw reads it without the lock that setCurrentState holds.
     */
    private volatile SectionProgressBar.State state = SectionProgressBar.State.INIT;

    public SectionProgressBar(Context context) {
        super(context);
        initPaints(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        fillPaint = new Paint();
        progressPaint = new Paint();
        trackPaint = new Paint();
        borderPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#FFFFFF"));
        trackPaint.setStrokeWidth(24);
        trackPaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#80FFFFFF"));
        fillPaint.setAntiAlias(true);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#ff383e"));
        progressPaint.setStrokeWidth(24);
        progressPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#E1E1E1"));
        borderPaint.setStrokeWidth(1);
        borderPaint.setAntiAlias(true);
    }

    /**
     * 添加断点
     *
     * @param time 已录制的时间，毫秒
     */
    public synchronized void addSection(long time) {
        // The last section's time is taken as the total recorded time, so times are expected to be
        // cumulative and increasing.
        SectionProgressBar.Section section = new SectionProgressBar.Section(time, progressPaint.getColor());
        sections.add(section);

    }

    public boolean hasNoSections() {
        return sections.isEmpty();
    }

    /**
     * With no sections this does nothing; otherwise progress moves to the new last breakpoint, or
     * 0 when none remain.
     */
    public synchronized void removeLastSection() {
        if (!sections.isEmpty()) {
            sections.removeLast();
            setProgress(getBreakTimeToal());
        }
    }

    /**
     * Progress is left as it is; resetRecordingUi sets it to 0 separately.
     */
    public synchronized void reset() {
        setCurrentState(SectionProgressBar.State.INIT);
        sections.clear();
    }

    /**
     * Returns the time of the newest breakpoint as the recorded total, or 0 when there are none.
     */
    public synchronized long getBreakTimeToal() {
        if (sections.size() > 0) {
            SectionProgressBar.Section lastSection = sections.get(sections.size() - 1);
            long timeToal = lastSection.getTimeMs();
            return timeToal;
        } else {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses the width for both axes, so the drawing assumes a square view.
        float cx = getMeasuredWidth() / 2.0f;
        float cy = cx;
        canvas.drawCircle(cx, cy, cx - 24, fillPaint);
        // Inset by 12, half the 24 pixel stroke, so the ring stays inside the view bounds.
        arcRect = new RectF(12, 12, getMeasuredWidth() - 12, getMeasuredHeight() - 12);
        if (SectionProgressBar.State.INIT == state) {
            canvas.drawArc(arcRect, 0, 360, false, progressPaint);
        } else {
            canvas.drawArc(arcRect, 0, 360, false, trackPaint);
            // Example: 7500 ms of 15000 gives 180 degrees, half a ring starting at the top, which
            // is -90 degrees.
            float sweep = 360f * progressMs / totalDuration;
            if (sweep < 360) {
                canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
            } else {
                canvas.drawArc(arcRect, -90, 360, false, progressPaint);
            }

            synchronized (this) {
                if (!sections.isEmpty()) {
                    int originColor = progressPaint.getColor();
                    for (SectionProgressBar.Section s : sections) {
                        // Each mark is a white arc 15 ms wide that ends at the breakpoint, e.g.
                        // 3000 ms starts at 71.64 minus 90 degrees and spans 0.36 degrees; the
                        // progress color is restored after the loop.
                        float sectionSweep = 360f * (s.getTimeMs() - 15) / totalDuration;
                        progressPaint.setColor(Color.WHITE);
                        canvas.drawArc(arcRect, sectionSweep - 90, 360f * 15 / totalDuration, false, progressPaint);
                    }
                    progressPaint.setColor(originColor);
                }
            }

            arcRect = new RectF(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
            canvas.drawArc(arcRect, 0, 360, false, borderPaint);
            arcRect = new RectF(24, 24, getMeasuredWidth() - 24, getMeasuredHeight() - 24);
            canvas.drawArc(arcRect, 0, 360, false, borderPaint);
        }
        // Requests another draw from inside onDraw, so the view keeps redrawing on every frame.
        invalidate();
    }

    public synchronized void setCurrentState(SectionProgressBar.State state) {
        this.state = state;
        invalidate();
    }

    public synchronized void setProgress(long progressMs) {
        this.progressMs = progressMs;
        invalidate();
    }


    public enum State{
        INIT, START, PAUSE;
    }

    private class Section {
        private long timeMs;
        private int color;

        public Section(long time, int color) {
            this.timeMs = time;
            this.color = color;
        }

        public long getTimeMs() {
            return timeMs;
        }

    }
}
