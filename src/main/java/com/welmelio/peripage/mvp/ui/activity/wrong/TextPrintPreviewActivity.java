/*
 * Turns the page texts of a text layout into one printable strip, previews it, and prints it on
 * the connected device. initData(Bundle) reads the layout extras, and drawPages renders each page
 * with a StaticLayout, turns it a quarter when needed, and scales it to the printer width. The
 * pages are then stacked into one bitmap. The parameters popup changes density and copies.
 * startPrint sets the density once and prints the first copy. onEvent then starts each further
 * copy when the device reports a finished job, and reports completion after the last one.
 * printBitmap is owned here and recycled in onDestroy.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextPrintPreviewBinding;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.FontManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import app.di.DaggerTextPrintPreviewComponent;
import app.printer2.DeviceManager;
import callback.ItemClickListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import contract.CallbackView;
import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 定长文字排版的打印预览. The pages of the fixed-width and fixed-length text tabs are
 * drawn into one strip (pages of the length tab turned a quarter so their lines run along the
 * paper), shown, and printed with the chosen density and copies.
 */
public class TextPrintPreviewActivity extends BaseBindingActivity<CommonPresenter, ActivityTextPrintPreviewBinding> implements CallbackView {

    /**
     * Used only after the last copy, to report the finished print.
     */
    CommonPresenter commonPresenter;

    private final List<String> pages = new ArrayList<>();
    private Bitmap printBitmap;
    /**
     * Print density: 0 shows as light, 1 as medium, and any other value as dark. It is restored
     * from and saved to the printThickness11 preference.
     */
    private int thickness = 1;
    /**
     * Number of copies; the popup never sets it below 1.
     */
    private int copies = 1;
    /**
     * Copies still to send in the current job; 0 means the next finished event ends the job.
     */
    private int pendingCopies;
    /**
     * Created on the first print and reused for later ones, with its listener replaced each time.
     */
    private OfficePrintDialog2 progressDialog;

    /**
     * @param pageWidth  page width on screen in px
     * @param pageHeight page height on screen in px
     * @param isVertical true when the text lines run across the paper width
     * @param pageLength page length in cm, as shown to the user
     */
    public static void launch(Context context, int pageWidth, int pageHeight, int textSize, int gravity,
                              boolean bold, boolean italic, boolean underline, boolean isVertical,
                              ArrayList pages, boolean pageLine, int fontId, float pageLength) {
        Intent intent = new Intent(context, TextPrintPreviewActivity.class);
        intent.putExtra("page_width", pageWidth);
        intent.putExtra("page_height", pageHeight);
        intent.putExtra("text_size", textSize);
        intent.putExtra("gravity", gravity);
        intent.putExtra("bold", bold);
        intent.putExtra("italic", italic);
        intent.putExtra("underline", underline);
        intent.putExtra("is_vertical", isVertical);
        intent.putStringArrayListExtra("pages", pages);
        intent.putExtra("page_line", pageLine);
        intent.putExtra("font_id", fontId);
        intent.putExtra("page_length", pageLength);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTextPrintPreviewComponent.builder().appComponent(appComponent).commonView(this).build().inject(this);
    }

