/*
 * The presenter reaches the canvas through getCanvasView, sends text through onMessage, and
 * returns a bitmap with a long time value through showTattooBitmap.
 */
package contract;

import android.graphics.Bitmap;

import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.jess.arms.mvp.IView;

/**
 * Gives access to the canvas; the bitmap callback also carries a long time value.
 */
public interface TattooSmallEditView extends IView {

    TattooCanvasView getCanvasView();

    void onMessage(String msg);

    void showTattooBitmap(Bitmap bitmap, long time);
}
