package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the official website page; the page loads its address from preferences, so this model
 * makes no requests.
 */
public interface OfficialWebsiteModel extends IModel {
}
