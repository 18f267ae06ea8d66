/*
 * A bottom sheet that walks the user through reloading paper with numbered text steps and step
 * images. refreshSteps picks the content from three inputs: whether a PB40 or PB41 is connected,
 * the "a4DeviceType" preference and the "a4PrintPaperType" preference. It runs in onCreate and
 * again on each onShow, so a reused sheet reflects the current device and settings. The close icon
 * and the confirm button both just dismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomA4OutOfPaperPopup extends BaseBottomPopupView {

    private TextView step1Text;
    private TextView step2Text;
    private ImageView step1Image;
    private ImageView step1sImage;
    private ImageView step2Image;
    private ImageView step3Image;

    public CustomA4OutOfPaperPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * This needs the views found in onCreate. Any exception is printed and swallowed, so a failure
     * partway leaves the earlier views updated and the later ones as they were.
     */
    private void refreshSteps() {
        try {
            boolean isPb40 = DeviceManager.getInstance().isPb40OrPb41Connected();
            // A PB40 or PB41 connection wins over both preferences: two steps, with the extra
            // step-1 image and the step-3 image hidden.
            if (isPb40) {
                step1sImage.setVisibility(View.GONE);
                // The step number is prefixed to the localized string, giving for example "1."
                // followed by the text.
                step1Text.setText(String.format("1.%s", getResources().getString(R.string.str_open_cover_chg_paper3)));
                step1Image.setImageResource(R.mipmap.pic_product_step_pb40_change1);
                step2Text.setText(String.format("2.%s", getResources().getString(R.string.str_open_cover_chg_paper4)));
                step2Image.setImageResource(R.mipmap.pic_product_step_pb40_change2);
                step3Image.setVisibility(View.GONE);
            } else {
                // The defaults are paper type 0 and device type 2. With nothing stored, the flow
                // reaches the last branch with paper type 0, which shows three steps.
                int paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                // Any device type other than 2, not only 0, takes this three-step path with the
                // extra step-1 image shown.
                if (deviceType != 2) {
                    step1sImage.setVisibility(View.VISIBLE);

                    step1Text.setText(String.format("1.%s", getResources().getString(R.string.str_open_cover_chg_paper)));
                    step1Image.setImageResource(R.mipmap.afron_bg_dakaisheb_nor);
                    step1sImage.setImageResource(R.mipmap.afron_bg_charu_nor);

                    step2Text.setText(String.format("2.%s", getResources().getString(R.string.str_open_cover_chg_paper2)));
                    step2Image.setImageResource(R.mipmap.afron_bg_jiaochenfrou_s_nor);

                    step3Image.setVisibility(View.VISIBLE);
                    step3Image.setImageResource(R.mipmap.afron_bg_jiaochenfive_s_nor);
                } else {
                    step1sImage.setVisibility(View.GONE);

                    // Within device type 2, paper type 0 picks the first string and image set. Any
                    // other paper type picks the alternate set.
                    step1Text.setText(String.format("1.%s", getResources().getString(paperType == 0
                            ? R.string.str_open_cover_chg_paper : R.string.str_open_cover_chg_paper3)));
                    step1Image.setImageResource(paperType == 0
                            ? R.mipmap.afron_bg_jiaochenthere_nor : R.mipmap.afron_bg_jiaochenone_nor);

                    step2Text.setText(String.format("2.%s", getResources().getString(paperType == 0
                            ? R.string.str_open_cover_chg_paper2 : R.string.str_open_cover_chg_paper4)));
                    step2Image.setImageResource(paperType == 0
                            ? R.mipmap.afron_bg_jiaochenfrou_nor : R.mipmap.afron_bg_jiaochentwo_nor);

                    // The third step is shown only for paper type 0, so other paper types show two
                    // steps.
                    step3Image.setVisibility(paperType == 0
                            ? View.VISIBLE : View.GONE);
                    // The step-3 image is assigned even when it is hidden, so it is ready if a
                    // later refresh shows it.
                    step3Image.setImageResource(R.mipmap.afron_bg_jiaochenfive_nor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        step1Text = findViewById(R.id.tvStep1);
        step2Text = findViewById(R.id.tvStep2);
        step1Image = findViewById(R.id.imgStep1);
        step1sImage = findViewById(R.id.imgStep1s);
        step2Image = findViewById(R.id.imgStep2);
        step3Image = findViewById(R.id.imgStep3);

        findViewById(R.id.imgClose).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onViewClick);

        refreshSteps();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            refreshSteps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        // Both buttons only dismiss; repeated fast taps are filtered just above.
        if (id == R.id.imgClose || id == R.id.tvSure) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_out_of_paper_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The height is 85% of the app height; for example, 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
