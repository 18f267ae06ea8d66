package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the text print drafts list.
 */
public interface TextPrintDraftsView extends IView {

    /**
     * The drafts of the chosen kind, newest first (ConventionEntity, TransverseFixedEntity,
     * VerticalFixedEntity or BannerPrintEntity).
     */
    void showDrafts(List<Object> drafts);
}
