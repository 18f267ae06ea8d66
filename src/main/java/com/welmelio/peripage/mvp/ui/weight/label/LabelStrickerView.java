/*
 * Wraps an ExNoScrollSticker editing surface in a card layout and relays its events to one
 * LabelStrickerListener, passing itself so a host holding several labels can tell which one fired.
 * On construction it inflates the layout, hides the delete button when a LabelTempRightEntity is
 * stored in preferences, registers this view for the sticker's text, bubble and click callbacks,
 * and applies the stored font and font size. Each relay method does nothing while no listener is
 * set, so events that arrive before setOnLabelStrickeViewListener are dropped. Sticker callbacks
 * reach listener methods under different names; for example, onStickerEdit is forwarded as
 * onStickerDrag.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sticker2.Sticker;

import app.sticker.TextSticker2;

import callback.TextChangeListener;

import click.ClickUtils;

public class LabelStrickerView extends LinearLayout implements View.OnClickListener, TextChangeListener, ExNoScrollSticker.BubbleClickListener, ExNoScrollSticker.StickerClickListener {
    private ExNoScrollSticker sticker;
    private View deleteView;
    /**
     * Public flag for whether this label is the highlighted one. setCurLabelBg keeps it in step
     * with the card colour and the sticker's focus; writing the field directly changes neither.
     */
    public boolean curLabelBg = false;
    private LabelStrickerListener listener;
    private CardView cardRootView;

    public LabelStrickerView(Context context) {
        super(context);
        init(context);
    }

    public LabelStrickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LabelStrickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_label_stricker,this);
        cardRootView = findViewById(R.id.cvLabelRootView);
        sticker = findViewById(R.id.mSticker);
        deleteView = findViewById(R.id.flDeleteLabelItem);
        try {
            // Whenever an entity is stored under this key, the delete button is hidden with
            // INVISIBLE, so it still takes up its space. An exception while reading it is only
            // printed, and the button stays visible.
            LabelTempRightEntity tempRightEntity = (LabelTempRightEntity) PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
            if (tempRightEntity != null){
                deleteView.setVisibility(INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        sticker.setOnStickerTextChangeListener(this);
        sticker.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.hideToolPage();
                }
            }
        });
        sticker.setOnBubbleClickListener(this);
        sticker.setOnStickerClickListener(this);
        deleteView.setOnClickListener(this);
        sticker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Size 22 is used when nothing is stored. The size is applied here and again by
        // loadFontSettings, which goes through setTextFont.
        int fontSize = PreferencesUtils.getInt("font_size9", 22);//默认22
        sticker.setFontSize(fontSize);
        loadFontSettings();
    }

    /**
     *  设置/更新字体和大小
     */
    private void setTextFont(int fontSize) {
        // When the selected sticker is a TextSticker2, only that sticker is resized. The size is
        // scaled by screen density (22 at density 3.0 gives 66 pixels), then its layout is rebuilt
        // and the stickers are redrawn. Otherwise the size becomes the sticker view's default, and
        // the gravity is reset as well: exactly 302 gives centred text, and any other size gives
        // left.
        if (sticker.getCurrentSticker() != null && sticker.getCurrentSticker() instanceof TextSticker2) {
            TextSticker2 textSticker = (TextSticker2) sticker.getCurrentSticker();
            textSticker.setTextSize(fontSize * getResources().getDisplayMetrics().density);
            textSticker.updateLayout();
            sticker.redrawStickers();
        } else  {
            sticker.setFontSize(fontSize);
            if (fontSize == 302) {
                sticker.setFontGravity(Gravity.CENTER);
            } else {
                sticker.setFontGravity(Gravity.LEFT);
            }
        }
    }


    public CardView getCvLabelRootView() {
        return cardRootView;
    }

    /**
     * Gravity.TOP is returned only when the sticker view is null. init always assigns it, so the
     * call normally goes to the sticker.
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

    public ExNoScrollSticker getmSticker() {
        return sticker;
    }

    /**
     * Unlike its neighbours, this method has no null check on the sticker view.
     */
    public String[] splitText(String inp){
      return   sticker.splitLines(inp);
    }
    public boolean isCurLabelBg() {
        return curLabelBg;
    }

    /**
     * 加载字体设置
     */
    public void loadFontSettings() {
        //字体
        int fontId = PreferencesUtils.getInt("font_style6", -1);
        // A stored id of -1 (the default) means no custom font is chosen. For any other id, the
        // font file is loaded only if it exists on disk, and the sticker records its path, an
        // empty URL and the id along with the typeface. Any exception is printed and leaves the
        // font unchanged, but the font size below is still applied.
        if (fontId != -1){
            try {
                File fontFile = FileUtil.getFontFile(fontId);
                String fontPath = fontFile.getPath();
                if (new File(fontPath).exists()){
                    Typeface ttf = Typeface.createFromFile(fontPath);
                    sticker.setTypefacePath(fontPath);
                    sticker.setTypefaceUrl("");
                    sticker.setTypefaceId(String.valueOf(fontId));
                    sticker.setTypeface(ttf);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //字号
        int fontSize = PreferencesUtils.getInt("font_size9", 22);//默认22
        setTextFont(fontSize);
    }

    /**
     * Switches the card between the highlight colour and white, and makes the sticker request
     * focus only while the label is highlighted.
     */
    public void setCurLabelBg(boolean curLabelBg) {
        this.curLabelBg = curLabelBg;
        if (curLabelBg) {
            cardRootView.setCardBackgroundColor(getResources().getColor(com.welmelio.peripage.R.color.color3FAC33));
        } else {
            cardRootView.setCardBackgroundColor(getResources().getColor(com.welmelio.peripage.R.color.colorFFFFFF));
        }
        sticker.setRequestFocus(curLabelBg);
    }

    /**
     * A disabled delete button is drawn at 30% opacity so it still shows but looks inactive.
     */
    public void setDeleteClickable(boolean clickable) {
        deleteView.setClickable(clickable);
        deleteView.setAlpha(clickable ? 1 : 0.3f);
    }

    public void setLabelBg(boolean showBg) {
        sticker.setBackgroundResource(showBg ? R.drawable.label_select_bg : R.drawable.bg_label);
    }

    public void setLabelSize(final LabelSizeEntity sizeEntity) {
        // A width of 0 means the sticker has not been laid out yet, so the report is retried once
        // after 500 ms. Both the width and the listener are read when the runnable runs, and that
        // width is passed on whatever its value is then.
        if (sticker.getWidth() == 0) {//view还没有初始化完成，延时500毫秒获取值
            sticker.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStickerResized(LabelStrickerView.this, sticker.getWidth(), sizeEntity);
                    }
                }
            }, 500);
        } else {
            if (listener != null) {
                listener.onStickerResized(this, sticker.getWidth(), sizeEntity);
            }
        }
    }

    /**
     * The label's text with text added at its end; the label itself is not changed.
     */
    public String appendText(String text) {
        // Null edit content counts as empty; for example, content "AB" with text "C" gives "ABC".
        String content = sticker != null ? sticker.getEditContent() : "";
        return (content == null ? "" : content) + text;
    }

    public void setLabelText(String text) {
        if (sticker != null) {
            sticker.setEditContent(text);
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one, and null turns off all
     * relays.
     */
    public void setOnLabelStrickeViewListener(LabelStrickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerClick() {
        if (listener != null) {
            listener.onStickerChanged(this);
        }
    }

    @Override
    public void onCanvasDoubleClick() {
        if (listener != null) {
            listener.onStickerTap(this);
        }
    }

    @Override
    public void onStickerEdit() {
        if (listener != null) {
            listener.onStickerDrag(this);
        }
    }

    @Override
    public void onBubbleSelect(Sticker sticker) {
        if (listener != null) {
            listener.onStickerAdded(this, sticker);
        }
    }

    @Override
    public void onBubbleEdit() {
        if (listener != null) {
            listener.onBubbleEdit(this);
        }
    }

    @Override
    public void onLabelTextChanged(String str) {
        if (listener != null) {
            listener.onLabelTextChanged(this, str);
        }
    }

    @Override
    public void onViewTouched() {
        if (listener != null) {
            listener.onStickerFocus(this);
        }
    }

    /**
     * The touch event and list are ignored; the listener learns only which label was touched.
     */
    @Override
    public void onStickerIntersect(StickerView stickerView, MotionEvent motionEvent, List list) {
        if (listener != null) {
            listener.onStickerTouch(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps are filtered by ClickUtils. The delete view is the only view handled
        // here.
        if (ClickUtils.isFastClick(view)){
            return;
        }
        int vId = view.getId();
        if (vId == R.id.flDeleteLabelItem){
            if (listener != null){
                listener.onStickerDelete(this);
            }
        }
    }

    /**
     * Callbacks this label sends to its host; all but hideToolPage carry the label so the host can
     * act on the right one.
     */
    public interface LabelStrickerListener {
        void onStickerFocus(LabelStrickerView view);

        void hideToolPage();

        void onStickerDrag(LabelStrickerView view);

        void onStickerChanged(LabelStrickerView view);

        void onStickerTap(LabelStrickerView view);

        void onStickerTouch(LabelStrickerView view);

        void onStickerAdded(LabelStrickerView view, Sticker sticker);

        void onStickerDelete(LabelStrickerView view);

        void onStickerResized(LabelStrickerView view, int maxWidth, LabelSizeEntity sizeEntity);

        void onLabelTextChanged(LabelStrickerView view, String text);

        void onBubbleEdit(LabelStrickerView view);
    }

}
