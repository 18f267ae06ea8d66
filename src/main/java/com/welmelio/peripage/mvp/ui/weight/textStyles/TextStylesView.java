/*
 * Shows the available fonts as swipeable pages of four tiles with a page indicator, and passes
 * font choices on to the caller. setTTFs splits the list into TextStyleItemView pages, and each
 * page reports a choice back to this view. This view saves the font id under "font_style6" and
 * forwards the entity to its own listener. After each scroll-state change, the current page
 * re-reads the saved id, so a choice made on one page is reflected when another page is shown.
 */
package com.welmelio.peripage.mvp.ui.weight.textStyles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.weight.PreviewIndicator;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TextStylesView extends LinearLayout implements ViewPager.OnPageChangeListener, TextStyleItemView.TtfSelectListener {

    private ViewPager viewPager;
    private PreviewIndicator indicator;
    private TextPagerAdapter pagerAdapter;
    /**
     * The adapter is given this same list, so clearing it here also removes the adapter's pages
     * once it is notified.
     */
    private List<View> itemViews = new ArrayList<>();
    private TtfClickListener listener;

    public interface TtfClickListener{
        void onTtfClick( TtfEntity entity);
    }

    public TextStylesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextStylesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_pager, this);
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.mViewPager);
        // Moves the indicator to the selected page.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTtfSelected(TtfEntity entity) {
        // The id is saved before forwarding, so refreshSelection on any page marks this font.
        PreferencesUtils.putInt("font_style6", entity.getId());
        if (listener != null) {
            listener.onTtfClick(entity);
        }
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

    /**
     * Set this before setTTFs: pages report the saved font while setStyles runs, and a report that
     * arrives with no listener here is saved but not forwarded.
     */
    public void setOnTTFClickListener(TtfClickListener listener) {
        this.listener = listener;
    }

    public void setTTFs(List<TtfEntity> styles) {
        itemViews.clear();
        // Returns on an empty list after clearing the list and telling any existing adapter that
        // its pages are gone.
        if (styles == null || styles.size() <= 0) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The list splits into full pages of four plus one partial page: 10 fonts give loops 2 and
        // rest 2, so the pages hold 4, 4 and 2 entries.
        int loops = styles.size() / 4;
        int rest = styles.size() % 4;
        if (loops > 0) {
            for (int i = 0; i < loops; i++) {
                List<TtfEntity> styles1 = new ArrayList<>();
                styles1.add(styles.get(i * 4));
                styles1.add(styles.get(i * 4 + 1));
                styles1.add(styles.get(i * 4 + 2));
                styles1.add(styles.get(i * 4 + 3));
                TextStyleItemView itemView = new TextStyleItemView(getContext());
                // The listener is set before setStyles because setStyles may report the saved font
                // right away.
                itemView.setOnTextTTFClickListener(this);
                itemView.setStyles(styles1);
                itemViews.add(itemView);
            }
            if (rest > 0) {
                List<TtfEntity> styles1 = new ArrayList<>();
                for (int j = 0; j < rest; j++) {
                    styles1.add(styles.get(loops * 4 + j));
                }
                TextStyleItemView itemView = new TextStyleItemView(getContext());
                itemView.setOnTextTTFClickListener(this);
                itemView.setStyles(styles1);
                itemViews.add(itemView);
            }
        } else {
            // loops is 0 here, so fewer than four fonts share a single page, and setStyles changes
            // only the tiles that have an entry.
            TextStyleItemView itemView = new TextStyleItemView(getContext());
            itemView.setOnTextTTFClickListener(this);
            itemView.setStyles(styles);
            itemViews.add(itemView);
        }
        // Each call builds a new adapter over the shared itemViews list.
        pagerAdapter = new TextPagerAdapter(getContext(), itemViews);
        viewPager.setAdapter(pagerAdapter);
        // With the limit at the page count, every page stays attached while swiping, so the views
        // in itemViews stay in the pager.
        viewPager.setOffscreenPageLimit(itemViews.size());
        // The indicator shows one mark per page.
        indicator.setCounts(itemViews.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            // Refreshes the current page's tiles from the saved id once swiping changes state, so
            // a font chosen on another page is shown as deselected here.
            @Override
            public void onPageScrollStateChanged(int i) {

                // The catch covers a current position with no page in itemViews, for example after
                // setTTFs has emptied the list.
                int selected = viewPager.getCurrentItem();
                try {
                    TextStyleItemView item = (TextStyleItemView) itemViews.get(selected);
                    item.refreshSelection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Serves the prebuilt page views by position. instantiateItem adds the list's own view object
     * and returns it as the key, so isViewFromObject can match by identity.
     */
    public class TextPagerAdapter extends PagerAdapter {

        private Context context;
        private List views;

        public TextPagerAdapter(Context context, List views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view only leaves the container; it stays in the list, so instantiateItem can add
            // the same object again.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Read from the shared list, so clearing itemViews and calling notifyDataSetChanged
            // leaves the pager with no pages.
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = (View) views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
