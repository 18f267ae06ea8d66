/*
 * Shows a bottom sheet of five fixed auto-off durations (20 minutes and 1, 3, 6 and 24 hours),
 * highlights the one matching the minute count passed in, and reports the tapped choice in minutes
 * to a ShutTimeListener before closing. The caller supplies the current value and the callback
 * through the constructor. onCreate then finds the five option views, builds their labels from the
 * minute and hour strings, and paints them all black before painting the preset green. It also
 * wires one click handler per option, plus a cancel button that closes without calling the
 * listener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomDeviceShutTimePopup extends BaseBottomPopupView {
    /**
     * May be null; every option handler checks it before calling, so a null listener still lets a
     * tap recolor and close the sheet.
     */
    private ShutTimeListener timeListener;
    /**
     * Matched only against 20, 60, 180, 360 and 1439, so any other value, such as 0 or 120, leaves
     * every option black.
     */
    private final int selectedMinutes; // 当前已选中的时间，用于初始化样式

    /**
     * Assigned in onCreate and read by the click handlers, so they are valid only after onCreate
     * has run.
     */
    private TextView tv20min, tv1hour, tv3hour, tv6hour, tv24hour;

    public CustomDeviceShutTimePopup(Context context, int selectedMinutes, ShutTimeListener timeListener) {
        super(context);
        this.timeListener=timeListener;
        this.selectedMinutes = selectedMinutes;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv20min, tv1hour, tv3hour, tv6hour, tv24hour and tvCancel,
        // because onCreate looks each one up and calls methods on it.
        return R.layout.view_custom_device_shut_time_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Capping the width at the app width lets the sheet span the whole screen width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv20min = findViewById(R.id.tv20min);
        tv1hour = findViewById(R.id.tv1hour);
        tv3hour = findViewById(R.id.tv3hour);
        tv6hour = findViewById(R.id.tv6hour);
        tv24hour=findViewById(R.id.tv24hour);

        // Cancel only dismisses, so the listener is never told and the previous selection stands.
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);

        // Each label is the number prefixed to the localized unit string, so "20" followed by the
        // minute string gives the first option's text.
        tv20min.setText(String.format("20%s", getResources().getString(R.string.minute)));
        tv1hour.setText(String.format("1%s", getResources().getString(R.string.hour)));
        tv3hour.setText(String.format("3%s", getResources().getString(R.string.hour)));
        tv6hour.setText(String.format("6%s", getResources().getString(R.string.hour)));
        tv24hour.setText(String.format("24%s", getResources().getString(R.string.hour)));

        // Every option is reset to black first, so the branches below only need to turn the single
        // matching option green.
        tv20min.setTextColor(getResources().getColor(R.color.color000000));
        tv1hour.setTextColor(getResources().getColor(R.color.color000000));
        tv3hour.setTextColor(getResources().getColor(R.color.color000000));
        tv6hour.setTextColor(getResources().getColor(R.color.color000000));
        tv24hour.setTextColor(getResources().getColor(R.color.color000000));

        // ⭐初始化已选中的样式
        if (selectedMinutes == 20) {
            tv20min.setTextColor(getResources().getColor(R.color.color3FAC33));
        } else if (selectedMinutes == 60) {
            tv1hour.setTextColor(getResources().getColor(R.color.color3FAC33));
        } else if (selectedMinutes == 180) {
            tv3hour.setTextColor(getResources().getColor(R.color.color3FAC33));
        } else if (selectedMinutes == 360) {
            tv6hour.setTextColor(getResources().getColor(R.color.color3FAC33));
        }else if (selectedMinutes == 1439) {
            tv24hour.setTextColor(getResources().getColor(R.color.color3FAC33));
        }

        // Each option handler follows the same order: skip the tap when isFastClick reports true
        // for this view id, recolor so only the tapped option is green, notify the listener, then
        // dismiss.
        findViewById(R.id.tv20min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 忽略重复点击
                if (ClickUtils.isFastClick(view.getId())) return;

                tv20min.setTextColor(getResources().getColor(R.color.color3FAC33));
                tv1hour.setTextColor(getResources().getColor(R.color.color000000));
                tv3hour.setTextColor(getResources().getColor(R.color.color000000));
                tv6hour.setTextColor(getResources().getColor(R.color.color000000));
                tv24hour.setTextColor(getResources().getColor(R.color.color000000));
                if(timeListener!=null){
                    // Reports 20 minutes, the same value the preset check above uses to highlight
                    // this option.
                    timeListener.onTimeSelected(20);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv1hour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;
                tv20min.setTextColor(getResources().getColor(R.color.color000000));
                tv1hour.setTextColor(getResources().getColor(R.color.color3FAC33));
                tv3hour.setTextColor(getResources().getColor(R.color.color000000));
                tv6hour.setTextColor(getResources().getColor(R.color.color000000));
                tv24hour.setTextColor(getResources().getColor(R.color.color000000));
                if(timeListener!=null){
                    // Reports 60 minutes for the 1-hour option.
                    timeListener.onTimeSelected(60);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv3hour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;

                tv20min.setTextColor(getResources().getColor(R.color.color000000));
                tv1hour.setTextColor(getResources().getColor(R.color.color000000));
                tv3hour.setTextColor(getResources().getColor(R.color.color3FAC33));
                tv6hour.setTextColor(getResources().getColor(R.color.color000000));
                tv24hour.setTextColor(getResources().getColor(R.color.color000000));
                if(timeListener!=null){
                    // Reports 180 minutes, that is 3 × 60.
                    timeListener.onTimeSelected(180);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv6hour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;

                tv20min.setTextColor(getResources().getColor(R.color.color000000));
                tv1hour.setTextColor(getResources().getColor(R.color.color000000));
                tv3hour.setTextColor(getResources().getColor(R.color.color000000));
                tv6hour.setTextColor(getResources().getColor(R.color.color3FAC33));
                tv24hour.setTextColor(getResources().getColor(R.color.color000000));
                if(timeListener!=null){
                    // Reports 360 minutes, that is 6 × 60.
                    timeListener.onTimeSelected(360);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv24hour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;

                tv20min.setTextColor(getResources().getColor(R.color.color000000));
                tv1hour.setTextColor(getResources().getColor(R.color.color000000));
                tv3hour.setTextColor(getResources().getColor(R.color.color000000));
                tv6hour.setTextColor(getResources().getColor(R.color.color000000));
                tv24hour.setTextColor(getResources().getColor(R.color.color3FAC33));
                if(timeListener!=null){
                    // Reports 1439 rather than 1440, matching the preset check, so reopening the
                    // sheet with this value highlights the 24-hour option.
                    timeListener.onTimeSelected(1439);
                }
                dismiss();
            }
        });
    }

    /**
     * Both lifecycle overrides only delegate to the base class.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Public with a View parameter so it can be passed as a method reference to
     * setOnClickListener.
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Implementations receive one of exactly five minute values: 20, 60, 180, 360 or 1439.
     */
    public interface ShutTimeListener{

        void onTimeSelected(int minutes);

    }
}
