/*
 * Shows print-preview bitmaps, one per row. Each ImageView's height comes either from the bitmap's
 * aspect ratio at a fixed target width or from a fixed default height. Spacer views are toggled so
 * the top spacer is hidden only on the first row and the bottom spacer shows only on the last.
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

public class A4PhotoPrintAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    private boolean fillWidth;
    private final float targetWidth;
    private final int defaultHeight;

    public A4PhotoPrintAdapter(Context context,List<Bitmap> data) {
        super(R.layout.item_a4_photo_print, data);
        // 485 dp converted to pixels and cut down to an int. It is the row height when fillWidth
        // is false.
        defaultHeight = (int) CommonUtil.getInstance().dpToPx(context,485);
        targetWidth = context.getResources().getDimension(R.dimen.dp_324);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap bitmap) {
        ImageView imageView = helper.getView(R.id.ivImg);
        // A null or recycled bitmap skips both the image and the layout changes.
        if(bitmap != null&&!bitmap.isRecycled()){
            int targetHeight;//宽是targetWidth 根据原图宽高比例计算目标高度
            if(fillWidth){
                // The cast applies to targetWidth alone, so the rest is integer math. A width of
                // 972 px and a 1000x1500 bitmap give 972*1500/1000 = 1458.
                targetHeight = (int) targetWidth*bitmap.getHeight()/bitmap.getWidth();
                ImageLoader2.loadDisplayImageBitmap(getContext(),bitmap,(int) targetWidth,targetHeight,imageView);
            }else{
                imageView.setImageBitmap(bitmap);
                targetHeight = defaultHeight;
            }
            // The cast needs the ImageView's parent in item_a4_photo_print to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = targetHeight;
            imageView.setLayoutParams(layoutParams);
        }
        int headerLayoutCount = getHeaderLayoutCount();
        int position = helper.getAdapterPosition()-headerLayoutCount;
        helper.setGone(R.id.topSpace,position == 0);
        // This spacer is shown only on the last entry.
        helper.setGone(R.id.space,position != getData().size()-1);
    }

}
