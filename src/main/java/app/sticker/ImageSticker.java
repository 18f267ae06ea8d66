/*
 * Image sticker built on ImageStickerItem, which supplies the drawable and bounds fields this
 * class replaces when it flips. Constructors load the bitmap from a path and can preset a scale
 * that either matches the width to a size or sets the height to two thirds of one. setVerticalFlip
 * and setHorizontalFlip set the axis flags and run updateBitmap to swap in a mirrored copy. The
 * stored rotation, label and flip-style values are returned by the overridden getters, and
 * getIcons chooses handles from the current activity.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapListener;
import com.welmelio.peripage.util.BitmapUtils;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片贴纸
 */
public class ImageSticker extends ImageStickerItem {
    /**
     * Set by the six-argument constructor and setRotation, and returned by getRotation.
     */
    private int type;
    private String label;
    private boolean verticalFlipped;
    private boolean horizontalFlipped;
    private boolean verticalFlipStyle;
    private boolean horizontalFlipStyle;

    public ImageSticker(Drawable drawable) {
        super(drawable);
    }

    public ImageSticker(Context context, String path) {
        this(new BitmapDrawable(context.getResources(), BitmapUtils.loadBitmap(path)));
        // The path is recorded after the drawable is built from it.
        this.setPath(path);
    }

    public ImageSticker(Context context, String path, float fixRealSize) {
        this(context, path);
        Matrix matrix = this.getMatrix();

        // Example: fixRealSize 400 and a width of 200 give cX = 2, so the width becomes 400 and
        // the height doubles too; a width of 0 makes the float division yield Infinity.
        float cX = fixRealSize / this.getWidth();
        matrix.setScale(cX, cX);
        this.setMatrix(matrix);
    }

    public ImageSticker(Context context, float size, String tag, String path, int rotation, Matrix matrix) {
        this(context, path);
        this.type = rotation;
        this.label = tag;

        // A caller-supplied matrix is kept unchanged; the height-based default applies only when
        // none is passed.
        if (null == matrix) {
            // scale so the height becomes two thirds of the given size
            float cX = size * 0.6667F / this.getHeight();
            matrix = this.getMatrix();
            matrix.setScale(cX, cX);
        }

        this.setMatrix(matrix);
    }

    @Override
    public int getRotation() {
        return this.type;
    }

    @Override
    public String getText() {
        // Returns an empty string instead of null when no label was given.
        return TextUtils.isEmpty(this.label) ? "" : this.label;
    }

    @Override
    public boolean getFlippedX() {
        return this.verticalFlipStyle;
    }

    @Override
    public boolean getFlippedY() {
        return this.horizontalFlipStyle;
    }

    private void updateBitmap(Context context) {
        // Expects a BitmapDrawable, and flips the bitmap currently shown, so a second flip on the
        // same axis undoes the first.
        Bitmap resultBitmap = ((BitmapDrawable) this.drawable).getBitmap();
        Matrix matrixImg = new Matrix();

        // Only one axis is flipped per call; with neither flag set the bitmap is rewrapped
        // unflipped.
        if (this.horizontalFlipped) {
            matrixImg.preScale(-1, 1);
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrixImg, false);
        } else if (this.verticalFlipped) {
            matrixImg.preScale(1, -1);
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrixImg, false);
        }

        this.drawable = new BitmapDrawable(context.getResources(), resultBitmap);
        // The replaced drawable needs new bounds matching its intrinsic size.
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
    }

    @Override
    public void setRotation(int rotation) {
        this.type = rotation;
    }

    public void setVerticalFlip(Context context, boolean verticalFlipStyle) {
        // Exactly one flipped flag is set before updateBitmap so it takes the vertical branch.
        this.horizontalFlipped = false;
        this.verticalFlipped = true;
        this.verticalFlipStyle = verticalFlipStyle;
        updateBitmap(context);
    }

    public void setHorizontalFlip(Context context, boolean horizontalFlipStyle) {
        // Exactly one flipped flag is set before updateBitmap so it takes the horizontal branch.
        this.horizontalFlipped = true;
        this.verticalFlipped = false;
        this.horizontalFlipStyle = horizontalFlipStyle;
        updateBitmap(context);
    }

    @Override
    public List getIcons() {
        // A new list and new icon drawables are created on every call.
        List stickerIcons = new ArrayList<>();
        // The three editor activities listed get only delete and zoom handles with their own
        // artwork; other activities also get rotate and crop handles.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {
            boolean isBusiness = AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity;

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
            // Here the fourth handle is a crop icon driven by StickerTapListener, whereas the
            // other sticker types use StickerTapDefaultListener for their edit handle.
            StickerIcon cropIcon = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_crop_nor), 2);
            cropIcon.setListener(new StickerTapListener());
            stickerIcons.add(cropIcon);
        }

        return stickerIcons;
    }
}
