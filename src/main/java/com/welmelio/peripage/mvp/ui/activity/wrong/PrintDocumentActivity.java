/*
 * Shows a print preview of text passed in through intent extras and forwards print settings to the
 * printer. onCreate styles the EditText from the extras and waits for layout. It then captures the
 * EditText as a bitmap, rotates it 90 degrees unless vertical, and shows it scaled to the preview
 * container width. A second layout pass measures the container and asks DeviceManager for paper
 * height, total height and per-page print time. EventBus events update mode, density and copies,
 * refresh the loading state, and report completion. The print button sends the stored density to
 * the device.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ItemClickListener;
import callback.ThicknessCallback;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPrintDocumentBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PrintDocumentPresenter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.PrintDocumentView;

import di.DaggerPrintDocumentComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

/**
 * Implements both view interfaces because the Dagger component receives this activity as both
 * connectView and callbackView.
 */
public class PrintDocumentActivity extends BaseBindingActivity<PrintDocumentPresenter, ActivityPrintDocumentBinding> implements PrintDocumentView, CallbackView {

    private TextView modeText;
    private TextView densityText;
    private TextView copiesText;
    private TextView bottomCopiesText;
    private LinearLayout previewContainer;
    /**
     * Settings start at mode 0, one copy and medium density (1); the 10078 event overwrites all
     * three.
     */
    private int printMode = 0;
    private int copies = 1;
    private int density = 1;
    /**
     * Overwritten with width/height in the 10037 branch; the layout listener in onCreate uses its
     * own local scale instead.
     */
    private float scale = 1f;
    private TextView dashLineView;
    private EditText contentEdit;
    private ImageView previewImage;
    private boolean vertical;
    /**
     * Seeded from data in onCreate and refilled from data on each print tap while isPrinting is
     * false.
     */
    private List printedData = new ArrayList<String>();
    /**
     * String list from the "data" extra; its first entry is the text shown in the editor and the
     * completion title.
     */
    private List data;

