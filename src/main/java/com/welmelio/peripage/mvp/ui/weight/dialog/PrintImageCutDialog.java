/*
 * Steps the user through printing an image that has been split into pages. showForPages stores the
 * page count and listener, shows the total paper length, opens the dialog and reports page 0. Each
 * tap on the next button advances currentPage and either reports the new page through
 * onPageChanged or, past the last page, reports -1 through onPageConfirmed and dismisses. Between
 * taps the caller drives the status area: showPrintingPage and updateCuttingState grey out and
 * disable navigation while a page prints, and showPrintComplete re-enables it. dismiss clears the
 * listener and marks the device job inactive.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;
import com.welmelio.peripage.util.ImageLoader2;

import java.math.BigDecimal;

import click.ClickUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import app.printer2.DeviceManager;

public class PrintImageCutDialog extends BaseWindowDialog {

    private TextView mTvTotal;
    private TextView mTvCurPage, mTvAllPage, mTvPrintStatus, mTvProblem;
    private GifImageView mImgLoading;
    private ImageView mIvCancel;
    private TextView mTvPre;
    private TextView mTvNext;
    /**
     * Zero-based index of the page in progress; reset to 0 by showForPages and raised only by the
     * next button.
     */
    private int currentPage = 0;
    private int mPageCount;
    private PageCutListener listener;
    /**
     * Page for which updateCuttingState last switched the views into the printing state, so
     * repeated progress updates for the same page do not redo that work; it starts at 0, equal to
     * currentPage on the first page.
     */
    private int lastShowPage;

    public PrintImageCutDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // The listener is cleared after dismissing, so later button events reach no callback; the
        // device job is flagged inactive on every dismissal path.
        super.dismiss();
        DeviceManager.getInstance().setJobActive(false);
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void initViews() {
        mTvTotal = findViewById(R.id.tv_total);
        mTvCurPage = findViewById(R.id.tv_cur_page);
        mTvAllPage = findViewById(R.id.tv_all_page);
        mTvPrintStatus = findViewById(R.id.tvPrintStatus);
        mImgLoading = findViewById(R.id.imgLoading);
        mIvCancel = findViewById(R.id.iv_cancel);
        mTvPre = findViewById(R.id.tv_pre);
        mTvNext = findViewById(R.id.tv_next);
        mTvProblem = findViewById(R.id.tvProblem);
        mTvProblem.setVisibility(View.GONE);
        String resolve = getContext().getResources().getString(R.string.str_click_here_2_resolve);
        String problemText = String.format("%s%s", getContext().getResources().getString(R.string.str_poor_printing_effect), resolve);
        SpannableString spannableString = new SpannableString(problemText);
        // The clickable span covers exactly the resolve text, from its start index to index plus
        // its length; the text before and after it gets plain black colour spans.
        int index = problemText.indexOf(resolve);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(ClickUtils.isFastClick(widget)){
                    return;
                }
                // The next button's label is read before the event is posted and the activity
                // launched, so the check below sees the dialog's state at the moment of the tap.
                String s = mTvNext.getText().toString();

                EventBus.getDefault().post(new MessageEvent(10289));
                PrintCommonProblemActivity.launch(getContext(), 5);
                // The dialog closes only when the next button reads print_complete and is fully
                // opaque, which happens once showPrintComplete has run on the last page.
                if (getContext().getResources().getString(R.string.print_complete).equals(s) && mTvNext.getAlpha() == 1.0f) {
                    dismiss();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color1692F7));
                ds.setUnderlineText(true); // 添加下划线
            }
        }, index, index + resolve.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color000000)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color000000)), index + resolve.length(), problemText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProblem.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvProblem.setMovementMethod(LinkMovementMethod.getInstance());
        ImageLoader2.loadFromAssets(getContext(), R.mipmap.image_printing, mImgLoading);

        // Assumes the loader put a GifDrawable into the view; it is stopped here so the animation
        // runs only while showPrintingPage has a page printing, and nothing happens if no drawable
        // is set yet.
        GifDrawable drawable1 = ((GifDrawable) mImgLoading.getDrawable());
        if (drawable1 != null) {
            drawable1.stop();
        }

        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if(listener != null){
                    // Cancelling reports the current page index rather than -1, so the listener
                    // can tell an early close from a finished job.
                    listener.onPageConfirmed(currentPage);
                }
                dismiss();
            }
        });

        mTvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims both buttons and posts the event, but leaves currentPage and clickability
                // unchanged.
                mTvPre.setAlpha(0.3f);
                mTvNext.setAlpha(0.3f);
                EventBus.getDefault().post(new MessageEvent(10184));
            }
        });

        mTvNext.setOnClickListener(v -> {
            if(ClickUtils.isFastClick(v)){
                return;
            }
            // With mPageCount 3: the first tap moves to 1 (label "next"), the second to 2 (label
            // "complete", since 2 >= 2), the third to 3, which reports -1 and dismisses. The page
            // and label change even without a listener.
            currentPage += 1;

            mTvNext.setText(currentPage >= mPageCount - 1 ? R.string.print_complete : R.string.img_print_next);
            if(listener != null){
                if(currentPage >= mPageCount){
                    listener.onPageConfirmed(-1);
                    dismiss();
                } else {
                    dispatchPageChanged(currentPage);
                }
            }
        });
        // Back presses and outside touches cannot close the dialog; only the cancel icon or
        // finishing the last page does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_print_image_cut;
    }

    @Override
    public void show() {
        if(getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Stretches the window to the full screen width and centres it before showing.
            attributes.width = ScreenUtils.getScreenSize(getContext())[0];
            attributes.gravity = Gravity.CENTER;
            getWindow().setAttributes(attributes);
        }
        super.show();
    }

    /**
     * 更新为打印完成状态
     */
    public void showPrintComplete() {

        boolean printerReady = DeviceManager.getInstance().isPrinterReady();
        boolean isCurrentA40Series = DeviceManager.getInstance().isCurrentA40Series();
        boolean isSupportedDevice = DeviceManager.getInstance().isSupportedDevice();
        // The poor-print help link is shown only when the printer is ready and DeviceManager
        // reports neither an A40 series device nor a supported device.
        if(printerReady && !isCurrentA40Series && !isSupportedDevice) {
            mTvProblem.setVisibility(View.VISIBLE);
        } else {
            mTvProblem.setVisibility(View.GONE);
        }

        mIvCancel.setVisibility(View.VISIBLE);
        mTvPre.setAlpha(1f);
        mTvNext.setAlpha(1f);
        mTvPre.setClickable(true);
        mTvNext.setClickable(true);
        mTvPrintStatus.setText(getContext().getResources().getString(R.string.print_complete));
        GifDrawable drawable1 = ((GifDrawable) mImgLoading.getDrawable());
        if (drawable1 != null && drawable1.isRunning()) {
            drawable1.stop();
        }
    }

    public void updateCuttingState(float percent) {
        if(lastShowPage != currentPage){
            mTvPrintStatus.setText(getContext().getResources().getString(R.string.img_cut_printing));
            lastShowPage = currentPage;
            mIvCancel.setVisibility(View.INVISIBLE);
            mTvPre.setAlpha(0.3f);
            mTvNext.setAlpha(0.3f);
            mTvPre.setClickable(false);
            mTvNext.setClickable(false);
            // Displayed page numbers are one-based.
            mTvCurPage.setText(String.valueOf(currentPage + 1));
        }
    }

    /**
     * 显示正在打印的页
     * @param page
     */
    public void showPrintingPage(int page) {
        mTvPrintStatus.setText(getContext().getResources().getString(R.string.img_cut_printing));
        mIvCancel.setVisibility(View.INVISIBLE);
        mTvPre.setAlpha(0.3f);
        mTvNext.setAlpha(0.3f);
        mTvPre.setClickable(false);
        mTvNext.setClickable(false);
        mTvCurPage.setText(String.valueOf(page + 1));
        GifDrawable drawable1 = ((GifDrawable) mImgLoading.getDrawable());
        if (drawable1 != null && !drawable1.isRunning()) {
            drawable1.start();
        }
    }

    /**
     * Resets paging to page 0 and shows the dialog. The views are bound when the dialog is built
     * (BaseWindowDialog runs initViews from its constructor), so the labels are set before show().
     */
    public void showForPages(int pageCount, float cutScale, float pageScale, PageCutListener dialogClick) {
        this.mPageCount = pageCount;
        currentPage = 0;
        this.listener = dialogClick;
        // 按纸宽换算单页长度，再乘以页数得到总长度
        float fontWidth = DeviceManager.getInstance().getPaperWidth2();
        int fontHeight = DeviceManager.getInstance().getNullHeight();
        float fW = fontWidth;
        // Example: paper width 400, pageScale 2, cutScale 1, null height 100 gives fH = 2*400/1 +
        // 100 = 900; with a device type scale of 50, length = 50*900/400 = 112.5, and 3 pages give
        // 337.5.
        float fH = pageScale * fW / cutScale + fontHeight;
        float tW = fW;
        float length = DeviceManager.getInstance().getDeviceTypeScale() * fH / tW;
        // The total is rounded half-up to one decimal place before it is formatted into the label.
        float totalLength = new BigDecimal(length * pageCount).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvCurPage.setText(String.valueOf(1));
        mTvAllPage.setText(String.format("/%d", pageCount));
        mTvTotal.setText(getContext().getResources().getString(R.string.str_total_page_length, totalLength));
        show();
        if(mTvNext != null){
            // For a single page, 0 >= 0, so the button reads "complete" from the start.
            mTvNext.setText(currentPage >= pageCount - 1 ? R.string.print_complete : R.string.img_print_next);
        }
        if(mTvProblem != null){
            mTvProblem.setVisibility(View.GONE);
        }
        // Tells the listener to prepare the first page right after the dialog appears.
        dispatchPageChanged(0);
    }

    /**
     * The parameter shadows the field of the same name; the value passed in is what gets reported.
     */
    private void dispatchPageChanged(int currentPage) {
        if(listener != null){
            listener.onPageChanged(currentPage);
        }
    }

    public interface PageCutListener{
        /**
         * @param pageIndex -1 打印完成，否则为关闭时的当前页
         */
        void onPageConfirmed(int pageIndex);

        /**
         *
         * @param pageIndex 切换到的页
         */
        void onPageChanged(int pageIndex);

    }

}
