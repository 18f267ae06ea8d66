/*
 * Lists editor background materials, each with its image scaled center-inside, a title chosen by
 * language id, and a line showing norm and code. Selected entities get a different rounded
 * background. The language id is read once, in the constructor, so a later language change shows
 * only in a new adapter.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.util.LanguageManager;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class BgMaterialRecAdapter extends BaseQuickAdapter<EditorBGBean, BaseViewHolder> {

    private int titleMode = 0;

    public BgMaterialRecAdapter(List data) {
        super(R.layout.item_list_bg_material, data);
        // Language ids 1 and 2 pick the combined title format; any other id picks the short one.
        titleMode = LanguageManager.getInstance().getCurrentLanguageId();
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorBGBean item) {
        int position = helper.getAdapterPosition();
        // The top spacer shows only above the first row.
        helper.setGone(R.id.topSpace, position != 0);
        ImageView iv_image_uri = helper.getView(R.id.iv_image_uri);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder.builder().withUrl(item.getImage_uri())
                                .withRequestOptions(new RequestOptions().transforms(new CenterInside())).withImageView(iv_image_uri).build());

        switch (titleMode) {
            case 1:
            case 2:
                // For example, title "A" with ocr "B" shows "A / B".
                helper.setText(R.id.tv_title, item.getTitle() + " / " + item.getOcr());
                break;
            case 0:
            default:
                helper.setText(R.id.tv_title, item.getOcr());
                break;
        }
        helper.setText(R.id.tv_norm, item.getNorm() + " / " + item.getCode());
        // Selection lives in each entity's isSelect flag, so callers change that flag and rebind
        // to move the highlight.
        helper.setBackgroundResource(R.id.ll_bg,
                item.isSelect() ? R.drawable.shape_rounded_stroke_3fac33_ffffff_8 : R.drawable.shape_rounded_stroke_f9f9f9_f9f9f9_8);
    }
}
