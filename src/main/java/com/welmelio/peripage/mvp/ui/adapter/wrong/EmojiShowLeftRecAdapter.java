/*
 * Binds emoji categories to item_list_emoji_show_left rows and marks the one whose isType flag is
 * set. A flagged row gets a selected background, a visible underline and a fully opaque icon;
 * other rows get a hidden line and 30% alpha. Icons load through the app's ArmsUtils image loader
 * with CenterInside, from either a bundled resource or the bean's uri as chosen below.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class EmojiShowLeftRecAdapter extends BaseQuickAdapter<EditorAddEmojiShowBean, BaseViewHolder> {
    public EmojiShowLeftRecAdapter(List<EditorAddEmojiShowBean> data) {
        super(R.layout.item_list_emoji_show_left, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EditorAddEmojiShowBean item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ((FrameLayout) holder.getView(R.id.rl_bg)).setSelected(item.isType());
        // BaseViewHolder.setVisible hides with INVISIBLE, so the line keeps its space whether it
        // is shown or not.
        holder.setVisible(R.id.iv_line, item.isType());
        // All three selection cues are set on every bind so a recycled row shows its own item's
        // state.
        ivIcon.setAlpha(item.isType() ? 1.0f : 0.3f);

        String iconUri = item.getIcon_uri();
        // "-1" stands for the built-in "selected" icon instead of a remote one
        if ("-1".equals(iconUri)) {
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                            .withResourceId(R.mipmap.plp_editor_ic_selected_nor)
                            .withRequestOptions(new RequestOptions().transform(new CenterInside()))
                            .withImageView(ivIcon)
                            .build());
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                            .withUrl(iconUri)
                            .withRequestOptions(new RequestOptions().transform(new CenterInside()))
                            .withImageView(ivIcon)
                            .build());
        }
    }
}
