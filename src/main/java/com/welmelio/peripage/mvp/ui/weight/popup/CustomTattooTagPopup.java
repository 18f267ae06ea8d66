/*
 * Attached dropdown that lists tattoo tags from TattooTagDao in a vertical RecyclerView. Picking a
 * tag that is not yet selected saves it as selected, reloads the list from storage and reports the
 * entity to the ItemClickListener. When the table is empty, a selected default tag with id 1 is
 * inserted before the adapter is built. The listener is dropped when the popup dismisses, so a
 * closed popup reports nothing further.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooTagEntity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooTagAdapter;

import app.storage.TattooTagDao;

import callback.ItemClickListener;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomTattooTagPopup extends BaseAttachPopupView {
    private ItemClickListener listener;
    private RecyclerView tagList;
    private TattooTagAdapter tagAdapter;

    public CustomTattooTagPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tagList = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        tagList.setLayoutManager(layoutManager);
        List<TattooTagEntity> tattooTagEntityList = TattooTagDao.getInstance().findAll();
        // On an empty table, one selected tag with id 1 is seeded using the "all" string. The
        // table is then re-read so the adapter receives the stored rows rather than the local
        // object.
        if (tattooTagEntityList.size() == 0) {
            TattooTagEntity entity = new TattooTagEntity();
            entity.setId(1L);
            entity.setTattooTagName(getResources().getString(R.string.textRecognition_all));
            entity.setSelected(true);
            TattooTagDao.getInstance().insert(entity);
            tattooTagEntityList = TattooTagDao.getInstance().findAll();
        }
        tagAdapter = new TattooTagAdapter(tattooTagEntityList);
        tagAdapter.setListener(new ItemClickListener() {
            // Tapping the tag that is already selected only closes the popup, with no storage
            // write and no callback.
            public void onTagSelected(final TattooTagEntity item) {
                try {
                    if (!item.isSelected()) {
                        // After the tapped item is stored as selected, the list is re-read so the
                        // adapter shows the stored selection state.
                        TattooTagDao.getInstance().updateSelected(item);
                        List<TattooTagEntity> tattooTagEntityList = TattooTagDao.getInstance().findAll();
                        tagAdapter.setList(tattooTagEntityList);
                        if (listener != null) {
                            listener.onCustomItemClick(item);
                        }
                    }
                    // Dismissal sits inside the try, so if an earlier step throws, the popup stays
                    // open and the exception is only printed.
                    CustomTattooTagPopup.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCustomItemClick(Object object) {
                // The adapter passes a plain Object, so anything other than a TattooTagEntity
                // throws ClassCastException at this cast.
                TattooTagEntity item = (TattooTagEntity) object;
                onTagSelected(item);
            }
        });
        tagList.setAdapter(tagAdapter);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            // Clears the reference so the caller's listener is no longer held after the popup
            // closes.
            listener = null;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_tattoo_tag_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The popup height is kept between 60 dp (getMinimumHeight) and 200 dp, converted to
        // pixels by AutoSize.
        return AutoSizeUtils.dp2px(getContext(), 200f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public int getMinimumHeight() {
        return AutoSizeUtils.dp2px(getContext(), 60f);
    }
}
