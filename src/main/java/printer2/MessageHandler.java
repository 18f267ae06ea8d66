/*
 * Each instance starts a new thread named printer-dispatch and binds the Handler to that thread's
 * looper, so messages run there in posting order.
 */
package printer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Base of the status dispatcher: a Handler on its own looper thread, so the listener hears the
 * printer without waiting for the main thread.
 */
abstract class MessageHandler extends Handler {

    MessageHandler() {
        super(startLooper());
    }

    /**
     * getLooper waits until the started thread has its looper ready.
     */
    private static Looper startLooper() {
        HandlerThread thread = new HandlerThread("printer-dispatch");
        thread.start();
        return thread.getLooper();
    }
}
