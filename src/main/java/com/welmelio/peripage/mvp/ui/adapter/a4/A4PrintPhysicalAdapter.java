/*
 * Shows print-preview bitmaps that are always scaled to a fixed target width, with the height
 * taken from each bitmap's aspect ratio. The ImageView is resized to match. Spacers are toggled so
 * topSpace shows only on the first row and bottomSpace is hidden on the last.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

public class A4PrintPhysicalAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    private final float defaultHeight;
    private final float targetWidth;

    public A4PrintPhysicalAdapter(Context context,List<Bitmap> data) {
        super(R.layout.item_a4_print_physical_paper, data);
        // Computed but not read in convert.
        defaultHeight = CommonUtil.getInstance().dpToPx(context,485);
        targetWidth = context.getResources().getDimension(R.dimen.dp_324);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap bitmap) {
        ImageView imageView = helper.getView(R.id.ivImg);
        if(bitmap != null&&!bitmap.isRecycled()){
            // The cast covers targetWidth alone, so the height is integer math. A width of 972 px
            // and a 2000x3000 bitmap give 972*3000/2000 = 1458.
            int targetHeight = (int) targetWidth*bitmap.getHeight()/bitmap.getWidth();
            ImageLoader2.loadDisplayImageBitmap(getContext(),bitmap,(int) targetWidth,targetHeight,imageView);

            // The ImageView's parent in item_a4_print_physical_paper must be a LinearLayout for
            // this cast.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = targetHeight;
            imageView.setLayoutParams(layoutParams);
        }
        int headerLayoutCount = getHeaderLayoutCount();
        int position = helper.getAdapterPosition()-headerLayoutCount;
        helper.setGone(R.id.topSpace,position != 0);
        helper.setGone(R.id.bottomSpace,position == getData().size()-1);
    }
}
