/*
 * Lists scan records and OCR records in two ViewPager2 tabs and starts a new recognition from a
 * photo. choosePhoto lets the user pick the album or the camera. The camera asks for permission
 * first. The first picked file goes to commonPresenter.compress. The compressed file comes back
 * through onListUpdated and opens the crop screen. setSelectMode is the one place that changes the
 * mode. It posts the mode on the EventBus and updates the bar and the check button, and tab
 * changes and deletes both return through it to normal mode.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.ActivityTextRecognitionBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextRecognitionViewPageAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionOcrFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionScanFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.di.TextRecognitionComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;

/**
 * Scan and OCR records in two tabs, and the entry to a new recognition: a photo from the camera or
 * the album is compressed and handed to RotateCropActivity. In select mode the check button
 * deletes the selected records of the shown tab.
 */
public class TextRecognitionActivity extends BaseBindingActivity<CommonPresenter, ActivityTextRecognitionBinding>
        implements CallbackView {

    /**
     * Set by TextRecognitionActivityInjector.
     */
    CommonPresenter commonPresenter;

    /**
     * Order matches tabTitles: scan records at 0 and OCR records at 1. confirmDelete picks a tab
     * by the pager's current item from this list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read by the tab mediator to label each tab by its position.
     */
    private String[] tabTitles;
    /**
     * Whether the tabs are in select mode; setSelectMode changes it.
     */
    private boolean selectMode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TextRecognitionActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TextRecognitionComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected ActivityTextRecognitionBinding createViewBinding() {
        return ActivityTextRecognitionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.camera.setOnClickListener(this::onViewClick);
        binding.selected.setOnClickListener(this::onViewClick);
        binding.cancel.setOnClickListener(this::onViewClick);
        binding.operationVideo.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        tabTitles = new String[]{getString(R.string.textRecognition_scan), getString(R.string.textRecognition_ocr)};
        fragments.add(TextRecognitionScanFragment.newInstance());
        fragments.add(TextRecognitionOcrFragment.newInstance());
        binding.pager.setAdapter(new TextRecognitionViewPageAdapter(this, fragments, tabTitles));
        // The limit equals the tab count, so both fragments stay alive and both receive the
        // select-mode event.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // Each tab gets a plain TextView with its title as a custom view.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> {
            TextView text = new TextView(TextRecognitionActivity.this);
            text.setText(tabTitles[position]);
            tab.setCustomView(text);
        }).attach();
        binding.pager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A selection never carries over to the other tab.
                setSelectMode(false);
            }
        });
        // The screen always opens in normal mode; this call also sets the bar and broadcasts the
        // state.
        setSelectMode(false);
    }

    private void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view == binding.close) {
            finish();
        } else if (view == binding.camera) {
            choosePhoto();
        } else if (view == binding.selected) {
            // The check button takes two taps: the first enters select mode and the second asks to
            // delete.
            if (!selectMode) {
                setSelectMode(true);
            } else {
                confirmDelete();
            }
        } else if (view == binding.cancel) {
            setSelectMode(false);
        } else if (view == binding.operationVideo) {
            OperationalVideoActivity.launch(this, "", "ocr");
        }
    }

    /**
     * Album (0) or camera (1); the picked file goes through compression to onListUpdated.
     */
    private void choosePhoto() {
        ImagePickerHelper.PickListener listener = new ImagePickerHelper.PickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onImagesPicked(List<String> filePaths) {
                if (filePaths != null && !filePaths.isEmpty()) {
                    // Only the first picked path is compressed, even if several come back.
                    commonPresenter.compress(new ArrayList<>(filePaths.subList(0, 1)));
                }
            }

            @Override
            public void onError(String errorMsg) {
                showMessage(errorMsg);
            }
        };
        CustomSelectedPhotoPopup popup = new CustomSelectedPhotoPopup(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 0) {
                    // The album needs no permission check here; the camera is opened only after
                    // permission is granted, and a denial does nothing.
                    ImagePickerHelper.getInstance().startSingleImagePick(TextRecognitionActivity.this, listener);
                } else if (position == 1) {
                    PermissionHelper.getInstance().requestCameraPermission(TextRecognitionActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean granted) {
                            if (granted) {
                                ImagePickerHelper.getInstance().startCamera(TextRecognitionActivity.this, listener);
                            }
                        }
                    });
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1001 and 1002 go to the picker helper, which then calls the listener.
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The compressed photo goes on to the crop screen as a new scan (from the album as from the
     * camera), so the crop opens the editor.
     */
    @Override
    public void onListUpdated(List items) {
        if (items != null && !items.isEmpty()) {
            // The first item must be a File; its path opens the crop screen with the flag true.
            RotateCropActivity.startFromCamera(this, ((File) items.get(0)).getPath(), true);
        }
    }

    private void confirmDelete() {
        new XPopup.Builder(this).asCustom(new CustomDeletePopup(this, (position, text) -> {
            // The shown tab removes its selected records and lists the rest.
            ((BaseBindingFragment) fragments.get(binding.pager.getCurrentItem())).onLazyInit();
            // Leaving select mode afterwards also resets the bar and the check button.
            setSelectMode(false);
        })).show();
    }

    private void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Broadcasts the new mode with code 10163, so listeners such as the tab fragments can
        // follow it.
        EventBus.getDefault().post(new MessageEvent(10163, selectMode));
        refreshDraftState();
        // The check button is enabled outside select mode and disabled on entering it.
        setSelectButtonState(!selectMode);
    }

    /**
     * In select mode the check button deletes, so it is enabled only while a record is selected.
     */
    public void setSelectButtonState(boolean enabled) {
        binding.selected.setEnabled(enabled);
        binding.selected.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Shows the bar of the current mode; the tabs call this after their lists change.
     */
    public void refreshDraftState() {
        // In select mode only the cancel text and the check button remain; close, camera and the
        // video entry hide.
        binding.cancel.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.close.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        binding.camera.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        binding.operationVideo.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        binding.selected.setSelected(selectMode);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with false passed to showLoading2.
        showLoading2(false);
    }
}
