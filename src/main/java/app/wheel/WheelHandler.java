/*
 * Handler that applies WheelView updates posted as message codes by the fling and smooth-scroll
 * tasks, on the thread whose looper it was built on. The fling's end code chains into a smooth
 * scroll, whose end code selects the item. Unknown codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * 消息处理类
 */
public final class WheelHandler extends Handler {

    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // 重绘
            case 1000:
                wheelView.invalidate();
                break;

            // 平滑滚动任务结束
            case 3000:
                wheelView.onItemSelected();
                break;

            // 惯性滑动任务结束
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
        }
    }
}
