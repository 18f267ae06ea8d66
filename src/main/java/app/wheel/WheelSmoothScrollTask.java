/*
 * Timer task that eases the WheelView over a remaining distance. Each run moves a tenth of what is
 * left, at least one pixel, and posts 1000 to redraw. It cancels itself and posts 3000 once one
 * pixel or less remains, or when a non-looping wheel reaches an edge.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚轮平滑滚动任务
 */
public final class WheelSmoothScrollTask extends TimerTask{

    private int initialValue;
    private int remaining;
    private int step;

    private final WheelView wheelView;

    public WheelSmoothScrollTask(WheelView wheelView, int initialValue) {
        this.wheelView = wheelView;
        this.initialValue = initialValue;
        // Integer.MAX_VALUE marks the first run, which loads initialValue.
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = initialValue;
        }

        // Truncation shrinks steps near the target: from 50 the steps are 5, 4, 4, 3 and so on. A
        // start of 0 or ±1 finishes on the first run.
        step = (int) (remaining * 0.1F);
        if (step == 0) {
            step = remaining < 0 ? -1 : 1;
        }

        if (Math.abs(remaining) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            // 当滚轮的总滚动距离超过限制的范围时，撤回本次移动并结束
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // Undoes the step so the wheel stops short of the edge.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);
            remaining = remaining - step;
        }
    }
}
