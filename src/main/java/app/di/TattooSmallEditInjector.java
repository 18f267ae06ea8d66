/*
 * Declares the single inject() used to fill a TattooSmallEditActivity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallEditActivity;

/**
 * Injects TattooSmallEditActivity; built by TattooSmallEditBuilder.
 */
public interface TattooSmallEditInjector {
    void inject(TattooSmallEditActivity activity);
}
