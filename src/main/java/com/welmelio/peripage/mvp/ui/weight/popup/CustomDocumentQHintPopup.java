/*
 * Shows a bottom sheet with a banner of three fixed file-import hints and a cancel control that
 * closes it. onCreate builds the entries with ids 1 to 3, the same image and three hint strings.
 * It hands them to the banner before wiring cancel.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DocumentQHintEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.DocumentQHintBanner;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomDocumentQHintPopup extends BaseBottomPopupView {
    private DocumentQHintBanner banner;
    public CustomDocumentQHintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        banner = findViewById(R.id.banner);
        // The list is rebuilt on each onCreate, and the banner receives the entries in the order
        // 1, 2, 3.
        List<DocumentQHintEntity> list = new ArrayList<>();
        DocumentQHintEntity item1 = new DocumentQHintEntity();
        item1.setId("1");
        item1.setImage_uri(R.mipmap.image_document01_nor);
        item1.setName(getResources().getString(R.string.str_file_import_hint_1));
        list.add(item1);
        DocumentQHintEntity item2 = new DocumentQHintEntity();
        item2.setId("2");
        item2.setImage_uri(R.mipmap.image_document01_nor);
        item2.setName(getResources().getString(R.string.str_file_import_hint_2));
        list.add(item2);
        DocumentQHintEntity item3 = new DocumentQHintEntity();
        item3.setId("3");
        item3.setImage_uri(R.mipmap.image_document01_nor);
        item3.setName(getResources().getString(R.string.str_file_import_hint_3));
        list.add(item3);
        banner.setBannerImages(list);

        // Only the cancel view is wired, so it is the only view that can reach onCancelClick here.
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_document_q_hint_popup;
    }
    @Override
    protected int getMaxWidth() {
        // Lets the sheet span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }


    /**
     * Every click that passes the debounce ends in dismiss(); the switch has no effect on that outcome.
     */
    public void onCancelClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()){
            case R.id.tvCancel:
                break;
            default:
                break;
        }
        dismiss();
    }
}
