/*
 * Declares the injector for the filter activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.FilterActivity;

/**
 * Injects FilterActivity; built by FilterComponentBuilder.
 */
public interface FilterComponent {
    void inject(FilterActivity activity);
}
