/*
 * Timer task that animates a wheel fling. Each run scrolls the WheelView by a hundredth of the
 * current velocity, slows it by 20 and posts 1000 to redraw. Once the speed is 20 or less, it
 * cancels the schedule and posts 2000 so the handler starts a settling scroll. On a non-looping
 * wheel it pins the scroll at the first or last item.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚轮滑动任务
 */
public final class WheelFlingTask extends TimerTask {

    private float currentVelocity;

    private final WheelView wheelView;

    private final float velocity;

    public WheelFlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        // Integer.MAX_VALUE marks the first run, when the clamped starting velocity is loaded.
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // 速度超出[-2000, 2000]时，限制为2000或-2000
            if (Math.abs(velocity) > 2000F) {
                currentVelocity = velocity > 0F ? 2000F : -2000F;
            } else {
                // 速度在范围内，直接使用
                currentVelocity = velocity;
            }
        }
        // 当滑动速度很小(-20<=currentVelocity<=20)时，停止任务并发送结束消息
        if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // 本次移动的像素点数
        int movedY = (int) (currentVelocity / 100F);
        // 移动当前选项
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - movedY);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // 滚动视口的顶部位置
            float top = -wheelView.getInitPosition() * itemHeight;
            // 滚动视口的底部位置
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the edge is moved to the position before this
            // step, so a step going further past it is undone below.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + movedY;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + movedY;
            }
            // 移动到滑动视口的顶部或者底部时，固定位置并反向回弹
            if (wheelView.getTotalScrollY() <= top) {
                // The bounce speed drops to 20 below, so the next run ends the fling and the
                // settling scroll takes over.
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        // 更新UI
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
