package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TECommonFragment;

/**
 * Injects TECommonFragment (the plain text tab of the text drafts screen).
 */
public interface TECommonFragmentComponentContract {

    void inject(TECommonFragment fragment);
}
