/*
 * Shows a full-width image preview whose action row depends on the connected device type, and
 * reports each tap to the caller as an integer code through one ItemClickListener. onCreate binds
 * the six action views and routes all of them to onItemClick. It then picks which views are
 * visible from CommonUtil's device type and the stored "a4DeviceType" preference, and tints the
 * collect button from the entity's favorite flag. After that, the owner can change the favorite
 * tint and the insert and print visibility through the three setters. dismiss drops the listener,
 * so later taps send no code.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

/**
 * 图片预览弹窗
 */
public class CustomImageViewerPopup extends BaseImageViewerPopupView {
   ImageButton insertButton;
   ImageButton insert2A4Button;
   ImageButton tattooButton;
   ImageButton shareButton;
   ImageButton collectButton;
   LinearLayout printLayout;
    /**
     * Receives codes 0 to 5 from onItemClick; set to null by dismiss.
     */
    private ItemClickListener listener;
    /**
     * Favorite flag read from the entity in onCreate and replaced by setFavoriteViewStatus; the
     * value 1 selects the yellow tint, any other value the unfavorited one.
     */
    private int favoriteStatus;

    /**
     * Must be non-null by the time onCreate runs, which reads getUser_favorite from it without a
     * check; setFavoriteViewStatus does check it.
     */
    private ResourcesEntity resources;

    public CustomImageViewerPopup(Context context, ResourcesEntity resources, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.resources=resources;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
       insertButton = findViewById(R.id.imgInsert);
        insert2A4Button = findViewById(R.id.imgInsert2A4);
        tattooButton = findViewById(R.id.imgTattoo);
        shareButton = findViewById(R.id.imgShare);
        collectButton = findViewById(R.id.imgCollect);
        printLayout = findViewById(R.id.llImgPrint);
        insertButton.setOnClickListener(this::onItemClick);
        insert2A4Button.setOnClickListener(this::onItemClick);
        tattooButton.setOnClickListener(this::onItemClick);
        shareButton.setOnClickListener(this::onItemClick);
        collectButton.setOnClickListener(this::onItemClick);
        printLayout.setOnClickListener(this::onItemClick);

        // Only insert and share get a fixed white tint here; collect is tinted below from the
        // favorite flag.
        insertButton.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        shareButton.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        int deviceType = CommonUtil.getInstance().getDeviceType();
        // Defaults to 2 when the preference is unset, which is the value the branches below test
        // for.
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        // Both extra entries start hidden: insert2A4Button is shown only for device type 2 with
        // a4DeviceType 2, and tattooButton only in that case or for device type 6.
        insert2A4Button.setVisibility(View.GONE);
        tattooButton.setVisibility(View.GONE);
        // 按设备类型切换各入口的显示
        if (deviceType == 2) {
            if (a4DeviceType == 2) {
                insertButton.setVisibility(View.GONE);
                insert2A4Button.setVisibility(View.VISIBLE);// 支持去图片素材打印
                tattooButton.setImageResource(R.mipmap.icon_filling_photodesign);
                tattooButton.setVisibility(View.VISIBLE);
            } else {
                insertButton.setVisibility(View.VISIBLE);
            }
        } else if (deviceType == 6) {// 纹身
            insertButton.setVisibility(View.GONE);
            tattooButton.setImageResource(R.mipmap.nav_ic_tattoo_nor);
            tattooButton.setVisibility(View.VISIBLE);
        } else if (deviceType == 4) {
            insertButton.setVisibility(View.GONE);
        } else if (deviceType == 1) {
            insertButton.setVisibility(View.GONE);
            printLayout.setVisibility(View.GONE);
        } else if (deviceType == 5) {
            insertButton.setVisibility(View.VISIBLE);
            printLayout.setVisibility(View.VISIBLE);
        } else if (deviceType == 3) {
            // Type 3 hides insert only when DeviceManager reports an A4 device and the preference
            // is also 2.
            if (DeviceManager.getInstance().isA4Device() && a4DeviceType == 2) {
                insertButton.setVisibility(View.GONE);
            } else {
                insertButton.setVisibility(View.VISIBLE);
            }
        } else {
            insertButton.setVisibility(View.VISIBLE);
        }


        favoriteStatus = resources.getUser_favorite();// 是否收藏
        if(favoriteStatus==1){
            collectButton.setColorFilter(getResources().getColor(R.color.colorFFD600));
        }else {
            collectButton.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_image_viewer_popup;
    }

    /**
     * Returns 0 before onCreate has run, since the field is not set until then.
     */
    public int getIsFavorite() {
        return favoriteStatus;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Maps the tapped view to a listener code: insert 0, share 1, collect 2, print 3, insert2A4 4,
     * tattoo 5. The last two also report an analytics event before the listener is called. Repeat
     * taps that ClickUtils flags as too fast are dropped before any code is sent.
     */
    public void onItemClick(View view) {

        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.imgInsert:
                if (listener != null) {
                    listener.onCustomItemClick(0);
                }
                break;
            case R.id.imgInsert2A4:
                EventReporter.getInstance().reportLanguageEvent("A4_"+"素材"+"_去图片打印");
                if (listener != null) {
                    listener.onCustomItemClick(4);
                }
                break;
            case R.id.imgTattoo:
                EventReporter.getInstance().reportLanguageEvent("纹身_"+"素材"+"_去纹身打印");
                if (listener != null) {
                    listener.onCustomItemClick(5);
                }
                break;
        
                case R.id.llImgPrint:
                if (listener != null) {
                    listener.onCustomItemClick(3);
                }
                break;
            case R.id.imgShare:
                if (listener != null) {
                    listener.onCustomItemClick(1);
                }
                break;
            case R.id.imgCollect:
                if (listener != null) {
                    listener.onCustomItemClick(2);
                }
                break;
            default:
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag in the field and the entity so getIsFavorite and the entity agree. It then
     * retints collect yellow for 1; any other value gets color40000000, not the white that
     * onCreate uses. No retint happens before onCreate, while collectButton is null.
     */
    public void setFavoriteViewStatus(int favoriteStatus){
        this.favoriteStatus=favoriteStatus;
        if (resources != null) {
            resources.setUser_favorite(favoriteStatus);
        }
        if(collectButton!=null){
            if(favoriteStatus==1){
                collectButton.setColorFilter(getResources().getColor(R.color.colorFFD600));
            }else {
                collectButton.setColorFilter(getResources().getColor(R.color.color40000000));
            }
        }
    }

    /**
     * Overrides the visibility that onCreate chose for insert; has no effect if called before
     * onCreate.
     */
    public void setInsertViewStatus(boolean status){
        if(insertButton!=null){
            insertButton.setVisibility(status?View.VISIBLE:View.GONE);
        }

    }

    /**
     * Overrides the print row visibility, including the hiding for device type 1; has no effect
     * before onCreate.
     */
    public void setPrintViewStatus(boolean status){
        if(printLayout!=null){
            printLayout.setVisibility(status?View.VISIBLE:View.GONE);
        }

    }
}
