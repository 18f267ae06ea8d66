/*
 * Plays the same role as LabelStrickerView for NewExNoScrollSticker: it inflates
 * item_label_stricker_new and forwards the sticker's callbacks to one LabelStickerListener. Unlike
 * that class, it has no card root and no delete button, and it loads no stored font during init,
 * which only registers listeners. Each relay does nothing while no listener is set. Several relays
 * pass no view, and some pass the sticker instead, so a host with several labels cannot always
 * tell which label fired. Callback names differ from listener names; for example, onStickerEdited
 * is forwarded as onStickerDelete.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

import app.sticker2.Sticker;

import app.sticker.TextSticker2;

import callback.TextChangeListener;

import click.ClickUtils;

public class NewLabelStrickerView extends LinearLayout implements View.OnClickListener, TextChangeListener, NewExNoScrollSticker.BubbleClickListener, NewExNoScrollSticker.StickerActionListener {
    private NewExNoScrollSticker sticker;
    public boolean curLabelBg = false;
    private LabelStickerListener listener;

    public NewLabelStrickerView(Context context) {
        super(context);
        init(context);
    }

    public NewLabelStrickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewLabelStrickerView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_label_stricker_new,this);
        sticker = findViewById(R.id.mSticker);
        sticker.setOnStickerTextChangeListener(this);
        // Tapping the text field asks the host to open editing through onLabelEditRequest.
        sticker.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onLabelEditRequest();
                }
            }
        });
        sticker.setOnBubbleClickListener(this);
        sticker.setOnStickerClickListener(this);
    }

    /**
     *  设置/更新字体和大小
     */
    private void setTextFont(int fontSize) {
        if (sticker.getCurrentSticker() != null && sticker.getCurrentSticker() instanceof TextSticker2) {
            TextSticker2 textSticker = (TextSticker2) sticker.getCurrentSticker();
            textSticker.setTextSize(fontSize * getResources().getDisplayMetrics().density);
            textSticker.updateLayout();
            sticker.refreshStickerView();
        } else  {
            sticker.setFontSize(fontSize);
            if (fontSize == 302) {
                sticker.setFontGravity(Gravity.CENTER);
            } else {
                sticker.setFontGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * Gravity.TOP is returned only when the sticker view is null.
     */
    public int getLabelFontGravity() {
        if (sticker != null){
            return sticker.getFontGravity();
        }else {
            return  Gravity.TOP;
        }
    }

    public void setLabelFontGravity(int FontGravity) {
        if (sticker != null){
            sticker.setFontGravity(FontGravity);
        }
    }

    public String getSplitContent(){
        if (sticker != null){
            return  sticker.getSplit();
        }else {
            return  "";
        }
    }

    /**
     * Without a sticker view this returns a new empty list; otherwise it returns whatever list the
     * sticker view returns.
     */
    public ArrayList<Sticker> getStickers(){
        if (sticker != null){
            return  sticker.getStickers();
        }else {
            return  new ArrayList<Sticker>();
        }
    }

    public NewExNoScrollSticker getmSticker() {
        return sticker;
    }

    public void setLabelBg(boolean showBg) {
        sticker.setBackgroundResource(showBg ? R.drawable.label_select_bg : R.drawable.bg_label);
    }

    public void setLabelSize(final LabelSizeEntity sizeEntity) {
        // A width of 0 means the sticker has not been laid out yet, so the report is retried once
        // after 500 ms. Both the width and the listener are read when the runnable runs.
        if (sticker.getWidth() == 0) {//view还没有初始化完成，延时500毫秒获取值
            sticker.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStickerResized(NewLabelStrickerView.this, sticker.getWidth(), sizeEntity);
                    }
                }
            }, 500);
        } else {
            if (listener != null) {
                listener.onStickerResized(this, sticker.getWidth(), sizeEntity);
            }
        }
    }

    public void setLabelText(String text) {
        if (sticker != null) {
            sticker.setEditContent(text);
        }
    }

    /**
     * Only one listener is kept; a new one replaces the old one, and null turns off all relays.
     */
    public void setOnLabelStrickeViewListener(LabelStickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerDragStart() {
        if (listener != null) {
            listener.onLabelTextTap();
        }
    }

    @Override
    public void onStickerFlip() {
        if (listener != null) {
            listener.onStickerEditStart(this);
        }
    }

    @Override
    public void onStickerDragEnd() {
        if (listener != null) {
            listener.onStickerBubbleTap(this);
        }
    }

    /**
     * The touched sticker goes to onStickerBubbleSelect together with this label.
     */
    @Override
    public void onStickerTouched(Sticker sticker) {
        if (listener != null) {
            listener.onStickerBubbleSelect(this, sticker);
        }
    }

    /**
     * A moved sticker goes to onStickerSelect without the label; that method has an empty default,
     * so a host may leave it out.
     */
    @Override
    public void onStickerMoved(Sticker sticker) {
        if (listener != null) {
            listener.onStickerSelect(sticker);
        }
    }

    /**
     * An edited sticker is forwarded as onStickerDelete, without this label.
     */
    @Override
    public void onStickerEdited(Sticker sticker) {
            if (listener != null) {
                listener.onStickerDelete(sticker);
            }
    }

    @Override
    public void onBubbleSelected(Sticker sticker) {
        if (listener != null) {
            listener.onStickerCopy(this, sticker);
        }
    }

    @Override
    public void onBubbleClick() {
        if (listener != null) {
            listener.onStickerFocus(this);
        }
    }

    @Override
    public void onLabelTextChanged(String str) {
        if (listener != null) {
            listener.onLabelTextChanged(this, str);
        }
    }

    @Override
    public void onStickerDoubleClick() {
        if (listener != null) {
            listener.onStickerEditEnd();
        }
    }

    /**
     * Passes the sticker view, raw motion event and touchable-area list through unchanged; the
     * older label view reports only itself.
     */
    @Override
    public void onStickerTouchEvent(StickerView stickerView, MotionEvent motionEvent, List touchableAreaList) {
        if (listener != null) {
            listener.onStickerTouch(stickerView, motionEvent, touchableAreaList);
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)){
            return;
        }
        int vId = view.getId();
    }

    /**
     * onStickerSelect is the only method with a default body; a host must implement every other
     * one.
     */
    public interface LabelStickerListener {
        default void onStickerSelect(Sticker sticker){}

        void onStickerEditStart(NewLabelStrickerView view);

        void onLabelTextTap();

        void onStickerBubbleTap(NewLabelStrickerView view);

        void onStickerFocus(NewLabelStrickerView view);

        void onStickerBubbleSelect(NewLabelStrickerView view, Sticker sticker);

        void onStickerCopy(NewLabelStrickerView view, Sticker sticker);

        void onStickerDelete(Sticker sticker);

        void onStickerEditEnd();

        void onStickerResized(NewLabelStrickerView view, int maxWidth, LabelSizeEntity sizeEntity);

        void onLabelTextChanged(NewLabelStrickerView view, String text);

        void onLabelEditRequest();

        void onStickerTouch(StickerView stickerView, MotionEvent motionEvent, List touchableAreaList);
    }

}
