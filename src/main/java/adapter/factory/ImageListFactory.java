/*
 * Supplies a new empty List for ImageAdapterFactory on each get, built by ImageAdapterModule and
 * checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class ImageListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideImageList();
    }

    /**
     * Holds no state, so one instance is shared.
     */
    private static final ImageListFactory INSTANCE = new ImageListFactory();

    public static ImageListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideImageList() {
        return Preconditions.checkNotNull(ImageAdapterModule.newImageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
