/*
 * Binds the tattoo editor's menu rows and decides for each row whether it is enabled, using the
 * row's opera code, its enable flag and the sticker currently selected in the NewExNoScrollSticker
 * passed to setSticker. Rows with opera 1 and 2 compare a saved font size from PreferencesUtils
 * against limits of 100 and 12, and the row with opera 9 mirrors the current sticker's lock state.
 * Taps go to the ItemClickListener, except opera 7, which posts a MessageEvent on the default
 * EventBus.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import app.sticker2.Sticker;

import org.greenrobot.eventbus.EventBus;

import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import click.ClickUtils;

import callback.ItemClickListener;

public class TattooMenuAdapter extends BaseQuickAdapter<TattooMenuEntity, BaseViewHolder> {
    public TattooMenuAdapter(List data) {
        super(R.layout.item_business_label_menu, data);
    }

    private ItemClickListener listener;
    /**
     * Set through setSticker; while it is null, rows with opera 1 or 2 stay disabled and the opera
     * 9 row keeps the open-lock icon.
     */
    private NewExNoScrollSticker sticker;

    @Override
    protected void convert(BaseViewHolder holder, TattooMenuEntity item) {
        int position = getItemPosition(item);
        holder.setImageResource(R.id.imgItem, item.getRes());
        holder.setText(R.id.tvItem, item.getName());
        // The arrow and divider show only on the first row.
        holder.setGone(R.id.imgItemArrow, (position != 0));
        holder.setGone(R.id.imgItemLine, (position != 0));
        LinearLayout llItem = holder.getView(R.id.llItem);
        // Reset on each bind because the opera 9 row may have turned a recycled row's text red.
        holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
        // Opera 1 is blocked once the saved size reaches 100 or more, and opera 2 once it is 12 or
        // less; any other sticker type, no current sticker, or no sticker view disables both.
        if (item.getOpera() == 1 || item.getOpera() == 2) {
            if (sticker != null) {
                Sticker curSticker = sticker.getCurrentSticker();
                if (curSticker != null) {
                    int textSize;
                    if (curSticker instanceof TextSticker || curSticker instanceof TimeSticker) {
                        if (curSticker instanceof TextSticker) {
                            // Text stickers read "font_size11" (default 22) and time stickers read
                            // "font_size10" (default 16). Example: with nothing saved and a text
                            // sticker selected, the size is 22, inside both limits, so the row
                            // follows item.isEnable().
                            textSize = PreferencesUtils.getInt("font_size11", 22);
                        } else if (curSticker instanceof TimeSticker) {
                            textSize = PreferencesUtils.getInt("font_size10", 16);
                        } else {
                            textSize = 0;
                        }
                        if (textSize <= 12 && item.getOpera() == 2) {
                            llItem.setClickable(false);
                            llItem.setAlpha(0.3f);
                        } else if (textSize >= 100 && item.getOpera() == 1) {
                            llItem.setClickable(false);
                            llItem.setAlpha(0.3f);
                        } else {
                            llItem.setClickable(item.isEnable());
                            llItem.setAlpha(item.isEnable() ? 1.0f : 0.3f);
                        }
                    } else {
                        llItem.setClickable(false);
                        llItem.setAlpha(0.3f);
                    }
                } else {
                    llItem.setClickable(false);
                    llItem.setAlpha(0.3f);
                }
            } else {
                llItem.setClickable(false);
                llItem.setAlpha(0.3f);
            }
        } else if (item.getOpera() == 9) {
            // Shows the open lock by default; a locked current sticker switches it to the closed
            // lock with red text. This branch sets only alpha, not clickability.
            holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock_open);
            holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color8C8C8C));
            if (sticker != null) {
                Sticker curSticker = sticker.getCurrentSticker();
                if (curSticker != null) {
                    if (curSticker.isLocked()) {
                        holder.setImageResource(R.id.imgItem, R.mipmap.ic_outline_lock);
                        holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.colorFC3F2A));
                    }
                }
            }
            llItem.setAlpha(item.isEnable() ? 1.0f : 0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(item.isEnable() ? 1.0f : 0.3f);
        } else {
            llItem.setAlpha(item.isEnable() ? 1.0f : 0.3f);
            holder.getView(R.id.imgItemArrow).setAlpha(item.isEnable() ? 1.0f : 0.3f);
        }
        int opera = item.getOpera();
        // Saved before setOnClickListener, which makes the view clickable, so the state computed
        // above can be restored for opera 1 and 2.
        boolean clickable = llItem.isClickable();
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                // Disabled items ignore taps even when the view is still clickable.
                if (item.isEnable()) {
                    if (opera == 7) {
                        // Opera 7 goes out as an event and never reaches the listener.
                        EventBus.getDefault().post(new MessageEvent(10238, 0));
                    } else {
                        if ((opera == 1 || opera == 2) && sticker != null) {
                            Sticker curSticker = sticker.getCurrentSticker();
                            if (curSticker != null) {
                                int textSize = 0;
                                if (curSticker instanceof TextSticker || curSticker instanceof TimeSticker) {
                                    if (curSticker instanceof TextSticker) {
                                        textSize = PreferencesUtils.getInt("font_size11", 22);
                                    } else if (curSticker instanceof TimeSticker) {
                                        textSize = PreferencesUtils.getInt("font_size10", 16);
                                    }
                                    // The size is read before the listener applies the click.
                                    // Opera 1 refreshes its own row and the next one, and opera 2
                                    // refreshes the previous one and its own, so the two rows must
                                    // sit next to each other for both to re-check their limits.
                                    // Example: with a saved size of 100, a tap on opera 1
                                    // refreshes both rows and returns without calling the
                                    // listener.
                                    if (opera == 1) {
                                        notifyItemChanged(position);
                                        notifyItemChanged(position + 1);
                                        if (textSize >= 100) {
                                            return;
                                        }
                                    } else {
                                        notifyItemChanged(position - 1);
                                        notifyItemChanged(position);
                                        if (textSize <= 12) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });
        // Undoes the clickable flag that setOnClickListener forced on, for opera 1 and 2.
        if (opera == 1 || opera == 2) {
            llItem.setClickable(clickable);
        }
        holder.getView(R.id.imgItemArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                // The arrow forwards any enabled item directly, skipping the size limits and the
                // opera 7 event.
                if (item.isEnable()) {
                    if (listener != null) {
                        listener.onCustomItemClick(item);
                    }
                }
            }
        });
    }

    /**
     * Does not refresh rows; rows already bound keep their state until they are rebound.
     */
    public void setSticker(NewExNoScrollSticker sticker) {
        this.sticker = sticker;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
