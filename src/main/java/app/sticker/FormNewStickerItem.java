/*
 * Adapts a FormNewStickerView to the Sticker base class. Size comes from the view, and drawing
 * replays the view under the sticker's matrix. getIcons picks the control icons by the foreground
 * screen. setStickerView must be called before getWidth, getHeight or draw, because each of them
 * dereferences the view. Unlike the other view-backed stickers, draw also logs the view's own
 * matrix values on each pass.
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
import com.welmelio.peripage.mvp.ui.weight.sticker.FormNewStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;

import com.jess.arms.integration.AppManager;
import log.Logger;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormNewStickerItem extends Sticker {


    private FormNewStickerView stickerView;
    /**
     * isLocked reports this flag; order is set here but read nowhere in this class.
     */
    private boolean locked = false;
    private int order;

    @Override
    public int getWidth() {
        return stickerView.getWidth();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    public FormNewStickerView getStickerView() {
        return stickerView;
    }

    public void setStickerView(FormNewStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void draw(Canvas canvas) {

        try {

            // Save, concat and restore confine the sticker matrix to this view's drawing, so the
            // canvas transform is unchanged for the next sticker.
            canvas.save();
            canvas.concat(getMatrix());
            stickerView.draw(canvas);

            // The view's matrix is copied into the 9-element array that Matrix.getValues fills in
            // row-major order, then logged.
            float[] lastValues = new float[9];
            stickerView.getMatrix().getValues(lastValues);
            Logger.log("1lastValues = " + Arrays.toString(lastValues));

            canvas.restore();

            // A second reading is taken after canvas.restore. Restore only changes canvas state,
            // so both logs read the same view matrix unless the view's draw altered it.
            lastValues = new float[9];
            stickerView.getMatrix().getValues(lastValues);
            Logger.log("2lastValues = " + Arrays.toString(lastValues));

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
        // On the three listed editor screens, only delete and zoom icons are created. Every other
        // screen also gets rotate and edit icons. The list and its drawables are rebuilt on each
        // call.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {

            delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor), 0);
            zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor), 3);
            delete.setListener(new DeleteHandler());
            zoom.setListener(new StickerScaleListener());

            lists.add(delete);
            lists.add(zoom);

        } else {

            // The four icons use StickerIcon integers 0, 3, 1 and 2 and are added in that order.
            // The listeners are DeleteHandler, StickerScaleListener, StickerDragListener and
            // StickerTapDefaultListener.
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
