package tattoo;

import com.jess.arms.mvp.IModel;

/**
 * Model of the spliced tattoo editor; the pages are laid out and exported locally.
 */
public interface ITattooSplicingEditModel extends IModel {
}
