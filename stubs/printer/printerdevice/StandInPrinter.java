// Stand-in for the printer device: a plain printer on a TCP socket on 127.0.0.1 that the app's
// printer connection reaches when the system property printer.socket names it. It takes the byte
// protocol of app.printer.BasePrinter2, answers the status and information queries of the
// printer2 status link in the frames StatusPoller parses, answers PrinterBase's own commands
// (device commands, light strip, Wi-Fi networks and joining one, paper type) as a printer with a
// label paper roll, a voice model, light strips and Wi-Fi does, and keeps what it received.
package printerdevice;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class StandInPrinter implements Closeable {

    /** A printed page, as 1-bit rows: bit 7 of each byte is the leftmost dot, 1 is black. */
    public static class Page {
        public final int widthBytes;
        public final int height;
        public final byte[] bits;
        public final boolean compressed;

        Page(int widthBytes, int height, byte[] bits, boolean compressed) {
            this.widthBytes = widthBytes;
            this.height = height;
            this.bits = bits;
            this.compressed = compressed;
        }

        public boolean isBlack(int x, int y) {
            return (bits[y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
        }
    }

    private final String model;
    private final String serialNumber;
    private final String firmwareVersion;
    private final String bluetoothVersion;
    private final byte[] mac;
    private int battery = 80;
    private int labelHeight = 320;
    /** Label paper left on the roll, in mm. */
    private int mileage = 5000;
    /** 1 standard, 2 reduced. */
    private int voiceModel = 1;
    /** Light strip levels while switched on (0xEA) and while printing (0xEB). */
    private int openLightStrip = 3;
    private int printingLightStrip = 5;
    /** The paper type loaded, -1 for whatever the app asks. */
    private int paper = -1;
    /** The Wi-Fi networks around the printer: SSID, encryption (0 open) and signal. */
    private static final String NETWORKS = "[{\"ssid\":\"HomeNet\",\"encr\":3,\"rssi\":-42},"
            + "{\"ssid\":\"Office-2.4G\",\"encr\":3,\"rssi\":-61},{\"ssid\":\"CafeGuest\",\"encr\":0,\"rssi\":-75}]";
    private String network = "";

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Page> pages = new ArrayList<>();
    private final List<String> commands = new ArrayList<>();
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private int fedDots;
    /** A held page is still printing: the printer answers it only once released. */
    private boolean holding;
    /** A page is in hand, held; a state reported meanwhile answers it (0: none yet). */
    private boolean pageHeld;
    private int heldState;

    private ServerSocket server;
    private Socket client;
    private OutputStream output;

    public StandInPrinter(String model, String serialNumber, String firmwareVersion, String bluetoothVersion, byte[] mac) {
        this.model = model;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.bluetoothVersion = bluetoothVersion;
        this.mac = mac;
    }

    /** Listens on a free port of 127.0.0.1; returns the value for the printer.socket property. */
    public String start() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "stand-in-printer");
        thread.setDaemon(true);
        thread.start();
        return "127.0.0.1:" + server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                synchronized (this) {
                    client = socket;
                    output = socket.getOutputStream();
                }
                DataInputStream in = new DataInputStream(new Recorder(socket.getInputStream()));
                while (true) {
                    readFrame(in);
                }
            } catch (EOFException e) {
                // the app closed the link; wait for the next one
            } catch (IOException e) {
                // closed by powerOff or close
            }
            synchronized (this) {
                client = null;
                output = null;
            }
        }
    }

    private void readFrame(DataInputStream in) throws IOException {
        int first = in.readUnsignedByte();
        if (first == 0x10 && in.readUnsignedByte() == 0xFF) {
            readCommand(in, in.readUnsignedByte());
        } else if (first == 0x1D && in.readUnsignedByte() == 0x76 && in.readUnsignedByte() == 0x30) {
            // GS v 0 m xL xH yL yH, then the rows
            in.readUnsignedByte();
            int widthBytes = readLittleShort(in);
            int height = readLittleShort(in);
            byte[] bits = new byte[widthBytes * height];
            in.readFully(bits);
            addPage(new Page(widthBytes, height, bits, false));
        } else if (first == 0x1F && in.readUnsignedByte() == 0x00) {
            // 1F 00, width and height big-endian, data length (4 bytes), then deflate data
            int widthBytes = readBigShort(in);
            int height = readBigShort(in);
            int length = in.readInt();
            byte[] data = new byte[length];
            in.readFully(data);
            addPage(new Page(widthBytes, height, inflate(data, widthBytes * height), true));
        } else if (first == 0x1B) {
            int second = in.readUnsignedByte();
            if (second == 0x4A) {
                record("feed", in.readUnsignedByte());
            } else if (second == 0x10) {
                readFirmwarePacket(in);
            }
        }
    }

    private void readCommand(DataInputStream in, int command) throws IOException {
        if (command >= 0x21 && command <= 0x2A) {
            int argument = in.readUnsignedByte();
            answer(command - 0x20, argument);
        } else if (command == 0x12) {
            record("speed", readBigShort(in));
        } else if (command == 0xE0) {
            record("upgrade", readBigShort(in));
        } else if (command == 0xFF) {
            record("session", in.readUnsignedByte());
        } else if (command >= 0x40 && command <= 0x44) {
            byte[] body = new byte[readBigShort(in)];
            in.readFully(body);
            sendFrame(command, deviceCommand(command, body));
        } else {
            record("setting 0x" + Integer.toHexString(command), in.readUnsignedByte());
        }
    }

    /** Answers a query of the printer2 status link for one poll state. */
    private void answer(int state, int argument) throws IOException {
        switch (state) {
            case 1:
                // StatusPoller reads the battery level from a status reply led by 0x4F.
                send(new byte[]{0x4F, (byte) battery});
                break;
            case 2:
                send(new byte[]{0x00, 5});
                break;
            case 3:
                send(model.getBytes(StandardCharsets.US_ASCII));
                break;
            case 4:
                send(mac);
                break;
            case 5:
                send(bluetoothVersion.getBytes(StandardCharsets.US_ASCII));
                break;
            case 6:
                send(firmwareVersion.getBytes(StandardCharsets.US_ASCII));
                break;
            case 7:
                send(serialNumber.getBytes(StandardCharsets.US_ASCII));
                break;
            case 8:
                send(model.getBytes(StandardCharsets.US_ASCII));
                break;
            case 9:
                record("label height query", argument);
                send(new byte[]{(byte) (labelHeight >> 8), (byte) labelHeight});
                break;
            default:
                send("OK".getBytes(StandardCharsets.US_ASCII));
                break;
        }
    }

    /** Does one of PrinterBase's commands and gives its answer. */
    private synchronized byte[] deviceCommand(int command, byte[] body) {
        switch (command) {
            case 0x40: {
                int value = (body[1] & 0xFF) << 24 | (body[2] & 0xFF) << 16 | (body[3] & 0xFF) << 8 | body[4] & 0xFF;
                record("command " + body[0], value);
                if (body[0] == 0) {
                    value = mileage;
                } else if (body[0] == 1) {
                    // a print of that much paper asked for: taken (1) unless it is none
                    value = value > 0 ? 1 : 0;
                } else if (body[0] == 4) {
                    value = voiceModel;
                } else if (body[0] == 5 || body[0] == 6) {
                    voiceModel = body[0] - 4;
                    value = voiceModel;
                }
                return new byte[]{body[0], (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
            }
            case 0x41: {
                boolean printing = (body[0] & 0xFF) == 0xEB;
                if (body.length > 1) {
                    record("light strip 0x" + Integer.toHexString(body[0] & 0xFF), body[1]);
                    if (printing) {
                        printingLightStrip = body[1];
                    } else {
                        openLightStrip = body[1];
                    }
                }
                return new byte[]{body[0], (byte) (printing ? printingLightStrip : openLightStrip)};
            }
            case 0x42:
                return NETWORKS.getBytes(StandardCharsets.UTF_8);
            case 0x43: {
                int end = 0;
                while (end < body.length && body[end] != 0) {
                    end++;
                }
                String ssid = new String(body, 0, end, StandardCharsets.UTF_8);
                String password = end < body.length ? new String(body, end + 1, body.length - end - 1, StandardCharsets.UTF_8) : "";
                record("join " + ssid, password.length());
                String reason;
                if (!NETWORKS.contains("\"ssid\":\"" + ssid + "\",\"encr\":")) {
                    reason = "Network not found";
                } else if (!NETWORKS.contains("\"ssid\":\"" + ssid + "\",\"encr\":0") && password.length() < 8) {
                    reason = "Wrong password";
                } else {
                    network = ssid;
                    return ("\u0001" + ssid).getBytes(StandardCharsets.UTF_8);
                }
                return ("\u0000" + reason).getBytes(StandardCharsets.UTF_8);
            }
            default:
                record("paper type", body[0]);
                return new byte[]{(byte) (paper < 0 ? body[0] : paper)};
        }
    }

    /** A frame of PrinterBase's commands: 10 FF, the command, a two-byte length and the bytes. */
    private void sendFrame(int command, byte[] body) throws IOException {
        byte[] frame = new byte[body.length + 5];
        frame[0] = 0x10;
        frame[1] = (byte) 0xFF;
        frame[2] = (byte) command;
        frame[3] = (byte) (body.length >> 8);
        frame[4] = (byte) body.length;
        System.arraycopy(body, 0, frame, 5, body.length);
        send(frame);
    }

    private void addPage(Page page) throws IOException {
        int state;
        synchronized (this) {
            pages.add(page);
            notifyAll();
            pageHeld = true;
            while (holding && heldState == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            state = heldState;
            pageHeld = false;
            heldState = 0;
        }
        // A page the printer stopped on is answered with its state, as a 2-byte error (0x0000 is none).
        send(state != 0 ? new byte[]{0, (byte) state} : "OK".getBytes(StandardCharsets.US_ASCII));
    }

    /** A firmware packet (app.firmware.PacketCodec): each is echoed; 0x06 carries the image sum. */
    private void readFirmwarePacket(DataInputStream in) throws IOException {
        int bodyLength = readBigShort(in);
        in.readUnsignedShort();
        byte[] body = new byte[bodyLength];
        in.readFully(body);
        in.readUnsignedByte();
        byte command = body[0];
        byte[] payload = {0};
        if (command == 0x04) {
            firmware.write(body, 6 + 7, bodyLength - 6 - 7);
        } else if (command == 0x06) {
            long sum = 0;
            for (byte b : firmware.toByteArray()) {
                sum += b & 0xFF;
            }
            payload = new byte[]{0, (byte) (sum >> 24), (byte) (sum >> 16), (byte) (sum >> 8), (byte) sum};
        }
        record("firmware 0x" + Integer.toHexString(command & 0xFF), bodyLength);
        byte[] packet = new byte[payload.length + 13];
        packet[0] = 0x1B;
        packet[1] = 0x10;
        packet[2] = (byte) ((payload.length + 6) >> 8);
        packet[3] = (byte) (payload.length + 6);
        packet[6] = command;
        packet[10] = (byte) (payload.length >> 8);
        packet[11] = (byte) payload.length;
        System.arraycopy(payload, 0, packet, 12, payload.length);
        byte checksum = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            checksum += packet[i];
        }
        packet[packet.length - 1] = checksum;
        send(packet);
    }

    private synchronized void record(String command, int value) {
        commands.add(command + " " + value);
        if (command.equals("feed")) {
            fedDots += value;
        }
    }

    private synchronized void send(byte[] bytes) throws IOException {
        if (output != null) {
            output.write(bytes);
            output.flush();
        }
    }

    private static int readLittleShort(DataInputStream in) throws IOException {
        int low = in.readUnsignedByte();
        return low | in.readUnsignedByte() << 8;
    }

    private static int readBigShort(DataInputStream in) throws IOException {
        return in.readUnsignedShort();
    }

    private static byte[] inflate(byte[] data, int size) throws IOException {
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        byte[] bits = new byte[size];
        try {
            int done = 0;
            while (done < size && !inflater.finished()) {
                int count = inflater.inflate(bits, done, size - done);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                done += count;
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return bits;
    }

    /** Keeps every byte the app sent. */
    private class Recorder extends java.io.FilterInputStream {
        Recorder(java.io.InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                synchronized (StandInPrinter.this) {
                    received.write(b);
                }
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int count = super.read(buffer, offset, length);
            if (count > 0) {
                synchronized (StandInPrinter.this) {
                    received.write(buffer, offset, count);
                }
            }
            return count;
        }
    }

    /** Waits until count pages were printed; false when they did not come in time. */
    public synchronized boolean awaitPages(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (pages.size() < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    public synchronized List<Page> pages() {
        return new ArrayList<>(pages);
    }

    /** The settings and commands received, oldest first, such as "feed 120" or "speed 8". */
    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    public synchronized byte[] received() {
        return received.toByteArray();
    }

    public synchronized int fedDots() {
        return fedDots;
    }

    public synchronized byte[] firmware() {
        return firmware.toByteArray();
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    /** Paper of that type (as the app numbers paper types) is loaded; asked for another, the printer says so. */
    public synchronized void loadPaper(int type) {
        this.paper = type;
    }

    /** While held, the printer keeps the page it has in hand and answers none until released. */
    public synchronized void hold(boolean held) {
        holding = held;
        notifyAll();
    }

    /** A key of the printer is pressed: 1 cancel, 2 next page. */
    public void press(int key) throws IOException {
        sendFrame(0x45, new byte[]{(byte) key});
    }

    /**
     * The printer's state changes: 1 cover open, 2 out of paper, 3 overheated, 4 battery low, 7 cover
     * closed. While it holds a page it stops on that page and answers it with the state; otherwise
     * the state goes out as a frame.
     */
    public void report(int state) throws IOException {
        synchronized (this) {
            if (holding && pageHeld) {
                heldState = state;
                notifyAll();
                return;
            }
        }
        sendFrame(0x46, new byte[]{(byte) state});
    }

    /** The Wi-Fi network the printer joined, "" before it joined one. */
    public synchronized String network() {
        return network;
    }

    /** The printer is switched off: it reports "closed" and drops the link. */
    public void powerOff() throws IOException {
        Socket socket;
        synchronized (this) {
            socket = client;
        }
        send(new byte[]{(byte) 0xFF, 0x04});
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            powerOff();
        } catch (IOException e) {
            // the app had just closed the link: no one is left to hear "closed"
        }
        server.close();
    }
}
