/*
 * Declares one entry point that fills a PlpHistoryFragment; an instance comes from
 * PlpHistoryComponentBuilder.build.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHistoryFragment;

/**
 * Injects PlpHistoryFragment with its history presenter and the common fragment presenter; built
 * through PlpHistoryComponentBuilder.
 */
public interface PlpHistoryComponent {

    void inject(PlpHistoryFragment fragment);
}
