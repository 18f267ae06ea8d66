/*
 * Part-shadow popup where the user picks a paper size and chooses whether an image fits the paper
 * or prints at actual size. The paper size is stored as an int under the preference
 * a4BigPaperTypePopup, using the codes 0 for A4, 1 for Letter, 2 for Legal, 4 for A5 and 5 for B5.
 * The layout mode starts from the ImageModel and defaults to fit when the model is null.
 * handleClick keeps each group to a single selection. Confirming reports an analytics event, saves
 * the paper code and passes the fit choice to the listener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.Map;

import callback.ItemClickListener;

public class CustomA4BigImageHintBottomPopup extends BasePartShadowPopupView {

    /**
     * When true, the close button also notifies the listener, with the arguments (false, "true").
     */
    private boolean callbackOnClose ;
    private ItemClickListener listener;
    private ImageModel model;


    LinearLayout wrapContentLayout;
    TextView letterOption,legalOption,a4Option,a5Option,b5Option;
    LinearLayout fullSizeLayout;

    public CustomA4BigImageHintBottomPopup(Context context, boolean callbackOnClose, ImageModel model, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.model = model;
        this.callbackOnClose = callbackOnClose;
    }



    @Override
    protected void onCreate() {
        super.onCreate();

        letterOption = findViewById(R.id.tvLetter);
        legalOption = findViewById(R.id.tvLegal);
        a4Option = findViewById(R.id.tvA4);
        a5Option = findViewById(R.id.tvA5);
        b5Option = findViewById(R.id.tvB5);

        fullSizeLayout = findViewById(R.id.llFullSize);
        wrapContentLayout = findViewById(R.id.llWrapContent);

        // Defaults to 1 (Letter) when unset. A stored value other than 0, 1, 2, 4 or 5 leaves no
        // paper option selected.
        int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

        letterOption.setSelected(paperType == 1);
        legalOption.setSelected(paperType == 2);
        a4Option.setSelected(paperType == 0);
        a5Option.setSelected(paperType == 4);
        b5Option.setSelected(paperType == 5);
        // A null model counts as wrap-content, so exactly one of the two layout options starts
        // selected.
        fullSizeLayout.setSelected(model != null && !model.isWrapContent());
        wrapContentLayout.setSelected(model == null || model.isWrapContent());

        findViewById(R.id.imgClose).setOnClickListener(this::handleClick);
        findViewById(R.id.imgConfirm).setOnClickListener(this::handleClick);

        letterOption.setOnClickListener(this::handleClick);
        legalOption.setOnClickListener(this::handleClick);
        a4Option.setOnClickListener(this::handleClick);
        a5Option.setOnClickListener(this::handleClick);
        b5Option.setOnClickListener(this::handleClick);

        fullSizeLayout.setOnClickListener(this::handleClick);
        wrapContentLayout.setOnClickListener(this::handleClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    public void handleClick(View view){


        int id = view.getId();
        if (id == R.id.imgClose) {
            if (callbackOnClose && listener != null) {
                // The second argument "true" marks a close, as opposed to the "false" sent on
                // confirm.
                listener.onCustomItemClick(false, "true");
            }
            dismiss();

        } else if (id == R.id.imgConfirm) {
            Map<String, String> params = new HashMap<>();
            // The event's type parameter takes one label when wrap-content is selected and another
            // when full size is selected.
            params.put("type", wrapContentLayout.isSelected() ? "适应纸张" : "实际大小");
            EventReporter.getInstance().reportEvent("首页A4_图片打印_图片打印_排版方式", params);
            // This initial 1 is always overwritten by the chain below.
            int type = 1;
            // Checks run from B5 down to Letter. If none of these four is selected, the type falls
            // to 0, which is A4, even when no option is selected at all. For example, selecting A5
            // gives type 4.
            if (b5Option.isSelected()) {
                type = 5;
            } else if (a5Option.isSelected()) {
                type = 4;
            } else if (legalOption.isSelected()) {
                type = 2;
            } else if (letterOption.isSelected()) {
                type = 1;
            } else {
                type = 0;
            }

            // Saved before the listener runs, so the next popup opens on this paper size.
            PreferencesUtils.putInt("a4BigPaperTypePopup", type);

            if (listener != null) {
                // The first argument is true for fit-to-paper and false for actual size.
                listener.onCustomItemClick(wrapContentLayout.isSelected(), "false");
            }
            dismiss();

        } else if (id == R.id.llFullSize) {
            // The two layout options form a radio pair: clicking the one already selected does
            // nothing.
            if (!fullSizeLayout.isSelected()) {
                fullSizeLayout.setSelected(true);
                wrapContentLayout.setSelected(false);
            }

        } else if (id == R.id.llWrapContent) {
            if (!wrapContentLayout.isSelected()) {
                fullSizeLayout.setSelected(false);
                wrapContentLayout.setSelected(true);
            }

        } else if (id == R.id.tvA4) {
            // Each paper branch clears the other four options, which keeps at most one paper size
            // selected.
            if (!a4Option.isSelected()) {

                letterOption.setSelected(false);
                legalOption.setSelected(false);
                a4Option.setSelected(true);
                a5Option.setSelected(false);
                b5Option.setSelected(false);

            }

        } else if (id == R.id.tvA5) {
            if (!a5Option.isSelected()) {

                letterOption.setSelected(false);
                legalOption.setSelected(false);
                a4Option.setSelected(false);
                a5Option.setSelected(true);
                b5Option.setSelected(false);

            }

        } else if (id == R.id.tvB5) {
            if (!b5Option.isSelected()) {

                letterOption.setSelected(false);
                legalOption.setSelected(false);
                a4Option.setSelected(false);
                a5Option.setSelected(false);
                b5Option.setSelected(true);

            }

        } else if (id == R.id.tvLegal) {
            if (!legalOption.isSelected()) {

                letterOption.setSelected(false);
                legalOption.setSelected(true);
                a4Option.setSelected(false);
                a5Option.setSelected(false);
                b5Option.setSelected(false);

            }

        } else if (id == R.id.tvLetter) {
            if (!letterOption.isSelected()) {

                letterOption.setSelected(true);
                legalOption.setSelected(false);
                a4Option.setSelected(false);
                a5Option.setSelected(false);
                b5Option.setSelected(false);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_big_image_hint_bottom_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup be as wide as the app window.
        return XPopupUtils.getAppWidth(getContext());
    }

}
