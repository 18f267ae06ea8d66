package app.printer2;

import android.graphics.Bitmap;

import java.util.Collections;

/**
 * Prints one label bitmap. On an A40 device in business label mode (machine type 5) the
 * paper type goes out first, and the label follows once the printer has taken it.
 */
class PrintCommander {

    private final PrinterBase printer;
    private Bitmap bitmap;
    private boolean paperPending;
    private boolean labelMode;
    private int printLength;

    PrintCommander(PrinterBase printer) {
        this.printer = printer;
    }

    /**
     * Prints bitmap as a label for the machine type. printLength is the label length in dots
     * that is fed after it, 0 for none.
     */
    void print(int machineType, boolean labelMode, int printLength, Bitmap bitmap) {
        this.bitmap = bitmap;
        new PrintCallback(this, machineType, labelMode, printLength).onBitmapReady(bitmap);
    }

    /** The printer took a paper type; a label waiting for it goes out now. */
    void onPaperTypeSent() {
        if (paperPending) {
            paperPending = false;
            printLabel(labelMode, bitmap, printLength);
        }
    }

    void printLabel(boolean labelMode, Bitmap bitmap, int printLength) {
        printer.printPages(Collections.singletonList(bitmap), labelMode ? printLength : 0);
    }

    static void setPaperPending(PrintCommander commander, boolean pending) {
        commander.paperPending = pending;
    }

    static void setLabelMode(PrintCommander commander, boolean labelMode) {
        commander.labelMode = labelMode;
    }

    static void setPrintLength(PrintCommander commander, int printLength) {
        commander.printLength = printLength;
    }
}
