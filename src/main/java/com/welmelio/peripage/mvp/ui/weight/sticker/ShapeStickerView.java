/*
 * Draws one shape sticker (a line, rectangle, rounded rectangle or circle) as a GradientDrawable
 * set as the background of an ImageView, styled from a ShapeStickerInfoEntity. The constructor
 * inflates a layout picked by shape type and by the activity in front, then styles it. Later,
 * updateShape and setInfo restyle those same views without inflating again, so a type change keeps
 * the first layout. The entity lives in the info field, which both getters return. Colours that
 * fail to parse fall back to a black border and a fill that is opaque black or transparent,
 * depending on isFill.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;

import com.jess.arms.integration.AppManager;
import log.Logger;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShapeStickerView extends LinearLayout {

    /**
     * Entity last applied. buildShape reads colours from this field rather than from its argument,
     * and updateShape replaces it before drawing.
     */
    private ShapeStickerInfoEntity info;
    /**
     * ImageView found by id in the inflated layout; its background is the drawn shape, and its
     * size is forced for types 1 to 3.
     */
    private ImageView fillCardView;
    /**
     * Container from the inflated layout; only the circle case touches it, to clear its padding.
     */
    private LinearLayout rootView;

    /**
     * info must be assigned before buildShape, because buildShape reads the colours, width and
     * corners from the field. A null entity fails at getType.
     */
    public ShapeStickerView(Context context, ShapeStickerInfoEntity shapeInfoEntity) {
        super(context);
        this.info = shapeInfoEntity;
        buildShape(context, shapeInfoEntity.getType());

    }

    /**
     * inflate(resource, root) with a non-null root attaches the layout to this view and returns
     * the root, so view is this ShapeStickerView and findViewById searches the whole inflated
     * tree.
     */
    private void buildShape(Context context, int shape_type) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // In BusinessLabelEditActivity only two layouts are used: type 0 gets shape1 and every
        // other type gets shape2. Rounded rectangles and circles are still styled by the second
        // switch below.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
            switch (shape_type) {
                case 0://直线
                    view = inflater.inflate(R.layout.view_sticker_shape1, ShapeStickerView.this);
                    break;
                default:
                    view = inflater.inflate(R.layout.view_sticker_shape2, ShapeStickerView.this);
                    break;
            }
        } else {
            // Elsewhere each type 0 to 3 has its own layout, and any other value falls back to the
            // line layout.
            switch (shape_type) {
                case 0://直线
                    view = inflater.inflate(R.layout.view_sticker_shape1, ShapeStickerView.this);
                    break;
                case 1://矩形
                    view = inflater.inflate(R.layout.view_sticker_shape2, ShapeStickerView.this);
                    break;
                case 2://圆角矩形
                    view = inflater.inflate(R.layout.view_sticker_shape3, ShapeStickerView.this);
                    break;
                case 3://圆形
                    view = inflater.inflate(R.layout.view_sticker_shape4, ShapeStickerView.this);
                    break;
                default://默认直线
                    view = inflater.inflate(R.layout.view_sticker_shape1, ShapeStickerView.this);
                    break;
            }
        }

        // Each layout needs views with these ids; a missing fillCardView fails at setBackground or
        // getLayoutParams below.
        fillCardView = view.findViewById(R.id.fillCardView);
        rootView = view.findViewById(R.id.rootView);

        String borderColor = info.getBorderColor();//边框颜色
        int lineWidth = info.getLineWidth();//边框宽度
        String fillColor = info.getFillColor();//填充颜色

        // Converts the dp width to pixels; for example, 2 dp becomes 6 px on a screen where one dp
        // is 3 px.
        lineWidth = AutoSizeUtils.dp2px(getContext(), lineWidth);

        GradientDrawable fillCardDrawable = new GradientDrawable();

        // This switch runs on the raw type whichever layout was inflated, so an unknown type still
        // takes the default branch.
        switch (shape_type) {
            case 0://直线
                int lineType = info.getLineType();
                fillCardDrawable.setShape(GradientDrawable.LINE);
                try {
                    // parseColor throws on null or an unrecognised string. The catch then picks
                    // opaque black if isFill is true, else fully transparent.
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setColor(Color.parseColor(info.isFill() ? "#000000" : "#00000000"));
                }
                // lineType 1 draws a dashed stroke whose dash length and gap are both lineSpace,
                // passed as is without dp conversion; for example, lineSpace 4 gives 4 px dashes
                // with 4 px gaps.
                if (lineType == 1) {
                    float v = info.getLineSpace();
                    Logger.log("lineSpace = " + v);
                    try {
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor), v, v);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor("#000000"), v, v);
                    }
                } else {
                    try {
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor("#000000"));
                    }
                }
                break;
            case 1://矩形
                // The cast holds only while fillCardView sits in a LinearLayout in the inflated
                // layout. The size is fixed at 96 by 32 dp whatever the entity says.
                LinearLayout.LayoutParams fillCardLayoutParams = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                fillCardLayoutParams.width = AutoSizeUtils.dp2px(getContext(), 96);
                fillCardLayoutParams.height = AutoSizeUtils.dp2px(getContext(), 32);
                fillCardLayoutParams.setMargins(0, 0, 0, 0);
                fillCardView.setLayoutParams(fillCardLayoutParams);
                fillCardDrawable.setShape(GradientDrawable.RECTANGLE);
                try {
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setColor(Color.parseColor(info.isFill() ? "#000000" : "#00000000"));
                }
                try {
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor("#000000"));
                }
                break;
            case 2://圆角矩形
                LinearLayout.LayoutParams fillCardLayoutParams2 = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                fillCardLayoutParams2.width = AutoSizeUtils.dp2px(getContext(), 96);
                fillCardLayoutParams2.height = AutoSizeUtils.dp2px(getContext(), 32);
                fillCardLayoutParams2.setMargins(0, 0, 0, 0);
                fillCardView.setLayoutParams(fillCardLayoutParams2);
                fillCardDrawable.setShape(GradientDrawable.RECTANGLE);
                try {
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setColor(Color.parseColor(info.isFill() ? "#000000" : "#00000000"));
                }
                try {
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor("#000000"));
                }
                // The corner radius comes from the entity in dp and is converted to pixels, so 8
                // dp becomes 24 px at 3 px per dp.
                int corners = info.getCorners();
                fillCardDrawable.setCornerRadius(AutoSizeUtils.dp2px(getContext(), corners));
                break;
            case 3://圆形
                LinearLayout.LayoutParams fillCardLayoutParams3 = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                // A 40 by 40 dp square makes the OVAL a circle, and rootView's padding is cleared
                // so the circle is not inset.
                fillCardLayoutParams3.width = AutoSizeUtils.dp2px(getContext(), 40);
                fillCardLayoutParams3.height = AutoSizeUtils.dp2px(getContext(), 40);
                rootView.setPaddingRelative(0, 0, 0, 0);
                fillCardView.setLayoutParams(fillCardLayoutParams3);
                fillCardDrawable.setShape(GradientDrawable.OVAL);
                try {
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setColor(Color.parseColor(info.isFill() ? "#000000" : "#00000000"));
                }
                try {
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor("#000000"));
                }
                break;
            default:
                // Reassigning the same params only requests a new layout. The drawable gets no
                // shape, colour or stroke, so the background set below is left unstyled.
                fillCardView.setLayoutParams((LinearLayout.LayoutParams) fillCardView.getLayoutParams());
                break;
        }
        // Each build makes a new drawable that replaces any earlier background.
        fillCardView.setBackground(fillCardDrawable);


    }

    /**
     * Restyles the views kept from the constructor without inflating again, so a new type cannot
     * change which layout is shown. The outer catch swallows any failure and keeps the old
     * background, while info already holds the new entity.
     */
    public void updateShape(ShapeStickerInfoEntity shapeStickerInfoEntity) {

        // Unparsable fill or border colours fall back as in buildShape before drawing, and info
        // is replaced with the new entity first.
        try {
            // Runs before any read, so a null entity leaves info null; getType then throws and the
            // catch below swallows it.
            this.info =shapeStickerInfoEntity;
            int shape_type = shapeStickerInfoEntity.getType();
            String borderColor = shapeStickerInfoEntity.getBorderColor();//边框颜色
            int lineWidth = shapeStickerInfoEntity.getLineWidth();//边框宽度
            String fillColor = shapeStickerInfoEntity.getFillColor();//填充颜色
            try {
                // These test parses let the switch below call parseColor on fillColor and
                // borderColor without a local fallback, since both are now known to parse.
                Color.parseColor(fillColor);
            } catch (Exception e) {
                fillColor = shapeStickerInfoEntity.isFill() ? "#000000" : "#00000000";
            }
            try {
                Color.parseColor(borderColor);
            } catch (Exception e) {
                borderColor = "#000000";
            }

            // Logs the dp value and the pixel value together for tracing the conversion.
            int width = AutoSizeUtils.dp2px(getContext(), lineWidth);
            Logger.log("lineWidth = " + lineWidth + "，width = " + width);
            lineWidth = width;

            GradientDrawable fillCardDrawable = new GradientDrawable();
            switch (shape_type) {
                case 0://直线
                    int lineType = shapeStickerInfoEntity.getLineType();
                    fillCardDrawable.setShape(GradientDrawable.LINE);
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                    // As in buildShape, lineType 1 uses lineSpace in raw pixels as both dash
                    // length and gap.
                    if (lineType == 1) {
                        float v = shapeStickerInfoEntity.getLineSpace();
                        Logger.log("lineSpace = " + v);
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor), v, v);
                    } else {
                        fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                    }
                    break;
                case 1://矩形
                    // The existing params object is changed in place and set again, which makes
                    // the view lay out with the new size.
                    LinearLayout.LayoutParams fillCardLayoutParams = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                    fillCardLayoutParams.width = AutoSizeUtils.dp2px(getContext(), 96);
                    fillCardLayoutParams.height = AutoSizeUtils.dp2px(getContext(), 32);
                    fillCardLayoutParams.setMargins(0, 0, 0, 0);
                    fillCardView.setLayoutParams(fillCardLayoutParams);
                    fillCardDrawable.setShape(GradientDrawable.RECTANGLE);
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                    break;
                case 2://圆角矩形
                    LinearLayout.LayoutParams fillCardLayoutParams2 = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                    fillCardLayoutParams2.width = AutoSizeUtils.dp2px(getContext(), 96);
                    fillCardLayoutParams2.height = AutoSizeUtils.dp2px(getContext(), 32);
                    fillCardLayoutParams2.setMargins(0, 0, 0, 0);
                    fillCardView.setLayoutParams(fillCardLayoutParams2);
                    fillCardDrawable.setShape(GradientDrawable.RECTANGLE);
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                    // Corner radius is read again from the new entity, so changing only corners on
                    // a rounded rectangle takes effect here.
                    int corners = shapeStickerInfoEntity.getCorners();
                    fillCardDrawable.setCornerRadius(AutoSizeUtils.dp2px(getContext(), corners));
                    break;
                case 3://圆形
                    LinearLayout.LayoutParams fillCardLayoutParams3 = (LinearLayout.LayoutParams) fillCardView.getLayoutParams();
                    fillCardLayoutParams3.width = AutoSizeUtils.dp2px(getContext(), 40);
                    fillCardLayoutParams3.height = AutoSizeUtils.dp2px(getContext(), 40);
                    // Padding is cleared here too, so a view built as another type still loses its
                    // padding when restyled as a circle.
                    rootView.setPaddingRelative(0, 0, 0, 0);
                    fillCardView.setLayoutParams(fillCardLayoutParams3);
                    fillCardDrawable.setShape(GradientDrawable.OVAL);
                    fillCardDrawable.setColor(Color.parseColor(fillColor));
                    fillCardDrawable.setStroke(lineWidth, Color.parseColor(borderColor));
                    break;
                default:
                    // As in buildShape, an unknown type leaves the new drawable unstyled.
                    fillCardView.setLayoutParams((LinearLayout.LayoutParams) fillCardView.getLayoutParams());
                    break;
            }
            fillCardView.setBackground(fillCardDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the same field as getShapeInfoEntity.
     */
    public ShapeStickerInfoEntity getInfo() {
        return info;
    }

    /**
     * Returns the same entity as getInfo.
     */
    public ShapeStickerInfoEntity getShapeInfoEntity() {
        return info;
    }

    /**
     * updateShape assigns the field again, so the assignment here only matters if updateShape
     * fails before its first line.
     */
    public void setInfo(ShapeStickerInfoEntity info) {
        this.info = info;
        updateShape(info);
    }
}
