/*
 * Synchronous model contract that saves a TattooCanvasView to a path with a boolean result and
 * loads a Bitmap.
 */
package contract;

import android.graphics.Bitmap;

import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.jess.arms.mvp.IModel;

public interface TattooRenderModel extends IModel {

    boolean saveTattoo(String path, TattooCanvasView canvasView);

    Bitmap loadBitmap(String src);
}
