/*
 * Two callbacks: one hands over the tasks, the other asks the screen to refresh.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Tasks arrive as a raw List, so the element type is not checked.
 */
public interface PrintCommonProblemView extends IView {
    void showTasks(List tasks);

    void refresh();
}
