/*
 * Binds a list of photo edit options to tiles that show a name and a drawable icon, and highlights
 * the tile at selectedPosition with a different background and a selected label. Selection is held
 * only as an index in this adapter. A tap on a tile does not change it: it passes the view and the
 * bound position to the ItemClickListener, and the caller pushes its choice back through
 * setSelectedPosition, which rebinds every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;

import java.util.List;

public class PhotoEditAdapter extends BaseQuickAdapter<PhotoEditEntity, BaseViewHolder> {

    private ItemClickListener clickListener;
    /**
     * -1 means no tile is highlighted, since no bound position equals it.
     */
    private int selectedPosition=-1;
    public PhotoEditAdapter(@Nullable List<PhotoEditEntity> data) {
        super(R.layout.item_photo_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoEditEntity item) {
        // The position is looked up from the item in the data list and captured by the click
        // listener below.
        final int position=getItemPosition(item);
        ImageView imgPhoto= helper.getView(R.id.imgPhoto);
        helper.setText(R.id.tvType,item.getName());
        helper.getView(R.id.tvType).setSelected(position==selectedPosition);
        helper.setImageResource(R.id.bg,position==selectedPosition?R.drawable.shape_rectangle_3fac33_8
                :R.drawable.shape_rounded_00000000);
        // Only the last row keeps the bottom spacer; setGone hides it whenever the condition is
        // true.
        helper.setGone(R.id.bottomSpace,position!=getData().size()-1);
        imgPhoto.setImageResource(item.getPicPath());
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCustomItemClick(v,position);
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and the new highlighted rows must redraw.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onCustomItemClick(View v,int position);
    }
    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
}
