/*
 * View contract through which six raw lists arrive together in a single showAllData call.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface AllDataView extends IView {

    void showAllData( List baseWords, List links,
                      List tagTypes, List synonyms,
                      List hasLearnedWord, List hasLearnedSentence );
}
