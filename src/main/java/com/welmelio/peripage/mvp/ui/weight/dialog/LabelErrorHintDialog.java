/*
 * Shows a non-cancellable label-paper error dialog with buttons to buy paper, confirm, go home or
 * close, each of which first drops fast repeat taps through ClickUtils. After displaying, show()
 * calls requestAdvPaperList(4, this), passing the dialog as the ItemClickListener. The result
 * arrives in onCustomItemClick, which binds it through bindAdvPaper. The bound advPaperEntity
 * decides whether the buy button is visible and supplies the URL that the buy button opens.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import callback.ItemClickListener;
import com.jess.arms.integration.AppManager;
import app.printer2.DeviceManager;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class LabelErrorHintDialog extends BaseWindowDialog implements ItemClickListener {
    private TextView buyButton;
    /**
     * Null until a result is bound; while it is null, a buy click does nothing beyond reporting
     * the event.
     */
    private AdvPaperEntity advPaperEntity;

    public LabelErrorHintDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        buyButton  = findViewById(R.id.tvBuyPaper);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                String eventName = "";

                // The analytics event name depends on whether the connected device is in the A40
                // series. It is reported before any URL is opened and whether or not one is.
                if (DeviceManager.getInstance().isCurrentA40Series()) {
                    eventName = "buy_A4小纸宽_标签打印_纸张错误";
                } else {
                    eventName = "buy_迷你_标签打印_纸张错误";
                }

                if (!TextUtils.isEmpty(eventName)) {
                    EventReporter.getInstance().reportLanguageEvent(eventName);
                }

                try {
                    // Uses the same condition as bindAdvPaper applies for visibility: at least one
                    // of the two buy URIs must be non-empty.
                    if (advPaperEntity != null) {
                        if (!TextUtils.isEmpty(advPaperEntity.getBuy_uri()) || !TextUtils.isEmpty(advPaperEntity.getApp_buy_uri())) {
                            // buildBuyUrl gets an empty first argument plus the bound entity, and
                            // the resulting URL is opened with the dialog's context.
                            String url = CommonUtil.getInstance().buildBuyUrl("", advPaperEntity);
                            CommonUtil.getInstance().openUrl(getContext(), url, "");

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                // Confirm closes LabelPrintActivity through AppManager and then dismisses this
                // dialog.
                AppManager.getAppManager().killActivity(LabelPrintActivity.class);
                dismiss();
            }
        });

        findViewById(R.id.imgHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                // The home icon and the go-home text act the same way: AppManager.killAll with
                // MainActivity, then dismiss.
                AppManager.getAppManager().killAll(MainActivity.class);
                dismiss();
            }
        });

        findViewById(R.id.tvGoHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                AppManager.getAppManager().killAll(MainActivity.class);
                dismiss();
            }
        });

        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }

                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_label_error_hint;
    }


    /**
     * The entity is stored before the view update. If buyButton is still null, the caught
     * exception leaves the entity bound but the visibility unchanged. A null entity hides the
     * button with GONE.
     */
    public void bindAdvPaper(AdvPaperEntity advPaperEntity) {
        try {
            this.advPaperEntity = advPaperEntity;

            buyButton.setVisibility(advPaperEntity != null
                            &&
                            (!TextUtils.isEmpty(advPaperEntity.getBuy_uri()) ||
                                    !TextUtils.isEmpty(advPaperEntity.getApp_buy_uri()))
                    ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomItemClick(Object result) {
        // result must be an AdvPaperEntity or null, because the cast sits outside bindAdvPaper's
        // try block.
        bindAdvPaper((AdvPaperEntity) result);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);

        super.show();


        // The request starts only once the dialog is visible. Until its result arrives, the buy
        // button keeps the visibility set in the layout.
        try {
            requestAdvPaperList(4, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
