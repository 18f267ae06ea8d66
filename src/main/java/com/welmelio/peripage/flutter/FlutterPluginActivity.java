/*
 * Hosts native image picking for Flutter pages: start launches it with a type and a maximum count,
 * and initData branches on that type. Gallery and camera routes go through ImagePickerHelper,
 * sometimes behind a choice popup or a camera permission check. compressAndSendImages then
 * compresses the chosen files with Luban on an io thread and reports them on the main thread.
 * onActivityResult handles results that return as activity results, including PictureSelector
 * lists. The type field decides which event name and payload each route sends, and most routes end
 * by finishing the activity.
 */
package com.welmelio.peripage.flutter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.luban.Luban;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;

import log.Logger;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import callback.ItemClickListener;
import com.lxj.xpopup.XPopup;

public class FlutterPluginActivity extends BaseBindingActivity {


    /**
     * Read from the "type" extra in initData; later branches compare it with equals,
     * equalsIgnoreCase or both, so letter case matters in some checks and not others.
     */
    public String type;

    /**
     * Created in initData before any picker starts, because compressAndSendImages adds its
     * subscription here.
     */
    private CompositeDisposable disposables;
    /**
     * Set from the "maxNum" extra (default 1) only when type is selectAlbumPicture in any letter
     * case; otherwise it stays 0, which fails the maxCount > 1 test in showPickerOptions.
     */
    public int maxCount;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Stores type and maxNum as the intent extras that initData reads back.
     */
    public static void start(Context context, int maxNum, String type) {
        Intent it = new Intent(context, FlutterPluginActivity.class);
        it.putExtra("type", type);
        it.putExtra("maxNum", maxNum);
        context.startActivity(it);
    }

    public static void startWithType(Context context, String type) {
        // Single-picture launch: maxNum is fixed at 1.
        start(context, 1, type);
    }


