/*
 * Injection contract for ImageMultiplePartsActivity. Its Builder's activity setter takes an
 * IImageMultiplePartsView, alongside the AppComponent, before build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageMultiplePartsActivity;

import contract.IImageMultiplePartsView;
import com.jess.arms.di.component.AppComponent;

public interface ImageMultiplePartsActivityComponent {

    void inject(ImageMultiplePartsActivity activity);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder activity(IImageMultiplePartsView module);

        ImageMultiplePartsActivityComponent build();
    }
}
