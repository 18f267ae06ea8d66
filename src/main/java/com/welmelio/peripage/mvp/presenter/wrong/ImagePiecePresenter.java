/*
 * Drives a puzzle-style photo collage screen. It decodes the chosen images and keeps two parallel
 * lists, decoded bitmaps and ImageModel records, where index i matches puzzle piece i. It passes
 * piece events and toolbar actions between the SquarePuzzleView and the PuzzlePieceView. Picking a
 * photo sends one path to CommonPresenter for compression, fetchBitmap appends compressed images,
 * and the filter, swap and save methods then read or rewrite entries by piece index. Filtering
 * rebuilds a piece from the image's original path with GPUImage, so each edit replaces the
 * previous look instead of stacking on it, while printing checks the device manager and printer
 * type before asking the view to refresh, show a selection, or prompt to connect.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleView;
import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzlePiece;
import com.welmelio.peripage.mvp.ui.weight.puzzle.SquarePuzzleView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.FileUtil;
import com.jess.arms.mvp.BasePresenter;

import com.lxj.xpopup.XPopup;

import log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import contract.IImagePieceModel;
import contract.PuzzlePieceView;

import app.imaging.ImageEnhancer;

import app.printer2.DeviceManager;

import filter.FilterManager;

public class ImagePiecePresenter extends BasePresenter<IImagePieceModel, PuzzlePieceView> {

    /**
     * These are set after construction by ImagePiecePresenter_MembersInjector, and they are
     * package-private so that injector can assign them directly; mCommonPresenter is the one used
     * here, to compress picked photos.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    /**
     * Holds one decoded image per puzzle piece, where index i pairs with selectedPath entry i and
     * with piece i; fetchBitmap, the filter method and onSwappedPieceData each change both lists
     * at the same indexes so the pairing holds.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Holds one ImageModel per piece with the original path, a working copy path and the applied
     * edit.
     */
    private ArrayList<ImageModel> selectedPath = new ArrayList<>();

    public ImagePiecePresenter(IImagePieceModel model, PuzzlePieceView rootView) {
        super(model, rootView);
    }

    /**
     * Renders the puzzle into an ARGB_8888 bitmap the size of the view, so the view must already
     * be laid out, because Bitmap.createBitmap rejects a width or height of zero; the selection is
     * cleared and a redraw requested first so no piece is drawn as selected in the snapshot.
     */
    private Bitmap createBitmap(PuzzleView puzzleView) {
        puzzleView.deselectAll();
        puzzleView.invalidate();

        Bitmap bitmapBackground = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapBackground);
        puzzleView.draw(canvas);

        return bitmapBackground;
    }

    public List<Bitmap> getBitmaps() {
        return this.bitmaps;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers change presenter state;
     * every call also logs the whole list as JSON.
     */
    public ArrayList<ImageModel> getSelectedPath() {
        Logger.log("getSelectedPath：selectedPath = " + new Gson().toJson(this.selectedPath));
        return this.selectedPath;
    }

    /**
     * Appends one bitmap and one ImageModel per compressed image in input order, so with two
     * pieces already loaded, a list of three files fills indexes 2, 3 and 4; an empty list changes
     * nothing. BitmapFactory.decodeFile returns null for a file it cannot decode, and that null is
     * still added so the two lists stay paired.
     */
    public void fetchBitmap(List<CompressEntity> imagePaths) {
        for (CompressEntity imagePath : imagePaths) {
            String originImagePath = imagePath.getFile().getPath();
            Bitmap bitm = BitmapFactory.decodeFile(originImagePath);
            bitmaps.add(bitm);
            ImageModel model = new ImageModel(originImagePath);
            model.setLocalMediaPath(imagePath.getLocalMediaPath());
            model.setLocal_path(originImagePath);
            // The temp name is the current millis plus the part after the last dot of the source
            // name. For example, "a.jpg" becomes "1700000000000.jpg" and "a.b.png" keeps "png". A
            // name with no dot gives an empty extension.
            String originName = new File(originImagePath).getName();
            int dotIndex = originName.lastIndexOf('.');
            File newFile = FileUtil.getPhotoOperationTempFile(System.currentTimeMillis() + "." + (dotIndex == -1 ? "" : originName.substring(dotIndex + 1)));
            String outFilePath = newFile.getPath();
            // Edits get a copy in the temp area; if copying fails, the operation path points at
            // the source file itself.
            boolean isSuccess = FileUtil.copyFileByPath(originImagePath, outFilePath);
            if (isSuccess) {
                model.setLocalOperationPath(outFilePath);
            } else {
                model.setLocalOperationPath(originImagePath);
            }
            getSelectedPath().add(model);
            // The view's selection is cleared after each appended image, not once after the loop.
            mRootView.clearSelection();
        }
    }

    /**
     * 初始化拼图控件
     */
    public void initPuzzleView(Context mContext, SquarePuzzleView puzzleView) {
        // Sizes are given in dp and converted to pixels with AutoSizeUtils, so the line is 2dp and
        // the piece padding 5.3dp on any screen density.
        puzzleView.setTouchEnable(true);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setLineSize(AutoSizeUtils.dp2px(mContext, 2));
        puzzleView.setPieceRadian(0);
        puzzleView.setLineColor(Color.BLACK);
        puzzleView.setSelectedLineColor(mContext.getResources().getColor(R.color.color3FAC33));
        puzzleView.setHandleBarColor(mContext.getResources().getColor(R.color.color3FAC33));
        puzzleView.setAnimateDuration(300);
        puzzleView.setPiecePadding(AutoSizeUtils.dp2px(mContext, 5.3F));
        // Selection and swap events go straight to the view; a swap only reorders pieces on
        // screen, and the presenter's lists follow only when onSwappedPieceData is called.
        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {

            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                Logger.log("PuzzleView：Piece " + position + " selected");
                mRootView.onPieceSelected(piece, position);
            }

            @Override
            public void onPieceSwapped(int first, int second) {
                mRootView.onPieceSwapped(first, second);
            }
        });
    }

    /**
     * 拼图  选择照片，旋转，翻转，重置
     */
    public void onDealPuzzleViewClick(ImagePieceActivity curActivity, SquarePuzzleView puzzleView, int btnTag) {
        // Tag 0 adds a photo, 1 rotates by 90 degrees, 2 flips horizontally and 3 resets; any
        // other tag does nothing.
        switch (btnTag) {
            case 0://选择照片并添加到拼图
                // Two dialogs run in turn: the photo source dialog, whose item position is
                // ignored, then a popup that outside taps and Back do not dismiss. In that popup,
                // index 0 opens the gallery, index 1 opens the camera after a permission request,
                // and other indexes do nothing.
                CommonUtil.getInstance().showPhotoSourceDialog(curActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int itemPosition) {
                        CustomSelectedPhotoPopup popup = new CustomSelectedPhotoPopup(curActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int index) {
                                if (index == 0) {//相册
                                    ImagePickerHelper.getInstance().startSingleImagePick(curActivity, new ImagePickerHelper.PickListener() {
                                        @Override
                                        public void onImagesPicked(List<String> imagePaths) {
                                            Logger.log("imagePaths = " + imagePaths);
                                            // An empty pick does nothing, and cancel and error are
                                            // ignored, so the puzzle is left unchanged.
                                            if (!imagePaths.isEmpty()) {
                                                List<String> ims = new ArrayList<>();
                                                ims.add(imagePaths.get(0));
                                                // Only the first picked path is compressed, so
                                                // picking several still adds one photo; the
                                                // compressed result is not handled in this method.
                                                mCommonPresenter.compress4A4(ims);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onError(String message) {

                                        }
                                    });
                                } else if (index == 1) {//相机
                                    PermissionHelper.getInstance().requestCameraPermission(curActivity, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isSuccess) {
                                            // If permission is refused, the camera is never opened
                                            // and nothing is reported.
                                            if (isSuccess) {
                                                ImagePickerHelper.getInstance().startCamera(curActivity, new ImagePickerHelper.PickListener() {
                                                    @Override
                                                    public void onImagesPicked(List<String> imagePaths) {
                                                        Logger.log("imagePaths = " + imagePaths);
                                                        if (!imagePaths.isEmpty()) {
                                                            List<String> ims = new ArrayList<>();
                                                            ims.add(imagePaths.get(0));
                                                            // The same single-path rule as the gallery branch
                                                            // applies.
                                                            mCommonPresenter.compress4A4(ims);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }

                                                    @Override
                                                    public void onError(String message) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        });

                        new XPopup.Builder(curActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasShadowBg(false).asCustom(popup).show();
                    }
                });
                break;
            case 1://旋转
                puzzleView.rotate(90f);
                break;
            case 2://翻转
                puzzleView.flipHorizontal();
                break;
            case 3://重置
                puzzleView.reset();
                break;
        }

    }

    /**
     * 拼图 美化（滤镜）
     */
    public void onDealPuzzleViewFilterClick(Activity activity, SquarePuzzleView mPuzzleView, int selectedIndex, PhotoEditEntity photoEditModel) {
        // Applies photoEditModel to the image at selectedIndex and puts the result into both the
        // bitmap list and the puzzle; selectedIndex must be valid in both lists. A null edit gives
        // type -1, which applies only brightness and contrast.
        int typeq = photoEditModel != null ? photoEditModel.getId() : -1;
        int type = typeq;
        ImageModel model1 = this.getSelectedPath().get(selectedIndex);
        model1.setModel(photoEditModel);
        // Removing and reinserting at the same index keeps the model in its slot, paired with the
        // bitmap and piece at that index.
        this.getSelectedPath().remove(selectedIndex);
        this.getSelectedPath().add(selectedIndex, model1);
        ImageModel model = this.getSelectedPath().get(selectedIndex);
        // The source is the original local_path, not the operation copy, so each call starts from
        // the untouched image.
        String sourceFilePath = model.getLocal_path();
        Bitmap sourceBitmap = BitmapUtils.loadBitmap(sourceFilePath);
        // Brightness progress is centred on 10 and scaled by 0.1: 10 gives 0.0, 20 gives 1.0 and 0
        // gives -1.0.
        float lightProgress = (model.getLightProgress() - 10f);
        float lightNewProgress = (float) (lightProgress / 20f) * 2;
        GPUImageFilterGroup brightFilterGroup = new GPUImageFilterGroup();
        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(lightNewProgress);
        brightFilterGroup.addFilter(brightnessFilter);

        float contrastProgress = (model.getContrastProgress() - 10f);
        // Contrast is centred the same way with a factor of 0.4: 10 gives 0.0, 15 gives 2.0 and 5
        // gives -2.0 before the remapping below.
        float contrastNewProgress = (float) (contrastProgress / 20f) * 8;
        // 负的对比度按区间映射为 0.0~0.9 的系数
        if (contrastNewProgress == 0.0) {
            contrastNewProgress = 1.0f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -0.4) {
            contrastNewProgress = 0.9f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -0.8) {
            contrastNewProgress = 0.8f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -1.2) {
            contrastNewProgress = 0.7f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -1.6) {
            contrastNewProgress = 0.6f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -2.0) {
            contrastNewProgress = 0.5f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -2.4) {
            contrastNewProgress = 0.4f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -2.8) {
            contrastNewProgress = 0.3f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -3.2) {
            contrastNewProgress = 0.2f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress > -3.6) {
            contrastNewProgress = 0.1f;
        } else if (contrastNewProgress < 0.0 && contrastNewProgress == -4.0) {
            contrastNewProgress = 0.0f;
        }

        // The remapped contrast is also what FilterManager receives for its preset group.
        GPUImageContrastFilter newContrastFilter = new GPUImageContrastFilter(contrastNewProgress);
        brightFilterGroup.addFilter(newContrastFilter);

        Bitmap newBitmap = sourceBitmap;
        // Types 15 and 16 replace the source bitmap through ImageEnhancer before the brightness
        // and contrast group runs. Any other type except -1 appends its preset's filters after
        // brightness and contrast, and a type with no group adds nothing.
        if (type == 15) {
            newBitmap = ImageEnhancer.autoThreshold(sourceBitmap);
        } else if (type == 16) {
            newBitmap = ImageEnhancer.sketchDefault(sourceBitmap);
        } else if (type != -1) {
            GPUImageFilterGroup newFilterGroup = FilterManager.getInstance().getFilterGroup(type, contrastNewProgress);
            if (newFilterGroup != null) {
                List<GPUImageFilter> lst = newFilterGroup.getFilters();
                for (GPUImageFilter baseFilter : lst) {
                    brightFilterGroup.addFilter(baseFilter);
                }
            }
        }

        if (brightFilterGroup.getFilters().size() == 0) {
            GPUImageFilter simpleBitmapFilter = new GPUImageFilter();
            brightFilterGroup.addFilter(simpleBitmapFilter);
        }

        // GPUImage renders the whole group in one pass and returns a new bitmap; the previous
        // bitmap at this index is removed from the list without being recycled.
        GPUImage gpuImage = new GPUImage(activity);
        gpuImage.setImage(newBitmap);
        gpuImage.setFilter(brightFilterGroup);
        Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
        this.getBitmaps().remove(selectedIndex);
        this.getBitmaps().add(selectedIndex, bitmap);

        // The puzzle receives the filtered bitmap directly, and no file is written.
        mPuzzleView.replacePiece(activity, bitmap, "");
    }

    /**
     * Mirrors a swap of pieces first and second in both lists; for example, swapping 0 and 2 in
     * [A, B, C] gives [C, B, A]. Equal indexes leave the lists unchanged, and an out-of-range
     * index throws IndexOutOfBoundsException.
     */
    public void onSwappedPieceData(int first, int second) {
        Bitmap bitmap = getBitmaps().get(first);
        getBitmaps().set(first, getBitmaps().get(second));
        getBitmaps().set(second, bitmap);
        ImageModel path = getSelectedPath().get(first);
        getSelectedPath().set(first, getSelectedPath().get(second));
        getSelectedPath().set(second, path);
    }

    /**
     * 保存拼图
     */
    public void savePuzzle(PuzzleView puzzleView, ItemClickListener callback) {
        // Writes the rendered puzzle as a PNG to a new file and reports through callback: the File
        // on success, or null if the file cannot be opened. If the file is missing after writing,
        // no callback fires, and other exceptions, such as from createBitmap, propagate without
        // one. The snapshot bitmap is recycled and the stream closed in finally.
        File file = FileUtil.createPuzzleViewImageFile();
        FileOutputStream fileOutputStream = null;
        Bitmap bitmap = null;
        try {
            bitmap = createBitmap(puzzleView);
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            if (!file.exists()) {
                Logger.log("notifySystemGallery: the file do not exist.");
            } else if (callback != null) {
                callback.onCustomItemClick(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onCustomItemClick(null);
            }
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onPrintCallback() {
        // Runs only when a printer is connected. For printer type 2, the stored a4DeviceType
        // preference, which defaults to 2, chooses between refreshing the view for value 2 and
        // showing the selection for any other value; every other printer type refreshes.
        if (CommonUtil.getInstance().isPrinterConnected()) {
            switch (CommonUtil.getInstance().getPrinterType()) {
                case 6:
                    mRootView.refresh();
                    break;
                case 2:
                    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (a4DeviceType == 2) {
                        mRootView.refresh();
                    } else {
                        mRootView.showSelection();
                    }
                    break;
                default:
                    mRootView.refresh();
                    break;
            }
        }
    }

    public void onPrintClick(ImagePieceActivity curActivity) {
        // If the device manager is not ready, only the connect prompt appears. Otherwise loading
        // is shown and the printer type picks a model check. When the check passes, the view
        // refreshes, or for type 2 follows the same a4DeviceType rule as onPrintCallback; when it
        // fails, loading is hidden and a popup appears whose item click opens the connect prompt.
        if (DeviceManager.getInstance().isReady()) {
            mRootView.showLoading();
            int printerType = CommonUtil.getInstance().getPrinterType();
            switch (printerType) {
                case 6:
                    if (DeviceManager.getInstance().isQ4Printer()) {
                        mRootView.refresh();
                    } else {
                        mRootView.hideLoading();
                        // Outside taps and Back do not dismiss this popup, so the user leaves it
                        // through its item.
                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(curActivity, 20, 103, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int itemPosition) {
                                DeviceManager.getInstance().showConnectPrompt(curActivity);
                            }
                        });
                        new XPopup.Builder(curActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
                    }
                    break;
                case 2:
                    if (DeviceManager.getInstance().isA40Printer() || DeviceManager.getInstance().isNewPpgPrinter()) {
                        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                        if (a4DeviceType == 2) {
                            mRootView.refresh();
                        } else {
                            mRootView.showSelection();
                        }
                    } else {
                        mRootView.hideLoading();
                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(curActivity, 20, 103, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int itemPosition) {
                                DeviceManager.getInstance().showConnectPrompt(curActivity);
                            }
                        });
                        new XPopup.Builder(curActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
                    }
                    break;
                default:
                    if (DeviceManager.getInstance().isStandardPrinter()) {
                        mRootView.refresh();
                    } else {
                        mRootView.hideLoading();
                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(curActivity, 20, 103, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int itemPosition) {
                                DeviceManager.getInstance().showConnectPrompt(curActivity);
                            }
                        });
                        new XPopup.Builder(curActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
                    }
                    break;
            }
        } else {
            DeviceManager.getInstance().showConnectPrompt(curActivity);
        }
    }

    @Override
    public void onDestroy() {
        // Drops both lists and four injected references, leaving mCommonPresenter in place; after
        // this the list methods cannot be used, because both lists are null.
        super.onDestroy();
        this.bitmaps = null;
        this.selectedPath = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
