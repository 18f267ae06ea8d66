/*
 * Shows a row of page dots, giving the selected position the selected drawable and every other dot
 * the unselected one. initIndicators reads the count and both drawables from XML attributes when
 * they are present. It then builds the dots with the first one marked selected. setCounts throws
 * away all dots and rebuilds them from the new count. setSelected only swaps drawables on the dots
 * that already exist, so it acts on the count from the last rebuild.
 */
package com.welmelio.peripage.mvp.ui.weight;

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

/**
 *
 * 分页Indicator
 */
public class PreviewIndicator extends LinearLayout {

  /**
   * Page count used when neither an attribute nor setCounts supplies one.
   */
  private int count = 2;

  private int selectedResId = R.drawable.shape_circle_00564b_4;
  private int unselectedResId = R.drawable.shape_circle_f5f5f5_4;
  private List<ImageView> indicators = new ArrayList<>();
  
  public PreviewIndicator(Context context) {
    super(context);
    initIndicators(context, null);
  }
  
  public PreviewIndicator(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initIndicators(context, attrs);
  }
  
  public PreviewIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initIndicators(context, attrs);
  }
  
  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 5dp at density 2.75 gives
    // 13.75 + 0.5 = 14.25, so 14 px.
    return (int) (dpValue * scale + 0.5f);
  }
  
  private void initIndicators(Context context, AttributeSet attrs) {
    if (attrs != null) {
      // Attributes are read by index: 0 is the count, 1 the selected drawable and 2 the unselected
      // one. Any that are missing keep the defaults.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewIndicator);
      selectedResId = typedArray.getResourceId(1,
          R.drawable.shape_circle_00564b_4);
      unselectedResId = typedArray.getResourceId(2,
          R.drawable.shape_circle_f5f5f5_4);
      count = typedArray.getInt(0, 2);
      typedArray.recycle();
    }

    for (int i = 0; i < count; i++) {
      ImageView img = new ImageView(getContext());
      if (i == 0) {
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedResId));
      } else {
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), unselectedResId));
      }
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      //语言为18时使用start/end margin
      int languageId = LanguageManager.getInstance().getLanguageId();
      int margins = dpToPx(getContext(),5);
      // Both branches give 5dp on each side of a dot; the first sets them as start and end
      // margins, the second as left and right.
      if (languageId == 18) {
        params.setMarginStart(margins);
        params.setMarginEnd(margins);
      } else {
        params.setMargins(margins, 0, margins, 0);
      }
      addView(img, params);
      indicators.add(img);
    }
  }

  /**
   * 设置显示的indicator个数
   * @param count 个数
   */
  public void setCounts(int count) {
    this.count = count;

    // Clearing the list as well as the child views keeps setSelected indexes in step with the
    // rebuilt dots. Passing null attrs keeps the new count instead of reading it again from XML.
    indicators.clear();
    removeAllViews();
    initIndicators(getContext(),null);
  }

  /**
   * 设置indicator选中的状态
   * @param position 为展示的页码, 从0开始
   */
  public void setSelected(int position) {
    // A position outside 0 to size-1 leaves every dot unselected.
    for (int i = 0; i < indicators.size(); i++) {
      ImageView img = indicators.get(i);
      if (i == position) {
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedResId));
      } else {
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), unselectedResId));
      }
    }
  }
}
