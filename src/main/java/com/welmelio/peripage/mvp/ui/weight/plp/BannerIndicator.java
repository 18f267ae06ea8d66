/*
 * Draws a row of dot images that marks which banner page is current. init reads the dot count and
 * the two drawable ids from XML, then builds the dots with the first one drawn as selected.
 * setCounts rebuilds the row from scratch, and setSelected repaints every dot against the stored
 * ids. setSelect and setUn_select only change the stored ids, so the new drawables show up at the
 * next setSelected call or rebuild.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class BannerIndicator extends LinearLayout {

    private int count = 2;
    private List<ImageView> views = new ArrayList<>();
    private int selectedResId = R.drawable.shape_circle_plp_indicator;
    private int unselectedResId = R.drawable.shape_circle_plp_indicator_nor;

    public BannerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, density 2.75 and 2
     * dp gives 5.5 + 0.5 = 6.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int actualPixels = (int) (density * dp + 0.5f);
        return actualPixels;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by index within the BannerIndicator styleable: 0 is the count, 1
            // the selected drawable, 2 the unselected drawable. The defaults match the field
            // initialisers.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
            selectedResId = typedArray.getResourceId(1, R.drawable.shape_circle_plp_indicator);
            unselectedResId = typedArray.getResourceId(2, R.drawable.shape_circle_plp_indicator_nor);
            count = typedArray.getInt(0, 2);
            typedArray.recycle();
        }
        // A count of zero or less builds no dots.
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            // Position 0 starts selected, so the row is correct before the first setSelected call.
            if (i == 0) {
                iv.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedResId));
            } else {
                iv.setImageDrawable(ContextCompat.getDrawable(getContext(), unselectedResId));
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
            int margin = dpToPx(getContext(), 2);
            // Language id 18 gets start/end margins, which follow layout direction. Every other
            // language gets fixed left/right margins. Both cases use 2 dp on each side.
            if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                lp.setMarginStart(margin);
                lp.setMarginEnd(margin);
            } else {
                lp.setMargins(margin, 0, margin, 0);
            }
            addView(iv, lp);
            // views mirrors the child order, and setSelected relies on it to map a position to a
            // dot.
            views.add(iv);
        }
    }

    public void setCounts(int counts) {
        this.count = counts;
        // Both the list and the children are emptied first; otherwise init would append new dots
        // after the old ones. The stored drawable ids survive because init is passed null attrs.
        views.clear();
        removeAllViews();
        init(getContext(), null);
    }

    public void setSelect(int select) {
        this.selectedResId = select;
    }

    /**
     * A position outside 0..size-1 leaves every dot unselected.
     */
    public void setSelected(int position) {
        for (int i = 0; i < views.size(); i++) {
            ImageView iv = views.get(i);
            if (i == position) {
                iv.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedResId));
            } else {
                iv.setImageDrawable(ContextCompat.getDrawable(getContext(), unselectedResId));
            }
        }
    }

    public void setUn_select(int un_select) {
        this.unselectedResId = un_select;
    }

}
