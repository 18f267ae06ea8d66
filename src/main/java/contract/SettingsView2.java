package contract;

import com.jess.arms.mvp.IView;

/**
 * Adds nothing to IView, so any IView implementer satisfies it.
 */
public interface SettingsView2 extends IView {
}