    @Override
    protected ActivityTextPrintPreviewBinding createViewBinding() {
        return ActivityTextPrintPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.printButton.setOnClickListener(this::onViewClick);
        binding.showParameters.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        // The same preference key is written when the popup changes the density, so the choice
        // carries over to later visits.
        thickness = PreferencesUtils.getInt("printThickness11", 1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        binding.title.setText(getString(R.string.str_printing_preview));
        Intent intent = getIntent();
        List<String> extraPages = intent.getStringArrayListExtra("pages");
        if (extraPages != null) {
            // With no pages extra the list stays empty, and drawPages then draws one blank page.
            pages.addAll(extraPages);
        }
        printBitmap = drawPages(intent);
        binding.preview.setImageBitmap(printBitmap);
        binding.curPageNum.setText(String.valueOf(pages.size()));
        // Paper length is the per-page length times the page count, with at least one page; for
        // example, 5.0 cm and 3 pages gives 15.0cm.
        binding.printLong.setText(String.format("%scm", intent.getFloatExtra("page_length", 0f) * Math.max(1, pages.size())));
        // Shows the strip width in printer pixels, which is the print width used by drawPages.
        binding.printWide.setText(String.valueOf(printBitmap == null ? 0 : printBitmap.getWidth()));
        binding.printMode.setText(getString(R.string.print_mode_texts));
        showParameters();
    }

    /**
     * Draws every page at the paper's print width and stacks the pages into one bitmap; a dashed
     * line marks each page end when page lines are on.
     */
    private Bitmap drawPages(Intent intent) {
        // Kept at least 1 px so that both the StaticLayout and the bitmap get a valid width.
        int pageWidth = Math.max(1, intent.getIntExtra("page_width", 1));
        // A missing or non-positive height lets each page take the height of its laid-out text.
        int pageHeight = intent.getIntExtra("page_height", -1);
        boolean isVertical = intent.getBooleanExtra("is_vertical", true);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The size extra is in sp; for example, 16 at a scaledDensity of 2.0 draws 32 px text.
        paint.setTextSize(intent.getIntExtra("text_size", 16) * getResources().getDisplayMetrics().scaledDensity);
        paint.setFakeBoldText(intent.getBooleanExtra("bold", false));
        paint.setTextSkewX(intent.getBooleanExtra("italic", false) ? -0.25f : 0f);
        paint.setUnderlineText(intent.getBooleanExtra("underline", false));
        // Fonts are looked up by the id as a string; with no typeface found, the paint keeps its
        // default one.
        Typeface typeface = FontManager.getTypeface(String.valueOf(intent.getIntExtra("font_id", -1)));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        int gravity = intent.getIntExtra("gravity", Gravity.START);
        // Only the horizontal bits of the gravity count: centre gives centred lines, a right value
        // gives opposite alignment, and anything else gives normal alignment.
        Layout.Alignment alignment = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                ? Layout.Alignment.ALIGN_CENTER
                : ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.END || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
                ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
        boolean pageLine = intent.getBooleanExtra("page_line", false);
        // Falls back to 384 px when the device reports no width, so the scale below never divides
        // by zero.
        float printWidth = DeviceManager.getInstance().getPrintWidth();
        if (printWidth <= 0) {
            printWidth = 384f;
        }
        List<Bitmap> drawn = new ArrayList<>();
        int totalHeight = 0;
        // An empty list still yields one blank page, so the strip is never empty.
        for (String page : pages.isEmpty() ? java.util.Collections.singletonList("") : pages) {
            StaticLayout layout = StaticLayout.Builder.obtain(page, 0, page.length(), paint, pageWidth)
                    .setAlignment(alignment).build();
            // A fixed page height clips or pads the text; otherwise the page fits the text, with
            // at least 1 px.
            int height = pageHeight > 0 ? pageHeight : Math.max(1, layout.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            layout.draw(canvas);
            Matrix matrix = new Matrix();
            // Pages of the horizontal kind are turned a quarter, so that their lines run along the
            // paper feed.
            if (!isVertical) {
                matrix.postRotate(90f);
            }
            // The edge that ends up across the paper is scaled to printWidth. For example, a
            // 300×600 page turned a quarter becomes 600 wide and scales by 384/600 to 384×192,
            // while the same page unturned scales by 384/300 to 384×768.
            float side = isVertical ? pageWidth : height;
            matrix.postScale(printWidth / side, printWidth / side);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The unscaled page is freed at once, so only the scaled copies are held until they
            // are stacked.
            bitmap.recycle();
            drawn.add(scaled);
            totalHeight += scaled.getHeight();
        }
        // Height is the sum of all scaled pages, kept at least 1 px.
        Bitmap result = Bitmap.createBitmap((int) printWidth, Math.max(1, totalHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2f);
        linePaint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));
        int top = 0;
        for (Bitmap bitmap : drawn) {
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
            if (pageLine) {
                // The dashed line sits on the last pixel row of each page, so it marks where one
                // page ends and the next begins.
                canvas.drawLine(0, top - 1, printWidth, top - 1, linePaint);
            }
            // Each scaled page is freed after it is copied into the strip; only result survives.
            bitmap.recycle();
        }
        return result;
    }

    private void showParameters() {
        // Maps the stored density to its label: 0 is light, 1 is medium, and anything else is
        // dark.
        binding.concentration.setText(thickness == 0 ? getString(R.string.print_density_lig)
                : (thickness == 1 ? getString(R.string.print_density_med) : getString(R.string.print_density_dar)));
        binding.printNum.setText(String.valueOf(copies));
        binding.bottomPrintNum.setText(String.valueOf(copies));
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.llShowParameters) {
            // Mode -3 offers the text mode only; the choice comes back through the listener.
            CustomPrintParametersPopup popup = new CustomPrintParametersPopup(this, -3, thickness, copies, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int printType, int newThickness, int pageNum) {
                    thickness = newThickness;
                    // A zero or negative count from the popup is raised to one copy.
                    copies = Math.max(1, pageNum);
                    // Saved at once, so the next visit starts with this density.
                    PreferencesUtils.putInt("printThickness11", thickness);
                    showParameters();
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        } else if (id == R.id.imBtnPrint) {
            startPrint();
        }
    }

    /**
     * Sets the density, then sends the strip once per copy; each next copy follows the device's
     * completed-progress event.
     */
    private void startPrint() {
        // Also stops a print after onDestroy has recycled the strip.
        if (printBitmap == null || printBitmap.isRecycled()) {
            return;
        }
        if (!DeviceManager.getInstance().isConnected()) {
            ToastUtils.showText(getString(R.string.plp_not_connected));
            return;
        }
        // Each print restarts the countdown from the chosen number of copies.
        pendingCopies = copies;
        if (progressDialog == null) {
            progressDialog = new OfficePrintDialog2(this);
        }
        // Gives the dialog the copy count and the strip size before it is shown.
        progressDialog.setPrintProgress(copies, printBitmap.getWidth(), printBitmap.getHeight());
        progressDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                // The density is set before the first copy. The copy is sent only if the device
                // accepts the setting; otherwise the job ends with a failure toast.
                DeviceManager.getInstance().startSetThickness(thickness, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean success) {
                        if (success) {
                            printNextCopy();
                        } else {
                            ToastUtils.showText(getString(R.string.print_failed));
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onPrintCancelled() {
                // With nothing pending, the next finished event dismisses the dialog and ends the
                // job.
                pendingCopies = 0;
            }
        });
        progressDialog.show();
    }

    private void printNextCopy() {
        // Guards against a call after a cancel or after the last copy.
        if (pendingCopies <= 0) {
            return;
        }
        // Shows the remaining count before it drops. With 3 copies, the dialog shows 3, 2 and 1 as
        // the copies go out, and the finished event after the third copy ends the job.
        progressDialog.updateCurrentPage(pendingCopies);
        pendingCopies--;
        DeviceManager.getInstance().startPrintBitmapWithFlag(0x1, printBitmap);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only progress events (code 10144) are handled, and only while this screen is on top, so
        // another print screen's job does not drive this one.
        if (event.getEventCode() != 10144 || !(AppManager.getAppManager().getTopActivity() instanceof TextPrintPreviewActivity)) {
            return;
        }
        PrintPorgress progress = (PrintPorgress) event.getMessage();
        if (progress == null || progressDialog == null) {
            return;
        }
        // Progress arrives as 0 to 100 and is passed on as a fraction from 0 to 1.
        progressDialog.logPercent(progress.getProgress() / 100f);
        // A count of 0 together with 100 percent is treated as the end of one copy.
        if (progress.getCount() == 0 && progress.getProgress() == 100) {
            if (pendingCopies > 0) {
                printNextCopy();
            } else {
                Logger.log("文字排版打印完成");
                progressDialog.dismiss();
                // Runs once, after the final copy, with the density that was used.
                commonPresenter.printComplete(this, 11, "", thickness, 1, new ItemClickListener() {
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the strip unless it is already recycled; startPrint checks the same flag.
        if (printBitmap != null && !printBitmap.isRecycled()) {
            printBitmap.recycle();
        }
    }
}
