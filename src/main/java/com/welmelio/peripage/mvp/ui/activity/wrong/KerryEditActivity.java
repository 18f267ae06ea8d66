/*
 * Hosts an editable list of shipment entries, up to 10, with the sender name and phone kept in a
 * list header and copied into every entry. Tapping print resets the result maps and asks the
 * presenter's checkCompleteness for "position@code" status keys. If any are returned,
 * showCheckResult marks them on the adapter. Otherwise the printer connection is checked, paper
 * settings may be applied, and startPrint hands the live entry list to the presenter. The
 * presenter reports back per entry through showShipmentEdit or showShipmentSaved, and once every
 * entry has a result the screen either shows the errors or opens KerryPrintActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityKerryEditBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.presenter.wrong.KerryEditPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.KerryEditAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDelete4KerryPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomKerryDisclaimerPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callback.ItemClickListener;
import callback.SimpleTextWatcher;
import click.ClickUtils;
import contract.KerryShipmentView;
import app.di.DaggerKerryEditComponent;
import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class KerryEditActivity extends BaseBindingActivity<KerryEditPresenter, ActivityKerryEditBinding> implements KerryShipmentView, ItemClickListener<KerryRequestEntity.ReqBean.ShipmentBean>, View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayout bottomAdjustLayout;
    private KerryEditAdapter adapter;
    private EditText senderNameEdit, senderNumEdit;
    private ImageView senderNameClear, senderNumClear;
    /**
     * Results keyed by entry index. A repeated index overwrites its slot, so the map's size equals
     * the entry count only when every entry has answered.
     */
    private Map<Integer, KerryEntity> resultMap = new HashMap<>();
    /**
     * Status keys of the form "index@code", for example "0@100". Filled by showShipmentSaved, or
     * replaced outright by the presenter's checkCompleteness result on each print tap.
     */
    private Map<String, KerryEntity> statusMap = new HashMap<>();
    /**
     * Codes grouped by entry position, built by showCheckResult and handed to the adapter to mark
     * errors. Cleared only on a print tap, so repeated showCheckResult calls append to the
     * existing lists.
     */
    private Map<Integer, List<String>> groupedMap = new HashMap<>();
    private TextView countText;
    private LinearLayout senderNameLayout, senderNumLayout;
    private ImageView closeIcon, historyIcon;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KerryEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the adapter's own list, not a copy, so edits made through the sender watchers reach
     * the presenter.
     */
    private void startPrint() {
        List<KerryRequestEntity.ReqBean.ShipmentBean> editList = adapter.getData();
        presenter.doPrint(editList);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar is padded under the status bar, and keyboardEnable lets the layout adjust
        // when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(false).statusBarColor(R.color.color00564B).keyboardEnable(true).init();
        closeIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        historyIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
    }

    @Override
    public KerryEditActivity getEditActivity() {
        return this;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The flag works inversely: true hides bottomAdjustLayout and false shows it.
        bottomAdjustLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with this activity as the view and injects the presenter
        // used throughout.
        DaggerKerryEditComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // These cached views are tinted in initData(Bundle) and used by the list and print
        // callbacks.
        closeIcon = binding.closeImage;
        historyIcon = binding.historyImage;
        recyclerView = binding.recyclerView;
        bottomAdjustLayout = binding.bottomAdjustLayout;
    }

    @Override
    public void updateItemCount(int num, int focusIndex) {
        // Skips the call after onDestroy has cleared the adapter.
        if (adapter == null) {
            return;
        }
        adapter.setFocusAndErrorIndex(num, focusIndex);
        // Delays the scroll by 300 ms so the adapter can redraw the focused and error rows first.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(focusIndex);
            }
        }, 300);
        hideLoading();
    }

    @Override
    protected void initData() {
        // Every toolbar and content click goes through onViewClick, which also filters fast
        // repeated taps.
        binding.contentLayout.setOnClickListener(this::onViewClick);
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.historyImage.setOnClickListener(this::onViewClick);
        binding.printLayout.setOnClickListener(this::onViewClick);
        binding.addRecipientInfoLayout.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showShipmentEdit(int index, KerryRequestEntity.ReqBean.ShipmentBean bean, KerryEntity result) {
        // Returns early once the screen is destroyed, since callbacks may arrive late.
        if (adapter == null) {
            return;
        }
        resultMap.put(index, result);
        List<KerryRequestEntity.ReqBean.ShipmentBean> editList = adapter.getData();
        List<KerryRequestEntity> list = new ArrayList<>();
        // Each entry in the adapter is changed in place to get the fixed sender address and
        // zipcode, then wrapped in its own request and ReqBean pair for the print screen.
        for (KerryRequestEntity.ReqBean.ShipmentBean entity : editList) {
            entity.setS_address("PeriPage");
            entity.setS_zipcode("10500");

            KerryRequestEntity printEntity = new KerryRequestEntity();
            KerryRequestEntity.ReqBean reqBean = new KerryRequestEntity.ReqBean();
            reqBean.setShipment(entity);
            printEntity.setReq(reqBean);

            list.add(printEntity);
        }
        // Waits until every entry has reported. With 3 entries, results for indexes 0 and 1 do
        // nothing, and the third result triggers the branch.
        if (resultMap.size() == editList.size()) {
            // Any status key left from the check or from saved results blocks printing and shows
            // the errors instead.
            if (statusMap.size() > 0) {
                showCheckResult();
            } else {
                KerryPrintActivity.start(KerryEditActivity.this, list, resultMap);
            }
            hideLoading();
        }
    }

    @Override
    public void showShipmentSaved(int index, KerryRequestEntity.ReqBean.ShipmentBean bean, KerryEntity result) {
        if (adapter == null) {
            return;
        }
        // A null result stops the spinner without being recorded, so resultMap can never reach the
        // entry count for this run.
        if (result == null) {
            hideLoading();
            return;
        }
        resultMap.put(index, result);
        String code = result.getRes().getShipment().getStatus_code();
        // An index of 2 with status code "200" is stored under the key "2@200".
        statusMap.put(index + "@" + code, result);
        List<KerryRequestEntity.ReqBean.ShipmentBean> editList = adapter.getData();
        // statusMap has just received a key, so when all entries have reported the error display
        // always runs here.
        if (resultMap.size() == editList.size()) {
            if (statusMap.size() > 0) {
                showCheckResult();
            }
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1010 continues, and printing also needs
        // Bluetooth to be on.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            boolean bluetoothStatus = CommonUtil.getInstance().checkBluetoothEnabled(KerryEditActivity.this);
            if (bluetoothStatus) {
                if (DeviceManager.getPrinter().isCurrentA40Series() || DeviceManager.getPrinter().isNewPpgDevice()) {
                    DevInfoEntity connectedDevice = DeviceManager.getPrinter().getConnectedDevice();
                    if (connectedDevice != null) {
                        // The stored paper position maps to the device value as 1→0, 2→1, and
                        // anything else→2. With no stored values, a4DeviceType defaults to 2, so
                        // the default position is 0 and the value set is 2.
                        int defaultSelection = (PreferencesUtils.getInt("a4DeviceType", 2) == 2) ? 0 : 3;
                        int pos = PreferencesUtils.getInt("a4PaperTypePopup", defaultSelection);
                        int set = (pos == 1) ? 0 : ((pos == 2) ? 1 : 2);
                        connectedDevice.setA9576(set);
                        DeviceManager.getPrinter().applyA9InchesDefault(set);
                        DeviceManager.getPrinter().sendPaperType(0);
                    }
                }
                // Printing starts even when no device is connected, in which case the paper
                // settings are skipped.
                startPrint();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for the footer text. The disclaimer popup can be closed neither by an outside touch
        // nor by the back key.
        CustomKerryDisclaimerPopup popup = new CustomKerryDisclaimerPopup(this, null);
        new XPopup.Builder(KerryEditActivity.this).dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a language event under a fixed tag each time the screen is created.
        EventReporter.getInstance().reportLanguageEvent("kerry");
        presenter.setSoftKeyListener();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest entries near the bottom of the list.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The list begins with one empty entry, which is the first label.
        List<KerryRequestEntity.ReqBean.ShipmentBean> list = new ArrayList<>();
        KerryRequestEntity.ReqBean.ShipmentBean entity = new KerryRequestEntity.ReqBean.ShipmentBean();
        list.add(entity);
        // The adapter must exist before initSenderViews, because that method reads
        // adapter.getData() to copy the saved sender values into the first entry.
        adapter = new KerryEditAdapter(list);
        adapter.setItemClickListener(KerryEditActivity.this);

        View headerView = LayoutInflater.from(KerryEditActivity.this).inflate(R.layout.header_kerry_edit, null);
        initSenderViews(headerView);
        adapter.addHeaderView(headerView);

        // A clickable centered footer with a fixed message. Its listener is this activity's
        // onClick, which opens the disclaimer.
        TextView tvFoot = new TextView(KerryEditActivity.this);
        tvFoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvFoot.setGravity(Gravity.CENTER);
        tvFoot.setText("\"ปฏิเสธความรับผิดชอบ\"");
        tvFoot.setPaddingRelative(0, 16, 0, 16);
        tvFoot.setTextColor(getResources().getColor(R.color.color00564B));
        tvFoot.setOnClickListener(this);
        adapter.addFooterView(tvFoot);

        recyclerView.setAdapter(adapter);
        // Called by hand after setAdapter so the adapter receives the RecyclerView it is attached
        // to.
        adapter.onAttachedToRecyclerView(recyclerView);

        // The 200 ms delay followed by post makes the scroll to the header run after the first
        // layout pass.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the item click listener and the adapter. Later callbacks see a null adapter and
        // return early.
        if (adapter != null) {
            adapter.setItemClickListener(null);
        }
        adapter = null;
    }

    public void onViewClick(View view) {
        // Ignores a second tap on the same view that arrives too soon.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
            case R.id.history:
                finish();
                break;
            case R.id.llAddRecipientInfo:
                // Caps the list at 10 entries. The eleventh tap shows a toast and adds nothing.
                if (adapter.getData().size() >= 10) {
                    ToastUtils.showText("สูงสุด 10 ป้าย!");
                    return;
                }
                // A new entry receives the current trimmed sender fields, because the sender
                // watchers only update entries that already exist.
                KerryRequestEntity.ReqBean.ShipmentBean info = new KerryRequestEntity.ReqBean.ShipmentBean();
                String senderName = senderNameEdit.getText().toString().trim();
                String senderPhone = senderNumEdit.getText().toString().trim();
                info.setS_name(senderName);
                info.setS_phone(senderPhone);
                adapter.addData(info);
                // Refreshes position 1 after 200 ms and is guarded in case the screen was
                // destroyed in the meantime.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null) {
                            return;
                        }
                        adapter.notifyItemChanged(1);
                        ToastUtils.showText(getResources().getString(R.string.success));
                    }
                }, 200);
                countText.setText(String.format("%d", adapter.getData().size()));
                break;
            case R.id.llPrint:
                CommonUtil.getInstance().hideKeyboard(KerryEditActivity.this);
                List<KerryRequestEntity.ReqBean.ShipmentBean> editList = adapter.getData();
                // Clears the red outlines that clearForm or showSuccess set on a previous run.
                senderNameLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
                senderNumLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
                // Clears all three maps and the adapter's error marks so that results from a
                // previous print run cannot count toward this one.
                resultMap.clear();
                statusMap.clear();
                groupedMap.clear();
                adapter.setErrorCodesByPosition(new HashMap<Integer, List<String>>());
                // Replaces the map object rather than filling the old one, so statusMap now holds
                // whatever the presenter returns.
                statusMap = presenter.checkCompleteness(editList);
                if (statusMap.size() > 0) {
                    showCheckResult();
                    return;
                }
                // A status of -1 means no usable device, and the user is prompted to reconnect.
                // Any other status proceeds to print.
                CommonUtil.getInstance().checkDeviceConnection(KerryEditActivity.this, 10, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int status) {
                        if (status == -1) {
                            //重新连接设备
                            DeviceManager.getPrinter().showConnectPrompt(KerryEditActivity.this);
                        } else {
                            if (DeviceManager.getPrinter().isCurrentA40Series() || DeviceManager.getPrinter().isNewPpgDevice()) {
                                // For A40-series and newer devices, the user picks a paper type
                                // first. The same mapping used in onActivityResult is then applied
                                // before printing.
                                CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(KerryEditActivity.this, false, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isTcp) {
                                        DevInfoEntity connectedDevice = DeviceManager.getPrinter().getConnectedDevice();
                                        if (connectedDevice != null) {
                                            int defaultSelection = (PreferencesUtils.getInt("a4DeviceType", 2) == 2) ? 0 : 3;
                                            int pos = PreferencesUtils.getInt("a4PaperTypePopup", defaultSelection);
                                            int set = (pos == 1) ? 0 : ((pos == 2) ? 1 : 2);
                                            connectedDevice.setA9576(set);
                                            DeviceManager.getPrinter().applyA9InchesDefault(set);
                                            DeviceManager.getPrinter().sendPaperType(0);
                                        }
                                        startPrint();
                                    }
                                });
                                // This paper popup can be closed neither by touch, by back, nor by
                                // dragging, so the user must pick a paper type.
                                new XPopup.Builder(KerryEditActivity.this).dismissOnTouchOutside(Boolean.FALSE)
                                        .dismissOnBackPressed(Boolean.FALSE)
                                        .enableDrag(false)
                                        .asCustom(popup)
                                        .show();
                            } else {
                                startPrint();
                            }
                        }
                    }
                });
                break;
            // Tapping the background only hides the keyboard.
            case R.id.rootView:
                CommonUtil.getInstance().hideKeyboard(KerryEditActivity.this);
                break;
        }
    }

    private void initSenderViews(View headerView) {
        // The sender views live in the list header.
        countText = headerView.findViewById(R.id.tvCurNum);
        senderNameLayout = headerView.findViewById(R.id.llSenderName);
        senderNumLayout = headerView.findViewById(R.id.llSenderNum);
        senderNameEdit = headerView.findViewById(R.id.etSenderName);
        senderNumEdit = headerView.findViewById(R.id.etSenderNum);
        senderNameClear = headerView.findViewById(R.id.imgSenderNameDel);
        senderNumClear = headerView.findViewById(R.id.imgSenderNumDel);
        // Names are limited to 100 characters and phone numbers to 20, and both use the
        // presenter's emoji filter.
        InputFilter.LengthFilter nameLengthFilter = new InputFilter.LengthFilter(100);
        InputFilter.LengthFilter numLengthFilter = new InputFilter.LengthFilter(20);
        InputFilter[] nameFilters = new InputFilter[]{nameLengthFilter, presenter.emojiFilter};
        InputFilter[] numFilters = new InputFilter[]{numLengthFilter, presenter.emojiFilter};
        senderNameEdit.setFilters(nameFilters);
        senderNumEdit.setFilters(numFilters);
        // Restores the last sender values. This runs before the watchers below are attached, so
        // restoring neither rewrites the preferences nor runs the status check.
        String senderName = PreferencesUtils.getString("kerrySenderName", "");
        List<KerryRequestEntity.ReqBean.ShipmentBean> list = adapter.getData();
        senderNameEdit.setText(senderName);
        if (!TextUtils.isEmpty(senderName)) {
            senderNameEdit.setSelection(senderName.length());
            senderNameEdit.setCursorVisible(true);
            // The clear icon is shown only if the name field actually gains focus.
            if (senderNameEdit.requestFocus()) {
                senderNameClear.setVisibility(View.VISIBLE);
            } else {
                senderNameClear.setVisibility(View.GONE);
            }
            // Copies the restored name into the starting entry so it prints even if the field is
            // never edited.
            for (KerryRequestEntity.ReqBean.ShipmentBean entity : list) {
                entity.setS_name(senderName);
            }
        }
        String senderPhone = PreferencesUtils.getString("kerrySenderPhone", "");
        senderNumEdit.setText(senderPhone);
        if (!TextUtils.isEmpty(senderPhone)) {
            senderNumEdit.setSelection(senderPhone.length());
            for (KerryRequestEntity.ReqBean.ShipmentBean entity : list) {
                entity.setS_phone(senderPhone);
            }
        }
        // The clear icon is visible only while the field has focus and holds non-blank text.
        senderNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = senderNameEdit.getText().toString().trim();
                if (hasFocus) {
                    if (TextUtils.isEmpty(name)) {
                        senderNameClear.setVisibility(View.GONE);
                    } else {
                        senderNameClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    senderNameClear.setVisibility(View.GONE);
                }
            }
        });
        senderNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = senderNumEdit.getText().toString().trim();
                if (hasFocus) {
                    if (TextUtils.isEmpty(name)) {
                        senderNumClear.setVisibility(View.GONE);
                    } else {
                        senderNumClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    senderNumClear.setVisibility(View.GONE);
                }
            }
        });
        // Each edit writes the trimmed name into every entry and saves it, so a blank name also
        // blanks all entries and the stored value.
        senderNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = senderNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    senderNameClear.setVisibility(View.GONE);
                } else {
                    senderNameClear.setVisibility(View.VISIBLE);
                }
                List<KerryRequestEntity.ReqBean.ShipmentBean> list = adapter.getData();
                for (KerryRequestEntity.ReqBean.ShipmentBean entity : list) {
                    entity.setS_name(name);
                }
                PreferencesUtils.putString("kerrySenderName", name);
            }
        });
        // Does the same for the phone. The extra status step runs only while the cursor is
        // visible, which clearForm turns on.
        senderNumEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = senderNumEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    senderNumClear.setVisibility(View.GONE);
                } else {
                    senderNumClear.setVisibility(View.VISIBLE);
                }
                List<KerryRequestEntity.ReqBean.ShipmentBean> list = adapter.getData();
                for (KerryRequestEntity.ReqBean.ShipmentBean entity : list) {
                    entity.setS_phone(phone);
                }
                PreferencesUtils.putString("kerrySenderPhone", phone);
                if (senderNumEdit.isCursorVisible()) {
                    if (statusMap.size() > 0) {
                        // Looks only at the codes grouped for position 0. When they include "100",
                        // it removes the key that is exactly "200" from statusMap.
                        List<String> codeList = groupedMap.get(0);
                        if (codeList != null && codeList.contains("100")) {
                            statusMap.remove("200");
                        }
                    }
                }
            }
        });
        senderNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires the watcher, which hides the icon and blanks the
                // name in every entry.
                senderNameEdit.setText("");
            }
        });
        senderNumClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderNumEdit.setText("");
            }
        });
    }

    @Override
    public void clearForm() {
        if (adapter == null) {
            return;
        }
        senderNumLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        senderNumEdit.setCursorVisible(true);
        senderNumEdit.setFocusable(true);
        senderNumEdit.setFocusableInTouchMode(true);
        senderNumEdit.requestFocusFromTouch();
        adapter.notifyItemChanged(0);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(0);
            }
        }, 300);
    }

    @Override
    protected ActivityKerryEditBinding createViewBinding() {
        return ActivityKerryEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showSuccess() {
        if (adapter == null) {
            return;
        }
        senderNameLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        senderNameEdit.setCursorVisible(true);
        senderNameEdit.setFocusable(true);
        senderNameEdit.setFocusableInTouchMode(true);
        senderNameEdit.requestFocusFromTouch();
        adapter.notifyItemChanged(0);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(0);
            }
        }, 300);
    }

    @Override
    public void onCustomItemClick(int position, KerryRequestEntity.ReqBean.ShipmentBean entity) {
        CustomDelete4KerryPopup popup = new CustomDelete4KerryPopup(KerryEditActivity.this, new OnSelectListener() {
            @Override
            public void onSelect(int positionTemp, String country) {
                List<KerryRequestEntity.ReqBean.ShipmentBean> entityList = adapter.getData();
                List<KerryRequestEntity.ReqBean.ShipmentBean> list = new ArrayList<>();
                // Rebuilds the list without the chosen index, so the remaining entries keep their
                // order and the count label shows the new size.
                for (int i = 0; i < entityList.size(); i++) {
                    KerryRequestEntity.ReqBean.ShipmentBean entityTemp = entityList.get(i);
                    if (position != i) {
                        list.add(entityTemp);
                    }
                }
                adapter.setList(list);
                countText.setText(String.format("%d", adapter.getData().size()));
                ToastUtils.showText(getResources().getString(R.string.success));
            }
        });
        new XPopup.Builder(KerryEditActivity.this).dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(popup)
                .show();
    }

    /**
     * Groups the statusMap codes by position. When the position differs from the previous key, the
     * list already grouped for that position is reused, so codes of one position stay together
     * even though HashMap order is not sorted.
     */
    public void showCheckResult() {
        // Starts at -1, which no split key can match, so the first key always loads its position's
        // group.
        int curPosition = -1;
        List<String> codeList = new ArrayList<>();
        Set<String> keySet = statusMap.keySet();
        for (String keyTemp : keySet) {
            // Every key is expected to be "index@code". A key without "@" or with a non-numeric
            // index would throw.
            String[] indexAndCode = keyTemp.split("@");
            String position = indexAndCode[0];
            String code = indexAndCode[1];
            int positionTemp = Integer.valueOf(position);
            if (curPosition != positionTemp) {
                curPosition = positionTemp;
                // Appends to a list already stored for this position, including lists left from an
                // earlier call within the same run.
                codeList = groupedMap.get(curPosition);
                if (codeList == null) {
                    codeList = new ArrayList<>();
                }
            }
            codeList.add(code);
            groupedMap.put(curPosition, codeList);
        }
        // The adapter receives the same map object that this activity keeps filling.
        adapter.setErrorCodesByPosition(groupedMap);
        // Picks one of three fixed toasts. If neither "0@99" nor "0@100" is present, the first is
        // shown. Otherwise codeList is the group of the last key visited: if it lacks all of 199,
        // 200, 201, 202 and 300 the second toast is shown, else the third. For example, only
        // "0@100" gives the group ["100"] and the second toast.
        if(!statusMap.containsKey("0@99")&&!statusMap.containsKey("0@100")){
            ToastUtils.showText("กรุณากรอกข้อมูลผู้รับ");
        }else if(!codeList.contains("199")&&!codeList.contains("200")&&!codeList.contains("201")&&!codeList.contains("202")&&!codeList.contains("300")){
            ToastUtils.showText("กรุณากรอกข้อมูลผู้ส่ง");
        }else {
            ToastUtils.showText("กรุณากรอกข้อมูลผู้ส่งและผู้รับ");
        }
    }
}
