/*
 * Shows a row of editing operations, each TattooMenuEntity carrying an operation code, an icon and
 * a label, and forwards taps to an ItemClickListener. updateEnableState writes each entity's
 * enable flag from the caller's editor state and redraws every row. In convert, the locked flag
 * set through setLocked decides which codes are drawn faded and inert. Rows take their look and
 * click handlers only at bind time, so after setLocked the caller must trigger a refresh before
 * the change shows. For codes 1 and 2, the click handler may check the current sticker and a
 * stored size bound before forwarding the tap.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import app.sticker2.Sticker;

import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooSmallMenuAdapter extends BaseQuickAdapter<TattooMenuEntity, BaseViewHolder> {


    /**
     * Receives taps from both the row and its arrow; while null, taps are ignored.
     */
    private ItemClickListener listener;
    private boolean locked = false;
    /**
     * Read on click for codes 1 and 2; while null, the size bound check is skipped and the tap
     * goes straight to the listener.
     */
    private NewExNoScrollSticker sticker;



    public TattooSmallMenuAdapter(List data) {
        super(R.layout.item_business_label_menu, data);
    }


    /**
     * Codes 5, 6 and 11 follow only their own flag, so they stay usable even when editable is
     * false. Codes 1 and 2 need editable and their move flag, and every other code follows
     * editable. For example, editable=false with moveUpEnable=true leaves code 1 disabled. The
     * full redraw at the end is what makes the new flags visible.
     */
    public void updateEnableState(boolean editable, boolean redoEnable, boolean undoEnable, boolean copyEnable, boolean moveUpEnable, boolean moveDownEnable) {
        List<TattooMenuEntity> data = getData();
        if (data == null) {
            return;
        }
        for (TattooMenuEntity entity : data) {
            int opera = entity.getOpera();
            switch (opera) {
                case 5:
                    entity.setEnable(redoEnable);
                    break;
                case 6:
                    entity.setEnable(undoEnable);
                    break;
                case 11:
                    entity.setEnable(copyEnable);
                    break;
                case 1:
                    entity.setEnable(editable && moveUpEnable);
                    break;
                case 2:
                    entity.setEnable(editable && moveDownEnable);
                    break;
                default:
                    entity.setEnable(editable);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    // Operations that are disabled while the layout is locked
    private boolean isRestrictedOpera(int opera) {
        // Code 9 is not in this set, so its row keeps its click handler while locked.
        return opera == 7 ||
                opera == 13 ||
                opera == 14 ||
                opera == 1 ||
                opera == 2 ||
                opera == 3 ||
                opera == 8 ||
                opera == 10;
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooMenuEntity item) {
        // Captured once per bind and reused by the click handler to refresh neighbouring rows.
        final int position = getItemPosition(item);
        holder.setImageResource(R.id.imgItem, item.getRes());
        holder.setText(R.id.tvItem, item.getName());
        // The arrow and divider are shown on the first row only; later rows still get an arrow
        // handler, but the arrow is hidden.
        holder.setGone(R.id.imgItemArrow, position != 0);
        holder.setGone(R.id.imgItemLine, position != 0);
        final LinearLayout itemLayout = ((LinearLayout) holder.getView(R.id.llItem));
        // Reset to grey on every bind because rows are recycled and a code 9 row may have turned
        // this text red while locked.
        holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
        final int opera = item.getOpera();
        // While locked, restricted operations are drawn faded and unclickable. The early return
        // skips attaching both click listeners, so the listeners a recycled row had before are
        // cleared first.
        if (locked && isRestrictedOpera(opera)) {
            itemLayout.setOnClickListener(null);
            holder.getView(R.id.imgItemArrow).setOnClickListener(null);
            itemLayout.setClickable(false);
            itemLayout.setAlpha(0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(0.3f);
            return;
        } else if (opera == 1 || opera == 2) {
            itemLayout.setClickable(item.isEnable());
            itemLayout.setAlpha(item.isEnable() ? 1.0f : 0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(item.isEnable() ? 1.0f : 0.3f);
        } else if (opera == 9) {
            // Code 9 swaps its icon and text colour with the locked flag, overriding the icon set
            // from the entity above.
            if (locked) {
                holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock);
                holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.colorFC3F2A));
            } else {
                holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock_open);
                holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
            }
            itemLayout.setClickable(item.isEnable());
            itemLayout.setAlpha(item.isEnable() ? 1.0f : 0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(item.isEnable() ? 1.0f : 0.3f);
        } else {
            itemLayout.setClickable(item.isEnable());
            itemLayout.setAlpha(item.isEnable() ? 1.0f : 0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(item.isEnable() ? 1.0f : 0.3f);
        }

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v))return;
                // Enable is read at tap time rather than bind time, so a tap follows the flag last
                // written by updateEnableState.
                if (item.isEnable()){
                    if (opera == 1 || opera == 2) {
                        if (sticker != null) {
                            Sticker currentSticker = sticker.getCurrentSticker();
                            if (currentSticker != null) {
                                if (currentSticker instanceof TextSticker || currentSticker instanceof TimeSticker) {
                                    // Only text and time stickers are bounded, and the size comes
                                    // from preferences with a per-type default; a text sticker
                                    // with no stored value reads 22.
                                    int fontSize=0;
                                    if (currentSticker instanceof TextSticker){
                                        fontSize = PreferencesUtils.getInt("font_size11", 22);
                                    }else if (currentSticker instanceof TimeSticker){
                                        fontSize = PreferencesUtils.getInt("font_size10", 16);
                                    }
                                    // Code 1 redraws this row and the next, then drops the tap
                                    // once the size is 100 or more, so with 22 the tap passes on.
                                    // Code 2 redraws the previous row and this one, then drops the
                                    // tap at 12 or below, so a stored 12 stops it.
                                    if (opera == 1) {
                                        notifyItemChanged(position);
                                        notifyItemChanged(position + 1);
                                        if (fontSize >= 100) {
                                            return;
                                        }
                                    } else if (opera == 2) {
                                        notifyItemChanged(position - 1);
                                        notifyItemChanged(position);
                                        if (fontSize <= 12) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Code 7 uses the two-argument callback, passing true from the row and false
                    // from the arrow below, so the listener can tell which part was tapped.
                    if (opera == 7) {
                        if (listener != null) {
                            listener.onCustomItemClick(true,item);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });

        holder.getView(R.id.imgItemArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow skips the size bound check and forwards directly while the item is
                // enabled.
                if (ClickUtils.isFastClick(v))return;
                if (item.isEnable()){
                    if (listener != null) {
                        if (opera == 7){
                            listener.onCustomItemClick(false,item);
                        }else {
                            listener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }



    /**
     * Stores the flag only; no redraw is requested here.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
