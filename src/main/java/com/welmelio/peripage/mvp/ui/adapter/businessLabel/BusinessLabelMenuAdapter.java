/*
 * Renders the label editor's tool menu and enables each entry according to the sticker currently
 * selected in the attached NewExNoScrollSticker. Operations 1 and 2 change font size and are
 * usable only for a selected TextSticker or TimeSticker whose stored size lies inside the 12 to
 * 100 range. Operation 9 shows a lock or unlock icon from the selected sticker's lock state. Taps
 * on enabled rows go to the ItemClickListener, except operation 7, which posts a MessageEvent on
 * EventBus. setSticker must be called before binding for the size and lock states to reflect the
 * canvas.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import app.sticker.TextSticker;

import app.sticker.TimeSticker;

import callback.ItemClickListener;

import click.ClickUtils;

import app.sticker2.Sticker;

import org.greenrobot.eventbus.EventBus;

public class BusinessLabelMenuAdapter extends BaseQuickAdapter<BusinessLabelMenuEntity, BaseViewHolder> {
    private ItemClickListener listener;
    private NewExNoScrollSticker sticker;


    public BusinessLabelMenuAdapter(List<BusinessLabelMenuEntity> data) {
        super(R.layout.item_business_label_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessLabelMenuEntity entity) {
        // The adapter position is captured at bind time. It is used both for the arrow and divider
        // rule and for refreshing neighbouring rows in the click handler.
        int position = holder.getAdapterPosition();
        holder.setImageResource(R.id.imgItem, entity.getRes());
        holder.setText(R.id.tvItem, entity.getName());
        // setGone with true hides the view, so only the first row keeps its arrow and divider
        // line.
        holder.setGone(R.id.imgItemArrow, position != 0);
        holder.setGone(R.id.imgItemLine, position != 0);
        LinearLayout llItem = holder.getView(R.id.llItem);
        // Text colour is reset on every bind because a recycled holder may still carry the red
        // lock colour.
        holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
        switch (entity.getOpera()) {
            case 1:
            case 2:
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    if (currentSticker != null) {
                        // 只有文本和时间贴纸可以调整字号
                        if (currentSticker instanceof TextSticker || currentSticker instanceof TimeSticker) {
                            // Sizes come from preferences: a text sticker reads "font_size11" (22
                            // if unset) and a time sticker reads "font_size10" (16 if unset).
                            int size = 0;
                            if (currentSticker instanceof TextSticker) {
                                size = PreferencesUtils.getInt("font_size11", 22);
                            } else if (currentSticker instanceof TimeSticker) {
                                size = PreferencesUtils.getInt("font_size10", 16);
                            }
                            // At or below 12 the decrease entry (2) is dimmed, and at or above 100
                            // the increase entry (1) is dimmed. For example, a text size of 12
                            // dims entry 2 but leaves entry 1 following isEnable.
                            if (size <= 12 && entity.getOpera() == 2) {
                                llItem.setClickable(false);
                                llItem.setAlpha(0.3F);
                            } else if (size >= 100 && entity.getOpera() == 1) {
                                llItem.setClickable(false);
                                llItem.setAlpha(0.3F);
                            } else {
                                llItem.setClickable(entity.isEnable());
                                llItem.setAlpha(entity.isEnable() ? 1.0F : 0.3F);
                            }
                        } else {
                            // Other sticker kinds, no selected sticker, or no attached sticker
                            // view all dim both size entries.
                            llItem.setClickable(false);
                            llItem.setAlpha(0.3F);
                        }
                    } else {
                        llItem.setClickable(false);
                        llItem.setAlpha(0.3F);
                    }
                } else {
                    llItem.setClickable(false);
                    llItem.setAlpha(0.3F);
                }
                break;
            case 9:
                // The open-lock icon and grey text are the defaults; they are replaced with the
                // closed lock and red text only when the selected sticker is locked.
                holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock_open);
                holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
                if (sticker != null) {
                    Sticker currentSticker = sticker.getCurrentSticker();
                    if (currentSticker != null) {
                        boolean lock = currentSticker.isLocked();
                        if (lock) {
                            holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock);
                            holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.colorFC3F2A));
                        }
                    }
                }
                llItem.setAlpha(entity.isEnable() ? 1.0F : 0.3F);
                holder.getView(R.id.imgItemArrow).setAlpha(entity.isEnable() ? 1.0F : 0.3F);
                break;
            default:
                llItem.setAlpha(entity.isEnable() ? 1.0F : 0.3F);
                holder.getView(R.id.imgItemArrow).setAlpha(entity.isEnable() ? 1.0F : 0.3F);
                break;
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (entity.isEnable()) {
                    if (entity.getOpera() == 7) {
                        // Operation 7 is broadcast as event code 10238 and never reaches the
                        // listener.
                        EventBus.getDefault().post(new MessageEvent(10238, 0));
                    } else {
                        if (entity.getOpera() == 1 || entity.getOpera() == 2) {
                            int size = 0;
                            if (sticker != null) {
                                Sticker o1 = sticker.getCurrentSticker();
                                if (o1 != null) {
                                    if (o1 instanceof TextSticker) {
                                        size = PreferencesUtils.getInt("font_size11", 22);
                                    } else if (o1 instanceof TimeSticker) {
                                        size = PreferencesUtils.getInt("font_size10", 16);
                                    }
                                }
                            }
                            // Operation 1 refreshes its own row and the next one, so both
                            // re-evaluate their limits; this expects the decrease entry to sit
                            // directly after it. At a size of 100 or more the listener is skipped.
                            if (entity.getOpera() == 1) {
                                notifyItemChanged(position);
                                notifyItemChanged(position + 1);
                                if (size >= 100) {
                                    return;
                                }
                            } else if (entity.getOpera() == 2) {
                                //减小字号
                                notifyItemChanged(position - 1);
                                notifyItemChanged(position);
                                // At 12 or below the tap only refreshes the row before and this
                                // row, without reaching the listener. A size already at a bound is
                                // therefore never pushed past it from this row.
                                if (size <= 12) {
                                    return;
                                }
                            }
                        }
                        //其他item
                        if (listener != null) {
                            listener.onCustomItemClick(entity);
                        }
                    }
                }
            }
        });
        // The arrow passes the entity to the listener whenever the entry is enabled. It skips both
        // the font-size bounds and the operation 7 event.
        holder.getView(R.id.imgItemArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (entity.isEnable()) {
                    if (listener != null) {
                        listener.onCustomItemClick(entity);
                    }
                }
            }
        });

    }

    /**
     * The sticker view is stored by reference and read at each bind and click. Setting it does not
     * redraw, so callers need a notify call afterwards.
     */
    public void setSticker(NewExNoScrollSticker sticker) {
        this.sticker = sticker;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
