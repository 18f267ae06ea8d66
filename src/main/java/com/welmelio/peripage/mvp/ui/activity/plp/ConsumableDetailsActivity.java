/*
 * Shows the details of a scanned paper consumable and drives activation of its code against the
 * connected printer. The two static starters put either a serializable details entity, or a
 * scanned code plus a device serial, into the intent. initData reads these and either renders the
 * entity at once or asks the presenter to activate the code; the presenter's answer returns
 * through showMileageDetail. updateDetailsView maps the shared detailsEntity field onto the views
 * that initView assigns, so those fields are null until initView has run. EventBus messages update
 * the live mileage text, close the screen, or retry activation once a printer reports ready.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.printer2.DeviceManager;
import click.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityConsumableDetailsBinding;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.plp.ConsumableDetailsPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ToastUtils;

import contract.ConsumableDetailsView;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerConsumableDetailsComponent;

/**
 * Implements ConsumableDetailsView so the injected presenter can hand activation results back
 * through showMileageDetail and drive the loading dialog.
 */
public class ConsumableDetailsActivity extends BaseBindingActivity<ConsumableDetailsPresenter, ActivityConsumableDetailsBinding> implements ConsumableDetailsView {
    private ImageView imageView;
    private LinearLayout statusLayout;
    /**
     * errorText is shown only when the activation status is not 1, and its formatted message is
     * filled from the active time.
     */
    private TextView statusText, errorText;
    /**
     * Only the 10251 event writes this text; updateDetailsView never touches it.
     */
    private TextView mileageEventText;
    private TextView extraMileageText;
    private TextView mileageText;
    private TextView activeTimeText;
    /**
     * Container for the active time, extra mileage and code rows; updateDetailsView hides it when
     * all three rows are hidden.
     */
    private LinearLayout extraInfoLayout;
    private LinearLayout titleLayout;
    private LinearLayout categoryLayout;
    private LinearLayout lpHpLayout;
    private LinearLayout mileageLayout;
    /**
     * Container for the title, category, page size and mileage rows, with the same hide-when-empty
     * rule.
     */
    private LinearLayout contentLayout;
    private LinearLayout activeTimeLayout;
    private LinearLayout extraMileageLayout;
    private LinearLayout codeLayout;
    private TextView codeText;
    // Purchase channel cards
    private CardView channel1Card;
    private CardView channel2Card;
    /**
     * channelLabel is visible only while at least one channel card is visible.
     */
    private TextView channelLabel;
    private TextView titleText;
    private TextView categoryText;
    private TextView lpHpText;

    /**
     * These start as empty strings and initData turns null extras back into "", so the later
     * length() and substring() calls never see null.
     */
    private String scanQrCode="";
    private String deviceSn="";
    /**
     * Null until it comes from the intent or from the presenter's callback; a null value renders
     * the empty layout and is also what the buy button passes to getBuyUri.
     */
    private PlpPaperMileageDetailsEntity detailsEntity;

