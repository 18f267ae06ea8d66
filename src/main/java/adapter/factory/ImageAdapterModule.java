/*
 * Builders for the image factories: one wraps a list in an ImageAdapter, the other returns a new
 * empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageAdapterModule {
    static ImageAdapter createImageAdapter(List data) {
        return new ImageAdapter(data);
    }
    static List newImageList() {
        return new ArrayList<>();
    }
}
