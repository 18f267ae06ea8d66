/*
 * Gives the menu presenter direct access to the editor activity, plus two callbacks into the menu.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.jess.arms.mvp.IView;

/**
 * Menu of the free-piece editor: the menu presenter reads the editor's history and stickers
 * through the host activity and reports keyboard changes.
 */
public interface ImageFreePieceMenuView extends IView {
    /**
     * Returns the concrete ImageFreePieceActivity, which ties this view to that activity class.
     */
    ImageFreePieceActivity getHostActivity();

    /**
     * Called with true when the soft keyboard shows and false when it hides.
     */
    void onLockChanged(boolean isLock);

    /**
     * Called once loading finishes.
     */
    void onLoadComplete();
}
