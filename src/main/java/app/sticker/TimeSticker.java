/*
 * Wraps a TimeStickerView as a sticker: size, drawing and most date, time and text-style queries
 * are passed straight to that view. The sticker itself holds only a lock flag and an index number.
 * setTimeView must be called before any method that reads the view, since none of them check for
 * null. Drawing applies the sticker's matrix and lets the view draw itself, and the icon set
 * depends on the current activity.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

public class TimeSticker extends Sticker {

    /**
     * Supplies size and content; null until setTimeView.
     */
    private TimeStickerView timeView;
    /**
     * Stored and returned as given; nothing here reads it.
     */
    private int stickerIndex;
    private boolean locked;

    @Override
    public int getHeight() {
        return timeView.getHeight();
    }

    @Override
    public int getWidth() {
        return timeView.getWidth();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    /**
     * 获取日期格式
     */
    public String getDateFormat() {
        return timeView.getDateFormat();
    }

    public int getDay() {
        return timeView.getDay();
    }

    public int getHour() {
        return timeView.getHour();
    }

    public int getStickerIndex() {
        return stickerIndex;
    }

    public int getMin() {
        return timeView.getMin();
    }

    public int getMonth() {
        return timeView.getMonth();
    }

    /**
     * 获取秒数
     */
    public int getSecond() {
        return timeView.getSecond();
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    /**
     * 获取排版位置
     */
    public int getTextGravity() {
        return timeView.getTextGravity();
    }

    public float getTextItalic() {
        return timeView.getTextItalic();
    }

    public float getTextLetterSpace() {
        return timeView.getTextLetterSpace();
    }

    /**
     * 获取正文行间距
     */
    public float getTextLineSpace() {
        return timeView.getTextLineSpace();
    }

    /**
     * 获取字体大小
     */
    public int getTextSize() {
        return timeView.getTextSize();
    }

    public String getTextTypefaceId() {
        return timeView.getTextTypefaceId();
    }

    public String getTimeFormat() {
        return timeView.getTimeFormat();
    }

    public TimeStickerView getTimeView() {
        return timeView;
    }

    public int getTimeType() {
        return timeView.getTimeType();
    }

    public int getYear() {
        return timeView.getYear();
    }

    /**
     * These three report the view's strike-through, bold and underline flags respectively.
     */
    public boolean isDateShown() {
        return timeView.isStrikeThruText();
    }

    public boolean isTimeShown() {
        return timeView.isTextBold();
    }

    public boolean isWeekShown() {
        return timeView.isTextUnderline();
    }

    public void setStickerIndex(int stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            canvas.save();
            canvas.concat(getMatrix());
            timeView.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTimeView(TimeStickerView timeView) {
        this.timeView = timeView;
    }

    @Override
    public List getIcons() {
        List arrayList = new ArrayList();
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor);
            StickerIcon stickerIcon = new StickerIcon(drawable, 0);
            stickerIcon.setListener(new DeleteHandler());

            arrayList.add(stickerIcon);
            Drawable drawableZoom = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor);
            StickerIcon stickerZoom = new StickerIcon(drawableZoom, 3);
            stickerZoom.setListener(new StickerScaleListener());

            arrayList.add(stickerZoom);

        } else {

            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_remove_nor);
            StickerIcon stickerIcon = new StickerIcon(drawable, 0);
            stickerIcon.setListener(new DeleteHandler());

            arrayList.add(stickerIcon);

            Drawable drawableZoom = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_zoom_nor);
            StickerIcon stickerZoom = new StickerIcon(drawableZoom, 3);
            stickerZoom.setListener(new StickerScaleListener());
            arrayList.add(stickerZoom);

            Drawable drawableRotate = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_rotation_nor);
            StickerIcon stickerRotate = new StickerIcon(drawableRotate, 1);
            stickerRotate.setListener(new StickerDragListener());
            arrayList.add(stickerRotate);

            Drawable drawableEdit = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_editor_nor);
            StickerIcon stickerEdit = new StickerIcon(drawableEdit, 2);
            stickerEdit.setListener(new StickerTapDefaultListener());
            arrayList.add(stickerEdit);


        }
        return arrayList;
    }

}
