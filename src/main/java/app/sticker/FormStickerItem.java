/*
 * Adapts a FormStickerView to the Sticker base class. Its width and height are the view's current
 * size, and draw replays the view under the sticker matrix. getIcons builds control icons that
 * depend on the foreground activity. setStickerView must run before getWidth, getHeight or draw,
 * because all three dereference the view with no null check.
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
import com.welmelio.peripage.mvp.ui.weight.sticker.FormStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class FormStickerItem extends Sticker {

    private FormStickerView stickerView;
    /**
     * Only changed through setLocked and read by the framework through isLocked.
     */
    private boolean locked = false;

    @Override
    public int getWidth() {
        return stickerView.getWidth();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    public void setStickerView(FormStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void draw(Canvas canvas) {

        try {

            // The sticker matrix is applied only between save and restore, so the view draws
            // transformed while later drawing on the same canvas is unaffected.
            canvas.save();
            canvas.concat(getMatrix());
            stickerView.draw(canvas);
            canvas.restore();

        } catch (Exception e) {

            e.printStackTrace();
        }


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
    public List getIcons() {


        List lists = new ArrayList<>();

        StickerIcon delete;
        StickerIcon zoom;
        StickerIcon rotate;
        StickerIcon editor;
        // Three editor screens get only delete (integer 0) and zoom (integer 3). All other screens
        // also get rotate (1) and edit (2), each wired to its own listener. A new list is built
        // per call.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {

            delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor), 0);
            zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor), 3);
            delete.setListener(new DeleteHandler());
            zoom.setListener(new StickerScaleListener());

            lists.add(delete);
            lists.add(zoom);

        } else {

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
