/*
 * Row actions on a similar question: analysis gets the row position and data, and printing gets
 * the data with its rendered HTML.
 */
package callback;

import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;

/**
 * Actions on a similar-question row: open its analysis, or print it with the given HTML.
 */
public interface ExtrapolationActionListener {

    void onAnalyzeClick(int position, SearchQuestionsBean.DataBean data);

    void onPrintClick(SearchQuestionsBean.DataBean data, String html);
}
