/*
 * Binds the cells of a form sticker, styling each cell's text from its item: content, hint, colour
 * resource, size, font, rotation and a bordered background chosen by form type. Cell taps only log
 * the position.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.FormStickerInfoEntity;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;

import log.Logger;

public class NoteFormAdapter extends BaseQuickAdapter<FormStickerInfoEntity.FormItemInfoEntity, BaseViewHolder> {

    protected NoteFormAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormStickerInfoEntity.FormItemInfoEntity item) {
            String itemContent = item.getItemContent();
            TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(itemContent);
        tvContent.setTextColor(getContext().getResources().getColor(item.getFontColor()));
        // The font file is used only if it exists on disk; otherwise the cell falls back to the
        // system default typeface.
        File file = FileUtil.getFontFile(item.getFontTypeface());
        if (file.exists()) {
            tvContent.setTypeface(Typeface.createFromFile(file));
        } else {
            tvContent.setTypeface(Typeface.DEFAULT);
        }
        tvContent.setHint(item.getItemHint());
        // The one-argument setTextSize treats the value as sp.
        tvContent.setTextSize(item.getFontSize());
        // Form type 1 turns the text a quarter turn and shares its background with type 5.
        tvContent.setRotation(item.getFormType() == 1 ? 90f : 0);

        // This starting value is also the fallback: type 2 and any type outside 0 to 5 get this
        // same drawable.
        int res = R.drawable.shape_rounded_storke_000000_xsx;
        switch (item.getFormType()) {
            case 0:
                res = R.drawable.shape_rounded_storke_000000_ccsx;
                break;
            case 1:
            case 5:
                res = R.drawable.shape_rounded_storke_000000_csx;
                break;
            case 3:
                res = R.drawable.shape_rounded_storke_000000_xx;
                break;
            case 4:
                res = R.drawable.shape_rounded_storke_000000_dxx;
                break;
            case 2:
                res = R.drawable.shape_rounded_storke_000000_xsx;
                break;
            default:
                break;
        }
        tvContent.setBackgroundResource(res);

        // Unlike the other adapters, headers are not subtracted here, so the logged value is the
        // raw adapter position.
        final int position = helper.getAdapterPosition() ;
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("position = " + position);
            }
        });
    }
}
