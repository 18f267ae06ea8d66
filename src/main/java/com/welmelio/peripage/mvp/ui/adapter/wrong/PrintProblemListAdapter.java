/*
 * Lists common printing problems with a title, a text and an image, and sizes the image height to
 * keep a fixed 638 by 228 proportion of the screen width. The content string is used both as the
 * text and as the image source passed to ImageLoader2.loadImageSafe.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PrintProblemBean;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class PrintProblemListAdapter  extends BaseQuickAdapter<PrintProblemBean, BaseViewHolder> {

    public PrintProblemListAdapter(@Nullable List<PrintProblemBean> data) {
        super(R.layout.item_print_common_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintProblemBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContext,item.getContent());
        ImageView imgContent=helper.getView(R.id.imgContent);
        int[] sizes=ScreenUtils.getScreenSize(getContext());
        // For example, a 1080 pixel wide screen gives 1080 / 638 * 228 ≈ 385.96, which is
        // truncated to 385 pixels.
        int imgHeight= (int) (((sizes[0]/638f)*228f));
        imgContent.getLayoutParams().height=imgHeight;
        ImageLoader2.loadImageSafe(getContext(),item.getContent(),imgContent);
    }
}
