/*
 * Background task that runs a PrinterUpdater's update session on its own thread.
 */
package app.firmware;

class UpdateThread extends WorkerTask {

    final PrinterUpdater owner;

    UpdateThread(PrinterUpdater updater) {
        this.owner = updater;
    }

    @Override
    public void run() {
        owner.runUpdate();
    }
}
