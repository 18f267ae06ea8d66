/*
 * Image carousel built on a pager. The setters only store options and images; start() turns the
 * images into page views through the image loader, installs an adapter over them, builds the
 * indicator and schedules autoplay. A page-change listener keeps currentItem and the dots, number
 * and title in step, whether the user swipes or autoplay turns the page. Autoplay is a runnable
 * that reposts itself on a main-thread handler until it is removed or autoplay ends.
 */
package com.welmelio.peripage.mvp.ui.weight.plp.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.ViewHomeBannerBinding;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a pager of images shown by an image loader, with optional titles, a dot or
 * number indicator and autoplay. Setters return the banner so they can be chained; start()
 * builds the pages from the images given so far.
 */
public class Banner extends FrameLayout {
    // Banner styles: what is shown beside the pages.
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    /**
     * Styles from NUM_INDICATOR_TITLE upwards show the title bar, because createIndicator tests
     * bannerStyle >= NUM_INDICATOR_TITLE; new values must keep that order.
     */
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    private final ViewHomeBannerBinding binding;
    /**
     * Bound to the main looper, so the autoplay ticks run on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final List<ImageView> dots = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int selectedRes = R.drawable.shape_circle_plp_indicator;
    private int unselectedRes = R.drawable.shape_circle_plp_indicator_nor;
    private int currentItem;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Turns the page and reposts itself only while autoplay is on and there are at least
            // two pages. Otherwise the chain ends and only start() begins it again, so
            // setAutoPlay(false) stops it at the next tick.
            if (autoPlay && pages.size() > 1) {
                // Wraps after the last page: with 3 pages, item 2 goes to (2 + 1) % 3 = 0.
                binding.bannerViewPager.setCurrentItem((binding.bannerViewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this layout at once, so the binding's views are this banner's children.
        binding = ViewHomeBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                showPosition();
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Gap between neighbouring pages, in dp.
     */
    public Banner setPageMargin(int pageMarginDp) {
        // Dp to pixels, rounded to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        binding.bannerViewPager.setPageMargin((int) (pageMarginDp * getResources().getDisplayMetrics().density + 0.5f));
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        binding.bannerViewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> imageList) {
        images.clear();
        // The items are copied into the banner's own list, so later changes to the caller's list
        // are not seen; nothing is shown until start().
        images.addAll(imageList);
        return this;
    }

    public Banner setBannerTitles(List<String> titleList) {
        titles.clear();
        titles.addAll(titleList);
        return this;
    }

    public Banner setIndicatorSelectedRes(int res) {
        selectedRes = res;
        return this;
    }

    public Banner setIndicatorUnselectedRes(int res) {
        unselectedRes = res;
        return this;
    }

    /**
     * Builds one page per image and the indicator, shows the first page and starts autoplay.
     */
    public Banner start() {
        // Cancels a pending tick, so calling start() again never leaves two autoplay chains
        // running.
        handler.removeCallbacks(playTask);
        pages.clear();
        for (Object image : images) {
            // The image loader must be set before start() whenever there are images.
            View page = imageLoader.createImageView(getContext());
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            imageLoader.displayImage(getContext(), image, page);
            pages.add(page);
        }
        binding.bannerDefaultImage.setVisibility(pages.isEmpty() ? VISIBLE : GONE);
        binding.bannerViewPager.setScrollable(pages.size() > 1);
        binding.bannerViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                // The same view objects are reused for each position, so destroyItem must take a
                // page out of the container before it can be added again; a view can have only one
                // parent.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        createIndicator();
        // Set here and refreshed by showPosition, because the listener may not fire when the pager
        // is already on page 0.
        currentItem = 0;
        binding.bannerViewPager.setCurrentItem(0, false);
        showPosition();
        if (autoPlay) {
            handler.postDelayed(playTask, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        // Only removes the pending tick; autoPlay keeps its value, so a later start() plays again.
        handler.removeCallbacks(playTask);
    }

    private void createIndicator() {
        // Dots go in the inner strip only for CIRCLE_INDICATOR_TITLE_INSIDE; the other circle
        // styles use the outer one.
        LinearLayout indicator = bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE ? binding.indicatorInside : binding.circleIndicator;
        boolean circles = bannerStyle == CIRCLE_INDICATOR || bannerStyle == CIRCLE_INDICATOR_TITLE
                || bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        // Both strips and the dot list are emptied, so repeated start() calls do not pile up dots.
        binding.circleIndicator.removeAllViews();
        binding.indicatorInside.removeAllViews();
        dots.clear();
        binding.circleIndicator.setVisibility(circles && indicator == binding.circleIndicator ? VISIBLE : GONE);
        binding.indicatorInside.setVisibility(circles && indicator == binding.indicatorInside ? VISIBLE : GONE);
        binding.numIndicator.setVisibility(bannerStyle == NUM_INDICATOR ? VISIBLE : GONE);
        binding.numIndicatorInside.setVisibility(bannerStyle == NUM_INDICATOR_TITLE ? VISIBLE : GONE);
        binding.titleView.setVisibility(bannerStyle >= NUM_INDICATOR_TITLE && !titles.isEmpty() ? VISIBLE : GONE);
        // No dots for non-circle styles or fewer than two pages; dots then stays empty and
        // showPosition sets no images.
        if (!circles || pages.size() < 2) {
            return;
        }
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        // 4 dp on each side, so neighbouring dots sit 8 dp apart; the dot images are set by
        // showPosition.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = gap;
            params.rightMargin = gap;
            indicator.addView(dot, params);
            dots.add(dot);
        }
    }

    // Updates the dots, the page number and the title for the current page.
    private void showPosition() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == currentItem ? selectedRes : unselectedRes);
        }
        String number = (currentItem + 1) + "/" + pages.size();
        binding.numIndicator.setText(number);
        binding.numIndicatorInside.setText(number);
        binding.bannerTitle.setText(currentItem < titles.size() ? titles.get(currentItem) : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting tick, so the handler does not keep turning pages after the view
        // leaves the window.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
