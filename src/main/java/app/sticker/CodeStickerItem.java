/*
 * Adapts a CodeNewStickerView to the Sticker base class so the sticker framework can size, draw
 * and decorate it. Width and height are read live from the view, and drawing replays the view onto
 * the canvas under the sticker's own matrix. getIcons builds the control icons according to the
 * screen currently in front. setStickerView must be called before getWidth, getHeight or draw,
 * because they dereference the view directly. getDrawable returns null because the content is a
 * view, not a drawable.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.CodeNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class CodeStickerItem extends Sticker {


    private CodeNewStickerView stickerView;

    /**
     * Reported to the framework through isLocked; order is only stored and handed back through
     * getOrder.
     */
    private boolean locked = false;
    private int order;

    @Override
    public int getWidth() {
        return stickerView.getWidth();
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getHeight() {
        return stickerView.getHeight();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    public CodeNewStickerView getStickerView() {
        return stickerView;
    }

    public int getOrder() {
        return order;
    }

    public void setStickerView(CodeNewStickerView stickerView) {
        this.stickerView = stickerView;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void draw(Canvas canvas) {

        try {

            // The canvas state is saved and the sticker matrix (its translation, scale and
            // rotation) is concatenated. The view then draws in its own coordinates, and restore
            // returns the canvas to its previous transform for whatever draws next.
            canvas.save();
            canvas.concat(getMatrix());
            stickerView.draw(canvas);
            canvas.restore();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    public List getIcons() {


        List lists = new ArrayList<>();

        StickerIcon delete;
        StickerIcon zoom;
        StickerIcon rotate;
        StickerIcon editor;
        // The current foreground activity from AppManager decides the icon set. On the three
        // listed editor screens, only delete and zoom are offered. A new list and fresh drawables
        // from the application context are built on every call.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {

            // Delete and zoom pass 0 and 3 as the StickerIcon integer in both branches; rotate and
            // edit take 1 and 2 below.
            delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor), 0);
            zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor), 3);
            delete.setListener(new DeleteHandler());
            zoom.setListener(new StickerScaleListener());

            lists.add(delete);
            lists.add(zoom);

        } else {

            // Any other screen gets four icons: delete, zoom, rotate (driven by
            // StickerDragListener) and edit (handled by StickerTapDefaultListener).
            delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_remove_nor), 0);
            zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_zoom_nor), 3);
            rotate = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_rotation_nor), 1);
            editor = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_editor_nor), 2);
            delete.setListener(new DeleteHandler());
            zoom.setListener(new StickerScaleListener());
            rotate.setListener(new StickerDragListener());
            editor.setListener(new StickerTapDefaultListener());
            lists.add(delete);
            lists.add(zoom);
            lists.add(rotate);
            lists.add(editor);
        }
        return lists;
    }
}
