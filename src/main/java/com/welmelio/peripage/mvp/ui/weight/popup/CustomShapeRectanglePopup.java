/*
 * Bottom sheet for editing a rectangle shape sticker's fill color, border color, line width and
 * corner value. onCreate binds the views, sends every clickable view to onButtonClick, and then
 * shows the entity's current values through swatch selection and the two counters. Each edit
 * writes into the ShapeStickerInfoEntity given to the constructor. Every click except the two
 * close actions then posts a MessageEvent with code 10206 carrying that same entity on the default
 * EventBus. The counters' TextViews hold the current numbers between clicks: each plus or minus
 * click parses its text, clamps the value and writes it back.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomShapeRectanglePopup extends BaseBottomPopupView {
    /**
     * Shared mutable entity: the setters change this instance in place, so the caller's reference
     * already holds every edit by the time the event is posted.
     */
    private ShapeStickerInfoEntity stickerInfo;
    private LinearLayout cornersLayout;
    /**
     * Within each group the selected swatch is the one whose hex string matches the current color
     * ignoring case; if the color matches no swatch, none is selected.
     */
    private ImageView fillColor000000View, fillColor333333View, fillColor666666View, fillColor999999View, fillColorCcccccView, fillColorTransparentView;
    private ImageView borderColor000000View, borderColor333333View, borderColor666666View, borderColor999999View, borderColorCcccccView, borderColorTransparentView;
    private ImageView lineWidthReduceView, lineWidthAddView;
    private TextView lineWidthText;
    private ImageView cornersReduceView, cornersAddView;
    private TextView cornersText;

    /**
     * Only stores the entity; onCreate dereferences it, so it must be non-null by then.
     */
    public CustomShapeRectanglePopup(Context context, ShapeStickerInfoEntity shapeStickerInfoEntity) {
        super(context);

        this.stickerInfo = shapeStickerInfoEntity;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 85% of the app height, e.g. 2000 px gives (int) 1700.0 = 1700.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85F);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.cornersLayout = findViewById(R.id.llRectangleCorners);

        this.fillColor000000View = findViewById(R.id.imgFillColor000000);
        this.fillColor333333View = findViewById(R.id.imgFillColor333333);
        this.fillColor666666View = findViewById(R.id.imgFillColor666666);
        this.fillColor999999View = findViewById(R.id.imgFillColor999999);
        this.fillColorCcccccView = findViewById(R.id.imgFillColorCCCCCC);
        this.fillColorTransparentView = findViewById(R.id.imgFillColor00000000);

        this.borderColor000000View = findViewById(R.id.imgBorderColor000000);
        this.borderColor333333View = findViewById(R.id.imgBorderColor333333);
        this.borderColor666666View = findViewById(R.id.imgBorderColor666666);
        this.borderColor999999View = findViewById(R.id.imgBorderColor999999);
        this.borderColorCcccccView = findViewById(R.id.imgBorderColorCCCCCC);
        this.borderColorTransparentView = findViewById(R.id.imgBorderColor00000000);

        this.lineWidthReduceView = findViewById(R.id.imgLineWidthReduce);
        this.lineWidthText = findViewById(R.id.tvLineWidth);
        this.lineWidthAddView = findViewById(R.id.imgLineWidthAdd);

        this.cornersReduceView = findViewById(R.id.imgCornersReduce);
        this.cornersText = findViewById(R.id.tvCorners);
        this.cornersAddView = findViewById(R.id.imgCornersAdd);

        // Close and topView both dismiss, and onButtonClick skips the change event for these two
        // ids.
        findViewById(R.id.imgClose).setOnClickListener(this::onButtonClick);

        findViewById(R.id.topView).setOnClickListener(this::onButtonClick);

        this.fillColor000000View.setOnClickListener(this::onButtonClick);
        this.fillColor333333View.setOnClickListener(this::onButtonClick);
        this.fillColor666666View.setOnClickListener(this::onButtonClick);
        this.fillColor999999View.setOnClickListener(this::onButtonClick);
        this.fillColorCcccccView.setOnClickListener(this::onButtonClick);
        this.fillColorTransparentView.setOnClickListener(this::onButtonClick);

        this.borderColor000000View.setOnClickListener(this::onButtonClick);
        this.borderColor333333View.setOnClickListener(this::onButtonClick);
        this.borderColor666666View.setOnClickListener(this::onButtonClick);
        this.borderColor999999View.setOnClickListener(this::onButtonClick);
        this.borderColorCcccccView.setOnClickListener(this::onButtonClick);
        this.borderColorTransparentView.setOnClickListener(this::onButtonClick);

        this.lineWidthReduceView.setOnClickListener(this::onButtonClick);
        this.lineWidthAddView.setOnClickListener(this::onButtonClick);

        this.cornersReduceView.setOnClickListener(this::onButtonClick);
        this.cornersAddView.setOnClickListener(this::onButtonClick);

        // These values are read once to set up the UI; after this the counters' text, not the
        // entity, drives the plus and minus logic.
        int type = this.stickerInfo.getType();
        int corners = this.stickerInfo.getCorners();
        String fillColor = this.stickerInfo.getFillColor();
        int lineWidth = this.stickerInfo.getLineWidth();
        String borderColor = this.stickerInfo.getBorderColor();

        // 圆角设置只在 type 为 2 时显示
        this.cornersLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        // 圆角
        this.cornersText.setText(String.valueOf(corners));
        // Minus is dimmed and disabled at or below 1, plus at or above 16, matching the clamps in
        // onButtonClick. A stored value outside the range is shown unchanged until a click:
        // corners 0 shows "0", and a plus click turns it into 1.
        this.cornersReduceView.setAlpha(corners <= 1 ? 0.3F : 1.0F);
        this.cornersReduceView.setClickable(!(corners <= 1));
        this.cornersAddView.setAlpha(corners >= 16 ? 0.3F : 1.0F);
        this.cornersAddView.setClickable(!(corners >= 16));

        // 填充
        setFillColor(fillColor);

        // 宽度
        this.lineWidthText.setText(String.valueOf(lineWidth));
        // Line width uses the same scheme with bounds 1 and 20.
        this.lineWidthReduceView.setAlpha(lineWidth <= 1 ? 0.3F : 1.0F);
        this.lineWidthReduceView.setClickable(!(lineWidth <= 1));
        this.lineWidthAddView.setAlpha(lineWidth >= 20 ? 0.3F : 1.0F);
        this.lineWidthAddView.setClickable(!(lineWidth >= 20));

        // 边框颜色
        setBorderColor(borderColor);
    }

    /**
     * Recomputes the selected state of all six fill swatches from scratch instead of toggling,
     * then stores the color. The same method serves both initialization and swatch clicks.
     */
    private void setFillColor(String fillColor) {
        this.fillColor000000View.setSelected(fillColor.equalsIgnoreCase("#000000"));
        this.fillColor333333View.setSelected(fillColor.equalsIgnoreCase("#333333"));
        this.fillColor666666View.setSelected(fillColor.equalsIgnoreCase("#666666"));
        this.fillColor999999View.setSelected(fillColor.equalsIgnoreCase("#999999"));
        this.fillColorCcccccView.setSelected(fillColor.equalsIgnoreCase("#CCCCCC"));
        this.fillColorTransparentView.setSelected(fillColor.equalsIgnoreCase("#00000000"));

        this.stickerInfo.setFillColor(fillColor);
    }

    /**
     * Border counterpart of setFillColor, with the same matching and write-back.
     */
    private void setBorderColor(String borderColor) {
        this.borderColor000000View.setSelected(borderColor.equalsIgnoreCase("#000000"));
        this.borderColor333333View.setSelected(borderColor.equalsIgnoreCase("#333333"));
        this.borderColor666666View.setSelected(borderColor.equalsIgnoreCase("#666666"));
        this.borderColor999999View.setSelected(borderColor.equalsIgnoreCase("#999999"));
        this.borderColorCcccccView.setSelected(borderColor.equalsIgnoreCase("#CCCCCC"));
        this.borderColorTransparentView.setSelected(borderColor.equalsIgnoreCase("#00000000"));

        this.stickerInfo.setBorderColor(borderColor);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_shape_rectangle_popup;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Single click handler for every view registered in onCreate; it dispatches on view id and has
     * no fast-click guard.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
            case R.id.topView:
                dismiss();
                break;
            case R.id.imgFillColor000000:
                setFillColor("#000000");
                break;
            case R.id.imgFillColor333333:
                setFillColor("#333333");
                break;
            case R.id.imgFillColor666666:
                setFillColor("#666666");
                break;
            case R.id.imgFillColor999999:
                setFillColor("#999999");
                break;
            case R.id.imgFillColorCCCCCC:
                setFillColor("#CCCCCC");
                break;
            case R.id.imgFillColor00000000:
                setFillColor("#00000000");
                break;
            case R.id.imgBorderColor000000:
                setBorderColor("#000000");
                break;
            case R.id.imgBorderColor333333:
                setBorderColor("#333333");
                break;
            case R.id.imgBorderColor666666:
                setBorderColor("#666666");
                break;
            case R.id.imgBorderColor999999:
                setBorderColor("#999999");
                break;
            case R.id.imgBorderColorCCCCCC:
                setBorderColor("#CCCCCC");
                break;
            case R.id.imgBorderColor00000000:
                setBorderColor("#00000000");
                break;
            case R.id.imgLineWidthReduce:
                // The current value comes from the displayed text through extractNumber, not from
                // the entity. Plus is re-enabled before any check, since a decrement leaves room
                // to grow.
                int lineWidthValueReduce = Integer.parseInt(CommonUtil.getInstance().extractNumber(lineWidthText.getText().toString().trim()));
                lineWidthAddView.setAlpha(1.0F);
                lineWidthAddView.setClickable(true);
                if (lineWidthValueReduce > 1) {
                    lineWidthValueReduce--;
                }
                // This check also lifts values below 1: text "0" is not decremented by the first
                // check and becomes 1 here. Text "2" becomes 1, minus is disabled, and the entity
                // gets 1.
                if (lineWidthValueReduce <= 1) {
                    lineWidthReduceView.setAlpha(0.3F);
                    lineWidthReduceView.setClickable(false);
                    lineWidthValueReduce = 1;
                }
                lineWidthText.setText(String.valueOf(lineWidthValueReduce));

                // Writes the clamped value, so the event posted below carries it.
                stickerInfo.setLineWidth(lineWidthValueReduce);
                break;
            case R.id.imgLineWidthAdd:
                // Mirror of the minus case: "19" becomes 20 and plus is disabled; "25" is not
                // incremented and is clamped to 20.
                int lineWidthValueAdd = Integer.parseInt(CommonUtil.getInstance().extractNumber(lineWidthText.getText().toString().trim()));
                lineWidthReduceView.setAlpha(1.0F);
                lineWidthReduceView.setClickable(true);
                if (lineWidthValueAdd < 20) {
                    lineWidthValueAdd++;
                }
                if (lineWidthValueAdd >= 20) {
                    lineWidthAddView.setAlpha(0.3F);
                    lineWidthAddView.setClickable(false);
                    lineWidthValueAdd = 20;
                }
                lineWidthText.setText(String.valueOf(lineWidthValueAdd));

                stickerInfo.setLineWidth(lineWidthValueAdd);
                break;
            case R.id.imgCornersReduce:
                // Same clamping as line width with bounds 1 and 16: "2" becomes 1 and disables
                // minus.
                int cornersValueReduce = Integer.parseInt(CommonUtil.getInstance().extractNumber(cornersText.getText().toString().trim()));
                cornersAddView.setAlpha(1.0F);
                cornersAddView.setClickable(true);
                if (cornersValueReduce > 1) {
                    cornersValueReduce--;
                }
                if (cornersValueReduce <= 1) {
                    cornersReduceView.setAlpha(0.3F);
                    cornersReduceView.setClickable(false);
                    cornersValueReduce = 1;
                }
                cornersText.setText(String.valueOf(cornersValueReduce));

                stickerInfo.setCorners(cornersValueReduce);
                break;
            case R.id.imgCornersAdd:
                // "15" becomes 16 and disables plus; any higher text is clamped to 16.
                int cornersValueAdd = Integer.parseInt(CommonUtil.getInstance().extractNumber(cornersText.getText().toString().trim()));
                cornersReduceView.setAlpha(1.0F);
                cornersReduceView.setClickable(true);
                if (cornersValueAdd < 16) {
                    cornersValueAdd++;
                }
                if (cornersValueAdd >= 16) {
                    cornersAddView.setAlpha(0.3F);
                    cornersAddView.setClickable(false);
                    cornersValueAdd = 16;
                }
                cornersText.setText(String.valueOf(cornersValueAdd));

                stickerInfo.setCorners(cornersValueAdd);
                break;
        }

        // Posted after every other click, including a click on a swatch that is already selected,
        // so subscribers may get an event with no change.
        if (v.getId() != R.id.imgClose && v.getId() != R.id.topView) {
            MessageEvent messageEvent = new MessageEvent(10206, stickerInfo);
            EventBus.getDefault().post(messageEvent);
        }
    }
}
