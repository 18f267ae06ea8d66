/*
 * The presenter delivers the category entities in one typed list, which the fragment shows as its
 * items.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;

import java.util.List;

import com.jess.arms.mvp.IView;

/**
 * View of the tattoo home (TattooHomeFragment).
 */
public interface TattooHomeView extends IView {
    void showItems(List<TattooTemplateCategoryEntity> response);
}
