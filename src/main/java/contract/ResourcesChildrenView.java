/*
 * A child resource page receives its items and, separately, an integer progress value.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View that shows a raw list and an integer progress value.
 */
public interface ResourcesChildrenView extends IView {

    void showList(List arrayList);

    void showProgress(int progress);
}
