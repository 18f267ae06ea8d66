/*
 * Renders a preview View into a JPEG and opens the system share chooser for it. The file is
 * written to the directory that holds imagePath. A FileProvider URI with read permission passes it
 * to the receiving app. Any exception along the way is logged and shown as a "failed" toast
 * instead of propagating. The view's loading state is hidden on every outcome.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.SharePreViewView;
import contract.ISharePreViewModel;

import log.Logger;

/**
 * Presenter of the share preview: draws the preview as shown (the image inside the page frame)
 * into a picture next to the source image and hands it to the system share sheet.
 */
public class SharePreViewPresenter extends BasePresenter<ISharePreViewModel, SharePreViewView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public SharePreViewPresenter(ISharePreViewModel model, SharePreViewView rootView) {
        super(model, rootView);
    }

    /**
     * hideLoading runs in the finally block, so it closes whatever loading state the caller showed
     * before the call, on success and on failure alike.
     */
    public void share(Activity activity, String imagePath, View preview) {
        try {
            // A millisecond timestamp in the name gives each share its own file next to the source
            // image, so earlier share files are not overwritten.
            File shareFile = new File(new File(imagePath).getParentFile(), "share_" + System.currentTimeMillis() + ".jpg");
            // Math.max(1, ...) covers a view that has not been laid out yet. A width or height of
            // 0 would make createBitmap throw, so it becomes a 1-pixel dimension instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filled white first because JPEG has no alpha channel; transparent parts of the
            // preview would otherwise not come out white.
            canvas.drawColor(Color.WHITE);
            preview.draw(canvas);
            // try-with-resources closes the stream before the URI is built, so the file is fully
            // written before it is shared.
            try (FileOutputStream out = new FileOutputStream(shareFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            // Recycled once the JPEG is written, because the bitmap is not needed after that.
            bitmap.recycle();
            // The authority is the package name plus ".fileprovider" and has to match the provider
            // declared for the app. If it does not, getUriForFile throws and the failure toast
            // shows.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shareFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants read access on the content URI to whichever app the user picks in the
            // chooser.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share2)));
        } catch (Exception e) {
            Logger.error("share failed: " + e.getMessage());
            ToastUtils.showText(activity.getString(R.string.failed));
        } finally {
            mRootView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