    /**
     * Chooses the camera-permission route for courseOpenCamera in any letter case, and the picker
     * options for every other type.
     */
    @Override
    public void initData(Bundle bundle) {
        // 显式初始化disposables
        disposables = new CompositeDisposable();

        type = getIntent().getStringExtra("type");
        if ("courseOpenCamera".equalsIgnoreCase(type)) {
            // When this listener runs, it reports the first captured item under "cameraResult" and
            // closes the activity; onCancel reports an empty url the same way.
            openCameraWithPermission(new OnResultCallbackListener() {
                @Override
                public void onResult(ArrayList result) {
                    Logger.log("openCamera or courseOpenCamera :" + JsonUtils.toJson(result));
                    CommonUtil.getInstance().dismissLoading(FlutterPluginActivity.this);
                    // Path choice: real path first, then the plain path if the real one is empty;
                    // a plain path starting with "content" is replaced by the real path again, so
                    // the url sent is then the real path value.
                    String original = ((LocalMedia) result.get(0)).getRealPath();
                    Logger.log("openCamera or courseOpenCamera :avatarUrl1 = " + original);

                    if (TextUtils.isEmpty(original)) {
                        original = ((LocalMedia) result.get(0)).getPath();
                        Logger.log("openCamera or courseOpenCamera :avatarUrl2 = " + original);

                    }
                    if (!TextUtils.isEmpty(original) && original.startsWith("content")) {
                        original = ((LocalMedia) result.get(0)).getRealPath();
                        Logger.log("openCamera or courseOpenCamera ：avatarUrl3 = " + original);

                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", original);
                    FlutterBoost.instance().sendEventToFlutter("cameraResult", map);
                    finish();
                }

                @Override
                public void onCancel() {
                    CommonUtil.getInstance().dismissLoading(FlutterPluginActivity.this);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", "");
                    FlutterBoost.instance().sendEventToFlutter("cameraResult", map);
                    finish();
                }
            });


        } else {
            if ("selectAlbumPicture".equalsIgnoreCase(type)) {
                // maxNum is read only here; launches through startWithType give 1.
                maxCount = getIntent().getIntExtra("maxNum", 1);

            }
            showPickerOptions();
        }

    }

    /**
     * Static entry that measures a file through the given activity's decodeImageSize; the
     * compression subscriber calls it with FlutterPluginActivity.this.
     */
    static int[] readImageSize(FlutterPluginActivity targetContext, File file) {
        return targetContext.decodeImageSize(file);
    }

    private int[] decodeImageSize(File file) {
        // inJustDecodeBounds makes decodeFile read only the image header, so no bitmap is
        // allocated and only outWidth and outHeight are filled, both -1 if the file can't be
        // decoded. The result is {width, height}, e.g. {4000, 3000} for a 4000x3000 photo.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    protected ViewBinding createViewBinding() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    private void openCameraWithPermission(OnResultCallbackListener onResultCallbackListener) {
        // The camera permission is checked and requested first; only once it is granted does the
        // camera start, launched from FlutterBoost's current activity rather than this one.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
            }

            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                ImagePickerHelper.getInstance().startCamera(FlutterBoost.instance().currentActivity(), new ImagePickerHelper.PickListener() {
                    @Override
                    public void onImagesPicked(List<String> imagePaths) {
                        Logger.log("imagePaths = " + imagePaths);
                        // An empty pick sends nothing here; a non-empty list is copied and
                        // compressed, and compressAndSendImages sends the event and finishes.
                        if (!imagePaths.isEmpty()) {
                            List<String> images = new ArrayList<>(imagePaths);
                            compressAndSendImages(images);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both report an empty url under "C1GalleyResult" and
                        // close the activity, so the Flutter side gets a reply either way.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("url", "");
                        FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("url", "");
                        FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                        finish();
                    }
                });
            }
        });
    }

    private void showPickerOptions() {
        // The popup appears for exact selectAlbumPicture or openCamera, or for selectAlbumPicture
        // in another letter case with maxCount above 1. Example: "SELECTALBUMPICTURE" with maxNum
        // 3 shows it, while "C1OpenGallery" skips it.
        if ("selectAlbumPicture".equals(type) || "openCamera".equals(type) || ("selectAlbumPicture".equalsIgnoreCase(type) && maxCount > 1)) {
            CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(FlutterBoost.instance().currentActivity(), new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {


                    // Item 0 opens the gallery for one picture; item 1 asks PermissionHelper first
                    // and opens the camera only when its callback reports true.
                    if (position == 0) {
                        ImagePickerHelper.getInstance().startSingleImagePick(FlutterBoost.instance().currentActivity(), new ImagePickerHelper.PickListener() {
                            @Override
                            public void onImagesPicked(List<String> imagePaths) {
                                Logger.log("imagePaths = " + imagePaths);
                                if (!imagePaths.isEmpty()) {
                                    List<String> images = new ArrayList<>(imagePaths);
                                    compressAndSendImages(images);
                                }
                            }

                            @Override
                            public void onCancel() {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("url", "");
                                FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("url", "");
                                FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                                finish();

                            }
                        });


                    } else if (position == 1) {
                        // 处理拍照逻辑
                        PermissionHelper.getInstance().notifyGranted(FlutterBoost.instance().currentActivity(),
                                new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean openPermission) {
                                        if (openPermission) {
                                            ImagePickerHelper.getInstance().startCamera(FlutterBoost.instance().currentActivity(), new ImagePickerHelper.PickListener() {
                                                @Override
                                                public void onImagesPicked(List<String> imagePaths) {
                                                    Logger.log("imagePaths = " + imagePaths);
                                                    if (!imagePaths.isEmpty()) {
                                                        List<String> images = new ArrayList<>(imagePaths);
                                                        compressAndSendImages(images);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {
                                                    HashMap<String, Object> map = new HashMap<>();
                                                    map.put("url", "");
                                                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                                                    finish();
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    HashMap<String, Object> map = new HashMap<>();
                                                    map.put("url", "");
                                                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                }
            });
            // The popup can't be closed by touching outside, pressing back or dragging, so the
            // user has to choose one of its items to continue.
            new XPopup.Builder(FlutterBoost.instance().currentActivity()).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(customSelectedPhotoPopup).show();
        } else {
            // Types without the popup, such as C1OpenGallery, go straight to a single gallery
            // pick.
            ImagePickerHelper.getInstance().startSingleImagePick(FlutterBoost.instance().currentActivity(), new ImagePickerHelper.PickListener() {
                @Override
                public void onImagesPicked(List<String> imagePaths) {
                    Logger.log("imagePaths = " + imagePaths);
                    if (!imagePaths.isEmpty()) {
                        List<String> images = new ArrayList<>(imagePaths);
                        compressAndSendImages(images);
                    }
                }

                @Override
                public void onCancel() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", "");
                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                    finish();
                }

                @Override
                public void onError(String error) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", "");
                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                    finish();
                }
            });
        }
    }


    /**
     * Logs each source image's size, compresses the whole list with Luban into the app data
     * directory, then dispatches the compressed files to Flutter according to type. Each list
     * element is cast to String, so the list must hold path strings.
     */
    public void compressAndSendImages(List images) {
        showLoading2(false);
        Iterator iterator = images.iterator();

        while (iterator.hasNext()) {
            File originalFile = new File((String) iterator.next());
            int[] originalSize = decodeImageSize(originalFile);
            // Shifting right by 10 gives whole kilobytes, e.g. 250000 bytes >> 10 = 244 k;
            // Locale.CHINA fixes the number formatting of the log line.
            Logger.log(String.format(java.util.Locale.CHINA, "原图参数：%d*%d, %dk", originalSize[0], originalSize[1], originalFile.length() >> 10));
        }

        // The first observeOn moves the Luban work in map onto an io thread; the second returns
        // the result to the main thread, where the events are sent and the activity is finished.
        disposables.add(Flowable.just(images).observeOn(Schedulers.io()).map(new Function<List, List<File>>() {
            public List<File> apply(List paths) throws IOException {
                // get runs the compression inside this map step, which is why apply is declared to
                // throw IOException.
                return Luban.with(FlutterPluginActivity.this).setTargetDir(FileUtil.getOrCreateDataDir()).setFocusAlpha(true).enableRename(true).load(paths).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            // On failure the message is logged and the loading dialog closed; onErrorResumeNext
            // then completes the stream empty, so the subscriber below does not run for that
            // error.
            public void accept(Throwable throwable) {
                Logger.log(throwable.getMessage());
                dismissLoadingDialog();
            }
        }).onErrorResumeNext(Flowable.empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> paths) {
                Iterator iterator = paths.iterator();
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    // Measured through readImageSize so the compressed size can be logged next to
                    // the original.
                    int[] sampled = readImageSize(FlutterPluginActivity.this, file);
                    Logger.log(String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", sampled[0], sampled[1], file.length() >> 10));
                    Logger.log(file.getAbsolutePath());
                }


                // Case-sensitive dispatch: exact selectAlbumPicture sends every compressed file as
                // a JSON array of SelectAlbumPictureResult items with image_path set, and
                // C1OpenGallery sends only the first file's path. Any other type, e.g. openCamera,
                // sends an empty url.
                if ("selectAlbumPicture".equals(type)) {
                    List<SelectAlbumPictureResult> list = new ArrayList<>();
                    for (File imageFile : paths) {
                        SelectAlbumPictureResult pictureResult = new SelectAlbumPictureResult();
                        pictureResult.setImage_path(imageFile.getPath());
                        list.add(pictureResult);
                    }
                    Map<String, Object> map = new HashMap<>();
                    // HTML escaping is off, so characters such as = or & in paths stay literal in
                    // the JSON string.
                    map.put("data", new GsonBuilder()
                            .disableHtmlEscaping().create().toJson(list));
                    FlutterBoost.instance().sendEventToFlutter("selectAlbumPictureResult", map);
                } else if ("C1OpenGallery".equals(type)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", paths.get(0).getPath());
                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", "");
                    FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
                }
                // The dialog is dismissed and the activity closed only after the event has been
                // sent.
                dismissLoadingDialog();
                finish();

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // i holds the request code handled by the PictureSelector branch below.
        int i = 188;
        // courseOpenCamera results return here, so they never reach the empty-result reply below.
        if ("courseOpenCamera".equals(type)) {
            return;
        }
        // A null intent is checked before the request code, so any request that comes back without
        // data, including 1001 and 1002, sends an empty url and finishes.
        if (data == null) {
            CommonUtil.getInstance().dismissLoading(FlutterPluginActivity.this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("url", "");
            FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
            finish();
            return;
        }

        // Requests 1001 and 1002 go unchanged to ImagePickerHelper, whose PickListener callbacks
        // then carry the result.
        if (requestCode == 1001 || requestCode == 1002) {
            // 直接委托给ImagePicker处理
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == i) {
            CommonUtil.getInstance().dismissLoading(FlutterPluginActivity.this);
            if (resultCode == RESULT_OK) {
                // Only a non-empty selection proceeds; a null or empty list sends nothing from
                // this branch.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // 结果回调
                if (selectList != null && selectList.size() > 0) {
                    // Only exact selectAlbumPicture keeps all items; each path uses the same
                    // real-path and plain-path fallback as the camera listener, and an item that
                    // throws is printed and skipped.
                    if ("selectAlbumPicture".equals(type)) {
                        List<String> compressPaths = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            try {
                                String original = media.getRealPath();
                                if (TextUtils.isEmpty(original)) {
                                    original = media.getPath();
                                    if (!TextUtils.isEmpty(original) && original.startsWith("content")) {
                                        original = media.getRealPath();
                                    }
                                }
                                compressPaths.add(original);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        compressAndSendImages(compressPaths);
                    } else {
                        // Every other type uses only the first selected item.
                        String original = selectList.get(0).getRealPath();
                        if (TextUtils.isEmpty(original)) {
                            original = selectList.get(0).getPath();
                            if (!TextUtils.isEmpty(original) && original.startsWith("content")) {
                                original = selectList.get(0).getRealPath();
                            }
                        }

                        List<String> compressPaths = new ArrayList<>();
                        compressPaths.add(original);

                        compressAndSendImages(compressPaths);

                    }
                }
            } else {
                // A non-OK result sends an empty url; this branch does not call finish.
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", "");
                FlutterBoost.instance().sendEventToFlutter("C1GalleyResult", map);
            }
        }
    }


}
