/*
 * Renders the sticker-editing menu, one entry per operation code. How each entry looks and whether
 * it acts depend on the sticker currently selected in the NewExNoScrollSticker given through
 * setSticker. For a text or time sticker, the font size is read from preferences to dim the size
 * step that would pass its limit. The lock entry shows whether the current sticker is locked. Taps
 * post an EventBus message for operation 7. Otherwise they go to the ItemClickListener, after
 * limit checks for the size steps.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import app.sticker2.Sticker;

import org.greenrobot.eventbus.EventBus;

import app.sticker.TextSticker;

import callback.ItemClickListener;

import click.ClickUtils;

import app.sticker.TimeSticker;

public class ImageFreePieceMenuAdapter extends BaseQuickAdapter<ImageFreePieceMenuEntity,BaseViewHolder> {

    private ItemClickListener listener;

    /**
     * May be null. Every entry that reads it handles null by dimming, or by using a size of 0 on
     * click.
     */
    private NewExNoScrollSticker sticker;

    public ImageFreePieceMenuAdapter(List<ImageFreePieceMenuEntity> data) {
        super(R.layout.item_business_label_menu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageFreePieceMenuEntity item) {
        // The header count is not taken off here, so this is the index the click handler passes to
        // notifyItemChanged.
        final int position = getItemPosition(item);
        helper.setImageResource(R.id.imgItem,item.getRes());
        helper.setText(R.id.tvItem,item.getName());
        // Only the first entry shows the arrow and the divider line.
        helper.setGone(R.id.imgItemArrow,position!=0);
        helper.setGone(R.id.imgItemLine,position!=0);
        View itemView = helper.getView(R.id.llItem);
        // The text colour is reset on every bind because rows are reused and case 9 may have
        // turned it to the locked colour.
        helper.setTextColor(R.id.tvItem,getContext().getResources().getColor(R.color.color8C8C8C));
        // opera 1 and 2 step the font size of the current text or time sticker, 9 shows its lock state
        switch (item.getOpera()){
            case 1:
            case 2:
                if(sticker!=null){
                    Sticker currentSticker = sticker.getCurrentSticker();
                    if(currentSticker!=null){
                        if(currentSticker instanceof TextSticker || currentSticker instanceof TimeSticker){
                            int size = 0;
                            if(currentSticker instanceof TextSticker){
                                // Text stickers read the font_size11 key with a default of 22.
                                // Time stickers read font_size10 with a default of 16.
                                size = PreferencesUtils.getInt("font_size11",22);
                            }else if(currentSticker instanceof TimeSticker){
                                size = PreferencesUtils.getInt("font_size10",16);
                            }
                            // At a size of 12 or less the decrease entry is dimmed. At 100 or more
                            // the increase entry is dimmed. Any other size follows the entry's own
                            // enabled flag.
                            if(size<=12 && item.getOpera() == 2){
                                itemView.setClickable(false);
                                itemView.setAlpha(0.3f);
                            }else if(size>=100 && item.getOpera() == 1){
                                itemView.setClickable(false);
                                itemView.setAlpha(0.3f);
                            }else{
                                itemView.setClickable(item.isEnable());
                                itemView.setAlpha(item.isEnable()?1f:0.3f);
                            }
                        }else{
                            itemView.setClickable(false);
                            itemView.setAlpha(0.3f);
                        }
                    }else{
                        itemView.setClickable(false);
                        itemView.setAlpha(0.3f);
                    }
                }else{
                    itemView.setClickable(false);
                    itemView.setAlpha(0.3f);
                }
                break;
            case 9:
                // The unlocked icon is the default. It is swapped for the locked icon and colour
                // only when a current sticker exists and reports isLocked.
                helper.setImageResource(R.id.imgItem,R.mipmap.ic_outline_lock_open);
                helper.setTextColor(R.id.tvItem,getContext().getResources().getColor(R.color.color8C8C8C));
                if(sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    if(currentSticker != null) {
                        if(currentSticker.isLocked()) {
                            helper.setImageResource(R.id.imgItem,R.mipmap.ic_outline_lock);
                            helper.setTextColor(R.id.tvItem,getContext().getResources().getColor(R.color.colorFC3F2A));
                        }
                    }
                }
                // The lock entry and the default case dim only by alpha and leave clickability
                // untouched.
                itemView.setAlpha(item.isEnable()?1f:0.3f);
                helper.getView(R.id.imgItemArrow).setAlpha(item.isEnable()?1f:0.3f);
                break;
            default:
                itemView.setAlpha(item.isEnable()?1f:0.3f);
                helper.getView(R.id.imgItemArrow).setAlpha(item.isEnable()?1f:0.3f);
                break;
        }
        // Attaching this listener makes the view clickable again. The size checks below are what
        // stop a step past 100 or below 12 on a tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if(item.isEnable()){
                    // Operation 7 posts its event and never reaches the listener.
                    if(item.getOpera() == 7){
                        EventBus.getDefault().post(new MessageEvent(10238,0));
                    }else{
                        // The size stays 0 when there is no sticker view, no current sticker, or a
                        // sticker that is neither text nor time. A decrease tap then returns at
                        // the 12 check, while an increase tap goes on to the listener.
                        int size = 0;
                        if(item.getOpera() == 1 || item.getOpera() == 2){
                            if(sticker!=null){
                                Sticker currentSticker = sticker.getCurrentSticker();
                                if(currentSticker!=null){
                                    if(currentSticker instanceof TextSticker){
                                        size = PreferencesUtils.getInt("font_size11",22);
                                    }else if(currentSticker instanceof TimeSticker){
                                        size = PreferencesUtils.getInt("font_size10",16);
                                    }
                                }
                            }
                            if(item.getOpera() == 1){
                                // The increase entry rebinds itself and the entry after it. The
                                // decrease entry rebinds itself and the entry before it. Both
                                // neighbours then recompute their dimmed state from the stored
                                // size.
                                notifyItemChanged(position);
                                notifyItemChanged(position+1);
                                // The rebinds run before this limit check, so a tap at the limit
                                // still refreshes both entries but is not passed on.
                                if(size>=100){
                                    return;
                                }
                            }else if(item.getOpera() == 2){
                                notifyItemChanged(position-1);
                                notifyItemChanged(position);
                                if(size<=12){
                                    return;
                                }
                            }
                        }
                        if(listener!=null){
                            listener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });
        // The arrow forwards any enabled entry straight to the listener, skipping the operation 7
        // event and the font-size limits.
        helper.getView(R.id.imgItemArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if(item.isEnable()){
                    if(listener!=null){
                        listener.onCustomItemClick(item);
                    }
                }
            }
        });
    }

    /**
     * Only stored here. Call notifyDataSetChanged afterwards so that entries already bound take up
     * the new sticker state.
     */
    public void setSticker(NewExNoScrollSticker sticker) {
        this.sticker = sticker;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
