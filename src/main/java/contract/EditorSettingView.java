package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label editor's settings panel (frame, length, background, orientation); its
 * presenter only shows and hides loading.
 */
public interface EditorSettingView extends IView {
}
