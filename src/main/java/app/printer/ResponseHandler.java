/*
 * Routes each incoming reply. Outside a print job the reply goes to the printer's onData. During a
 * job, replies count only while awaitingAck is set. A first byte of 0x4F either starts the next
 * page or, once no pages remain, writes a closing command. Any other two-byte reply is read as an
 * error code that ends the job, unless it is zero.
 */
package app.printer;

import android.util.Log;

class ResponseHandler extends PrinterConnection {
    final BasePrinter2 printer;

    ResponseHandler(BasePrinter2 printer, ConnectionSettings connectionSettings){
        super(connectionSettings);
        this.printer = printer;
    }
    @Override
    public void onReceive(byte[] res) {
        if(printer.printing) {
            if(printer.awaitingAck && res != null) {
                Log.e("Print", "data[0] = " + res[0] + " ; length = " + res.length);
                if (res[0] == 0x4F) {
                   // The job is marked finished and the callback told only when this closing write
                   // fails.
                   if(printer.remainingPages == 0) {
                       printer.connection.flushInput();
                       if(!printer.connection.write(new byte[]{}, 0, 4)) {
                           printer.awaitingAck = false;
                           printer.printing = false;
                           printer.callback.onFinished();
                       }
                    }else {
                       printer.initForModel();
                       printer.flushBuffer();
                       printer.beginPage();

                       printer.remainingPages--;
                    }
                } else {

                    if (res.length == 2) {

                        // The code is read high byte first: 0x01 0x02 gives 258. Bytes are signed,
                        // so a first byte of 0x80 or above gives a negative code.
                        int error = res[0] * 256 + res[1];

                        if (error != 0x0000) {

                            printer.callback.onError(error);
                            printer.printing = false;
                            printer.awaitingAck = false;

                        } else {

                            // A zero code resends the current page without decrementing
                            // remainingPages.
                            printer.initForModel();
                            printer.flushBuffer();
                            printer.beginPage();
                        }
                    }
                }
            }
        } else {
            printer.onData(res);
        }
    }
}
