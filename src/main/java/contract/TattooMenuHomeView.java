/*
 * The presenter reads the hosting TattooEditActivity through a typed getter and switches edit mode
 * on or off with a boolean.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.jess.arms.mvp.IView;

/**
 * Edit mode is toggled through the view; the presenter can also reach the hosting activity.
 */
public interface TattooMenuHomeView extends IView {
    TattooEditActivity getTattooEditActivity();

    void setEditMode(boolean editMode);

}
