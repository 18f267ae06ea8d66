/*
 * Stacks an image and a CropOverlayView from an inflated layout. setImageBitmap hands the same
 * bitmap to both, so the overlay computes its crop bounds from the picture the image view shows.
 */
package com.welmelio.peripage.mvp.ui.weight.cropperirregular;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

public class CropIrregularImageView extends FrameLayout {

    private ImageView imageView;
    private CropOverlayView overlayView;

    public CropIrregularImageView(@NonNull Context context) {
        this(context, null);
    }

    public CropIrregularImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // are looked up from the returned root.
        View root = LayoutInflater.from(context).inflate(R.layout.irregular_crop_image_view, this, true);
        imageView = root.findViewById(R.id.img_crop);
        overlayView = root.findViewById(R.id.overlay_crop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setImageBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        overlayView.setBitmap(bitmap);
    }
}