    private float totalHeight;
    private float paperHeight;
    private float pageHeight;
    private int pageTime;
    private TextView printLongText;
    private TextView printWideText;
    private boolean isPrinting = false;
    /**
     * Read from DeviceManager in onCreate; when true, the completion event reports nothing.
     */
    private boolean skipComplete = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lays the action bar out under the status bar and switches status-bar icons to dark, to
        // suit the white background set below.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleText.setText(getString(R.string.str_printing_preview));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrintDocumentComponent.builder().appComponent(appComponent).connectView(this).callbackView(this).build().inject(this);
    }

    /**
     * Assigned in initView and dereferenced in initData(Bundle), so that method depends on
     * initView having run first.
     */
    private View rootView;
    private TextView titleText;

    /**
     * Used only in the 10022 branch to report a finished print.
     */
    CommonPresenter commonPresenter;

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleText = binding.tvTitle;
        previewContainer = binding.llPage;

        dashLineView = binding.tvCurPage;

        printWideText = binding.tvPrintWide;
        printLongText = binding.tvPrintLong;

        contentEdit = binding.tvEditor;
        previewImage = binding.imgPreview;
        copiesText = binding.tvPrintNum;
        densityText = binding.tvConcentration;
        modeText = binding.tvPrintMode;
        bottomCopiesText = binding.tvBottomPrintNum;

    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
    }

    /**
     * Only dismisses the loading dialog; the 10037 and 10022 branches call it once they have
     * handled their event.
     */
    public void reloadPreview() {
        dismissLoadingDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() is requested when the device is not ready.
        if (!DeviceManager.getInstance().ensureReady(this)) {
            finish();
        }
        skipComplete = DeviceManager.getInstance().isSkipComplete();
        // Size extras default to 0 and gravity to LEFT; the "skew" extra drives italic.
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        int size = getIntent().getIntExtra("textSize", 0);
        int gravity = getIntent().getIntExtra("gravity", Gravity.LEFT);
        boolean bold = getIntent().getBooleanExtra("bold", false);
        boolean italic = getIntent().getBooleanExtra("skew", false);
        boolean underline = getIntent().getBooleanExtra("underline", false);
        vertical = getIntent().getBooleanExtra("vertical", false);
        data = getIntent().getStringArrayListExtra("data");

        boolean dashline = getIntent().getBooleanExtra("dashline", false);
        int font = getIntent().getIntExtra("ttf", -1);

        // Copies the intent list's elements, so later clears of printedData leave data intact.
        printedData.addAll(data);

        ViewGroup.LayoutParams params = contentEdit.getLayoutParams();
        params.width = width;
        params.height = height;
        contentEdit.setLayoutParams(params);
        // setTextSize(float) treats the value as sp.
        contentEdit.setTextSize(size);
        contentEdit.getPaint().setUnderlineText(underline);
        // A skew of -0.5 gives a faux-italic slant; 0 leaves glyphs upright.
        contentEdit.getPaint().setTextSkewX(italic ? -0.5f : 0);
        contentEdit.getPaint().setFakeBoldText(bold);
        contentEdit.setGravity(gravity);

        // Falls back to the default typeface when the font file for the index does not exist.
        String path = FileUtil.getFontFile(font).getPath();
        File file = new File(path);
        if (file.exists()) {
            Typeface tf = Typeface.createFromFile(file);
            contentEdit.setTypeface(tf);
        } else {
            contentEdit.setTypeface(Typeface.DEFAULT);
        }


        // Only the first entry is rendered; an empty list leaves the editor blank.
        if (data != null && data.size() > 0) {
            contentEdit.setText((String) data.get(0));
        }
        if (dashline) {
            dashLineView.setRotation(vertical ? 0 : 90);
        }
        findViewById(R.id.iv_border).setVisibility(dashline ? View.VISIBLE : View.GONE);
        dashLineView.setVisibility(dashline ? View.VISIBLE : View.GONE);

        // 通过 ViewTreeObserver 监听布局是否完成
        contentEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the capture runs once; otherwise every later layout would
                // capture again and rebuild the preview.
                contentEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Captured only after layout, so the bitmap has the width and height applied from
                // the extras.
                Bitmap bitmap = BitmapUtils.viewToBitmap(contentEdit);
                // 拿到Bitmap
                contentEdit.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = previewImage.getLayoutParams();
                params.width = previewContainer.getWidth();
                if (vertical) {
                    previewImage.setImageBitmap(bitmap);
                    // Keeps the aspect ratio at the container width: a 600-wide container and a
                    // 300x450 bitmap give 600*450/300 = 900. Multiplying before dividing limits
                    // integer truncation.
                    params.height = previewContainer.getWidth() * bitmap.getHeight() / bitmap.getWidth();
                    previewImage.setLayoutParams(params);
                } else {
                    // The rotation swaps the sides, so a 300x450 capture becomes 450x300 and its
                    // height is 600*300/450 = 400.
                    Bitmap b = BitmapUtils.rotateBitmap(bitmap, 90, true);
                    previewImage.setImageBitmap(b);
                    params.height = previewContainer.getWidth() * b.getHeight() / b.getWidth();
                    previewImage.setLayoutParams(params);
                }

                // Waits for the container to lay out again with the resized image before measuring
                // it.
                previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        paperHeight = DeviceManager.getInstance().calculatePaperHeight(previewContainer.getWidth(), previewContainer.getHeight());
                        totalHeight =
                                DeviceManager.getInstance().calculateTotalHeight(previewContainer.getWidth(), previewContainer.getHeight(),
                                        data.size(), 1);

                        // Average height per data entry, for example a total of 1200 over 3
                        // entries gives 400.
                        pageHeight = totalHeight / data.size();

                        printLongText.setText(totalHeight + "");
                        float scale = DeviceManager.getInstance().getScaleFactor();
                        // Shown divided by 100, so a factor of 384 displays as 3.84.
                        printWideText.setText(scale / 100f + "");


                        // Scales the container height by the same ratio that maps its width to the
                        // scale factor: a 600x900 container with factor 384 gives 576. Both values
                        // are truncated to int before scaleLength.
                        float disH = previewContainer.getHeight() * scale / previewContainer.getWidth();
                        pageTime = DeviceManager.getInstance().scaleLength((int) scale, (int) disH, true);
                        Logger.log("每页打印时间:" + pageTime);
                    }
                });
            }

        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int type = messageEvent.getEventCode();
        // Print-settings event: message carries the mode, object the density (held in a local
        // named printMode), and object2 the copies.
        if (type == 10078) {
            int mode = (int) messageEvent.getMessage();
            int printMode = (int) messageEvent.getObject();
            int copies = (int) messageEvent.getObject2();
            if (this.printMode != mode) {
                this.printMode = mode;
            }
            if (this.density != printMode) {
                this.density = printMode;
            }
            if (this.copies != copies) {
                this.copies = copies;
            }
            // Mode 0 is labelled as image mode; any other value is labelled as text mode.
            modeText.setText(mode == 0 ? getResources().getString(R.string.print_mode_img) :
                    getResources().getString(R.string.print_mode_texts));

            // Density 0 is light, 1 is medium, and any other value is dark.
            densityText.setText(density == 0 ? getString(R.string.print_density_lig) :
                    (density == 1 ? getString(R.string.print_density_med) :
                            getString(R.string.print_density_dar)));
            copiesText.setText(String.valueOf(this.copies));
            bottomCopiesText.setText(String.valueOf(this.copies));

        } else if (type == 10037) {
            int index = (int) messageEvent.getMessage();
            Bitmap bitmap;
            // Indexes 1 and 2 preview the grayscale bitmap; every other index uses the print
            // bitmap.
            if (index == 1 || index == 2) {
                bitmap = BitmapCache.getInstance().getGrayBitmap();
            } else {
                bitmap = BitmapCache.getInstance().getPrintBitmap();
            }

            // A missing or recycled bitmap skips the measurement, but the loading dialog is still
            // dismissed below.
            if (bitmap != null && !bitmap.isRecycled()) {

                // Takes 638/750 of the screen width, so a 1080-pixel screen gives 918.72,
                // truncated to 918.
                int w = (int) (ScreenUtils.getScreenSize(PrintDocumentActivity.this)[0] / 750f * 638);
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Height at that width with the aspect ratio kept: a 384x768 bitmap gives 1836, so
                // scale becomes 918/1836 = 0.5.
                float h = bitmap.getHeight() * (float) w / bitmap.getWidth();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, (int) h);
                iv.setImageBitmap(bitmap);
                h = h + 0;

                scale = w / h;
                Logger.log("w:" + w + " h:" + h + " scale:" + scale);
            }
            reloadPreview();
        } else if (type == 10022) {
            //打印完成
            if (!skipComplete) {
                // Falls back to an empty title when there is no data.
                String title = "";
                if (data != null && !data.isEmpty()) {
                    title = (String) data.get(0);
                }
                commonPresenter.printComplete(this, 1, title, density, 0, new
                        ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean success) {
                                // Resets shared state whether or not the completion dialog reports
                                // success.
                                CommonUtil.getInstance().resetState();
                            }
                        });
                reloadPreview();
            }
        }
    }

    public void onViewClick(View view) {
        // Taps arriving too soon after the last one on this view are ignored.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {// 关闭当前页面
            finish();
        } else if (id == R.id.imBtnPrint) {
            // Sends the density last set by the 10078 event to the printer before printedData is
            // refilled.
            DeviceManager.getInstance().startSetThickness(density, new ThicknessCallback() {
                @Override
                public void onSetThickness(boolean success) {
                    // The callback's thread is not fixed here, so the refill is posted to the UI
                    // thread where printedData is otherwise used. It runs whatever the success
                    // flag says.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isPrinting) {
                                printedData.clear();
                                printedData.addAll(data);
                            }
                        }
                    });

                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Routes the base loading request to the variant that takes false.
        showLoading2(false);
    }

    @Override
    protected ActivityPrintDocumentBinding createViewBinding() {
        return ActivityPrintDocumentBinding.inflate(getLayoutInflater());
    }


}
