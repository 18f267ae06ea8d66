/*
 * Lists similar-question results, each rendered as HTML in a WebView above a read-only five-star
 * difficulty bar. QuestionHtmlBuilder numbers each question by its list index. The same HTML
 * string is passed on when print is tapped, so the printed markup matches what is displayed.
 * Analyze and print taps reach the ExtrapolationActionListener after a fast-click guard.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.ui.weight.CustomRatingBar;
import com.welmelio.peripage.util.QuestionHtmlBuilder;

import java.util.List;

import callback.ExtrapolationActionListener;
import click.ClickUtils;

public class WrongExtrapolationAdapter extends BaseQuickAdapter<SearchQuestionsBean.DataBean, BaseViewHolder> {
    private ExtrapolationActionListener clickListener;
    public WrongExtrapolationAdapter(List<SearchQuestionsBean.DataBean> data){
        super(R.layout.item_wrong_extrapolation, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionsBean.DataBean data) {
        // The index is looked up from the data list by item, not taken from the holder, and it
        // feeds both the question numbering and the analyze callback.
        final int position = getItemPosition(data);
        WebView web_view = helper.getView(R.id.web_view);
        String html = QuestionHtmlBuilder.getInstance().buildNumberedQuestion(position, data);

        // Zoom 100 keeps the page text from scaling with the system font size; the asset base URL
        // lets relative references in the HTML resolve to app assets; color 0 makes the WebView
        // transparent.
        web_view.getSettings().setTextZoom(100);
        web_view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        web_view.setBackgroundColor(0);

        // Five stars, not editable, with the filled count parsed from the item's difficulty name.
        CustomRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setEditAble(false);
        ratingBar.setStartTotalNumber(5);
        int diff = QuestionHtmlBuilder.getInstance().parseDifficulty(data.getDiffName());
        ratingBar.setSelectedNumber(diff);


        helper.getView(R.id.ll_analyze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onAnalyzeClick(position,data);
                }
            }
        });

        helper.getView(R.id.ll_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (clickListener != null) {
                    // Sends the HTML built during this bind along with the item.
                    clickListener.onPrintClick(data, html);
                }
            }
        });
    }

    public void setClickListener(ExtrapolationActionListener clickListener){
        this.clickListener = clickListener;
    }
}
