/*
 * Bottom sheet that walks the user through Bluetooth setup in two steps and shows a tabbed pager
 * of device images. onCreate binds the views, pushes the Bluetooth row below the status bar and,
 * when the presenter is a CommonFragmentPresenter, asks it for the switch images;
 * setSwitchImageData fills the pager and tabs when it is handed such a list. onStepClick drives
 * the rest: the next-step text turns the sheet into its second step, the Bluetooth row reports
 * selection 0 to the listener and closes, and the close icon only dismisses. The listener is
 * dropped on dismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SwitchImageEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SwitchImagePageAdapter;
import com.welmelio.peripage.mvp.ui.weight.DrawableSpan;
import com.welmelio.peripage.mvp.ui.weight.RtlViewPager;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.ScreenUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomBluetoothTipsPopup extends BaseBottomPopupView implements ItemClickListener {
    /**
     * Kept only so onCreate can request the switch images; other presenter types get no request,
     * and the pager stays empty unless setSwitchImageData is called.
     */
    private BasePresenter presenter;

    private LinearLayout bluetoothLayout;
    private ImageView stepTwoImage;
    private CardView deviceCover;

    private TextView stepsTitle;
    private TextView stepsTwo;
    private TextView stepOneHint;
    private TextView stepTwoHint;
    private ImageView deviceIcon;

    private TextView nextSteps;
    private Space stepSpace;
    private LinearLayout slideLayout;
    private RtlViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Told when the Bluetooth row is tapped; cleared in onDismiss, so a dismissed popup reports
     * nothing.
     */
    private OnSelectListener listener;


    public CustomBluetoothTipsPopup(Context context, BasePresenter presenter, OnSelectListener listener) {
        super(context);
        this.listener=listener;
        this.presenter=presenter;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_bluetooth_tips_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        stepsTitle =findViewById(R.id.tvStepsTitle);
        stepsTwo=findViewById(R.id.tvSteps2);
        nextSteps =findViewById(R.id.tvNextSteps);
        bluetoothLayout =findViewById(R.id.llBluetooth);
        stepOneHint= findViewById(R.id.tvSteps1Hint);
        stepTwoHint=findViewById(R.id.tvSteps2Hint);
        deviceIcon=findViewById(R.id.imgDeviceIcon);
        deviceCover=findViewById(R.id.cvDeviceCover);

        slideLayout =findViewById(R.id.llSlide);
        tabLayout=findViewById(R.id.tabLayout);
        viewPager =findViewById(R.id.viewPager);
        stepTwoImage=findViewById(R.id.imgSteps2);
        stepSpace=findViewById(R.id.spaceStep);

        // The Bluetooth row gets a top margin equal to the status bar height and a bottom margin
        // of dp_13, turned into pixels by getDimension.
        int stepsTwoMargin=(int) getResources().getDimension(R.dimen.dp_13);
        int statusHeight= ScreenUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) bluetoothLayout.getLayoutParams();
        params.setMargins(0,statusHeight,0,stepsTwoMargin);

        // Only this presenter type supplies switch images; with any other type the request is
        // skipped.
        if(presenter instanceof CommonFragmentPresenter){
            ((CommonFragmentPresenter) presenter).getSwitchImage();
        }
        tabLayout.setLongClickable(false);


        // All three views share onStepClick, which branches on the clicked view's id.
        findViewById(R.id.tvNextSteps).setOnClickListener(this::onStepClick);
        findViewById(R.id.llBluetooth).setOnClickListener(this::onStepClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onStepClick);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Dropping the listener here means a late click on the Bluetooth row after dismissal calls
        // nothing.
        if(listener !=null){
            listener =null;
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
    /**
     * Handles three ids in order (close, next step, Bluetooth row); any other id does nothing.
     */
    public void onStepClick(View view){

        // Ignores taps that ClickUtils reports as too fast, so a double tap cannot run a branch
        // twice.
        if(ClickUtils.isFastClick(view)){
            return;
        }
        int id=view.getId();
        if(id==R.id.imgClose) {
            dismiss();
            return;
        }

        // Moves the sheet to step two: the step-one hint, device cover, spacer, next-step button
        // and image pager are hidden, and the step-two text, hint and image are shown.
        if(id==R.id.tvNextSteps){
            stepsTitle.setText(R.string.bluetooth_steps2);
            deviceIcon.setVisibility(View.VISIBLE);
            // Builds "click  ，  <hint>" so the full-width comma sits between the two strings with
            // spaces on both sides.
            String deviceIconText = getResources().getString(R.string.str_click) + "  ，  " + getResources().getString(R.string.bluetooth_steps2_hint2);
            SpannableStringBuilder stepsTwoSpannable = new SpannableStringBuilder(deviceIconText);
            // Each full-width comma found in the text gets its own icon span, so a comma inside
            // either resource string would also show the device icon.
            Pattern pattern = Pattern.compile("，");//设备图标
            Matcher matcher = pattern.matcher(deviceIconText);
            while (matcher.find()) {
                Drawable hintStepOneDrawable = getContext().getResources().getDrawable(R.mipmap.hw_icon_home_tjsb_30);
                // The bounds use the drawable's minimum size, so the icon is drawn at its own size
                // and not scaled to the text.
                hintStepOneDrawable.setBounds(0, 0, hintStepOneDrawable.getMinimumWidth(), hintStepOneDrawable.getMinimumHeight());
                DrawableSpan drawableSpan = new DrawableSpan(hintStepOneDrawable);
                stepsTwoSpannable.setSpan(drawableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stepsTwo.setText(stepsTwoSpannable);
            // The Bluetooth row is made visible here, so in step two it can be tapped to report
            // selection 0.
            bluetoothLayout.setVisibility(View.VISIBLE);
            stepsTwo.setVisibility(View.VISIBLE);
            stepTwoHint.setVisibility(View.VISIBLE);
            stepTwoImage.setVisibility(View.VISIBLE);
            stepSpace.setVisibility(View.GONE);
            nextSteps.setVisibility(View.GONE);
            stepOneHint.setVisibility(View.GONE);
            deviceCover.setVisibility(View.GONE);
            slideLayout.setVisibility(View.GONE);
            return;
        }

        // Reports index 0 with empty text before dismissing; the order matters because onDismiss
        // clears the listener.
        if(id==R.id.llBluetooth){
            if(listener!=null){
                listener.onSelect(0,"");
            }
            dismiss();
        }


    }

    /**
     * A null or empty list leaves the pager and tabs as they were.
     */
    public void setSwitchImageData(List<SwitchImageEntity> list) {
        if(list != null && list.size()>0){

            ArrayList<String> bannerUrl=new ArrayList<>();
            String[] bannerTitle=new String[list.size()];
            for(int i=0;i< list.size();i++){

                SwitchImageEntity entity= list.get(i);
                bannerUrl.add(entity.getImage_uri());
                String title=entity.getName();
                // Any title that contains "A9" gets the series string appended in parentheses, for
                // example "X A9" becomes "X A9(<series>)".
                if(title.contains("A9")){
                    title =title+"("+getContext().getResources().getString(R.string.bluetooth_device_Series)+")";
                }
                bannerTitle[i]=title;
            }
            SwitchImagePageAdapter imagePageAdapter=new SwitchImagePageAdapter(bannerUrl,bannerTitle);

            viewPager.setAdapter(imagePageAdapter);
            // Keeps every page in memory: with 4 entries the offscreen limit is 4, more than
            // enough to hold them all.
            viewPager.setOffscreenPageLimit(bannerTitle.length);
            tabLayout.setupWithViewPager(viewPager);

            // The scroll is posted so it runs after the tabs have been laid out; on an unlaid-out
            // strip there is nothing to scroll.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        int langId = LanguageManager.getInstance().getCurrentLanguageId();
                        // language 18 starts the tabs scrolled to the right, all others to the left
                        tabLayout.fullScroll(langId == 18 ? TabLayout.FOCUS_RIGHT : TabLayout.FOCUS_LEFT);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
