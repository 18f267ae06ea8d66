/*
 * A swipeable picker that splits a font list into pages of four, each page an item view, with a
 * dot indicator tracking the current page. All page views are built up front in setTTFs and handed
 * to a simple adapter that adds them to and removes them from the pager. When any page reports a
 * font, its id is saved to preferences and passed on to the outer listener. On scroll-state
 * changes, the current page re-reads that saved id so its highlight matches the latest choice.
 * setCell has to run before setTTFs, because each page reads the cell when its styles are bound.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.weight.PreviewIndicator;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.Cell;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FormTextStylesView extends LinearLayout implements ViewPager.OnPageChangeListener, FormTextStyleItemView.OnTextTtfClickListener {
    private ViewPager pager;
    /**
     * Shared with the adapter by reference, so clearing it here also empties what the adapter
     * reports.
     */
    private List itemViews = new ArrayList();
    /**
     * 圆点指示器
     */
    private PreviewIndicator indicator;
    private TextPagerAdapter adapter;

    private OnTtfClickListener ttfClickListener;

    private Cell cell;

    public FormTextStylesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FormTextStylesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_pager, this);
        indicator = findViewById(R.id.indicator);
        pager = findViewById(R.id.mViewPager);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnTTFClickListener(OnTtfClickListener listener) {
        this.ttfClickListener = listener;
    }

    public void setTTFs(List<TtfEntity> ttfs) {
        // Pages are cleared and the kept adapter is told; for a null or empty list no new adapter
        // is set.
        itemViews.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        if (null != ttfs && ttfs.size() > 0) {
            // Full pages come from the quotient and a final short page from the remainder. For
            // example, 10 fonts give quotient 2 and mod 2, so the pages hold entries 0–3, 4–7 and
            // 8–9. Fewer than four fonts skip the loop, and the whole list becomes one page.
            int quotient = ttfs.size() / 4;
            int mod = ttfs.size() % 4;
            if (quotient > 0) {
                for (int i = 0; i < quotient; i++) {
                    List<TtfEntity> styles = new ArrayList<>();
                    styles.add(ttfs.get(i * 4));
                    styles.add(ttfs.get(i * 4 + 1));
                    styles.add(ttfs.get(i * 4 + 2));
                    styles.add(ttfs.get(i * 4 + 3));
                    FormTextStyleItemView itemView = new FormTextStyleItemView(getContext(), cell);
                    itemView.setOnTextTTFClickListener(this);
                    itemView.setStyles(styles);
                    itemViews.add(itemView);
                }
                if (mod > 0) {
                    List<TtfEntity> styles = new ArrayList<>();
                    for (int i = 0; i < mod; i++) {
                        styles.add(ttfs.get(quotient * 4 + i));
                    }
                    FormTextStyleItemView itemView = new FormTextStyleItemView(getContext(), cell);
                    itemView.setOnTextTTFClickListener(this);
                    itemView.setStyles(styles);
                    itemViews.add(itemView);
                }
            } else {
                FormTextStyleItemView itemView = new FormTextStyleItemView(getContext(), cell);
                itemView.setOnTextTTFClickListener(this);
                itemView.setStyles(ttfs);
                itemViews.add(itemView);
            }

            // A fresh adapter is set on each non-empty call so the pager rebuilds from the new
            // page list, and the indicator gets one dot per page.
            adapter = new TextPagerAdapter(getContext(), itemViews);
            pager.setAdapter(adapter);
            indicator.setCounts(itemViews.size());

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override public void onPageSelected(int position) {

                }

                // Fires on drag, settle and idle. Re-marking the current page from the saved id
                // clears a highlight left over from an earlier choice on this page.
                @Override public void onPageScrollStateChanged(int state) {
                    int index = pager.getCurrentItem();
                    try {
                        FormTextStyleItemView view = (FormTextStyleItemView) itemViews.get(index);
                        view.refreshSelection();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    public void setCell(Cell cell) {
        this.cell = cell;
    }

    /**
     * The id is stored before the outer listener is told, so refreshSelection on any page sees it.
     */
    @Override public void onFontSelected(TtfEntity style) {
        PreferencesUtils.putInt("font_style8", style.getId());

        if (null != ttfClickListener) {
            ttfClickListener.onTtfClick(style);
        }
    }



    /**
     * Serves the prebuilt page views. Each page's view is itself the key object, which is why
     * isViewFromObject compares by identity and destroyItem only detaches the view, which stays in
     * the list.
     */
    public class TextPagerAdapter extends PagerAdapter {

        private Context context;

        private List items;

        public TextPagerAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = (View) items.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }



    public interface OnTtfClickListener {
        void onTtfClick(TtfEntity style);
    }

}
