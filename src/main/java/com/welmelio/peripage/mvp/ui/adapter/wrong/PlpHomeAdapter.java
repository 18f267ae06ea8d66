/*
 * Shows template categories as a list of titled entries and picks each icon purely from the row's
 * adapter position, not from the category data. Taps are debounced per view id through ClickUtils
 * and then forwarded with the bound category to the CategoryClickListener, if one is set.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;

import java.util.List;

import click.ClickUtils;

public class PlpHomeAdapter extends BaseQuickAdapter<TemplateCategoryBean, BaseViewHolder> {
    private CategoryClickListener clickListener;

    public PlpHomeAdapter(@Nullable List<TemplateCategoryBean> data) {
        super(R.layout.item_plp_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TemplateCategoryBean category) {
        // The position comes from the view holder, so the icon follows where the row sits rather
        // than which category it holds; reordering the data changes the icons.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.itemName, category.getTitle());
        // Positions 0 to 5 each get their own icon; position 6 and every later row, and -1 when no
        // position is known, fall through to the final icon.
        helper.setImageResource(R.id.itemIcon,
                position == 0 ?
                    R.mipmap.hw_icon_home_gn_qwdiy_nor :
                        position == 1 ?
                                R.mipmap.hw_icon_home_gn_sz_nor :
                                    position == 2 ?
                                        R.mipmap.hw_icon_home_gn_shzl_nor :
                                        position == 3 ?
                                            R.mipmap.hw_icon_home_gn_bg_nor :
                                                position == 4 ?
                                                    R.mipmap.hw_icon_home_gn_ssmz_nor :
                                                        position == 5 ?
                                                            R.mipmap.hw_icon_home_gn_jrlp_nor :
                                                                R.mipmap.hw_icon_home_gn_cgx_nor



        );
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within ClickUtils' window are dropped before
                // the listener sees them.
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener!=null) {
                    clickListener.onCategoryClick(category);
                }
            }
        });
    }
    public interface CategoryClickListener {
        void onCategoryClick(TemplateCategoryBean category);
    }
    public void setClickListener(CategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
