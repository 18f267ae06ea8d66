/*
 * Lets the user collect up to maxCount photos in a two-column grid, edit each one, and send the
 * list to A4 printing. Photos come from the source dialog and ImagePickerHelper, or from a
 * PictureSelector result with request code 188. Each photo is first checked by GpuFilterProcessor.
 * The accepted paths then go to compressPresenter, and its output returns through onOrderList as
 * ImageModels that are added to the adapter. Tapping a photo copies it to a temporary file and
 * opens A4PhotoEditActivity; the edited model comes back through the 10167 event. finishOnCancel
 * is shared by every path and decides whether cancelling the picker closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4PhotoPrintingBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PhotoPrintingPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4PhotoPrintingAdapter;
import com.welmelio.peripage.mvp.ui.weight.SpacesItemDecoration;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.A4PhotoPrintingComponentImpl;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.A4PhotoPrintingView;
import com.jess.arms.di.component.AppComponent;
import log.Logger;

/**
 * 照片打印界面
 */
public class A4PhotoPrintingActivity extends BaseBindingActivity<PhotoPrintingPresenter, ActivityA4PhotoPrintingBinding>
        implements A4PhotoPrintingView, CallbackView, A4PhotoPrintingAdapter.OnPhotoEditListener {

    private RecyclerView recyclerView;

    private A4PhotoPrintingAdapter adapter;
    private View actionBarView;
    private TextView submitButton;

    /**
     * True until the user has picked something, and set back to true when the grid becomes empty
     * again; while true, cancelling the picker finishes the activity, so the screen is never left
     * empty.
     */
    private boolean finishOnCancel = true;
    /**
     * Upper bound on photos in the grid; the picker is asked for maxCount minus the current count,
     * and the add button state compares against it.
     */
    private int maxCount = 4;

    /**
     * Set on every tap in onImageSelected and replaced by the model in the 10167 event; the event
     * is ignored while this is still null.
     */
    private ImageModel editingImage;

    /**
     * Injected in setupActivityComponent; its compression results reach this activity through
     * onOrderList.
     */
    @Inject CommonPresenter compressPresenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This activity is passed as both the view and the common view, so both presenters report
        // back here, and then the @Inject fields are filled.
        A4PhotoPrintingComponentImpl.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build().inject(this);
    }

    // CommonPresenter 图片压缩成功后的回调
    @Override
    public void onOrderList(List list) {
        // A null or empty result leaves the grid and the add button unchanged.
        if (list != null && list.size() > 0) {
            List<ImageModel> imageModels = new ArrayList<>();
            for (Object obj : list) {
                // Every element is cast to CompressEntity, so any other element type throws
                // ClassCastException here.
                CompressEntity compressEntity = (CompressEntity) obj;
                // The compressed file becomes the model's path; the picker's original path is kept
                // separately as the local media path.
                String localPath = compressEntity.getFile().getPath();
                ImageModel imageModel = new ImageModel(localPath);
                imageModel.setLocalMediaPath(compressEntity.getLocalMediaPath());
                imageModels.add(imageModel);
            }

            adapter.addData(imageModels);

            // Once the list holds exactly maxCount photos the add button is dimmed to 0.3
            // alpha and stops taking clicks; below that it is fully enabled. Example: with
            // maxCount 4, sizes 0 to 3 enable it and 4 disables it.
            binding.tvAddImg.setAlpha(adapter.getData().size() == this.maxCount ? (float) 0.3 : 1f);
            binding.tvAddImg.setClickable(adapter.getData().size() != this.maxCount);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        // Two columns; the item decoration uses the same span count with 8dp spacing converted to
        // pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new A4PhotoPrintingAdapter(null);
        // Registers this activity as the adapter's OnPhotoEditListener, so photo taps and
        // deletions come back here.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, (int) CommonUtil.getInstance().dp2px(this, 8f), true);
        recyclerView.addItemDecoration(spacesItemDecoration);

        // Runs last because the picker callbacks read adapter and actionBarView, which must
        // already be set.
        onAddImage();
    }

    @Override
    protected void initView() {
        actionBarView = binding.rootActionbar;
        submitButton = binding.tvSure;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {

        // All three buttons share onViewClick, which filters fast repeated clicks.
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvAddImg.setOnClickListener(this::onViewClick);
        binding.tvSure.setOnClickListener(this::onViewClick);
    }

    @Override
    public void onRequestDone() {

        dismissLoadingDialog();
    }

    @Override
    protected ActivityA4PhotoPrintingBinding createViewBinding() {
        return ActivityA4PhotoPrintingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onImageSelected(ImageModel image, int position) {
        // Stored before the null check, so a null tap also clears the reference and later edit
        // events are then ignored.
        this.editingImage = image;

        // 1. 检查临时操作文件
        if (image != null) {
            String tempPath = image.getLocalOperationPath();
            // Any working copy left from an earlier edit is deleted first, and a failed delete is
            // not reported; each edit starts from a fresh copy of the source.
            if (!tempPath.isEmpty()) {
                try {
                    File tempFile = new File(tempPath);
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 2. 检查源文件
            String sourcePath = image.getLocal_path();
            if (!sourcePath.isEmpty()) {
                // 复制到临时目录
                File tempFile = FileUtil.getPhotoOperationTempFile(new File(sourcePath).getName());
                String tempFilePath = tempFile.getPath();
                boolean result = FileUtil.copyFileByPath(sourcePath, tempFilePath);
                // If the copy fails, the failure is only logged: the editor is not opened and the
                // operation path keeps its old value.
                if (result) {
                    // 记录临时操作路径
                    image.setLocalOperationPath(tempFilePath);

                    A4PhotoEditActivity.start(this, image, 0);
                } else {
                    Logger.log("复制临时文件失败");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1002 belong to ImagePickerHelper and are handed to it completely, so none
        // of the handling below runs for them.
        if (requestCode == 1001
                || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
            return;
        }

        if (requestCode == 188) {
            //图片选择结果回调
            CommonUtil.getInstance().onPictureSelectorResult(this);
            if (resultCode == RESULT_OK && data != null) {
                // Once anything has been picked, a later cancel of the picker keeps the screen
                // open.
                finishOnCancel = false;
                List<LocalMedia> images = PictureSelector.obtainSelectorList(data);

                if (!images.isEmpty()) {
                    // Request compression
                    List<String> compressPaths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        LocalMedia image = images.get(i);
                        // The real path is preferred and the plain path is used only when the real
                        // path is empty.
                        String imagePath = image.getRealPath();
                        if (TextUtils.isEmpty(imagePath)) {
                            imagePath = image.getPath();
                        }
                        Bitmap bitmap = BitmapUtils.getBitmap(imagePath);
                        float targetW = actionBarView.getWidth();
                        // The target height keeps the bitmap's aspect ratio at the action bar's
                        // width. Example: a 300px-wide action bar and a 2000x1000 image give 300x150.
                        // The actionBarView must already be laid out, otherwise the width is 0.
                        float targetH = targetW * (float) bitmap.getHeight() / (float) bitmap.getWidth();
                        // Effectively final copies of the loop index and path, so the callback can
                        // capture them.
                        int finalI = i;
                        String finalImagePath = imagePath;
                        GpuFilterProcessor.getInstance().loadBitmapIntoCutView(this, bitmap, null, (int) targetW, (int) targetH, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean value) {
                                if (value) {
                                    compressPaths.add(finalImagePath);
                                    // Compression is requested from the callback of the final
                                    // index, using whatever paths have been accepted by that
                                    // point.
                                    if (finalI == images.size() - 1) {
                                        compressPresenter.compress4A4(compressPaths);
                                    }
                                } else {
                                    ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                    if (finalI == images.size() - 1) {
                                        // If the last image is rejected and nothing is in the list
                                        // or accepted yet, the picker is shown again instead of
                                        // leaving an empty screen. Otherwise the accepted paths
                                        // still go to compression, and that list can be empty.
                                        if (adapter.getData().isEmpty() && compressPaths.isEmpty()) {
                                            finishOnCancel = true;
                                            onAddImage();
                                        } else {
                                            compressPresenter.compress4A4(compressPaths);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            } else if (resultCode == RESULT_CANCELED && finishOnCancel) {
                finish();
            }
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // When printing is not allowed, the result is ignored and no message is shown.
            if (!CommonUtil.getInstance().canPrint()) {
                return;
            }

            if (adapter != null) {
                if (adapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.str_select_pic_min));
                } else {
                    // The current list is stored as JSON under KEY_A4_PHOTO_LIST before the print
                    // screen is started; the tvSure path does the same.
                    PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(adapter.getData()));
                    A4PhotoPrintActivity.startPhotoPrintList(this, 5, 2, "图片打印", "img", 0, new ArrayList<>(), "a4_click_photo_print", "首页-图片打印-打印");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);

        // Only code 10167 events that carry an ImageModel are handled; the adapter item whose file
        // id matches is replaced by the edited model.
        if (messageEvent.getEventCode() == 10167 && messageEvent.getMessage() instanceof ImageModel) {
            ImageModel imageModel = (ImageModel) messageEvent.getMessage();
            if (editingImage != null) {
                // 更新editingImage的值
                editingImage = imageModel;
                adapter.setData(editingImage.getFile_id(), editingImage);
            }
        }
    }

    public void onViewClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tvAddImg) {
            //添加
            if (adapter.getData().size() < maxCount) {
                onAddImage();
            } else {
                ToastUtils.showText(getResources().getString(R.string.str_select_pic_max, maxCount));
            }
        }  else if (id == R.id.tvSure) {
            //图片打印
            if (adapter != null) {
                if (adapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.str_select_pic_min));
                } else {
                    // A result of -1 shows the connection type dialog instead of printing: choice
                    // 1 opens the device screen with type 1, and choice 2 asks the system to
                    // enable Bluetooth with request code 1005. Any other result saves the list and
                    // opens the print screen.
                    CommonUtil.getInstance().checkPrinterConnection(this, 5, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int value) {
                            if (value == -1) {
                                CommonUtil.getInstance().showConnectTypeDialog(A4PhotoPrintingActivity.this, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int value) {
                                        if (value == 1) {
                                            DeviceActivity.startWithType(A4PhotoPrintingActivity.this, 1);
                                        } else if (value == 2) {
                                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            A4PhotoPrintingActivity.this.startActivityForResult(intent, 1005);
                                        }
                                    }
                                });
                            } else {
                                PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(adapter.getData()));
                                A4PhotoPrintActivity.startPhotoPrintList(A4PhotoPrintingActivity.this, 5, 2, "图片打印", "img", 0, new ArrayList<>(), "a4_click_photo_print", "首页-图片打印-打印");
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onImageDeleted(ImageModel image) {
        // The add button state is recomputed with the same rule as onOrderList, because a deletion
        // can take the count back below maxCount.
        binding.tvAddImg.setAlpha(adapter.getData().size() == this.maxCount ? (float) 0.3 : 1f);
        binding.tvAddImg.setClickable(adapter.getData().size() != this.maxCount);

        // When the last photo is removed, finishOnCancel is set back to true and the picker
        // reopens, so cancelling it closes the screen.
        if (adapter.getData().size() == 0) {
            finishOnCancel = true;
            onAddImage();
        }
    }

    @Override
    public void showLoading() {

        showLoading2(false);
    }

    @Override
    public void onAddImage() {
        // The chosen source value is not used here; ImagePickerHelper is started in every case
        // with the remaining capacity. Example: with 1 photo and maxCount 4 it may return up to 3.
        CommonUtil.getInstance().showImageSourceDialog(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int value) {
                ImagePickerHelper.getInstance().startPicker(A4PhotoPrintingActivity.this, maxCount - adapter.getData().size(), new ImagePickerHelper.PickListener() {
                    @Override
                    public void onCancel() {
                        if (finishOnCancel) {
                            finish();
                        }
                    }

                    @Override
                    public void onImagesPicked(List<String> imagePaths) {
                        // This follows the same check-then-compress flow as the request 188 path,
                        // including reopening the picker when everything is rejected and the grid
                        // is empty.
                        finishOnCancel = false;
                        Logger.log("imagePaths = " + imagePaths);
                        // Request compression
                        List<String> compressPaths = new ArrayList<>();
                        for (int i = 0; i < imagePaths.size(); i++) {
                            String path = imagePaths.get(i);
                            Bitmap bitmap = BitmapUtils.getBitmap(path);
                            // The sizing is the same as in the request 188 path, so it also needs
                            // the action bar to be laid out.
                            float targetW = actionBarView.getWidth();
                            float targetH = targetW * (float) bitmap.getHeight() / (float) bitmap.getWidth();
                            int finalI = i;
                            GpuFilterProcessor.getInstance().loadBitmapIntoCutView(A4PhotoPrintingActivity.this, bitmap, null, (int) targetW, (int) targetH, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean value) {
                                    if (value) {
                                        compressPaths.add(path);
                                        if (finalI == imagePaths.size() - 1) {
                                            compressPresenter.compress4A4(compressPaths);
                                        }
                                    } else {
                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                        if (finalI == imagePaths.size() - 1) {
                                            if (adapter.getData().isEmpty() && compressPaths.isEmpty()) {
                                                finishOnCancel = true;
                                                onAddImage();
                                            } else {
                                                compressPresenter.compress4A4(compressPaths);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    // Picker errors are silently ignored: no toast is shown and finishOnCancel is
                    // left unchanged.
                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });
    }

    /**
     * Launches the screen without extras; the picker opens as soon as initData runs.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, A4PhotoPrintingActivity.class);
        context.startActivity(intent);
    }
}
