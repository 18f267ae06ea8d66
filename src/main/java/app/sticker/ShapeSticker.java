/*
 * Sticker whose content is a ShapeStickerView: draw applies the sticker matrix and lets the view
 * paint itself, and width and height are read from that view. The view has to be attached with
 * setShapeView before size or shape info is requested, since those calls dereference it without a
 * null check. Layer and locked are plain state kept for callers. getIcons picks delete and zoom
 * handles, plus rotate and edit ones outside the three editor activities it checks for.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.ShapeStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class ShapeSticker extends Sticker {

    /**
     * Holds all the visual content; getDrawable returns null because nothing is painted from a
     * Drawable.
     */
    private ShapeStickerView shapeView;

    private boolean locked = false;
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private int layer;

    @Override
    public int getWidth() {
        // Uses the view's current width, so the sticker's size follows the view rather than a
        // cached value.
        return this.shapeView.getWidth();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    public int getLayer() {
        return this.layer;
    }
    public ShapeStickerInfoEntity getShapeInfo() {
        // Shape details come straight from the attached view, so there is no separate copy to keep
        // in sync.
        return this.shapeView.getShapeInfoEntity();
    }

    public ShapeStickerView getShapeView() {
        return shapeView;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShapeView(ShapeStickerView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            canvas.save();
            // The matrix is concatenated inside save and restore so it affects only this sticker's
            // drawing.
            canvas.concat(getMatrix());
            // The view paints in the sticker's local coordinates, with the matrix placing it on
            // the canvas.
            this.shapeView.draw(canvas);
            canvas.restore();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getHeight() {
        return this.shapeView.getHeight();
    }

    @Override
    public List getIcons() {
        List stickerIcons = new ArrayList<>();
        // The three editor activities listed get only delete and zoom handles; others add rotate
        // and edit handles with different artwork.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {
            StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor), 0);
            deleteIcon.setListener(new DeleteHandler());
            stickerIcons.add(deleteIcon);
            StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor), 3);
            zoomIcon.setListener(new StickerScaleListener());
            stickerIcons.add(zoomIcon);
        } else {
            StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_remove_nor), 0);
            deleteIcon.setListener(new DeleteHandler());
            stickerIcons.add(deleteIcon);
            StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_zoom_nor), 3);
            zoomIcon.setListener(new StickerScaleListener());
            stickerIcons.add(zoomIcon);
            StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_rotation_nor), 1);
            rotateIcon.setListener(new StickerDragListener());
            stickerIcons.add(rotateIcon);
            StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_editor_nor), 2);
            editIcon.setListener(new StickerTapDefaultListener());
            stickerIcons.add(editIcon);
        }
        return stickerIcons;
    }
}
