/*
 * Loads a page image from the path in the intent into a crop view, lets the user choose 0, 3 or 5
 * blank lines, and saves the crop asynchronously when insert is tapped. onCropComplete receives
 * the saved file and, if lines were chosen, redraws it with ruled lines below into a new PNG. It
 * then opens a new note with the result and closes this page. The loading dialog is shown before
 * the crop starts and is dismissed on both the failure path and the success path of
 * onCropComplete.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDocumentEditBinding;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentEditPresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;

import app.di.DaggerDocumentEditComponent;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.DocumentEditView;

/**
 * Cuts a part out of a rendered document page and inserts it into a new note, optionally with 3
 * or 5 blank writing lines below it.
 */
public class DocumentEditActivity extends BaseBindingActivity<DocumentEditPresenter, ActivityDocumentEditBinding>
        implements DocumentEditView, CropImageView.OnCropCompleteListener {

    /**
     * Alias of binding.cropImage, set in initView and used by every later step.
     */
    private CropImageView cropImageView;
    /**
     * Source path from the "path" extra. It may be null or empty, in which case the crop view
     * stays without an image.
     */
    private String imagePath;
    /** Blank lines added under the cut-out: 0, 3 or 5. */
    private int lineCount = 0;

    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, DocumentEditActivity.class);
        intent.putExtra("path", imagePath);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDocumentEditComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    protected ActivityDocumentEditBinding createViewBinding() {
        return ActivityDocumentEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        cropImageView = binding.cropImage;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvCancel.setOnClickListener(this::onViewClick);
        binding.tvInsert.setOnClickListener(this::onViewClick);
        binding.tvThree.setOnClickListener(this::onViewClick);
        binding.tvFive.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        imagePath = getIntent().getStringExtra("path");
        // Registered before any crop is requested, so onCropComplete receives the result that
        // tvInsert starts.
        cropImageView.setOnCropImageCompleteListener(this);
        if (!TextUtils.isEmpty(imagePath)) {
            // A file that cannot be decoded also leaves the crop view empty, and no message is
            // shown.
            Bitmap page = BitmapFactory.decodeFile(imagePath);
            if (page != null) {
                cropImageView.setImageBitmap(page);
            }
        }
        // The page starts with no lines and with the line preview hidden.
        selectLines(0);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close || id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.tvThree) {
            // Tapping the chosen count again clears it, so 3 becomes 0; tapping the other count
            // switches straight over, so 3 becomes 5.
            selectLines(lineCount == 3 ? 0 : 3);
        } else if (id == R.id.tvFive) {
            selectLines(lineCount == 5 ? 0 : 5);
        } else if (id == R.id.tvInsert) {
            showLoading();
            // The crop is written to a new temporary PNG, and its uri comes back in
            // onCropComplete.
            cropImageView.saveCroppedImageAsync(Uri.fromFile(FileUtil.createTemporaryPngFile()));
        }
    }

    /**
     * The line preview shows one text-and-rule pair per two lines chosen, so 3 lines show two
     * pairs and 5 lines show three.
     */
    private void selectLines(int count) {
        lineCount = count;
        binding.tvThree.setSelected(count == 3);
        binding.tvFive.setSelected(count == 5);
        binding.llLines.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        TextView[] texts = {binding.view1, binding.view3, binding.view5, binding.view7};
        View[] rules = {binding.view2, binding.view4, binding.view6, binding.view8};
        // Rounds up: 0 lines give 0 pairs, 3 give 2 and 5 give 3, so the fourth pair is never
        // shown.
        int pairs = (count + 1) / 2;
        for (int i = 0; i < texts.length; i++) {
            int visibility = i < pairs ? View.VISIBLE : View.GONE;
            texts[i].setVisibility(visibility);
            rules[i].setVisibility(visibility);
        }
    }

    @Override
    public void onCropComplete(CropImageTypes.CropResult result) {
        // Any missing piece of the result counts as a failure. The loading dialog is closed and a
        // toast is shown, and the page stays open so the user can try again.
        if (result == null || result.uri == null || TextUtils.isEmpty(result.uri.getPath())) {
            hideLoading();
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            return;
        }
        String path = result.uri.getPath();
        // With no lines chosen, the crop file itself goes to the note.
        if (lineCount > 0) {
            Bitmap cut = BitmapFactory.decodeFile(path);
            if (cut != null) {
                File lined = FileUtil.createImageFile(System.currentTimeMillis());
                // If decoding or writing fails, path still points at the plain crop, so the note
                // gets the image without lines.
                if (BitmapUtils.writeBitmapFile(addLines(cut, lineCount), lined, Bitmap.CompressFormat.PNG)) {
                    path = lined.getPath();
                }
            }
        }
        hideLoading();
        // The note opens with the image path only; null and an empty string fill the other
        // arguments.
        EditNoteActivity.start(this, null, path, "");
        finish();
    }

    /**
     * Draws the cut-out on white with evenly spaced grey rules below it, one line height being a
     * tenth of the width.
     */
    private static Bitmap addLines(Bitmap source, int lines) {
        int width = source.getWidth();
        int lineHeight = Math.max(width / 10, 24);
        // The output keeps the source width and grows by lines × lineHeight, so a 1000×600 crop
        // with 3 lines becomes 1000×900.
        Bitmap out = Bitmap.createBitmap(width, source.getHeight() + lines * lineHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
        for (int i = 1; i <= lines; i++) {
            // Each rule sits 2 px above the bottom of its band; for that crop the rules fall at
            // 698, 798 and 898.
            float y = source.getHeight() + i * lineHeight - 2f;
            canvas.drawLine(0, y, width, y, paint);
        }
        return out;
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
