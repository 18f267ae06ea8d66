/*
 * Two callbacks keep the outcomes apart: failures arrive as MburshModelBean items, while scanned
 * results arrive as C1ModelCategoryBean items.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Failed and scanned results arrive as separate raw lists.
 */
public interface MbrushTempleView extends IView {
    void showFailed(List<MburshModelBean> failList);

    void showScanned(List<C1ModelCategoryBean> resultList);
}
