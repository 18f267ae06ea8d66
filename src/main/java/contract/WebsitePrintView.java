/*
 * getPresenter exposes the shared CommonPresenter; every other method is a one-way callback with
 * no return value, and showRecords delivers the records.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Loading, retry and cancel are all view callbacks; records arrive as a raw List without a checked
 * element type.
 */
public interface WebsitePrintView extends IView {

    CommonPresenter getPresenter();

    void showLoading5();

    void onLoadFinished();

    void onRetry();

    void onCancel2();

    void showRecords(List list);
}
