/*
 * Main-thread step after UnStructuredResultTask that shows the converted unstructured results in
 * WrongSearchActivity. It stores the list, rebuilds up to five fragments, sets a new pager
 * adapter, and reloads and sizes the question image. Unlike the structured step, fragments are
 * built with newInstance from the converted item alone, and the deep-search panel is not opened
 * here. The loading dialog is hidden on every path, including after an exception.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.view.View;
import android.widget.FrameLayout;

import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongSearchPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.WrongSearchResultFragment;
import com.welmelio.peripage.util.BitmapUtils;

import app.imaging.ImageEnhancer;

class UnStructuredResultUiTask implements Runnable {
    final UnStructuredResultTask task;
    final SearchQuestionsBean searchBean;

    UnStructuredResultUiTask(UnStructuredResultTask task, SearchQuestionsBean searchBean) {
        this.task = task;
        this.searchBean = searchBean;
    }

    @Override
    public void run() {
        try {
            // A null or empty result only hides the loading dialog.
            if (searchBean != null && searchBean.getData().size() > 0) {
                WrongSearchActivity.setSearchQuestions(task.activity, searchBean.getData());
                WrongSearchActivity.getFragments(task.activity).clear();
                // Only the first five items get a tab and a page, one per tab view; clearing
                // fragments above keeps pages from an earlier search out.
                for (int i = 0; i < Math.min(WrongSearchActivity.getSearchQuestions(task.activity).size(), 5); i++) {
                    WrongSearchActivity.getTabViews(task.activity)[i].setVisibility(View.VISIBLE);
                    WrongSearchActivity.getFragments(task.activity).add(WrongSearchResultFragment.newInstance(i,
                            WrongSearchActivity.isShowImage(task.activity),
                            (SearchQuestionsBean.DataBean) WrongSearchActivity.getSearchQuestions(task.activity).get(i)));
                }
                WrongSearchPagerAdapter adapter =
                        new WrongSearchPagerAdapter(task.activity, WrongSearchActivity.getFragments(task.activity));
                WrongSearchActivity.getViewPager(task.activity).setAdapter(adapter);
                // Offscreen limit equals the page count, so every result page stays created.
                WrongSearchActivity.getViewPager(task.activity)
                        .setOffscreenPageLimit(WrongSearchActivity.getFragments(task.activity).size());
                WrongSearchActivity.setCompressedBitmap(task.activity,
                        BitmapUtils.readBitmapWithRotation(WrongSearchActivity.getImagePath(task.activity)));
                if (WrongSearchActivity.getCompressedBitmap(task.activity) != null) {
                    // Portrait images are converted with ImageEnhancer.extractGray and shown only
                    // if that returns non-null; the result is kept as rotatedBitmap and recycled
                    // in onDestroy.
                    if (WrongSearchActivity.getCompressedBitmap(task.activity).getHeight()
                            > WrongSearchActivity.getCompressedBitmap(task.activity).getWidth()) {
                        WrongSearchActivity.setRotatedBitmap(task.activity,
                                ImageEnhancer.extractGray(WrongSearchActivity.getCompressedBitmap(task.activity), true));
                        if (WrongSearchActivity.getRotatedBitmap(task.activity) != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                    WrongSearchActivity.getImageView(task.activity).getLayoutParams();
                            // Only the height is set here, so the view keeps its current width
                            // while the height is computed for targetWidth: a 900x1200 bitmap at
                            // 704 gives 1200*704/900 = 938.
                            params.height = WrongSearchActivity.getRotatedBitmap(task.activity).getHeight() *
                                    task.targetWidth / WrongSearchActivity.getRotatedBitmap(task.activity).getWidth();
                            WrongSearchActivity.getImageView(task.activity).setLayoutParams(params);
                            WrongSearchActivity.getImageView(task.activity)
                                    .setImageBitmap(WrongSearchActivity.getRotatedBitmap(task.activity));
                        }
                    } else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                WrongSearchActivity.getImageView(task.activity).getLayoutParams();
                        // Same integer scaling for square or landscape images: a 1000x500 bitmap
                        // at 704 gives 500*704/1000 = 352.
                        params.height = WrongSearchActivity.getCompressedBitmap(task.activity).getHeight() *
                                task.targetWidth / WrongSearchActivity.getCompressedBitmap(task.activity).getWidth();
                        WrongSearchActivity.getImageView(task.activity).setLayoutParams(params);
                        WrongSearchActivity.getImageView(task.activity)
                                .setImageBitmap(WrongSearchActivity.getCompressedBitmap(task.activity));
                    }
                }
            }
            task.activity.hideLoading();
        } catch (Exception e) {
            // hideLoading is guarded on its own so a second failure is only printed.
            try {
                task.activity.hideLoading();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
