/*
 * Binds a mixed list of scanned text-recognition records into rows showing a name, a formatted
 * time, a preview image and an optional selection indicator. Each item is either an A4 entity or a
 * plain recognition entity, and `convert` branches on the runtime type while binding both kinds
 * the same way. The `selectMode` flag is shared by every row. When it is on, a tap flips the
 * tapped entity's selected flag before the external listener is told. `setSelectMode` switches the
 * flag and redraws all rows.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class TextRecognitionScanAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Receives the tapped row view, its adapter position, the entity, and whether select mode was
     * on when the tap happened.
     */
    public interface TextRecognitionItemClickListener{
        void onItemClick(View view, int position, Object data, boolean selectMode);
    }

    private TextRecognitionItemClickListener clickListener;
    /**
     * When true, every row shows the selection indicator and taps toggle the entity's selected
     * flag; changed only through setSelectMode.
     */
    private boolean selectMode = false;

    public TextRecognitionScanAdapter(List<Object> data){
        super(R.layout.item_text_recognition, data);
    }

    /**
     * Empties the adapter's data list in place and redraws, leaving an empty list.
     */
    public void clearData(){
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int position = helper.getAdapterPosition();
        TextView name = helper.getView(R.id.tvName);
        ImageView image = helper.getView(R.id.imgResources);
        ImageView selected = helper.getView(R.id.imgSelected);
        Space bottomSpace = helper.getView(R.id.bottomSpace);

        // Reset to GONE first because view holders are recycled; only the last row gets the extra
        // bottom space, e.g. in a 5-item list only position 4.
        bottomSpace.setVisibility(View.GONE);
        if(position == getData().size()-1){
            bottomSpace.setVisibility(View.VISIBLE);
        }
        // Both entity types share one list; anything that is not an A4 entity is cast to
        // TextRecognitionEntity, so a third type throws ClassCastException here.
        if(item instanceof TextRecognitionA4Entity){
            TextRecognitionA4Entity entity = (TextRecognitionA4Entity)item;
            helper.setText(R.id.tvName, entity.getName());
            long time = entity.getTime();
            helper.setText(R.id.tvTime, CommonUtil.getInstance().formatTime(time,"yyyy-MM-dd HH:mm"));
            // Outside select mode the indicator is hidden outright; inside it mirrors the entity's
            // own selected flag.
            if(selectMode){
                selected.setVisibility(View.VISIBLE);
                selected.setSelected(entity.isSelected());
            }else {
                selected.setVisibility(View.GONE);
            }
            // In either language branch, type 1 switches the preview to the binarized image path
            // and leaves the name unselected; any other type keeps the original image path and
            // marks the name selected.
            String imgSrc = entity.getImgOriginalPath();
            if(LanguageManager.getInstance().getCurrentLanguageId() == 18){
                if(entity.getType() == 1){
                    //原图(0)/二值化图(1)
                    imgSrc = entity.getImgBinaryPath();
                    name.setSelected(false);
                }else {
                    name.setSelected(true);
                }
            }else {
                if(entity.getType() == 1){
                    //原图(0)/二值化图(1)
                    imgSrc = entity.getImgBinaryPath();
                    name.setSelected(false);
                }else {
                    name.setSelected(true);
                }
            }
            ImageRequestBuilder.ImageConfigBuilder imageRequestBuilder = ImageRequestBuilder.builder()
                    .withUrl(imgSrc).withImageView(image);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), imageRequestBuilder.build());
            // In select mode the tap flips the entity's flag and rebinds only this row so its
            // indicator updates; the listener is called afterwards either way and sees the flag
            // after the flip.
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectMode){
                        entity.setSelected(!entity.isSelected());
                        notifyItemChanged(position);
                    }
                    if(clickListener != null){
                        clickListener.onItemClick(v, position, entity, selectMode);
                    }
                }
            });
        }else {
            // Same binding as the A4 branch, applied to the plain recognition entity.
            TextRecognitionEntity entity = (TextRecognitionEntity)item;
            helper.setText(R.id.tvName, entity.getName());
            long time = entity.getTime();
            helper.setText(R.id.tvTime, CommonUtil.getInstance().formatTime(time,"yyyy-MM-dd HH:mm"));
            if(selectMode){
                selected.setVisibility(View.VISIBLE);
                selected.setSelected(entity.isSelected());
            }else {
                selected.setVisibility(View.GONE);
            }
            String imgSrc = entity.getImgOriginalPath();
            if(LanguageManager.getInstance().getCurrentLanguageId() == 18){
                if(entity.getType() == 1){
                    //原图(0)/二值化图(1)
                    imgSrc = entity.getImgBinaryPath();
                    name.setSelected(false);
                }else {
                    name.setSelected(true);
                }
            }else {
                if(entity.getType() == 1){
                    //原图(0)/二值化图(1)
                    imgSrc = entity.getImgBinaryPath();
                    name.setSelected(false);
                }else {
                    name.setSelected(true);
                }
            }
            ImageRequestBuilder.ImageConfigBuilder imageRequestBuilder = ImageRequestBuilder.builder()
                    .withUrl(imgSrc).withImageView(image);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), imageRequestBuilder.build());
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectMode){
                        entity.setSelected(!entity.isSelected());
                        notifyItemChanged(position);
                    }
                    if(clickListener != null){
                        clickListener.onItemClick(v, position, entity, selectMode);
                    }
                }
            });
        }
    }

    public void setClickListener(TextRecognitionItemClickListener clickListener){
        this.clickListener = clickListener;
    }


    /**
     * Rebinds every row, since each row's indicator visibility depends on this flag; the entities'
     * selected flags are left as they are.
     */
    public void setSelectMode(boolean selectMode){
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }


}
