/*
 * A sticker backed by a bitmap drawable loaded from a file path, with optional label text and a
 * rotation value stored alongside. Every constructor chains to the Drawable constructor, which
 * sets bounds to the drawable's intrinsic size; the sizing constructors then overwrite the matrix
 * with a uniform scale. Flipping builds a new mirrored bitmap and swaps the drawable. mirroredX
 * and mirroredY track the net mirror state so replaceImageAndText can reapply it, while
 * reloadImage and replaceImage reset it. draw paints the drawable under the sticker matrix and
 * skips recycled bitmaps.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.util.BitmapUtils;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.MirrorAction;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class ImageStickerItem extends Sticker {

    private boolean locked = false;

    private String text;
    /**
     * Only stored and returned. Nothing in this class applies the rotation to the matrix.
     */
    private int rotation;
    //翻转
    private boolean flippedY;
    /**
     * The flipped flags store whatever value callers pass. The flip flags pick the axis for
     * applyFlip, and the mirrored flags toggle each time a bitmap is actually mirrored.
     */
    private boolean flippedX;
    private boolean flipX;
    private boolean flipY;
    private boolean mirroredX;
    private boolean mirroredY;


    /**
     * draw uses bounds as the drawable's drawing rectangle, so every place that replaces the
     * drawable also recomputes bounds from the new intrinsic size.
     */
    public Drawable drawable;
    public Rect bounds;

    public ImageStickerItem(Context context, String imgPath) {
        // The path is recorded after loading so reloadImage can read the same file again later.
        this(new BitmapDrawable(BitmapUtils.loadBitmap(imgPath)));
        setPath(imgPath);

    }

    public ImageStickerItem(Context context, String imgPath, float targetWidth) {
        this(context, imgPath);
        Matrix mid = getMatrix();
        // The scale maps the intrinsic width to targetWidth. For example, a 400 px wide image with
        // a target of 100 gives 0.25. setScale replaces the matrix with a pure scale, and an
        // intrinsic width of 0 gives an infinite float scale.
        float scale = targetWidth / getWidth();
        mid.setScale(scale, scale);
        setMatrix(mid);
    }

    public ImageStickerItem(Context context, float targetWidth, String text, String imgPath, int rotation, @Nullable Matrix oM) {
        this(context, imgPath);
        this.text = text;
        setRotation(rotation);
        float scale;
        // A supplied matrix is used unchanged. Without one, the height is scaled to 0.6667 of
        // targetWidth: with targetWidth 300 and height 400, 300 × 0.6667 / 400 ≈ 0.5.
        if (oM == null) {
            scale = targetWidth * 0.6667f / getHeight();
            oM = getMatrix();
            oM.setScale(scale, scale);
        }
        setMatrix(oM);
    }

    public ImageStickerItem(Drawable drawable, float targetWidth) {
        this(drawable);
        float scale = targetWidth / getWidth();
        Matrix matrix = getMatrix();
        matrix.setScale(scale, scale);
        setMatrix(matrix);
    }

    public ImageStickerItem(Drawable drawable) {
        // The drawable must be assigned before the Rect is built, because getWidth and getHeight
        // read it.
        this.drawable = drawable;
        final Rect rect = new Rect(0, 0, getWidth(), getHeight());
        this.bounds = rect;

    }

    public ImageStickerItem(Context context, float targetWidth, String imgPath, int rotation, @Nullable Matrix oM) {
        this(context, imgPath);
        setRotation(rotation);
        float scale;
        // This is the same sizing rule as the text constructor: an explicit matrix wins, otherwise
        // scale = targetWidth × 0.6667 / intrinsic height.
        if (oM == null) {
            scale = targetWidth * 0.6667f / getHeight();
            oM = getMatrix();
            oM.setScale(scale, scale);
        }
        setMatrix(oM);
    }

    @Override
    public int getWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

    @Override
    public int getHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // After release the drawable is null, so getWidth and getHeight report 0.
        if (this.drawable != null) {
            this.drawable = null;
        }
    }


    /**
     * Each call mirrors the bitmap vertically once, whatever the argument is. The argument is only
     * stored for getFlippedY, and two calls bring the image back to its original orientation.
     */
    public void setFlippedY(boolean flippedY) {

        flipX = false;
        flipY = true;
        this.flippedY = flippedY;
        applyFlip();
    }

    public int getRotation() {
        return rotation;
    }

    public String getText() {
        return !TextUtils.isEmpty(text) ? text : "";
    }

    public boolean getFlippedY() {
        return flippedY;
    }

    public boolean getFlippedX() {
        return flippedX;
    }


    /**
     * Each call mirrors horizontally once, whatever value is passed. The value itself is only kept
     * for getFlippedX.
     */
    public void setFlippedX(boolean flippedX) {
        flipX = true;
        flipY = false;
        this.flippedX = flippedX;
        applyFlip();
    }

    private void applyFlip() {

        // This requires a bitmap-backed drawable; the cast fails for any other Drawable type.
        Bitmap oriBm =  ((BitmapDrawable) drawable).getBitmap();

        Matrix wrapMatrix = new Matrix();
        Bitmap flipped = oriBm;
        if (flipX) {

            // Scaling x by -1 around the origin mirrors left and right. createBitmap applies that
            // matrix over the full source size and returns a new bitmap of equal dimensions, with
            // filtering off.
            wrapMatrix.preScale(-1f, 1f);
            mirroredX = !mirroredX;
            flipped = Bitmap.createBitmap(oriBm, 0, 0, oriBm.getWidth(), oriBm.getHeight(), wrapMatrix, false);

        } else if (flipY) {
            wrapMatrix.preScale(1f, -1f);//y轴翻转
            mirroredY = !mirroredY;
            flipped = Bitmap.createBitmap(oriBm, 0, 0, oriBm.getWidth(), oriBm.getHeight(), wrapMatrix, false);


        }
        // When neither axis flag is set, this rewraps the original bitmap unchanged. Bounds are
        // then refreshed from the new drawable.
        drawable=new BitmapDrawable(flipped);
        this.bounds = new Rect(0, 0, getWidth(), getHeight());


    }



    public void setRotation(int rotation) {
        this.rotation = rotation;
    }


    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Reloads the bitmap from the stored path, which discards any mirroring. The mirrored flags
     * are therefore cleared to match the unflipped image.
     */
    public void reloadImage(Context context) {
        Bitmap bitmap = BitmapUtils.loadBitmap(this.getPath());
        this.drawable = new BitmapDrawable(bitmap);
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
        mirroredX = false;
        mirroredY = false;
    }

    /**
     * The flip history is dropped with the old bitmap, and the current matrix is kept when oM is
     * null.
     */
    public void replaceImage(String path, @Nullable Matrix oM) {
        setPath(path);
        Bitmap bitmap = BitmapUtils.loadBitmap(path);
        this.drawable = new BitmapDrawable(bitmap);
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
        mirroredX = false;
        mirroredY = false;
        if (oM != null) {
            setMatrix(oM);
        }
    }

    public void replaceImageAndText(String text,String path, @Nullable Matrix oM) {
        this.text = text;
        setPath(path);
        Bitmap bitmap = BitmapUtils.loadBitmap(path);
        this.drawable = new BitmapDrawable(bitmap);
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
        if (oM != null) {
            setMatrix(oM);
        }
        // Reapplies the current flip state to the new image, so a flipped sticker keeps its
        // orientation after its image is swapped.
        boolean mx = mirroredX;
        boolean my = mirroredY;
        // The flags are cleared first because applyFlip toggles them. If mx was true, the flag is
        // set to false here, and applyFlip then mirrors the new bitmap and sets it back to true.
        mirroredX = false;
        mirroredY = false;
        if (mx) {
            flipX = true;
            flipY = false;
            applyFlip();
        }
        if (my) {
            flipX = false;
            flipY = true;
            applyFlip();
        }
    }


    @Override
    public void draw(Canvas canvas) {
        try {
            // A recycled bitmap cannot be drawn, so the sticker is skipped for this frame. A
            // failed cast or any other exception lands in the catch below.
            if(((BitmapDrawable) drawable).getBitmap().isRecycled()){
                return;
            }
            canvas.save();
            canvas.concat(getMatrix());

            // Bounds are set on every draw because the drawable may have been swapped since the
            // previous frame.
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            canvas.restore();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /*** Creates the control icons for this sticker, depending on the current editor screen. */
    @Override
    public List getIcons() {

        List lists = new ArrayList<>();

        StickerIcon delete;
        StickerIcon zoom;
        StickerIcon rotate;


        // There are three layouts. The splicing screen gets mirror, rotate and zoom. The other
        // three listed editor screens get delete and zoom, and every other screen gets delete,
        // zoom, rotate and mirror.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity
                || AppManager.getAppManager().getCurrentActivity() instanceof TattooSplicingEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {

            if (AppManager.getAppManager().getCurrentActivity() instanceof TattooSplicingEditActivity) {

                // On the splicing screen, mirror takes integer 0, the value the delete icon uses
                // elsewhere, and it is handled by MirrorAction.
                StickerIcon cope  = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_splicing_sticker_mirror), 0);
                rotate = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_splicing_sticker_rotate), 1);
                zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_splicing_sticker_zoom_nor), 3);

                cope.setListener(new MirrorAction());
                rotate.setListener(new StickerDragListener());
                zoom.setListener(new StickerScaleListener());
                lists.add(cope);
                lists.add(rotate);
                lists.add(zoom);


            } else {
                delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor), 0);
                zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor), 3);

                delete.setListener(new DeleteHandler());
                zoom.setListener(new StickerScaleListener());
                lists.add(delete);
                lists.add(zoom);
            }


        } else {

            // In the general layout, mirror takes integer 2 and is added last, after delete (0),
            // zoom (3) and rotate (1).
            delete = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_remove_nor), 0);
            zoom = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_zoom_nor), 3);
            rotate = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_rotation_nor), 1);
            StickerIcon cope = new StickerIcon(ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_mirror_nor), 2);


            delete.setListener(new DeleteHandler());
            zoom.setListener(new StickerScaleListener());
            rotate.setListener(new StickerDragListener());
            cope.setListener(new MirrorAction());
            lists.add(delete);
            lists.add(zoom);
            lists.add(rotate);
            lists.add(cope);
        }
        return lists;

    }
}
