package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Failed and scanned results arrive as separate raw lists.
 */
public interface ScanListView extends IView {
    void showFailed(List failList);

    void showScanned(List resultList);
}
