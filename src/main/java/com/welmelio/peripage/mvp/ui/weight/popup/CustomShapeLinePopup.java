/*
 * Edits a line shape sticker from a bottom sheet: solid or dotted type, six colour swatches, a
 * width stepper and, for dotted lines only, a spacing stepper. As in the circle editor, each
 * change goes straight into the ShapeStickerInfoEntity given to the constructor. Every click other
 * than the close icon or the top area then posts MessageEvent 10206 with that entity. Line type 0
 * selects the full-line tab, and type 1 selects the dotted tab and reveals the spacing row. Width
 * runs from 1 to 10 and spacing from 1 to 20; each stepper dims and disables the button at its
 * limit.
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

public class CustomShapeLinePopup extends BaseBottomPopupView {

    /**
     * Held by reference from the constructor; the line colour is kept in its border colour field.
     */
    private ShapeStickerInfoEntity stickerInfo;
    private ImageView lineColor000000View, lineColor333333View, lineColor666666View, lineColor999999View,
            lineColorCCCCCCView, lineColor00000000View;
    private ImageView lineWidthReduceView, lineWidthAddView, dottedSpaceReduceView, dottedSpaceAddView;
    /**
     * lineWidthText and dottedSpaceText hold the steppers' working values, which onClick parses
     * back.
     */
    private TextView lineWidthText, dottedSpaceText, fullLineView, dottedLineView;
    /**
     * Visible only while the line type is 1.
     */
    private LinearLayout dottedLineLayout;

    public CustomShapeLinePopup(Context context, ShapeStickerInfoEntity stickerInfo) {
        super(context);
        this.stickerInfo = stickerInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_shape_line_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height, truncated; for example, 1999 px gives 1699.
        int maxHeight = (int) (XPopupUtils.getAppHeight(getContext()) * (0.85f));
        return maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        fullLineView = (TextView) findViewById(R.id.tvFullLine);
        dottedLineView = (TextView) findViewById(R.id.tvDottedLine);
        lineColor000000View = findViewById(R.id.imgColor000000);
        lineColor333333View = (ImageView) findViewById(R.id.imgColor333333);
        lineColor666666View = (ImageView) findViewById(R.id.imgColor666666);
        lineColor999999View = (ImageView) findViewById(R.id.imgColor999999);
        lineColorCCCCCCView = (ImageView) findViewById(R.id.imgColorCCCCCC);
        lineColor00000000View = (ImageView) findViewById(R.id.imgColor00000000);
        lineWidthReduceView = findViewById(R.id.imgLineWidthReduce);
        lineWidthText = findViewById(R.id.tvLineWidth);
        lineWidthAddView = (ImageView) findViewById(R.id.imgLineWidthAdd);
        dottedLineLayout = findViewById(R.id.llDottedLine);
        dottedSpaceReduceView = (ImageView) findViewById(R.id.imgDottedLineSpaceReduce);
        dottedSpaceText = (TextView) findViewById(R.id.tvDottedLineSpace);
        dottedSpaceAddView = (ImageView) findViewById(R.id.imgDottedLineSpaceAdd);

        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.topView).setOnClickListener(this::onClick);

        fullLineView.setOnClickListener(this::onClick);
        dottedLineView.setOnClickListener(this::onClick);

        lineColor000000View.setOnClickListener(this::onClick);
        lineColor333333View.setOnClickListener(this::onClick);
        lineColor666666View.setOnClickListener(this::onClick);
        lineColor999999View.setOnClickListener(this::onClick);
        lineColorCCCCCCView.setOnClickListener(this::onClick);
        lineColor00000000View.setOnClickListener(this::onClick);

        lineWidthReduceView.setOnClickListener(this::onClick);
        lineWidthAddView.setOnClickListener(this::onClick);

        dottedSpaceReduceView.setOnClickListener(this::onClick);
        dottedSpaceAddView.setOnClickListener(this::onClick);

        // The border colour must be non-null, since setLineColor calls equalsIgnoreCase on it.
        int lineType = stickerInfo.getLineType();
        String borderColor = stickerInfo.getBorderColor();
        int lineWidth = stickerInfo.getLineWidth();
        int lineSpace = stickerInfo.getLineSpace();

        // Writes the type back into stickerInfo and shows the spacing row only for type 1; any
        // value other than 0 or 1 selects neither tab.
        setLineType(lineType);
        setLineColor(borderColor);

        // Runs after the listeners are attached, because setOnClickListener makes a view clickable
        // and would undo an earlier setClickable(false); at width 10, plus starts disabled.
        lineWidthText.setText(String.valueOf(lineWidth));
        lineWidthReduceView.setAlpha(lineWidth <= 1 ? 0.3f : 1.0f);
        lineWidthReduceView.setClickable(lineWidth > 1);
        lineWidthAddView.setAlpha(lineWidth >= 10 ? 0.3f : 1.0f);
        lineWidthAddView.setClickable(lineWidth < 10);
        dottedLineLayout.setVisibility(lineType == 1 ? View.VISIBLE : View.GONE);
        // The spacing stepper is set up even while hidden, so switching to dotted shows the stored
        // spacing at once.
        dottedSpaceText.setText(String.valueOf(lineSpace));
        dottedSpaceReduceView.setAlpha(lineSpace <= 1 ? 0.3f : 1.0f);
        dottedSpaceReduceView.setClickable(lineSpace > 1);
        dottedSpaceAddView.setAlpha(lineSpace >= 20 ? 0.3f : 1.0f);
        dottedSpaceAddView.setClickable(lineSpace < 20);
    }

    private void setLineType(int lineType) {
        // Exactly one tab is highlighted for 0 or 1; a type of 2 would highlight none and hide the
        // spacing row.
        fullLineView.setSelected(lineType == 0);
        dottedLineView.setSelected(lineType == 1);
        stickerInfo.setLineType(lineType);

        dottedLineLayout.setVisibility(lineType == 1 ? View.VISIBLE : View.GONE);
    }

    private void setLineColor(String color) {
        lineColor000000View.setSelected(color.equalsIgnoreCase("#000000"));
        lineColor333333View.setSelected(color.equalsIgnoreCase("#333333"));
        lineColor666666View.setSelected(color.equalsIgnoreCase("#666666"));
        lineColor999999View.setSelected(color.equalsIgnoreCase("#999999"));
        lineColorCCCCCCView.setSelected(color.equalsIgnoreCase("#CCCCCC"));
        // The last swatch is matched against "#FFFFFF" and also sets that value, so a stored
        // "#00000000" highlights no swatch.
        lineColor00000000View.setSelected(color.equalsIgnoreCase("#FFFFFF"));
        stickerInfo.setBorderColor(color);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Each branch edits stickerInfo; the post after the switch covers every branch except the two
     * dismiss ones, including the default.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFullLine:
                setLineType(0);
                break;
            case R.id.tvDottedLine:
                setLineType(1);
                break;
            case R.id.imgColor000000:
                setLineColor("#000000");
                break;
            case R.id.imgColor333333:
                setLineColor("#333333");
                break;
            case R.id.imgColor666666:
                setLineColor("#666666");
                break;
            case R.id.imgColor999999:
                setLineColor("#999999");
                break;
            case R.id.imgColorCCCCCC:
                setLineColor("#CCCCCC");
                break;
            case R.id.imgColor00000000:
                setLineColor("#FFFFFF");
                break;
            case R.id.imgLineWidthReduce:
                // Example: label 3 gives 2; label 2 gives 1 and disables minus; at 1 the guard
                // keeps the value at 1. Plus is re-enabled first because any decrement leaves room
                // to grow.
                int lineWidth1 = Integer.parseInt(CommonUtil.getInstance().toNumericText(lineWidthText.getText().toString().trim()));
                lineWidthAddView.setAlpha(1.0f);
                lineWidthAddView.setClickable(true);
                if (lineWidth1 > 1) {
                    lineWidth1--;
                }
                if (lineWidth1 <= 1) {
                    lineWidthReduceView.setAlpha(0.3f);
                    lineWidthReduceView.setClickable(false);
                }
                lineWidthText.setText(String.valueOf(lineWidth1));
                stickerInfo.setLineWidth(lineWidth1);
                break;
            case R.id.imgLineWidthAdd:
                // The upper limit here is 10: 9 becomes 10 and disables plus, while 10 stays 10.
                int lineWidth2 = Integer.parseInt(CommonUtil.getInstance().toNumericText(lineWidthText.getText().toString().trim()));
                lineWidthReduceView.setAlpha(1.0f);
                lineWidthReduceView.setClickable(true);
                if (lineWidth2 < 10) {
                    lineWidth2++;
                }
                if (lineWidth2 >= 10) {
                    lineWidthAddView.setAlpha(0.3f);
                    lineWidthAddView.setClickable(false);
                }
                lineWidthText.setText(String.valueOf(lineWidth2));
                stickerInfo.setLineWidth(lineWidth2);
                break;
            case R.id.imgDottedLineSpaceReduce:
                // Same stepping over 1 to 20 for dotted spacing, stored with setLineSpace; these
                // buttons only receive taps while the spacing row is visible, since a GONE view
                // gets no clicks.
                int dottedSpace1 = Integer.parseInt(CommonUtil.getInstance().toNumericText(dottedSpaceText.getText().toString().trim()));
                dottedSpaceAddView.setAlpha(1.0f);
                dottedSpaceAddView.setClickable(true);
                if (dottedSpace1 > 1) {
                    dottedSpace1--;
                }
                if (dottedSpace1 <= 1) {
                    dottedSpaceReduceView.setAlpha(0.3f);
                    dottedSpaceReduceView.setClickable(false);
                }
                dottedSpaceText.setText(String.valueOf(dottedSpace1));
                stickerInfo.setLineSpace(dottedSpace1);
                break;
            case R.id.imgDottedLineSpaceAdd:
                // From 19 a tap gives 20 and disables plus; from 20 the value stays 20.
                int dottedSpace2 = Integer.parseInt(CommonUtil.getInstance().toNumericText(dottedSpaceText.getText().toString().trim()));
                dottedSpaceReduceView.setAlpha(1.0f);
                dottedSpaceReduceView.setClickable(true);
                if (dottedSpace2 < 20) {
                    dottedSpace2++;
                }
                if (dottedSpace2 >= 20) {
                    dottedSpaceAddView.setAlpha(0.3f);
                    dottedSpaceAddView.setClickable(false);
                }
                dottedSpaceText.setText(String.valueOf(dottedSpace2));
                stickerInfo.setLineSpace(dottedSpace2);
                break;
            case R.id.imgClose:
            case R.id.topView:
                dismiss();
                break;
            default:
                break;
        }

        // Sent after the switch so subscribers see the entity with this click's change applied;
        // for example, a switch to type 1 arrives together with the stored spacing.
        if (v.getId() != R.id.imgClose
                && v.getId() != R.id.topView
        ) {
            EventBus.getDefault().post(new MessageEvent(10206, stickerInfo));
        }
    }
}
