/*
 * Shows downloaded fonts as preview images and lets the user toggle several of them as selected.
 * Selection lives in selectedItems, keyed by the adapter position captured at bind time. convert
 * reads that map to set the background's selected state. Each tap adds or removes the key, rebinds
 * that row, then reports position and entity to the ItemClickListener. Turning selection off
 * clears all picks and leaves rows untappable from their next bind.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ItemClickListener;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class FontStoreDraftAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    private boolean selectionEnabled = true;
    /**
     * Keys are boxed adapter positions and values are the TtfDbEntity bound at that position. A
     * position present in the map is drawn selected, and tapping it again removes it.
     */
    private Map selectedItems = new HashMap();

    public FontStoreDraftAdapter(List data) {
        super(R.layout.item_font_draft, data);
    }

    private void loadImage(TtfDbEntity bean, ImageView imageView) {
        // Loads the entity's image URL into the given view through the app component's image
        // loader.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageRequestBuilder.builder().withUrl(bean.getImage()).withImageView(imageView).build());
    }

    @Override
    protected void convert(BaseViewHolder holder, final TtfDbEntity entity) {
        final int position = holder.getAdapterPosition();

        ImageView imgTypeface = holder.getView(R.id.imgTypeface);
        ImageView imgDelete = holder.getView(R.id.imgDelete);
        FrameLayout flBgView = holder.getView(R.id.flBgView);

        imgTypeface.setVisibility(View.VISIBLE);

        imgTypeface.setVisibility(View.VISIBLE);
        loadImage(entity, imgTypeface);

        if (selectedItems.containsKey(position)) {
            flBgView.setSelected(true);
        } else {
            flBgView.setSelected(false);
        }

        // A recycled view may still hold a handler from an earlier bind, so it is cleared first.
        // Rows bound while selection is disabled then stay untappable.
        holder.getView(R.id.itemView).setOnClickListener(null);

        if (selectionEnabled) {
            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedItems.containsKey(position)) {
                        selectedItems.remove(position);
                    } else {
                        selectedItems.put(position, entity);
                    }
                    notifyItemChanged(position);
                    if (listener != null) listener.onCustomItemClick(position, entity);
                }
            });
        }
    }

    public void setSelectionEnabled(boolean flag) {
        selectionEnabled = flag;
        if (flag == false) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
