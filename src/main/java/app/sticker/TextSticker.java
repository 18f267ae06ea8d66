/*
 * Sticker whose content is a TextNewStickerView: draw applies the sticker matrix and asks the view
 * to paint, and width and height come from the view. setTextView has to run before size queries or
 * either flip-style setter, which use the view directly; only draw checks for null. Flip styles
 * are kept both here and on the view, so the getters answer from local fields. getIcons chooses
 * handles from the current activity in the same way as the other sticker types.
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
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.TextNewStickerView;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

import java.util.ArrayList;
import java.util.List;

public class TextSticker extends Sticker {

    private TextNewStickerView textView;

    /**
     * Defaults to false until setLocked is called.
     */
    private boolean locked;

    private int layer;

    /**
     * Local copies of the styles last forwarded to the view, read by the getters.
     */
    private boolean verticalFlipStyle = false;
    private boolean horizontalFlipStyle = false;

    @Override
    public int getWidth() {
        return this.textView.getWidth();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    public int getLayer() {
        return this.layer;
    }

    public TextNewStickerView getTextView() {
        return this.textView;
    }

    public boolean isHorizontalFlipStyle() {
        return horizontalFlipStyle;
    }

    public boolean isVerticalFlipStyle() {
        return this.verticalFlipStyle;
    }

    public void setHorizontalFlipStyle(boolean horizontalFlipStyle) {
        this.horizontalFlipStyle = horizontalFlipStyle;
        // Forwarded so the view renders with the new style; the local field is what
        // isHorizontalFlipStyle returns.
        this.textView.setHorizontalFlipStyle(horizontalFlipStyle);
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTextView(TextNewStickerView textView) {
        this.textView = textView;
    }

    public void setVerticalFlipStyle(boolean verticalFlipStyle) {
        this.verticalFlipStyle = verticalFlipStyle;
        // Forwarded so the view renders with the new style; the local field is what
        // isVerticalFlipStyle returns.
        this.textView.setVerticalFlipStyle(verticalFlipStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            canvas.save();
            canvas.concat(this.getMatrix());

            // Without a view the canvas is still saved and restored, and nothing is painted.
            if (this.textView != null) {
                this.textView.draw(canvas);
            }

            canvas.restore();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Drawable getDrawable() {
        // Returns null because the content is painted by the view, not a Drawable.
        return null;
    }

    @Override
    public int getHeight() {
        return this.textView.getHeight();
    }

    @Override
    public List getIcons() {
        List stickerIcons = new ArrayList<>();
        // The three editor activities listed get only delete and zoom handles; elsewhere rotate
        // and edit handles are added, with different artwork for all four.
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
