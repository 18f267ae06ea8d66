/*
 * Gives the hosted pages typed access to the TattooSplicingEditActivity and to its sticker view,
 * so they need no casts.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;

import com.jess.arms.mvp.IView;

/**
 * View of the spliced tattoo editor: the screen that hosts the pages.
 */
public interface ActivityHost extends IView {
    TattooSplicingEditActivity getHostActivity();

    NewExNoScrollSticker getExSticker();
}
