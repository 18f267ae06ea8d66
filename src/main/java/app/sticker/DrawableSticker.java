/*
 * Wraps a bitmap-backed drawable as a sticker that the sticker2 framework positions through its
 * inherited matrix and paints in draw. The path constructors load the bitmap with BitmapUtils and
 * record the path, and the five-argument one can also preset an initial scale; reloadBitmap later
 * reloads from that same path. The mirror methods mark which axis is flipped, then updateBitmap
 * builds a flipped copy and replaces both the drawable and the bounds rectangle that draw applies.
 * getIcons picks the handle icons by checking which activity AppManager reports as current.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;
import com.welmelio.peripage.util.BitmapUtils;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class DrawableSticker extends Sticker {
    private Drawable drawable;
    /**
     * Rectangle in the drawable's own pixel space, from the origin to its intrinsic size; draw
     * hands it to setBounds, so it has to be rebuilt whenever the drawable is replaced by one of
     * another size.
     */
    private Rect bounds;
    private float offsetX = 0;
    private float offsetY = 0;

    private int spacing = 4;

    private String text = "";

    private int textSize = 32;

    /**
     * Holds the rotation argument of the five-argument constructor.
     */
    private int type;

    /**
     * At most one of the two flipped flags is true after a mirror call, and it selects the branch
     * updateBitmap takes; the style flags only store the caller's value for the matching getters.
     */
    private boolean verticalFlipped;
    private boolean horizontalFlipped;
    private boolean verticalFlipStyle;
    private boolean horizontalFlipStyle;

    /**
     * Nothing in this class sets it, so isLocked reports false here.
     */
    private boolean locked = false;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // A null drawable makes getWidth and getHeight return 0, giving an empty 0 by 0 rectangle.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public DrawableSticker(Context context, String path) {
        this(new BitmapDrawable(context.getResources(), BitmapUtils.loadBitmap(path)));
        // The path is stored after construction so reloadBitmap can load the same file again.
        setPath(path);
    }

    public DrawableSticker(Context context, String path, float fixRealSize,
                           int rotation, Matrix matrix) {
        this(context, path);
        this.type = rotation;
        // A caller-supplied matrix is used as it is; the default scale is built only when none is
        // given.
        if (null == matrix) {
            // scale so the width becomes two thirds of the given size
            float cX = fixRealSize * 0.6667F / this.getWidth();
            matrix = this.getMatrix();
            matrix.setScale(cX, cX);
        }
        this.setMatrix(matrix);
    }

    private void updateBitmap(Context context) {
        // The flip starts from the current bitmap, not the file, so flips stack: mirroring the
        // same axis twice restores the original orientation.
        Bitmap resultBitmap = ((BitmapDrawable) this.drawable).getBitmap();
        Matrix matrixImg = new Matrix();

        // Horizontal wins if both flags are set; if neither is, the current bitmap is wrapped
        // again unflipped.
        if (this.horizontalFlipped) {
            matrixImg.preScale(-1, 1);
            // A -1 scale on one axis yields a new mirrored bitmap of the same width and height,
            // with filtering off.
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrixImg, false);
        } else if (this.verticalFlipped) {
            matrixImg.preScale(1, -1);
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrixImg, false);
        }

        this.drawable = new BitmapDrawable(context.getResources(), resultBitmap);
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
    }

    @Override
    public int getWidth() {
        // Reads the intrinsic size, or 0 when no drawable is held, such as after onRelease.
        return null == drawable ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return null == drawable ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void onRelease() {
        // After release the drawable is null, so width and height become 0 and draw paints
        // nothing, ending in its exception handler.
        super.onRelease();
        if (drawable != null) {
            drawable = null;
        }
    }

    public void mirrorVertical(Context context, boolean verticalFlipStyle) {
        // Clearing the horizontal flag is needed because updateBitmap checks it first and would
        // otherwise flip the wrong axis.
        this.horizontalFlipped = false;
        this.verticalFlipped = true;
        this.verticalFlipStyle = verticalFlipStyle;
        updateBitmap(context);
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public boolean isVerticalFlipStyle() {
        return this.verticalFlipStyle;
    }

    public boolean isHorizontalFlipStyle() {
        return this.horizontalFlipStyle;
    }

    public void mirrorHorizontal(Context context, boolean horizontalFlipStyle) {
        // Clears the vertical flag so only the horizontal flip is applied.
        this.horizontalFlipped = true;
        this.verticalFlipped = false;
        this.horizontalFlipStyle = horizontalFlipStyle;
        updateBitmap(context);
    }

    public DrawableSticker setDrawable(Drawable drawable) {
        // Only the drawable is replaced; bounds keep their old size until a mirror call or
        // reloadBitmap rebuilds them.
        this.drawable = drawable;
        return this;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void reloadBitmap(Context context) {
        // Loading from the stored path drops any flips applied to the in-memory bitmap, while the
        // flip flags keep their values.
        Bitmap resultBitmap = BitmapUtils.loadBitmap(this.getPath());
        this.drawable = new BitmapDrawable(context.getResources(), resultBitmap);
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // A recycled bitmap cannot be drawn, so that frame paints nothing for this sticker.
            if (((BitmapDrawable) drawable).getBitmap().isRecycled()) {

            } else {
                // save, concat and restore confine the sticker matrix to this drawing, leaving the
                // canvas state unchanged for whatever is drawn next.
                canvas.save();
                canvas.concat(getMatrix());
                drawable.setBounds(bounds);
                drawable.draw(canvas);
                canvas.restore();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public List getIcons() {
        // A new list and new icon drawables are built on every call.
        List stickerIcons = new ArrayList<>();
        // In the three editor activities listed, only a delete and a zoom handle are offered, with
        // their own artwork; in any other activity rotate and edit handles are added.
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
            // The rotation handle is driven by StickerDragListener and the edit handle by
            // StickerTapDefaultListener.
            rotateIcon.setListener(new StickerDragListener());
            stickerIcons.add(rotateIcon);
            StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_editor_nor), 2);
            editIcon.setListener(new StickerTapDefaultListener());
            stickerIcons.add(editIcon);
        }
        return stickerIcons;
    }
}
