/*
 * One callback delivers the tags as a raw List, so element types are unchecked.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the resources page: the resource tags, one child page each; an empty list stands for
 * none or for a failed load.
 */
public interface ResourcesView extends IView {

    void onTagsLoaded(List tags);
}
