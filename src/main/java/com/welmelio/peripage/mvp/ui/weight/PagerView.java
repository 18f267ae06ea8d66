/*
 * Shows either a spinner or a bitmap scaled to fit a set box, swapping between the two children on
 * the UI thread. setImage stores the bitmap and orientation, then calls refreshImage. refreshImage
 * posts a task that clears the layout and either adds back the progress bar when there is no
 * usable bitmap, or rotates, scales and shows the image. The fit scale comes from the width and
 * height stored by setSize. Each refresh ends by posting a MessageEvent.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示图片的自定义View，图片未就绪时显示进度条
 */
public class PagerView extends LinearLayout {

  private Bitmap bitmap;
  private ImageView imageView;
  private ProgressBar progressBar;
  private int width,height;
  private int orientation = 0;  //为1时显示前旋转90度


  public PagerView(Context context) {
    super(context);
    initViews(context);
  }

  public PagerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }
  
  private void initViews(Context context) {
    this.setGravity(Gravity.CENTER);
    imageView = new ImageView(context);
    progressBar = new ProgressBar(context);
    // Only the spinner is attached at first; the ImageView stays detached until refreshImage has a
    // bitmap to show.
    addView(progressBar);
  }
  
  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getmOrientation() {
    return orientation;
  }

  /**
   * Detaches the bitmap from the ImageView before recycling it, so the view never draws a recycled
   * bitmap.
   */
  public void clearBitmap() {
    imageView.setImageBitmap(null);

    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    bitmap = null;
  }

  public void refreshImage() {
    post(new Runnable() {
      @Override
      public void run() {
        removeAllViews();
        if (bitmap == null || bitmap.isRecycled()) {
          imageView.setImageBitmap(null);
          addView(progressBar);
        } else {
          if (getmOrientation() == 1) {
            // The rotated bitmap replaces the stored one.
            bitmap = BitmapUtils.rotateBitmap(bitmap, 90, true);
          }

          float w = bitmap.getWidth();
          float h = bitmap.getHeight();

          // Picks the smaller ratio so the whole image fits inside width by height; e.g. a 200x100
          // bitmap in a 400x400 box gives min(2, 4) = 2 and is scaled to 400x200.
          float s = Math.min(width * 1f / w, height * 1f / h);
          // The scale is zero when setSize has not given a non-zero width and height, and then the
          // bitmap keeps its own size.
          if (s != 0) {
            try {
              bitmap = BitmapUtils.scaleBitmap(bitmap, s, s, false);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          imageView.setImageBitmap(bitmap);
          addView(imageView);
        }

        // Posted after every refresh, whether the spinner or the image ended up shown.
        EventBus.getDefault().post(new MessageEvent(10092));
      }
    });
  }

  public void setImage(Bitmap bitmap, int orientation) {
    this.bitmap = bitmap;
    this.setmOrientation(orientation);
    refreshImage();
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(width, height);
    } else {
      lp.width = width;
      lp.height = height;
    }
    imageView.setLayoutParams(lp);
  }

  /** 设置显示角度 */
  public void setmOrientation(int orientation) {
    this.orientation = orientation;
  }

}
