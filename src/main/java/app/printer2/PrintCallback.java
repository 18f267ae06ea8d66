/*
 * Receives a rendered bitmap and prints it as a label through PrintCommander with the stored mode
 * and length. For type 5 on an A40 device, it schedules a RetryPrintTask instead.
 */
package app.printer2;

import android.graphics.Bitmap;

import callback.BitmapReadyCallback;

import com.welmelio.peripage.util.ThreadUtils;

class PrintCallback implements BitmapReadyCallback {
    final PrintCommander outer;
    final int type;
    final boolean labelMode;
    final int printLength;

    PrintCallback(PrintCommander commander, int type, boolean labelMode, int printLength) {
        this.outer = commander;
        this.type = type;
        this.labelMode = labelMode;
        this.printLength = printLength;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (type == 5 && DeviceManager.getInstance().isA40Device()) {
            // Runs on the UI thread after 300 ms. Only the stored settings reach the task, not
            // this bitmap.
            ThreadUtils.runOnUiThreadDelayed(new RetryPrintTask(this), 300L);
        } else {
            outer.printLabel(labelMode, bitmap, printLength);
        }
    }
}
