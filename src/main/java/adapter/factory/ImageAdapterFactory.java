/*
 * Supplies ImageAdapter instances. Each get fetches a value from the stored Provider, casts it to
 * List and wraps it through ImageAdapterModule, with a null check.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class ImageAdapterFactory implements Factory<ImageAdapter> {
    private final Provider provider;

    public ImageAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ImageAdapter get() {
        // A provider value that is not a List throws ClassCastException here.
        return proxyProvideImageAdapter((List) provider.get());
    }

    public static ImageAdapterFactory create(Provider provider) {
        return new ImageAdapterFactory(provider);
    }

    public static ImageAdapter proxyProvideImageAdapter(List data) {
        return Preconditions.checkNotNull(ImageAdapterModule.createImageAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
