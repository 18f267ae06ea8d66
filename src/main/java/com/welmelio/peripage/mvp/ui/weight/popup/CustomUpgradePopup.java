/*
 * Centered app-upgrade dialog showing the version name, HTML release notes and a header image
 * sized to the screen width. upgradeType 3 hides the "later" and "no hint" controls and keeps the
 * dialog open after a download tap; other types show those controls and close after it. The "no
 * hint" toggle is loaded from the "temporarilyNotUpdate" preference and written back on dismiss,
 * and onShow records the show time under "upgradeHintTime". The download button opens this app's
 * page in the store app if it is installed, otherwise it opens downloadUrl or a store web page
 * with any viewer.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.weight.rteditor.converter.tagsoup.util.StringEscapeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.zzhoujay.richtext.RichText;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 升级弹窗
 */
public class CustomUpgradePopup extends BaseCenterPopupView implements View.OnClickListener {
    /**
     * 3 is the only value the code treats specially.
     */
    private int upgradeType;
    private String downloadUrl;
    private String versionName;
    private String remark;
    private TextView noHintToggle;

    public CustomUpgradePopup(Activity mContext, int upgradeType, String downloadUrl, String versionName, String remark) {
        super(mContext);
        this.upgradeType = upgradeType;
        this.downloadUrl = downloadUrl;
        this.versionName = versionName;
        this.remark = remark;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView versionNameView = findViewById(R.id.tvVersionName);
        TextView remarkView = findViewById(R.id.tcRemark);
        TextView downloadedView = findViewById(R.id.tvDownloaded);
        noHintToggle = findViewById(R.id.tvNoHint);
        TextView upgradeLaterView = findViewById(R.id.tvUpgradeLater);
        TextView promptHintText = findViewById(R.id.tvPromptHint);
        promptHintText.setText(getContext().getString(R.string.version_upgrade_hint1) + "\n"
            + getContext().getString(R.string.version_upgrade_hint2));
        LinearLayout promptHintLayout = findViewById(R.id.PromptHint);
        ImageView rockImage = findViewById(R.id.imgRock);

        int[] dimension = ScreenUtils.getScreenSize(getContext());
        int width = dimension[0];
        width = (int) (width / 750f * 750f);
        // The height keeps a 334.76 to 750 ratio to the screen width; for example, a 1080 px
        // screen gives (int)(1080 / 750 * 334.76) = 482.
        int height = (int) (dimension[0] / 750f * 334.76);
        Logger.debug("width = " + width + ", height = " + height);
        // Only the height is changed, by editing the existing LayoutParams before the first layout
        // pass.
        rockImage.getLayoutParams().height = height;
        boolean toNotUpgrade = PreferencesUtils.getBoolean("temporarilyNotUpdate", false);
        // Restores the last saved toggle state, so the choice carries over to the next time the
        // dialog is shown.
        noHintToggle.setSelected(toNotUpgrade);
        versionNameView.setText(String.format("V%s", versionName));
        // remark is first HTML-unescaped and then rendered as HTML into the text view.
        RichText.fromHtml(StringEscapeUtils.unescapeHtml4(remark)).into(remarkView);
        if (3 == upgradeType) {
            noHintToggle.setVisibility(View.GONE);
            upgradeLaterView.setVisibility(View.GONE);
            promptHintLayout.setVisibility(View.VISIBLE);
        } else {
            noHintToggle.setVisibility(View.VISIBLE);
            upgradeLaterView.setVisibility(View.VISIBLE);
            promptHintLayout.setVisibility(View.GONE);
        }
        noHintToggle.setOnClickListener(this);
        downloadedView.setOnClickListener(this);
        upgradeLaterView.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Stores the current time in epoch milliseconds.
        PreferencesUtils.putLong("upgradeHintTime", System.currentTimeMillis());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_dialog_upgrade_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first and then the toggle is saved, so the preference holds the
        // final toggle state whichever path closed the dialog.
        super.dismiss();
        PreferencesUtils.putBoolean("temporarilyNotUpdate", noHintToggle.isSelected());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoHint:
                // Only flips the visual state; the value is saved on dismiss.
                noHintToggle.setSelected(!noHintToggle.isSelected());
                break;
            case R.id.tvDownloaded:
                // When the store app is installed, a market-scheme URI restricted to that package
                // is opened. resolveActivity checks that something can handle it before
                // startActivity is called.
                boolean installGoogleMarket = CommonUtil.getInstance().isAppInstalled(MyApplication.getInstance(), "com.google.market");
                if (installGoogleMarket) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty("com.google.market")) {
                            intent.setPackage("com.google.market");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 在新的任务栈中启动
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {//可以接收
                            getContext().startActivity(intent);
                        } else {//无应用可处理，提示先安装浏览器
                            ToastUtils.showText(getContext().getString(R.string.str_install_a_browser_first));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without the store app, a non-empty downloadUrl takes priority; otherwise a
                    // web store URL built from this package name is used.
                    Uri uri = Uri.parse(TextUtils.isEmpty(downloadUrl) ? "https://play.google.com/store/apps/details?id=" + getContext().getPackageName() : downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {//可以接收
                        getContext().startActivity(intent);
                    } else {//无应用可处理，提示先安装浏览器
                        ToastUtils.showText(getContext().getString(R.string.str_install_a_browser_first));
                    }
                }
                if (3 != upgradeType) {
                    dismiss();
                }
                break;
            case R.id.tvUpgradeLater:
                // dismiss() writes the same value again, so on this path the preference is written
                // twice.
                PreferencesUtils.putBoolean("temporarilyNotUpdate", noHintToggle.isSelected());
                dismiss();
                break;
        }
    }
}
