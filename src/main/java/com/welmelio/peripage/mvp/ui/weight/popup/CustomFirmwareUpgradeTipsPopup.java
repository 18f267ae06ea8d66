/*
 * Shows a centered popup, as wide as the app, that announces a firmware upgrade. onCreate renders
 * the entity's content as HTML into the remark text and routes both buttons to onClick. "Upgrade
 * now" reports to the listener and closes the popup; "later" only closes it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.CheckNeedUpgradeEntity;
import com.welmelio.peripage.mvp.ui.weight.rteditor.converter.tagsoup.util.StringEscapeUtils;
import com.zzhoujay.richtext.RichText;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomFirmwareUpgradeTipsPopup extends BaseCenterPopupView implements View.OnClickListener{


    private ItemClickListener upgradeListener;
    /**
     * Must be non-null by the time onCreate runs, because its content is read there without a
     * check.
     */
    private CheckNeedUpgradeEntity upgradeEntity;
    public CustomFirmwareUpgradeTipsPopup(Activity context,CheckNeedUpgradeEntity entity, ItemClickListener listener) {
        super(context);
        upgradeEntity = entity;
        this.upgradeListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_firmware_upgrade_tips_popup;
    }



    /**
     * 返回自定义弹窗的宽度
     */
    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvRemark=findViewById(R.id.tvRemark);
        TextView tvUpgradeNow=findViewById(R.id.tvUpgradeNow);
        TextView tvUpgradeLater=findViewById(R.id.tvUpgradeLater);

        // The content is unescaped first, so entity-encoded markup becomes real tags before
        // RichText parses it as HTML.
        RichText.fromHtml(StringEscapeUtils.unescapeHtml4(upgradeEntity.getContent()))
                .into(tvRemark);
        tvUpgradeNow.setOnClickListener(this);
        tvUpgradeLater.setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvUpgradeNow:
                if (upgradeListener!=null){
                    // The listener receives the fixed string "upgrade now" as its key; with no
                    // listener the popup still closes.
                    upgradeListener.onCustomItemClick("upgrade now");
                }
                dismiss();
                break;
            case R.id.tvUpgradeLater:
                // Declining only closes the popup; the listener is not told.
                dismiss();
                break;
        }
    }


}
