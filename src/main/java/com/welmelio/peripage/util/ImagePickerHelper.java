/*
 * Launches image selection from the gallery or the camera and turns the result into local file
 * paths for a PickListener. The launch methods store the listener, the multi-select flag and the
 * minimum count on the shared instance. A handle method later reads that state, so a launch and
 * its handler must use the same instance. Content URIs are copied into the cache directory, and
 * camera shots go to a temp file whose path is remembered. Every resulting path then passes a 10
 * MB size check, plus an aspect-ratio filter when that is enabled, before the listener is called.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImagePickerHelper {
    private static ImagePickerHelper instance;
    /**
     * Each launch method sets this from maxSize != 1. Only handleActivityResult reads it, to
     * decide whether clip data counts as a multiple pick.
     */
    private boolean multiSelect;
    /**
     * Stored by startCamera and the start picker methods for handleActivityResult and for
     * createImageFile errors; handlePickedResult and handleCapturedImage use their own listener
     * argument instead.
     */
    private PickListener listener;
    /**
     * Set only in createImageFile and never cleared, so handlers read the most recently created
     * temp file even if that capture never finished.
     */
    private String currentImagePath; // 拍照的照片路径

    /**
     * Fewest images that clip data must contain. getPickIntent and startPicker reset it to 1, and
     * startPickerWithLimit sets it.
     */
    private int maxCount=1;

    /**
     * 是否过滤超长图
     */
    private boolean filterTallImages = false;
    /**
     * 允许的最大 宽高比
     */
    private float maxRatio = 3;

    private ImagePickerHelper(){

    }

    /**
     * synchronized stops two first callers from creating separate instances, which would split the
     * stored picker state between them.
     */
    public static synchronized ImagePickerHelper getInstance(){
        if (instance==null){
            instance=new ImagePickerHelper();
        }
        return instance;
    }


    /**
     * onImagesPicked receives absolute file paths. onCancel covers both a dismissed picker and a
     * result with no usable image. onError carries a display message.
     */
    public interface PickListener {

        void onCancel();

        void onImagesPicked(List<String> filePaths);

        void onError(String errorMsg);
    }

    // region get intent
    /**
     * 从相册获取图片
     *
     * @param maxSize 最大选择几张
     */
    public Intent getPickIntent(Context context, int maxSize) {
        // This only records state and builds an intent. The caller launches it and then passes the
        // result to handlePickedResult or handleActivityResult.
        multiSelect = maxSize != 1;
        // Reset to 1 so a minimum left over from startPickerWithLimit does not carry into this
        // pick.
        maxCount = 1;

        // 图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 使用新式选择器（Android 13+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the GET_CONTENT intent is replaced by the system photo picker,
            // and the openable category is not carried over.
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // 设置最大选择数量
            if (multiSelect) {
                // Without this extra, the photo picker allows only one image.
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSize);
            }
        }
        // 检查是否有应用可以处理这个intent
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return Intent.createChooser(intent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
        }
        // 如果没有找到可以处理图片的应用，则使用备用方案
        Intent fallbackIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fallbackIntent.setType("image/*");
        return Intent.createChooser(fallbackIntent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
    }
    // endregion

    // 检查图片文件是否有效
    private boolean isValidImage (Activity activity, String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        File file = new File(filePath);
        // A null path from resolveFilePath and a missing file are both rejected without a message.
        if (!file.exists()) return false;

        // Check file size (max 10MB)
        if (file.length() > 10 * 1024 * 1024) {
            ToastUtils.showText(activity.getString(R.string.str_picture_2_large));
            return false;
        }

        return true;
    }
    
    /**
     * Content URIs are copied into the cache directory under their display name and file URIs
     * return their own path. Any other scheme, or a query with no row, gives null.
     */
    public String resolveFilePath (Activity activity, Uri uri) {
        String filePath = null;

        if ("content".equals(uri.getScheme())) {
            // 将内容复制到缓存目录并返回其路径
            try (Cursor cursor = activity.getContentResolver().query(uri,
                    null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String displayName = cursor.getString(
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                    // 创建临时文件，只取文件名，防止跳出缓存目录
                    File file = new File(activity.getCacheDir(), new File(displayName).getName());
                    // copyUriToFile only logs its errors, so the path is still returned and can
                    // point to an empty or partial file.
                    copyUriToFile(activity, uri, file);
                    filePath = file.getAbsolutePath();
                }
            }
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    private void copyUriToFile (Activity activity, Uri sourceUri, File destFile) {
        try (InputStream in = activity.getContentResolver().openInputStream(sourceUri);
             FileOutputStream out = new FileOutputStream(destFile)) {
            // Copies in 1 KB chunks until read returns no more bytes.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理选择器返回的结果
     */
    public void handlePickedResult(Activity activity, Intent data, int maxSize, PickListener listener) {
        // A null intent means the picker returned nothing, which is reported as a cancel.
        if (data == null) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }

        List<String> selectedFiles = new ArrayList<>();
        List<String> originFiles = new ArrayList<>();
        if (data.getClipData() != null) {
            // 多选
            int itemCount = data.getClipData().getItemCount();
            // The minimum comes from maxCount stored by the last launch. With maxCount 3 and 2
            // clips, onError gets the formatted message and nothing is resolved.
            if (itemCount < maxCount) {
                if (listener != null) {
                    listener.onError(String.format(MyApplication.getInstance().getString(R.string.str_select_min_images), maxCount));
                }
                return;
            }
            // Items with a null URI are skipped. A path that fails to resolve is added as null,
            // and isValidImage rejects it later.
            for (int i = 0; i < itemCount; i++) {
                Uri fileUri = data.getClipData().getItemAt(i).getUri();
                if (fileUri != null) {
                    originFiles.add(resolveFilePath(activity , fileUri));
                }
            }
        } else if (data.getData() != null) {
            // 单选
            originFiles.add(resolveFilePath(activity , data.getData()));
        } else {
            // A result with neither clip data nor a single URI is treated as a cancel.
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }

        // 过滤无效图片
        for (String originFile : originFiles) {
            if (isValidImage(activity, originFile)){
                selectedFiles.add(originFile);
            }
        }
        List<String> models = new ArrayList<>();
        // The ratio filter runs after the size check, so only files that exist get decoded.
        if (filterTallImages) {
            for (String selectedFile : selectedFiles) {
                if (!isExtremeRatio(selectedFile)) {
                    models.add(selectedFile);
                }
            }
        } else {
            models.addAll(selectedFiles);
        }
        if (listener != null) {
            // When every image has been filtered out, the listener gets onCancel, not onError.
            if (!models.isEmpty()) {
                listener.onImagesPicked(models);
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * 拍照启动
     */
    public void startCamera(Activity activity, PickListener listener) {
        // The listener is stored because the camera result comes back later through
        // handleActivityResult with request code 1002.
        this.listener = listener;
        // 拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app is available, nothing is launched and no callback fires.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // 创建临时文件
            File imageFile = createImageFile(activity);
            if (imageFile != null) {
                // 使用 FileProvider 解析出被调用端可以用来访问的 Uri 对象
                Uri photoUri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileprovider",
                        imageFile);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }
    /**
     * Creates the temp file and returns its content URI without launching anything, for callers
     * that start the capture themselves. handleCapturedImage then reads the recorded path. Returns
     * null if the file cannot be created.
     */
    public Uri getCameraUri(Activity activity) {
        // 创建临时文件
        File imageFile = createImageFile(activity);
        if (imageFile != null) {
            // 使用 FileProvider 解析出被调用端可以用来访问的 Uri 对象
            Uri photoUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider",
                    imageFile);
            return photoUri;
        }
        return null;
    }

    private File createImageFile(Activity activity) {
        // createTempFile adds a unique part between the prefix and ".jpg", so two calls in the
        // same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Photos go under the app's external Pictures directory in an "app_images" subfolder,
        // which is created on first use.
        File storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "app_images");

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        try {
            File imageFile = File.createTempFile(
                    imageFileName,  // prefix
                    ".jpg",         // suffix
                    storageDir      // directory
            );
            currentImagePath = imageFile.getAbsolutePath();
            return imageFile;
        } catch (IOException e) {
            // This is the listener stored by the last launch method, so a failure from
            // getCameraUri reaches whichever listener was set before.
            if (listener != null) {
                listener.onError(MyApplication.getInstance().getString(R.string.loadFailed));
            }
            return null;
        }
    }

    /**
     * 启动选择器
     *
     * @param maxSize 最大选择几张
     */
    public void startPicker(Activity activity, int maxSize, PickListener listener) {
        // Launches with request code 1001 so handleActivityResult treats the result as a gallery
        // pick. maxCount is reset to 1, so any clip count passes the minimum check.
        this.listener = listener;
        multiSelect = maxSize != 1;
        maxCount = 1;
        
        // 图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 使用新式选择器（Android 13+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // 设置最大选择数量
            if (multiSelect) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSize);
            }
        }
        // 检查是否有应用可以处理这个intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Intent chooser =  Intent.createChooser(intent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
            activity.startActivityForResult(chooser, 1001);
        }else {
            // 如果没有找到可以处理图片的应用，则使用备用方案
            Intent fallbackIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fallbackIntent.setType("image/*");
            Intent chooser  =  Intent.createChooser(fallbackIntent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
            activity.startActivityForResult(chooser, 1001);
        }
    }

    /**
     * Same flow as startPicker, but maxSize caps how many images can be chosen and maxCount sets
     * the fewest that clip data must hold. For example, maxSize 9 and maxCount 2 rejects clip data
     * with one item.
     */
    public void startPickerWithLimit (Activity activity, int maxSize,int maxCount, PickListener listener) {
        this.listener = listener;
        multiSelect = maxSize != 1;
        this.maxCount = maxCount;
        
        // 图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 使用新式选择器（Android 13+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // 设置最大选择数量
            if (multiSelect) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSize);
            }
        }
        // 检查是否有应用可以处理这个intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Intent chooser =  Intent.createChooser(intent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
            activity.startActivityForResult(chooser, 1001);
        }else {
            // 如果没有找到可以处理图片的应用，则使用备用方案
            Intent fallbackIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fallbackIntent.setType("image/*");
            Intent chooser  =  Intent.createChooser(fallbackIntent,   MyApplication.getInstance().getResources().getString(R.string.str_business_label_label_selector_img));
            activity.startActivityForResult(chooser, 1001);
        }
    }

    /**
     * Handles a capture started through getCameraUri, using the path recorded by createImageFile.
     * It reports through the listener argument, not the stored one.
     */
    public void handleCapturedImage (Activity activity, PickListener listener) {
        // 处理拍照结果
        if (TextUtils.isEmpty(currentImagePath)) {
            if (listener != null) {
                listener.onError("empty");
            }
            return;
        }

        List<String> selectedFiles = new ArrayList<>();
        List<String> originFiles = new ArrayList<>();
        originFiles.add(currentImagePath);

        // 过滤无效图片
        for (String originFile : originFiles) {
            if (isValidImage(activity, originFile)){
                selectedFiles.add(originFile);
            }
        }
        List<String> models = new ArrayList<>();
        // Same filtering as the gallery handlers, so a capture too tall or too wide for maxRatio
        // ends in onCancel.
        if (filterTallImages) {
            for (String selectedFile : selectedFiles) {
                if (!isExtremeRatio(selectedFile)) {
                    models.add(selectedFile);
                }
            }
        } else {
            models.addAll(selectedFiles);
        }
        if (listener != null) {
            if (!models.isEmpty()) {
                listener.onImagesPicked(models);
            } else {
                listener.onCancel();
            }
        }
    }


    /**
     * 处理选择器返回的结果
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a dismissed camera or picker, is reported as
        // onCancel before request codes are checked.
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }

        List<String> selectedFiles = new ArrayList<>();
        List<String> originFiles = new ArrayList<>();
        // 1001 and 1002 match the picker and camera launch codes. Any other code leaves the list
        // empty and ends in onCancel.
        if (requestCode == 1001) {
            // 相册选择
            if (data != null) {
                // 多选
                if (data.getClipData() != null && multiSelect) {
                    int itemCount = data.getClipData().getItemCount();
                    if (itemCount < maxCount) {
                        if (listener != null) {
                            listener.onError(String.format(MyApplication.getInstance().getString(R.string.str_select_min_images), maxCount));
                        } else {
                            // Without a listener, the same message is shown as a toast instead.
                            ToastUtils.showText(String.format(MyApplication.getInstance().getString(R.string.str_select_min_images), maxCount));
                        }
                        return;
                    }
                    for (int i = 0; i < itemCount; i++) {
                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                        if (fileUri != null) {
                            originFiles.add(resolveFilePath(activity , fileUri));
                        } else {
                            // A null clip URI calls onCancel but the loop keeps going, so the
                            // listener may also get onImagesPicked for the remaining items.
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    }
                } else {
                    // This branch is also reached in multi-select mode when no clip data came
                    // back, and then maxCount is not checked.
                    Uri fileUri = data.getData();
                    if (fileUri != null) {
                        originFiles.add(resolveFilePath(activity , fileUri));
                    } else {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }
            }

        } else if (requestCode == 1002) {
            // 拍照的原始文件路径
            originFiles.add(currentImagePath);
        }

        // 过滤无效图片
        for (String originFile : originFiles) {
            if (isValidImage(activity, originFile)){
                selectedFiles.add(originFile);
            }
        }
        List<String> models = new ArrayList<>();
        if (filterTallImages) {
            for (String selectedFile : selectedFiles) {
                if (!isExtremeRatio(selectedFile)) {
                    models.add(selectedFile);
                }
            }
        } else {
            models.addAll(selectedFiles);
        }
        // With no listener stored, the result is dropped without any callback or toast.
        if (listener != null) {
            if (!models.isEmpty()) {
                listener.onImagesPicked(models);
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * 比较宽高大小和需要的目标宽高比
     */
    private boolean isExtremeRatio(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            // If the file cannot be decoded, both sizes are -1, which gives a ratio of 1, so the
            // image is kept.
            BitmapFactory.decodeFile(filePath, options);

            int width = options.outWidth;
            int height = options.outHeight;

            float ratio;
            // Dividing the long side by the short side keeps the ratio at 1 or above in both
            // orientations: 1200 x 400 and 400 x 1200 both give 3.0.
            if (width > height) {
                ratio = (float) width / (float) height;
            } else {
                ratio = (float) height / (float) width;
            }
            return ratio >= maxRatio;
        } catch (Exception e) {

        }
        // Only an exception reaches this line, and the image is then kept.
        return false;
    }

    /**
     * Starts the system image picker for single image selection
     * @param listener Callback interface to handle the result
     */
    public void startSingleImagePick (Activity activity, PickListener listener) {
        // Passing maxSize 1 makes multiSelect false and resets maxCount to 1, so only the single
        // data URI is read.
        startPicker(activity, 1, listener);
    }

}
