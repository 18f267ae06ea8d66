/*
 * Shows frame thumbnails for the editor, each on a card whose background color depends on the
 * item's select flag. Selection is read from the beans themselves, so callers change it by
 * updating the flag and notifying the adapter.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

public class FrameMaterialRecAdapter extends BaseQuickAdapter<EditorFrameBean, BaseViewHolder> {
    public FrameMaterialRecAdapter(List data) {
        super(R.layout.item_list_frame_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorFrameBean item) {
        CardView cvItem = helper.getView(R.id.cvItem);
        cvItem.setCardBackgroundColor(getContext().getResources().getColor(item.isSelect() ? R.color.color3FAC33 : R.color.colorFFFFFF));

        //图片
        ImageView ivFrameThumb = helper.getView(R.id.iv_thumb_uri);
        // Id 0 shows a bundled mipmap image instead of loading a URI; every other id loads its
        // thumb_uri.
        if (item.getId() == 0) {
            ImageLoader2.loadResImage(getContext(), R.mipmap.plp_editor_pic_noframe_nor, ivFrameThumb);
        } else {
            ImageLoader2.loadImageSafe(getContext(), item.getThumb_uri(), ivFrameThumb);
        }
    }
}
