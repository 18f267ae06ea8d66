/*
 * Supplies the picture selector's crop step. onStartCrop builds crop options, passes the source,
 * destination and data source to UCropHelper together with a Glide-backed image engine, and
 * launches cropping from the fragment's activity. The options depend on whether a business-label
 * creation activity is on the app stack: if it is, the crop shape and aspect ratio come from the
 * saved label preferences; if not, a rectangular frame and a -1:-1 ratio are used. Output goes to
 * a "temporary" folder in the current activity's external files directory.
 */
package imagecrop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivity;
import com.welmelio.peripage.mvp.ui.weight.ucrop.UCropHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;

import com.jess.arms.integration.AppManager;
import engine.ImageEngine;

public class UCropOptionsBuilder implements CropFileEngine {

    /**
     * GIF and WebP are the MIME types handed to setSkipCropMimeType.
     */
    private String[] getSkipMimeTypes() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    private String getTempDirPath(Activity activity) {
        // getExternalFilesDir can return null when external storage is unavailable; the resulting
        // exception is caught by the try block around the call in buildUcropOptions.
        File externalFilesDir = activity.getExternalFilesDir("");
        File sandboxDir = new File(externalFilesDir.getAbsolutePath(),
                "temporary");
        if (!sandboxDir.exists()) {
            sandboxDir.mkdirs();
        }
        return sandboxDir.getAbsolutePath() + File.separator;
    }

    public UCropHelper.UCropOptions buildUcropOptions() {
        UCropHelper.UCropOptions options = new UCropHelper.UCropOptions();

        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        // The label branch applies only while BusinessLabelCreatedActivity is found in
        // AppManager's activity list.
        if (AppManager.getAppManager()
                .findActivity(BusinessLabelCreatedActivity.class) != null) {
            String gshapeType = PreferencesUtils.getString(
                    "KEY_NAME_LABEL_TEMP_SHAPE_TYPE", "rectangle");

            // Oval templates dim the area outside a circle, and only the exact value "rectangle"
            // shows the crop frame, so an unrecognised shape gets neither.
            boolean isOval = "oval".equals(gshapeType);
            options.setCircleDimmedLayer(isOval);

            int deviceType = PreferencesUtils.getInt(
                    "KEY_NAME_BUSINESS_DEVICE_TYPE", 0);

            options.setShowCropFrame("rectangle".equals(gshapeType));

            if ("oval".equals(gshapeType)) {
                // With no saved diameter the ratio is 50:50, a square crop.
                int diameter = PreferencesUtils.getInt(
                        "KEY_NAME_LABEL_TEMP_DIAMETER", 50);
                options.withAspectRatio( (float)diameter, (float)diameter);
            } else {
                // Non-oval shapes use the saved width:height. With nothing saved, device type 1
                // gives 100:150 and any other type gives 50:30.
                options.withAspectRatio( (float)PreferencesUtils.getInt(
                                "KEY_NAME_LABEL_TEMP_WIDTH", deviceType == 1 ? 100 : 50),
                        (float)PreferencesUtils.getInt(
                                "KEY_NAME_LABEL_TEMP_HEIGHT", deviceType == 1 ? 150 : 30)
                        );
            }

        } else {
            options.setShowCropFrame(true);
            options.setCircleDimmedLayer(false);
            options.withAspectRatio(-1f, -1f);
        }

        options.setShowCropGrid(false);

        // A failure here, such as no current activity or no external files directory, is only
        // printed, and building continues without an output directory.
        try {
            options.setCropOutputPathDir(getTempDirPath(AppManager.getAppManager().getCurrentActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        options.setForbidCropGifWebp(false);

        options.setSkipCropMimeType(getSkipMimeTypes());

        options.setDragSmoothToCenter(true);
        options.setDragFrameEnabled(true);
        options.setMaxScaleMultiplier(100f);

        new PictureSelectorStyle();

        Activity activity = AppManager.getAppManager().getCurrentActivity();

        // Colours are resolved against the current activity. If it is null, the first getColor
        // throws, the trace is printed and the remaining colour setters are skipped.
        try {
            options.setToolbarColor(ContextCompat.getColor(activity, R.color.ps_color_grey));
            options.setStatusBarColor(ContextCompat.getColor(activity, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return options;
    }

    @Override
    public void onStartCrop(final Fragment fragment, Uri srcUri, Uri destinationUri,
                            ArrayList dataSource, final int requestCode) {
        UCropHelper.UCropOptions buildOptions = buildUcropOptions();

        UCropHelper uCrop = UCropHelper.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(buildOptions);
        // The engine loads images for the crop screen through Glide, decoding bitmaps at the
        // requested width and height.
        uCrop.setImageEngine(new ImageEngine() {
            @Override
            public void loadBitmap(Context context, Uri uri, int width, int height, final BitmapCallback callback) {
                Glide.with(context)
                        .asBitmap()
                        .load(uri)
                        .override(width, height)
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (callback != null) {
                                    callback.onCall(resource);
                                }

                            }

                            @Override
                            public void onLoadCleared(
                                    Drawable placeholder) {
                                // A cleared load reports null to the callback, so callers must
                                // treat null as "no bitmap".
                                if (callback != null) {
                                    callback.onCall(null);
                                }
                            }

                        });
            }

            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when the context's activity is finishing or destroyed, since
                // Glide.with rejects a destroyed activity.
                if (!ImageLoadGuard.isContextAlive(context)) {
                    return;
                }
                
                // Thumbnails are always requested at 180x180 px.
                Glide.with(context).load(url).override(180, 180)
                        .into(imageView);
            }
        });

        // requireActivity throws if the fragment is not attached, so cropping can only start while
        // it is.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

}
