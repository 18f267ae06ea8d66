/*
 * Lets the user gather up to six question pieces and print them together. The pieces live in the
 * PieceSelectionManager singleton: the adapter is built on its item list, the camera button opens
 * WrongCameraActivity while fewer than six exist, and confirming the exit tip clears it. Printing
 * needs at least one piece. App type 4 opens WrongPiecePrintActivity at once, while other types go
 * through a print popup to printPieces, which picks a route from the device kind and stored A4
 * settings. A 1010 activity result also reaches printPieces after a Bluetooth check, and the back
 * key is redirected to the exit tip.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongPieceBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.PieceModel;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongPieceAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWrongPieceTipPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PieceSelectionManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import callback.CancelPrintCallback;
import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.WrongPieceView;
import di.DaggerWrongPieceComponent;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;

public class WrongPieceActivity extends BaseBindingActivity<WrongPiecePresenter, ActivityWrongPieceBinding> implements WrongPieceView {
    private RecyclerView recyclerView;
    private WrongPieceAdapter adapter;
    /**
     * Created empty in initData(Bundle); printPieces passes its size to the A4 print screen.
     */
    private List pieceList;

    /**
     * There are three routes. A device that is neither A4 nor large format goes straight to
     * WrongPiecePrintActivity. An A4 or large-format device with stored type 0 first sets paper
     * type and print mode. Any other stored type hands the pieces to A4WrongPrintActivity as JSON.
     */
    private void printPieces() {
        if (!DeviceManager.getInstance().isA4Device() && !DeviceManager.getInstance().isLargeFormatDevice()) {
            EventReporter.getInstance().reportLanguageEvent("错题迷你_多题编辑_打印");
            WrongPiecePrintActivity.start(this);
        } else {
            // The stored device type defaults to 2 when unset, so only an explicitly saved 0 takes
            // the small-size path.
            int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            if (deviceType == 0) { //错题A4小尺寸
                EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_多题编辑_打印");

                DevInfoEntity info = DeviceManager.getInstance().getDevInfo();
                // Without device info the paper settings are skipped, but the print screen still
                // opens.
                if (info != null) {
                    // Here deviceType is 0, so an unset preference defaults to 3. Stored 1 maps to
                    // paper type 0, stored 2 to 1, and anything else, the default 3 included, to
                    // 2. For example, stored 2 sets paper type 1 on both the device info and the
                    // manager, with print mode 0.
                    int mode = PreferencesUtils.getInt("a4PaperTypePopup", (deviceType == 2 ? 0 : 3));
                    switch (mode) {
                        case 1:
                            mode = 0;
                            break;
                        case 2:
                            mode = 1;
                            break;
                        default:
                            mode = 2;
                            break;
                    }
                    info.setA9576(mode);
                    DeviceManager.getInstance().setPaperType(mode);
                    DeviceManager.getInstance().setPrintMode(0);
                }
                WrongPiecePrintActivity.start(this);
            } else {
                EventReporter.getInstance().reportLanguageEvent("错题A4_多题编辑_打印");

                // Each piece becomes an ImageModel with its source path as the local path and its
                // sticker path as the temp path. Preview pieces also get an empty PhotoEditEntity.
                // The list is saved as JSON under KEY_A4_PHOTO_LIST before the A4 screen starts.
                List<PieceModel> list = PieceSelectionManager.getInstance().getPrintList();
                List<ImageModel> photoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ImageModel photo = new ImageModel();
                    PieceModel model = list.get(i);
                    photo.setLocal_path(model.getSrc_path());
                    photo.setLocalTempPath(model.getSticker_path());
                    if (model.isPreview()) {
                        photo.setModel(new PhotoEditEntity());
                    }
                    photoList.add(photo);
                }
                PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(photoList));
                A4WrongPrintActivity.startForQuestion(this, 3, "错题打印", "img", pieceList.size(), "a4_click_piece_print", "首页-拼题打印", 1);
            }
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, WrongPieceActivity.class);
        context.startActivity(intent);
    }

    private void showExitTip() {
        // Cancel does nothing beyond returning true. Confirm clears the manager's pieces and its
        // editing piece, then finishes. Back and outside taps cannot close this popup.
        CustomWrongPieceTipPopup popup = new CustomWrongPieceTipPopup(this, new CancelPrintCallback() {
            @Override
            public boolean onCancelClick() {
                return true;
            }

            @Override
            public boolean onConfirmClick() {
                PieceSelectionManager.getInstance().clear(WrongPieceActivity.this);
                PieceSelectionManager.getInstance().setEditingPiece(null);
                finish();
                return true;
            }
        });
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WrongPieceAdapter(PieceSelectionManager.getInstance().getItems());
        recyclerView.setAdapter(adapter);
        pieceList = new ArrayList<>();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWrongPieceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgAddCamera.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityWrongPieceBinding createViewBinding() {
        return ActivityWrongPieceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                if (!CommonUtil.getInstance().checkBluetoothEnabled(this)) return;

                printPieces();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitTip();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int viewId = view.getId();
        if (viewId == R.id.imgAddCamera) {
            // The cap is six: with five pieces the camera still opens, and at six a toast shows
            // instead. The editing piece is cleared first, and the camera starts with print mode
            // 3.
            int count = PieceSelectionManager.getInstance().getPieces().size();
            if (count < 6) {
                PieceSelectionManager.getInstance().setEditingPiece(null);
                WrongCameraActivity.startWithPrintMode(this, 3);
            } else {
                ToastUtils.showText(getResources().getString(R.string.home_wrong_piece_max));
            }
        } else if (viewId == R.id.imgClose) {
            showExitTip();
        } else if (viewId == R.id.imgPrint) {
            if (PieceSelectionManager.getInstance().getPieces().size() > 0) {
                // App type 4 skips the popup. For other types, position -1 from the popup prompts
                // a connection and any other position prints.
                if (CommonUtil.getInstance().getAppType() == 4) {
                    WrongPiecePrintActivity.start(this);
                } else {
                    CommonUtil.getInstance().showPrintPopup(this, 31, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            if (position == -1) {
                                DeviceManager.getInstance().showConnectPrompt(WrongPieceActivity.this);
                            } else {
                                printPieces();
                            }
                        }
                    });
                }
            } else {
                ToastUtils.showText(getResources().getString(R.string.home_wrong_piece_min));
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }
}
