/*
 * Reads the source and destination Uris and the option extras that UCropHelper put in the intent,
 * and applies the options to the crop view. It loads the image once the view has a size, then on
 * complete compresses the crop into the destination Uri and returns that Uri. The click listeners
 * are set before the Uri check, so the screen can finish early with every control already wired.
 */
package com.welmelio.peripage.mvp.ui.weight.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmelio.peripage.databinding.UcropActivityPhotoboxBinding;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen opened by UCropHelper: shows the source image under the crop frame, with
 * rotate and reset; "complete" writes the crop to the destination Uri and returns it under
 * UCropHelper.EXTRA_OUTPUT_URI with RESULT_OK. Back or the toolbar returns RESULT_CANCELED.
 */
public class UCropActivity extends AppCompatActivity {
    private UcropActivityPhotoboxBinding binding;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UcropActivityPhotoboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An empty Bundle stands in when there are no extras, so a bare launch reaches the Uri
        // check instead of failing with a NullPointerException.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Uri inputUri = extras.getParcelable(UCropHelper.EXTRA_INPUT_URI);
        outputUri = extras.getParcelable(UCropHelper.EXTRA_OUTPUT_URI);
        applyOptions(extras);

        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.llRotate.setOnClickListener(v -> binding.ucrop.rotate(90));
        binding.llRest.setOnClickListener(v -> binding.ucrop.reset());
        binding.tvComplete.setOnClickListener(v -> cropAndFinish());

        // When either Uri is missing the screen closes without setting a result, so the caller
        // receives RESULT_CANCELED.
        if (inputUri == null || outputUri == null) {
            finish();
            return;
        }
        // Posted so the crop view has its laid-out width and height, which are passed to the image
        // engine as the target size.
        binding.ucrop.post(() -> loadImage(inputUri));
    }

    private void applyOptions(Bundle extras) {
        float x = extras.getFloat(UCropHelper.UCropOptions.EXTRA_ASPECT_RATIO_X, 0);
        float y = extras.getFloat(UCropHelper.UCropOptions.EXTRA_ASPECT_RATIO_Y, 0);
        // Both parts must be positive; otherwise 0 tells the view to use the image's own
        // proportions. For example, 16 and 9 give about 1.78, while 0 and 9 give 0.
        binding.ucrop.setTargetAspectRatio(x > 0 && y > 0 ? x / y : 0);
        binding.ucrop.setCircleDimmedLayer(extras.getBoolean(UCropHelper.UCropOptions.EXTRA_CIRCLE_DIMMED_LAYER, false));
        binding.ucrop.setShowCropFrame(extras.getBoolean(UCropHelper.UCropOptions.EXTRA_SHOW_CROP_FRAME, true));
        binding.ucrop.setShowCropGrid(extras.getBoolean(UCropHelper.UCropOptions.EXTRA_SHOW_CROP_GRID, true));
        binding.ucrop.setMaxScaleMultiplier(extras.getFloat(UCropHelper.UCropOptions.EXTRA_MAX_SCALE_MULTIPLIER, 10f));
        // containsKey is checked first because getInt returns 0, a transparent colour, when a key
        // is absent; this way the layout's own colours stay.
        if (extras.containsKey(UCropHelper.UCropOptions.EXTRA_TOOLBAR_COLOR)) {
            binding.toolbar.setBackgroundColor(extras.getInt(UCropHelper.UCropOptions.EXTRA_TOOLBAR_COLOR));
        }
        if (extras.containsKey(UCropHelper.UCropOptions.EXTRA_TOOLBAR_WIDGET_COLOR)) {
            binding.toolbarTitle.setTextColor(extras.getInt(UCropHelper.UCropOptions.EXTRA_TOOLBAR_WIDGET_COLOR));
        }
        if (extras.containsKey(UCropHelper.UCropOptions.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(extras.getInt(UCropHelper.UCropOptions.EXTRA_STATUS_BAR_COLOR));
        }
    }

    // Through the app's image engine when one was given, sized to the crop area; else decoded here.
    private void loadImage(Uri uri) {
        if (UCropHelper.imageEngine != null) {
            UCropHelper.imageEngine.loadBitmap(this, uri, binding.ucrop.getWidth(), binding.ucrop.getHeight(),
                    bitmap -> {
                        // A null bitmap from the engine leaves the view empty, and the screen
                        // stays open.
                        if (bitmap != null) {
                            binding.ucrop.setImageBitmap(bitmap);
                        }
                    });
            return;
        }
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode; the view then has no image, and
            // complete does nothing.
            binding.ucrop.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (Exception e) {
            e.printStackTrace();
            // A Uri that cannot be opened closes the screen with RESULT_CANCELED.
            finish();
        }
    }

    private void cropAndFinish() {
        Bitmap cropped = binding.ucrop.getCroppedBitmap();
        // With no image or an empty frame the tap is ignored, and the screen stays open.
        if (cropped == null) {
            return;
        }
        String path = outputUri.getPath();
        // The format follows the destination path's extension, ignoring case: "out.PNG" gives PNG,
        // and anything else gives JPEG. The quality of 90 affects only JPEG.
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream stream = getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(format, 90, stream);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write keeps the screen open, with no result set.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCropHelper.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }
}
