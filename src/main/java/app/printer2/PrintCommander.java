package app.printer2;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Prints a label job. On an A40 device in business label mode (machine type 5) the paper type
 * goes out first, and the labels follow once the printer has taken it.
 */
class PrintCommander {

    private final PrinterBase printer;
    private List<Bitmap> pages;
    private boolean paperPending;
    private boolean labelMode;
    private int printLength;

    PrintCommander(PrinterBase printer) {
        this.printer = printer;
    }

    /**
     * Prints the pages as labels for the machine type. printLength is the paper in dots fed
     * after the job in label mode.
     */
    void print(int machineType, boolean labelMode, int printLength, List<Bitmap> pages) {
        this.pages = pages;
        new PrintCallback(this, machineType, labelMode, printLength).onBitmapReady(pages.get(0));
    }

    /** The printer took a paper type; a job waiting for it goes out now. */
    void onPaperTypeSent() {
        if (paperPending) {
            paperPending = false;
            printLabel(labelMode, pages.get(0), printLength);
        }
    }

    /** Prints the job whose first page is first. */
    void printLabel(boolean labelMode, Bitmap first, int printLength) {
        if (pages == null || pages.isEmpty() || pages.get(0) != first) {
            return;
        }
        printer.printPages(pages, labelMode ? printLength : 0);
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
