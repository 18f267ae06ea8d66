/*
 * The view gets the untyped record list and, through a separate call, whether to show the empty
 * state.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Records and the empty state are set through separate calls.
 */
public interface EpenHomeView extends IView {

    void showPrintRecords(List recordList);

    void setEmptyState(boolean isEmpty);
}
