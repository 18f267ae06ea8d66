/*
 * Forwards the three BasePrinter2 event hooks to a BasePrinter host, so the host receives connect,
 * data and idle events.
 */
package app.printer;

import android.content.Context;

class DelegatingPrinter extends BasePrinter2 {
    final BasePrinter host;

    DelegatingPrinter(BasePrinter host, Context context, ConnectionSettings connectionSettings) {
        super(context, connectionSettings);
        this.host = host;
    }

    @Override
    public void onConnected() {
        host.handleConnected();
    }

    @Override
    public void onData(byte[] bytes) {
        host.handleData(bytes);
    }

    @Override
    public void onIdle() {
        host.handleIdle();
    }
}
