/*
 * Owns one socket: TCP when the system property names one, RFCOMM otherwise. Each successful open
 * also starts a daemon reader thread. The reader copies each received chunk, clears both request
 * flags, queues the chunk for read() and passes it to onReceive. Every way of taking the link down
 * goes through the synchronized release(), whose return value makes the link-lost hook run at most
 * once per open, and never after a plain close().
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One byte link to a printer: an RFCOMM socket on the SPP service, or a TCP socket when
 * ConnectionSettings names one. A reader thread hands every received chunk to onReceive and
 * also keeps it for read(), so a status poller can read replies while the protocol sees them too.
 */
public abstract class PrinterConnection {

    /**
     * Volatile because the reader thread, writers and closers all read it without holding the
     * lock.
     */
    public volatile boolean connected = false;
    /** Set when a command that the printer answers was sent; cleared by the next reply. */
    public volatile boolean expectingResponse = false;
    /** Set when a status request was sent; cleared by the next reply. */
    public volatile boolean statusRequested = false;

    private final ConnectionSettings settings;
    /** Received chunks for read(); bounded, so chunks nobody reads are dropped. */
    private final LinkedBlockingQueue<byte[]> inbox = new LinkedBlockingQueue<>(64);
    /**
     * Closeable, so one field can hold either a TCP Socket or a BluetoothSocket for closeQuietly.
     */
    private Closeable socket;
    private InputStream input;
    private OutputStream output;

    protected PrinterConnection(ConnectionSettings settings) {
        this.settings = settings;
    }

    /** Every chunk the printer sends, on the reader thread. */
    public abstract void onReceive(byte[] res);

    /**
     * Opens the link to the printer at the Bluetooth address; the TCP setting, when present,
     * replaces the address. timeoutMs bounds the TCP connect; RFCOMM connects block until the
     * stack gives up.
     */
    public synchronized boolean open(String address, int timeoutMs) {
        try {
            String socketAddress = settings.socketAddress();
            if (socketAddress != null) {
                // Splits at the last colon, so "printhost:9100" gives host "printhost" and port
                // 9100. A value without a colon throws from substring, and the catch turns that
                // into a failed open.
                int colon = socketAddress.lastIndexOf(':');
                Socket tcp = new Socket();
                // Stored before the blocking connect, so a connect that fails is still closed by
                // closeQuietly in the catch.
                socket = tcp;
                tcp.connect(new InetSocketAddress(socketAddress.substring(0, colon),
                        Integer.parseInt(socketAddress.substring(colon + 1))), timeoutMs);
                input = tcp.getInputStream();
                output = tcp.getOutputStream();
            } else {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Returns before any socket exists, so this path needs no cleanup.
                if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
                    return false;
                }
                // A running discovery slows the RFCOMM connect down a lot.
                adapter.cancelDiscovery();
                BluetoothSocket rfcomm = adapter.getRemoteDevice(address)
                        .createRfcommSocketToServiceRecord(ConnectionSettings.SPP_UUID);
                socket = rfcomm;
                rfcomm.connect();
                input = rfcomm.getInputStream();
                output = rfcomm.getOutputStream();
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException covers a missing Bluetooth permission and a malformed setting.
            Log.e("PrinterConnection", "open failed: " + e);
            closeQuietly();
            return false;
        }
        // Chunks left over from a previous link are dropped before the new reader starts filling
        // the inbox.
        inbox.clear();
        // Set before the reader starts, so a read failure on the new thread finds it true and
        // release() reports that failure as a loss.
        connected = true;
        final InputStream in = input;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop(in);
            }
        }, "printer-reader");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private void readLoop(InputStream in) {
        byte[] buffer = new byte[1024];
        try {
            int count;
            while ((count = in.read(buffer)) > 0) {
                // buffer is reused by the next read, so only the bytes just read are copied; a
                // 3-byte read gives a 3-byte chunk.
                byte[] chunk = Arrays.copyOf(buffer, count);
                // Any bytes at all count as the reply; the content of the chunk is not checked
                // before both flags are cleared.
                expectingResponse = false;
                statusRequested = false;
                inbox.offer(chunk);
                onReceive(chunk);
            }
        } catch (IOException e) {
            // Closed here or by the printer; which of the two is told by release().
        }
        // After close() the flag is already false, so release returns false here and a local close
        // raises no link-lost event.
        if (release()) {
            settings.onLinkLost.run();
        }
    }

    /**
     * Sends length bytes from offset. Returns false when nothing could be sent: the link is
     * down, or the command array holds fewer bytes than asked for (several command arrays of
     * this decompile are empty).
     */
    public boolean write(byte[] bytes, int offset, int length) {
        // Read into a local once, so a release that nulls the field after the check cannot make
        // the write below hit null.
        OutputStream out = output;
        if (!connected || out == null || length <= 0 || offset + length > bytes.length) {
            return false;
        }
        try {
            out.write(bytes, offset, length);
            out.flush();
            return true;
        } catch (IOException e) {
            // A failed write takes the link down like a failed read. Whichever of the two paths
            // reaches release first reports the loss, and the other gets false.
            if (release()) {
                settings.onLinkLost.run();
            }
            return false;
        }
    }

    /** The next received chunk, waiting up to timeoutMs; null when none came. */
    public byte[] read(int timeoutMs) {
        try {
            // A timeout of 0 or less returns at once: a chunk if one is waiting, otherwise null.
            return inbox.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** Drops the received chunks nobody has read yet. */
    public void flushInput() {
        inbox.clear();
    }

    /** Closes the link; the owner reports this close itself. */
    public void close() {
        release();
    }

    /** Closes the link and reports it as lost. */
    public void disconnect() {
        if (release()) {
            settings.onLinkLost.run();
        }
    }

    /** Closes the socket; true only for the call that took the link down. */
    private synchronized boolean release() {
        boolean wasConnected = connected;
        connected = false;
        // Closing the socket also breaks the reader's blocking read. The reader then gets an
        // IOException, calls release, and gets false.
        closeQuietly();
        return wasConnected;
    }

    private void closeQuietly() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.w("PrinterConnection", "close: " + e);
        }
        socket = null;
        input = null;
        output = null;
    }
}
