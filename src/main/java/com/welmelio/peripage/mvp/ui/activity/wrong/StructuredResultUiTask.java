/*
 * Runs on the main thread after StructuredResultTask and shows the converted results in
 * WrongSearchActivity. When the bean has items, it stores them as the activity's searchQuestions
 * and rebuilds the fragment list with up to five result pages. Each page gets the converted item
 * and the original structured item at the same index. It then installs a new pager adapter,
 * reloads the question image from the activity's image path and sizes the image view to the task's
 * target width. The loading dialog is hidden on every path, including after an exception.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.view.View;
import android.widget.FrameLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongSearchPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.WrongSearchResultFragment;
import com.welmelio.peripage.util.BitmapUtils;

import app.imaging.ImageEnhancer;

class StructuredResultUiTask implements Runnable {
    final StructuredResultTask task;
    final SearchQuestionsBean searchBean;

    StructuredResultUiTask(StructuredResultTask task, SearchQuestionsBean searchBean) {
        this.task = task;
        this.searchBean = searchBean;
    }

    @Override
    public void run() {
        try {
            // A null or empty result leaves pager and image untouched and only hides the loading
            // dialog.
            if (searchBean != null && searchBean.getData().size() > 0) {
                WrongSearchActivity.setSearchQuestions(task.activity, searchBean.getData());
                // Cleared first so fragments from an earlier search do not end up in the new
                // adapter.
                WrongSearchActivity.getFragments(task.activity).clear();
                // Capped at five because the activity holds exactly five tab views; with 8 items
                // only indices 0 to 4 get a tab and a page, and the rest stay only in
                // searchQuestions.
                for (int i = 0; i < Math.min(WrongSearchActivity.getSearchQuestions(task.activity).size(), 5); i++) {
                    WrongSearchActivity.getTabViews(task.activity)[i].setVisibility(View.VISIBLE);
                    // Index i is read from both the converted list and the original list, which
                    // relies on StructuredResultTask keeping the source order one to one.
                    WrongSearchActivity.getFragments(task.activity).add(WrongSearchResultFragment.newInstanceWithOriginal(i,
                            WrongSearchActivity.isShowImage(task.activity),
                            (SearchQuestionsBean.DataBean) WrongSearchActivity.getSearchQuestions(task.activity).get(i),
                            (StructuredQuestionsBean.DataBean) task.questionBean.getData().get(i)));
                }

                // With exactly one result and deep search set to 1, the tip panel is slid in from
                // dp_166 to the right of its place.
                if (WrongSearchActivity.getSearchQuestions(task.activity).size() == 1
                        && WrongSearchActivity.getDeepSearch(task.activity) == 1) {
                    int w = task.activity.getResources().getDimensionPixelSize(R.dimen.dp_166);
                    WrongSearchActivity.startShowPanel(task.activity, w);
                }
                WrongSearchPagerAdapter adapter =
                        new WrongSearchPagerAdapter(task.activity, WrongSearchActivity.getFragments(task.activity));
                WrongSearchActivity.getViewPager(task.activity).setAdapter(adapter);
                // The offscreen limit equals the page count, so all result pages, at most five,
                // stay created while swiping.
                WrongSearchActivity.getViewPager(task.activity)
                        .setOffscreenPageLimit(WrongSearchActivity.getFragments(task.activity).size());
                // The reloaded bitmap is stored on the activity, which recycles it in onDestroy; a
                // null result skips all image sizing.
                WrongSearchActivity.setCompressedBitmap(task.activity,
                        BitmapUtils.readBitmapWithRotation(WrongSearchActivity.getImagePath(task.activity)));
                if (WrongSearchActivity.getCompressedBitmap(task.activity) != null) {
                    // Portrait images (taller than wide) are passed through
                    // ImageEnhancer.extractGray and the returned bitmap is shown; if that returns
                    // null the image view is left as it was. Square and landscape images are shown
                    // as read.
                    if (WrongSearchActivity.getCompressedBitmap(task.activity).getHeight()
                            > WrongSearchActivity.getCompressedBitmap(task.activity).getWidth()) {
                        WrongSearchActivity.setRotatedBitmap(task.activity,
                                ImageEnhancer.extractGray(WrongSearchActivity.getCompressedBitmap(task.activity), true));
                        if (WrongSearchActivity.getRotatedBitmap(task.activity) != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                    WrongSearchActivity.getImageView(task.activity).getLayoutParams();
                            params.width = task.targetWidth;
                            // Height keeps the aspect ratio at the target width in integer math: a
                            // 1200x1600 bitmap at width 704 gives 1600*704/1200 = 938.
                            params.height = WrongSearchActivity.getRotatedBitmap(task.activity).getHeight() *
                                    task.targetWidth / WrongSearchActivity.getRotatedBitmap(task.activity).getWidth();
                            WrongSearchActivity.getImageView(task.activity).setLayoutParams(params);
                            WrongSearchActivity.getImageView(task.activity)
                                    .setImageBitmap(WrongSearchActivity.getRotatedBitmap(task.activity));
                        }
                    } else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                WrongSearchActivity.getImageView(task.activity).getLayoutParams();
                        params.width = task.targetWidth;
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
            // hideLoading is guarded on its own so a second failure is only printed and does not
            // leave run on the main thread.
            try {
                task.activity.hideLoading();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
