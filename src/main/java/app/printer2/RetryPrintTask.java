/*
 * Runs after PrintCallback's delay. It sets the pending flag, label mode and print length on the
 * commander, then sends paper type 0 to the device.
 */
package app.printer2;

class RetryPrintTask implements Runnable {
    final PrintCallback callback;

    RetryPrintTask(PrintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PrintCommander.setPaperPending(callback.outer, true);
        PrintCommander.setLabelMode(callback.outer, callback.labelMode);
        PrintCommander.setPrintLength(callback.outer, callback.printLength);
        DeviceManager.getInstance().sendPaperType(0);
    }
}