    /**
     * Each row is shown only when its field carries a value: a non-empty string or a non-zero
     * number. The group containers and the channel label are decided last from the rows' resulting
     * visibility, so those checks must stay after the row updates.
     */
    private void updateDetailsView() {
        if (detailsEntity != null) {
            // On every render of a non-null entity, command 0 is sent through the device manager
            // before any view is touched.
            DeviceManager.getInstance().sendCommand(0);
            // Activation result
            if (detailsEntity.getStatus() == 1) {
                statusLayout.setSelected(true);
                statusText.setText(R.string.str_p10_activation_successful);
                errorText.setVisibility(View.GONE);
            } else {
                statusLayout.setSelected(false);
                statusText.setText(R.string.str_p10_activation_failed);
                errorText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailsEntity.getImage_uri())) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageSafe(this, detailsEntity.getImage_uri(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailsEntity.getActive_time())) {
                activeTimeLayout.setVisibility(View.VISIBLE);
                activeTimeText.setText(detailsEntity.getActive_time());
                // The error message is formatted with the active time, so errorText gets this text
                // only when an active time is present.
                errorText.setText(getResources().getString(R.string.str_p10_activation_error_msg, detailsEntity.getActive_time()));
            } else {
                activeTimeLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailsEntity.getTitle_translates())) {
                titleLayout.setVisibility(View.VISIBLE);
                titleText.setText(detailsEntity.getTitle_translates());
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailsEntity.getCode())) {
                codeLayout.setVisibility(View.VISIBLE);
                codeText.setText(detailsEntity.getCode());
            } else {
                codeLayout.setVisibility(View.GONE);
            }
            // Zero is treated as no value; for example, an extra mileage of 500 shows as "500mm".
            if (detailsEntity.getExtra_mileage() != 0) {
                extraMileageLayout.setVisibility(View.VISIBLE);
                extraMileageText.setText(String.format("%dmm", detailsEntity.getExtra_mileage()));
            } else {
                extraMileageLayout.setVisibility(View.GONE);
            }

            if (detailsEntity.getMileage() != 0) {
                mileageLayout.setVisibility(View.VISIBLE);
                mileageText.setText(String.format("%dmm", detailsEntity.getMileage()));
            } else {
                mileageLayout.setVisibility(View.GONE);
            }
            if (detailsEntity.getCategory() != 0) {
                categoryLayout.setVisibility(View.VISIBLE);
                // Category 1 maps to separator paper, 2 to continuous paper and 3 to black-label
                // paper; any other non-zero value, such as 4, also shows the continuous-paper
                // string.
                categoryText.setText(detailsEntity.getCategory() == 1 ? R.string.str_separator_paper : detailsEntity.getCategory() == 2 ? R.string.str_continuous_paper : detailsEntity.getCategory() == 3 ? R.string.str_business_label_label_black_paper : R.string.str_continuous_paper);
            } else {
                categoryLayout.setVisibility(View.GONE);
            }
            // Page size is not shown for continuous paper
            if (detailsEntity.getCategory() != 2) {
                // The row is hidden only when both sizes are zero; lp 50 with hp 0 still shows
                // "50mmx0mm".
                if (detailsEntity.getLp() == 0 && detailsEntity.getHp() == 0) {
                    lpHpLayout.setVisibility(View.GONE);
                } else {
                    lpHpLayout.setVisibility(View.VISIBLE);
                    String lpHpValue = detailsEntity.getLp() + "mmx" + detailsEntity.getHp() + "mm";
                    lpHpText.setText(lpHpValue);
                }
            } else {
                lpHpLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(detailsEntity.getChannel())) {
                // Matching is by substring, so "12" or "1,2" shows both cards, while "3" hides
                // both cards and the label.
                if (detailsEntity.getChannel().contains("1")) {
                    channel1Card.setVisibility(View.VISIBLE);
                } else {
                    channel1Card.setVisibility(View.GONE);
                }
                if (detailsEntity.getChannel().contains("2")) {
                    channel2Card.setVisibility(View.VISIBLE);
                } else {
                    channel2Card.setVisibility(View.GONE);
                }
                // Read after both cards are set, so the label follows their final state.
                if (channel1Card.getVisibility() == View.VISIBLE || channel2Card.getVisibility() == View.VISIBLE) {
                    channelLabel.setVisibility(View.VISIBLE);
                } else {
                    channelLabel.setVisibility(View.GONE);
                }
            } else {
                channelLabel.setVisibility(View.GONE);
                channel1Card.setVisibility(View.GONE);
                channel2Card.setVisibility(View.GONE);
            }
            // Hide the group containers when none of their rows is visible
            if (activeTimeLayout.getVisibility() == View.VISIBLE
                    || extraMileageLayout.getVisibility() == View.VISIBLE||codeLayout.getVisibility() == View.VISIBLE) {
                extraInfoLayout.setVisibility(View.VISIBLE);
            } else {
                extraInfoLayout.setVisibility(View.GONE);
            }
            if (titleLayout.getVisibility() == View.VISIBLE
                    || categoryLayout.getVisibility() == View.VISIBLE
                    || lpHpLayout.getVisibility() == View.VISIBLE
                    || mileageLayout.getVisibility() == View.VISIBLE) {
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            Logger.log("mDetailsEntity is null");
            channelLabel.setVisibility(View.GONE);
            channel1Card.setVisibility(View.GONE);
            channel2Card.setVisibility(View.GONE);
            lpHpLayout.setVisibility(View.GONE);
            categoryLayout.setVisibility(View.GONE);
            mileageLayout.setVisibility(View.GONE);
            extraMileageLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            activeTimeLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the entity as a Serializable extra under the same key that initData reads, so the
     * screen renders without a network request.
     */
    public static void startWithDetails(Context context, PlpPaperMileageDetailsEntity details) {
        Intent intent = new Intent(context, ConsumableDetailsActivity.class);
        intent.putExtra("serializable_data", details);
        context.startActivity(intent);
    }

    /**
     * No entity is put in the intent, so initData takes the activation path with these two
     * strings.
     */
    public static void startWithScanCode(Context context, String scanQrCode,String deviceSn) {
        Intent intent = new Intent(context, ConsumableDetailsActivity.class);
        intent.putExtra("SCAN_QR_CODE", scanQrCode);
        intent.putExtra("deviceSn",deviceSn);
        context.startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the rootActionbar view the title bar under an immersive status bar with dark
        // icons.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        // Any failure while reading the extras is only printed, and the fields keep their
        // defaults.
        try {
            // From API 33 the typed getSerializableExtra overload is used; older versions cast the
            // untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                detailsEntity = getIntent().getSerializableExtra("serializable_data", PlpPaperMileageDetailsEntity.class);
            } else {
                detailsEntity = (PlpPaperMileageDetailsEntity) getIntent().getSerializableExtra("serializable_data");
            }
            // The scan extras are read only when no entity arrived, so the two launch modes do not
            // mix.
            if (detailsEntity==null){
                scanQrCode=getIntent().getStringExtra("SCAN_QR_CODE");
                deviceSn=getIntent().getStringExtra("deviceSn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getStringExtra returns null for a missing key; this normalises it back to "".
        if (TextUtils.isEmpty(scanQrCode)) {
            scanQrCode="";
        }
        if (TextUtils.isEmpty(deviceSn)) {
            deviceSn="";
        }

        if (detailsEntity != null) {
            updateDetailsView();
        } else {
            // Activate the scanned code only when a suitable printer is connected
            if (DeviceManager.getInstance().isPrinterReady()) {
                if (DeviceManager.getInstance().isP10P11Device()){
                    // The loading dialog shown here is closed in showMileageDetail's finally block
                    // once the presenter answers.
                    showLoading();
                    // Keep only the last 32 characters of the scanned code
                    if (scanQrCode.length() > 32) {
                        // For example, a 40-character code keeps only characters 8 through 39.
                        scanQrCode = scanQrCode.substring(scanQrCode.length() - 32);
                    }
                    presenter.activationMileage(scanQrCode,deviceSn);
                }else {
                    // The printer is connected but fails the P10/P11 check, so the presenter shows
                    // popup 5; when no printer is ready it shows popup 4.
                    presenter.onShowP10CodeStatusPopup(this, 5);
                }

            }else {
                presenter.onShowP10CodeStatusPopup(this, 4);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component receives this activity as the view and injects the presenter that
        // initData later uses.
        DaggerConsumableDetailsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Binds the layout views to fields; updateDetailsView depends on every one of these being
        // assigned.
        statusLayout = binding.llActivationStatus;
        statusText = binding.tvActivationStatus;
        errorText = binding.tvActivationStatusMsg;
        imageView = binding.imgProduct;
        extraInfoLayout = binding.llActiveStatus;
        contentLayout = binding.llConsumableInfo;
        titleLayout = binding.llConsumableName;
        titleText = binding.tvConsumableName;

        categoryLayout = binding.llConsumableType;
        categoryText = binding.tvConsumableType;
        lpHpLayout = binding.llPageSize;
        lpHpText = binding.tvPageSize;
        mileageLayout = binding.llTotalMileage;
        mileageText = binding.tvTotalMileage;
        codeLayout = binding.llConsumableCode;
        codeText = binding.tvConsumableCode;
        extraMileageLayout = binding.llActiveMileage;
        extraMileageText = binding.tvActiveMileage;
        mileageEventText = binding.tvCurrentMileage;
        activeTimeLayout = binding.llActiveTime;
        activeTimeText = binding.tvActiveTime;
        channelLabel = binding.tvTurbineTypes;
        channel1Card = binding.cvL1;
        channel2Card = binding.cvP10;
    }

    @Override
    protected void initData() {
        // All three buttons share onViewClick, which tells them apart by view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.llContinueScanning.setOnClickListener(this::onViewClick);
        binding.llBuy.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showMileageDetail(int code, PlpPaperMileageDetailsEntity details) {
        try {
            detailsEntity = details;
            updateDetailsView();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Delegates to the base class's loading dialog with false as its argument.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityConsumableDetailsBinding createViewBinding() {
        return ActivityConsumableDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * Delivered on the main thread, which the view updates and finish() below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10251:
                try {
                    // The payload is cast to int; a payload of any other type throws, which the
                    // catch prints and otherwise ignores.
                    int mileage = (int) event.getMessage();
                    if (mileageEventText != null) {
                        mileageEventText.setText(String.format("%dmm", mileage));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            // The same 10253 code is posted by the close button and by back navigation.
            case 10253:
                finish();
                break;
            case 10254:
                // The payload must be a Boolean. False closes the screen; true takes the serial of
                // the now-connected device and resends the stored scan code for activation.
                boolean isReady = (boolean) event.getMessage();
                if (!isReady) {
                    finish();
                } else {
                    // Retry the activation with the now connected printer
                    deviceSn=DeviceManager.getInstance().getConnectedDevice().getSn();
                    showLoading();
                    presenter.activationMileage(scanQrCode,deviceSn);
                }
                break;
            default:
                break;
        }
    }

    public void onViewClick(View v) {
        // Repeated taps inside ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.close) {
            // Closing posts 10253 before finishing so other subscribers can react; "continue
            // scanning" finishes without posting anything.
            EventBus.getDefault().post(new MessageEvent(10253));
            finish();
        } else if (v.getId() == R.id.llContinueScanning) {
            finish();
        } else if (v.getId() == R.id.llBuy) {
            // Reports a fixed analytics label for the buy action before the network check, so the
            // tap is reported even when offline.
            EventReporter.getInstance().reportLanguageEvent("\u9996\u9875\u6807\u7b7e_\u6fc0\u6d3b\u91cc\u7a0b_\u8d2d\u4e70\u8017\u6750");
            if (CommonUtil.getInstance().isNetworkAvailable(this)) {
                // getBuyUri receives an empty string and the current entity, which may still be
                // null.
                String buyUrl = CommonUtil.getInstance().getBuyUri("", detailsEntity);
                Logger.log("buyUri = " + buyUrl);
                // An empty URL opens nothing, and the user gets no message.
                if (!TextUtils.isEmpty(buyUrl)) {
                    CommonUtil.getInstance().openUrl(this, buyUrl);
                }
            } else {
                ToastUtils.showText(getResources().getString(R.string.networkUnUse));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The default back handling runs first, then 10253 is posted as it is for the close
        // button.
        super.onBackPressedSupport();
        EventBus.getDefault().post(new MessageEvent(10253));
    }
}
