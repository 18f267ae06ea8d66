/*
 * Shows an AR share card built from launch extras and lets the user edit its caption, save it as
 * an image, send it to the note editor or print it. Printing goes through checkBeforePrint: no
 * device brings up a connect prompt, most printers print at once, and A40-series or new PPG
 * devices first show a paper-select popup that sets the paper type. startPrint renders the card
 * into a bitmap, hands it to ImageEnhancer and BitmapCache and opens PrintActivity. The download
 * and print paths share savedBitmap, and each recycles the previous bitmap before rendering a new
 * one. A result with request code 1010 re-enters the same print flow.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityArshareBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.ARSharePresenter;
import com.welmelio.peripage.mvp.ui.weight.ar.ARShareView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomARShareEditPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.HistoryView;
import app.di.ARShareComponent;
import app.imaging.ImageEnhancer;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class ARShareActivity extends BaseBindingActivity<ARSharePresenter, ActivityArshareBinding> implements HistoryView, OnSelectListener {

    /**
     * These three values come from launch extras; a missing id defaults to 1 and a missing display
     * value to 2.
     */
    private String imgUrl;
    private int arImgId;
    private int videoDisplay;
    private ARShareView shareView;
    /**
     * Owned by this activity and recycled before each replacement, so no older render stays in
     * memory.
     */
    private Bitmap savedBitmap;


    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void launch(Context context, String imgUrl, int arImgId, int videoDisplay) {
        Intent intent = new Intent(context, ARShareActivity.class);
        intent.putExtra("img_url", imgUrl);
        intent.putExtra("ar_img_id", arImgId);
        intent.putExtra("video_display", videoDisplay);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // shareView reports selections through onSelect, which opens the caption editor.
        shareView.setOnViewClickListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ARShareComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // shareView must be bound here because onCreate and initData(Bundle) both use it.
        shareView = binding.shareView;
    }

    @Override
    protected void initData() {
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.shareView.setOnClickListener(this::onViewClick);
        binding.ivDownload.setOnClickListener(this::onViewClick);
        binding.ivInsertSticker.setOnClickListener(this::onViewClick);
        binding.llPrint.setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.llPrint:
                // checkBeforePrint is called with type 6; a position of -1 means no usable device,
                // so the user is asked to connect instead.
                CommonUtil.getInstance().checkBeforePrint(this,6, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == -1) {
                            DeviceManager.getInstance().showConnectPrompt(ARShareActivity.this);
                        } else {
                            // Printers that are neither A40-series nor new PPG print straight
                            // away; the others must pick paper first.
                            if (!DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()) {
                                startPrint();
                            } else {
                                CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(ARShareActivity.this,false,
                                        new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean isLandPaper) {
                                                DevInfoEntity dev = DeviceManager.getInstance().getConnectedDevice();
                                                if (dev != null) {
                                                    // Maps the stored popup choice to a device paper
                                                    // type: 1 becomes 0, 2 becomes 1 and anything else
                                                    // becomes 2. With nothing stored, the default is 0
                                                    // when a4DeviceType is 2, or 3 otherwise, and both
                                                    // end up as 2.
                                                    int paperDevincType = PreferencesUtils.getInt("a4DeviceType", 2);
                                                    int papType = PreferencesUtils.getInt("a4PaperTypePopup", paperDevincType == 2 ? 0 : 3);
                                                    if (papType == 1) {
                                                        papType = 0;
                                                    } else if (papType == 2) {
                                                        papType = 1;
                                                    } else {
                                                        papType = 2;
                                                    }
                                                    dev.setA9576(papType);
                                                    DeviceManager.getInstance().applyA9InchesDefault(papType);
                                                    // Sends paper type 0 to the printer whatever papType
                                                    // was set to just above.
                                                    DeviceManager.getInstance().sendPaperType(0);
                                                }
                                                // Printing still starts when no device is connected;
                                                // only the paper setup is skipped.
                                                startPrint();
                                            }
                                        });
                                // Back and outside touches are disabled, so the popup closes only
                                // through a choice.
                                new XPopup.Builder(ARShareActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .moveUpToKeyboard(false)
                                        .asCustom(customA4SelectPaperPopup)
                                        .show();
                            }
                        }
                    }
                });

                break;
            case R.id.shareView:
                showEditPopup();
                break;
            case R.id.ivDownload:
                // The loading dialog is hidden here only on failure; on success the bitmap goes to
                // the presenter to be saved.
                showLoading();

                if (savedBitmap != null && !savedBitmap.isRecycled()) {
                    savedBitmap.recycle();
                }
                // Renders the card's real view rather than the print bitmap, so the saved image
                // matches what is on screen.
                savedBitmap = BitmapUtils.createBitmapFromView(shareView.getRealView());
                if (savedBitmap != null && !savedBitmap.isRecycled()) {
                    presenter.onSaveImage(savedBitmap);
                } else {
                    ToastUtils.showText(app.getResources().getString(R.string.failed_saved));
                    hideLoading();
                }

                break;
            case R.id.ivInsertSticker:
                showLoading();

                // Draws empty text onto the print bitmap and saves it as a JPEG material file; the
                // note editor opens only if the save succeeded, and loading is hidden either way.
                Bitmap bitmap = shareView.getPrintBitmap();
                File file = FileUtil.createMaterialFile();
                boolean saveSuccess = BitmapUtils.saveBitmap(BitmapUtils.drawText(bitmap, "", 34, Color.BLACK, 10.0F, 10.0F), file, Bitmap.CompressFormat.JPEG, false);
                if (saveSuccess) {
                    EditNoteActivity.start(this, null, file.getPath(), "");
                }
                hideLoading();


                break;
            default:
                break;
        }
    }

    private void showEditPopup() {
        // The popup starts with the card's current caption, and the edited string is written back
        // to the card.
        String tipText = shareView.getShareText();
        CustomARShareEditPopup customInputPopup = new CustomARShareEditPopup(ARShareActivity.this, tipText, new ItemClickListener() {
            public void onTextEdited(int position, String content) {
                shareView.setShareText(content);
            }

            @Override
            public void onCustomItemClick(int position, Object data) {
                // The popup's data is cast to String, so the popup must deliver the edited text as
                // a String.
                onTextEdited(position, (String) data);
            }
        }
        );
        // Back and outside touches cannot close the editor, and the soft keyboard opens with it.
        new XPopup.Builder(ARShareActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(customInputPopup)
                .show();

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityArshareBinding createViewBinding() {
        return ActivityArshareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();


        imgUrl = intent.getStringExtra("img_url");
        arImgId = intent.getIntExtra("ar_img_id", 1);
        videoDisplay = intent.getIntExtra("video_display", 2);
        shareView.setVisibility(View.GONE);
        shareView.setVisibility(View.VISIBLE);
        // Calling show waits until the first layout pass, so the card has its size before it
        // renders content.
        shareView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareView.show(imgUrl, arImgId, videoDisplay);
                // The listener removes itself, so show runs only once and not on every later
                // layout.
                shareView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


    }

    @Override
    public void onSelect(int position, String data) {
        // Any selection, whatever its position or data, opens the caption editor.
        showEditPopup();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1010 restarts printing, and only if the
        // device reports ready.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().isDeviceReady(this)) {
                if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                    // Same paper-select flow and paper type mapping as the print button, so a
                    // change to one must be made in both.
                    CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this,false,
                            new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isLandPaper) {
                                    DevInfoEntity dev = DeviceManager.getInstance().getConnectedDevice();
                                    if (dev != null) {
                                        int paperDevincType = PreferencesUtils.getInt("a4DeviceType", 2);
                                        int papType = PreferencesUtils.getInt("a4PaperTypePopup", paperDevincType == 2 ? 0 : 3);
                                        if (papType == 1) {
                                            papType = 0;
                                        } else if (papType == 2) {
                                            papType = 1;
                                        } else {
                                            papType = 2;
                                        }
                                        dev.setA9576(papType);
                                        DeviceManager.getInstance().applyA9InchesDefault(papType);
                                        DeviceManager.getInstance().sendPaperType(0);
                                    }
                                    startPrint();
                                }
                            });
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .moveUpToKeyboard(false)
                            .asCustom(customA4SelectPaperPopup)
                            .show();
                } else {
                    startPrint();
                }
            }
        }
    }

    private void startPrint() {
        // Device type 0 logs the PF print event; every other type logs the A4 event.
        int deviceType = CommonUtil.getInstance().getDeviceType();
        if (deviceType == 0) {
            EventReporter.getInstance().reportLanguageEvent("PF_AR照片_打印");
        } else {
            EventReporter.getInstance().reportLanguageEvent("A4_AR照片_打印");
        }
        if (savedBitmap != null && !savedBitmap.isRecycled())
            savedBitmap.recycle();
        // Re-renders the on-screen card each time, so edits made since the last save or print are
        // included.
        savedBitmap = BitmapUtils.createBitmapFromView(shareView.getRealView());
        // Adds empty black text at size 34 and offset 10, 10 to the render, the same call used for
        // the sticker path.
        Bitmap b = BitmapUtils.drawText(savedBitmap, "", 34, Color.BLACK, 10.0F, 10.0F);


        if (b != null) {
            // ImageEnhancer gets its own mutable copy while BitmapCache keeps b, so changes made
            // through one holder do not reach the other.
            ImageEnhancer.setCachedBitmap(b.copy(b.getConfig(),true));
            BitmapCache.getInstance().setSource(b, true);
            // Starts printing only when a bitmap was produced; if b is null nothing happens and
            // nothing is shown.
            PrintActivity.start(ARShareActivity.this, 1, 4, false, true, 6);


        }
    }

}
