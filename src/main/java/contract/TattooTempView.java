/*
 * View contract for tattoo templates that receives a raw list, the categories and one detail
 * entity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 纹身模版
 */

public interface TattooTempView extends IView {
    void showTattooList( List list );

    void showTattooCategories( List entities );

    void showTattooDetail( TattooTempEntity entity );
}
