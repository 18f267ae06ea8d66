/*
 * Edits a circle shape sticker from a bottom sheet: a row of fill swatches, a row of border
 * swatches and a line-width stepper. Every change is written directly into the
 * ShapeStickerInfoEntity passed to the constructor. After each click other than the close icon or
 * the top area, a MessageEvent with code 10206 carries that same entity to subscribers, so the
 * sticker can update live. A swatch is highlighted through the view's selected state, chosen by a
 * case-insensitive string match against the stored colour. Width is held between 1 and 20; at each
 * limit the matching button is dimmed to 0.3 alpha and made unclickable.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomShapeCirclePopup extends BaseBottomPopupView {

    /**
     * Held by reference from the constructor, so edits made here are seen by anyone holding the
     * same object.
     */
    private ShapeStickerInfoEntity stickerInfo;
    private ImageView fillColor000000View, fillColor333333View, fillColor666666View, fillColor999999View, fillColorCCCCCCView, fillColor00000000View;
    private ImageView borderColor000000View, borderColor333333View, borderColor666666View, borderColor999999View, borderColorCCCCCCView, borderColor00000000View;
    private ImageView lineWidthReduceView, lineWidthAddView;
    private TextView lineWidthText;

    public CustomShapeCirclePopup(Context context, ShapeStickerInfoEntity stickerInfo) {
        super(context);
        this.stickerInfo = stickerInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_shape_circle_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height, truncated to an int; for example, 2000 px gives
        // 1700.
        int maxHeight = (int) (XPopupUtils.getAppHeight(getContext()) * (0.85f));
        return maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        fillColor000000View = findViewById(R.id.imgFillColor000000);
        fillColor333333View = (ImageView) findViewById(R.id.imgFillColor333333);
        fillColor666666View = (ImageView) findViewById(R.id.imgFillColor666666);
        fillColor999999View = (ImageView) findViewById(R.id.imgFillColor999999);
        fillColorCCCCCCView = (ImageView) findViewById(R.id.imgFillColorCCCCCC);
        fillColor00000000View = (ImageView) findViewById(R.id.imgFillColor00000000);

        borderColor000000View = findViewById(R.id.imgBorderColor000000);
        borderColor333333View = (ImageView) findViewById(R.id.imgBorderColor333333);
        borderColor666666View = (ImageView) findViewById(R.id.imgBorderColor666666);
        borderColor999999View = (ImageView) findViewById(R.id.imgBorderColor999999);
        borderColorCCCCCCView = (ImageView) findViewById(R.id.imgBorderColorCCCCCC);
        borderColor00000000View = (ImageView) findViewById(R.id.imgBorderColor00000000);

        lineWidthReduceView = findViewById(R.id.imgLineWidthReduce);
        lineWidthText = findViewById(R.id.tvLineWidth);
        lineWidthAddView = (ImageView) findViewById(R.id.imgLineWidthAdd);

        // The top area acts like the close icon: both dismiss without posting an event.
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.topView).setOnClickListener(this::onClick);

        fillColor000000View.setOnClickListener(this::onClick);
        fillColor333333View.setOnClickListener(this::onClick);
        fillColor666666View.setOnClickListener(this::onClick);
        fillColor999999View.setOnClickListener(this::onClick);
        fillColorCCCCCCView.setOnClickListener(this::onClick);
        fillColor00000000View.setOnClickListener(this::onClick);

        borderColor000000View.setOnClickListener(this::onClick);
        borderColor333333View.setOnClickListener(this::onClick);
        borderColor666666View.setOnClickListener(this::onClick);
        borderColor999999View.setOnClickListener(this::onClick);
        borderColorCCCCCCView.setOnClickListener(this::onClick);
        borderColor00000000View.setOnClickListener(this::onClick);

        lineWidthReduceView.setOnClickListener(this::onClick);
        lineWidthAddView.setOnClickListener(this::onClick);

        // Both colours must be non-null, since the setters call equalsIgnoreCase on them.
        String fillColor = stickerInfo.getFillColor();
        int lineWidth = stickerInfo.getLineWidth();
        String borderColor = stickerInfo.getBorderColor();

        // Also writes the same colour back into stickerInfo, so this first call changes only the
        // highlight.
        setFillColor(fillColor);

        // The label holds the stepper's working value; onClick parses it back instead of reading
        // stickerInfo.
        lineWidthText.setText(String.valueOf(lineWidth));
        lineWidthReduceView.setAlpha(lineWidth <= 1 ? 0.3f : 1.0f);
        // Must come after the setOnClickListener calls above, because attaching a listener makes a
        // view clickable again; at width 1 this leaves minus disabled.
        lineWidthReduceView.setClickable(lineWidth > 1);
        lineWidthAddView.setAlpha(lineWidth >= 20 ? 0.3f : 1.0f);
        lineWidthAddView.setClickable(lineWidth < 20);

        setBorderColor(borderColor);
    }

    /**
     * At most one swatch is selected. A colour outside the six strings, such as "#FF0000",
     * highlights none but is still stored.
     */
    private void setFillColor(String color) {
        fillColor000000View.setSelected(color.equalsIgnoreCase("#000000"));
        fillColor333333View.setSelected(color.equalsIgnoreCase("#333333"));
        fillColor666666View.setSelected(color.equalsIgnoreCase("#666666"));
        fillColor999999View.setSelected(color.equalsIgnoreCase("#999999"));
        fillColorCCCCCCView.setSelected(color.equalsIgnoreCase("#CCCCCC"));
        fillColor00000000View.setSelected(color.equalsIgnoreCase("#00000000"));
        stickerInfo.setFillColor(color);
    }

    private void setBorderColor(String color) {
        borderColor000000View.setSelected(color.equalsIgnoreCase("#000000"));
        borderColor333333View.setSelected(color.equalsIgnoreCase("#333333"));
        borderColor666666View.setSelected(color.equalsIgnoreCase("#666666"));
        borderColor999999View.setSelected(color.equalsIgnoreCase("#999999"));
        borderColorCCCCCCView.setSelected(color.equalsIgnoreCase("#CCCCCC"));
        borderColor00000000View.setSelected(color.equalsIgnoreCase("#00000000"));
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
     * Routes each view id to its edit; the shared post after the switch runs for every branch
     * except the two dismiss ones, including the default.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
                // The current width is read from the label text through CommonUtil.toNumericText
                // and then Integer.parseInt.
                int lineWidth1 = Integer.parseInt(CommonUtil.getInstance().toNumericText(lineWidthText.getText().toString().trim()));
                // Any decrement leaves room to grow, so plus is re-enabled first.
                lineWidthAddView.setAlpha(1.0f);
                lineWidthAddView.setClickable(true);
                // Example: label 2 becomes 1 and minus is disabled; label 1 stays 1, because the
                // guard keeps the value from going below the minimum.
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
                int lineWidth2 = Integer.parseInt(CommonUtil.getInstance().toNumericText(lineWidthText.getText().toString().trim()));
                lineWidthReduceView.setAlpha(1.0f);
                lineWidthReduceView.setClickable(true);
                // Mirror of the minus case: 19 becomes 20 and disables plus, while 20 stays 20.
                if (lineWidth2 < 20) {
                    lineWidth2++;
                }
                if (lineWidth2 >= 20) {
                    lineWidthAddView.setAlpha(0.3f);
                    lineWidthAddView.setClickable(false);
                }
                lineWidthText.setText(String.valueOf(lineWidth2));
                stickerInfo.setLineWidth(lineWidth2);
                break;
            case R.id.imgClose:
            case R.id.topView:
                dismiss();
                break;
            default:
                break;
        }

        // Posted after the switch so one event reflects the edit made by this click.
        if (v.getId() != R.id.imgClose
                && v.getId() != R.id.topView
        ) {
            EventBus.getDefault().post(new MessageEvent(10206, stickerInfo));
        }
    }
}
