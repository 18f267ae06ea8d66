/*
 * Sends commands and image data to a printer over a PrinterConnection, and tracks the state of a
 * print job. Callers connect with a model name and an address, then each command goes through
 * sendBytes, which splits its writes into 1024-byte chunks. A bitmap becomes one bit per pixel in
 * bitmapToBits. It is then sent either as a raster command or, for a set of listed model names,
 * compressed with Code.code behind a length header. The job fields (printing, awaitingAck,
 * remainingPages, callback) are shared with ResponseHandler, which reads and updates them as
 * replies arrive. Query methods set connection.expectingResponse or statusRequested so that the
 * connection knows a reply is due.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.example.sdk.Code;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BasePrinter2 {

    /**
     * Set by startPrint; ResponseHandler calls onFinished or onError on it when the job ends.
     */
    LabelCallback callback;
    public boolean ready = false;
    PrinterConnection connection = null;
    /**
     * Passed to connection.open as the connect timeout.
     */
    private int timeoutMs = 3000;
    /**
     * Set while a page has been sent and its acknowledgment is pending; ResponseHandler ignores
     * replies during a job while this is false.
     */
    boolean awaitingAck = false;
    boolean printing = false;
    /**
     * Pages still to send; startPrint counts it down and ResponseHandler decrements it when it
     * starts another page.
     */
    int remainingPages = 0;
    /**
     * Set by connect from the device name and matched against the model lists that choose density
     * caps, init steps and the image path.
     */
    private String model = "";
    private Context context;

    /**
     * Treats null and zero-length text alike, so connect rejects both.
     */
    private static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The connection is a ResponseHandler bound to this instance, so replies are matched against
     * this printer's job fields.
     */
    public BasePrinter2(Context context, ConnectionSettings settings){
        connection = new ResponseHandler(this, settings);
        this.context = context;
    }

    /**
     * Called by connect only after connection.open succeeds.
     */
    public abstract void onConnected();
    /**
     * Called by ResponseHandler for replies that arrive while no print job is running.
     */
    public abstract void onData(byte[] bytes);
    /**
     * Called by close after the connection is closed.
     */
    public abstract void onIdle();

    /**
     * Caps density by the model list that matches. Density 150 becomes 120 in the first branch and
     * 80 in the second. Negative values are never raised. The value then travels as the last byte
     * of a four-byte command.
     */
    public void setDensity(int density) {

        if (model.contains("PeriPage+") ||
                model.contains("PeriPage_A8+") ||
                model.contains("") ||
                model.equals("PeriPage_A9+") || //A9+
                model.equals("PeriPage_A9Pro+") || //A9 Pro+
                model.equals("PeriPage_A9s") || //A9s
                model.equals("PeriPage_Q9s") || //Q9s
                model.equals("PeriPage_A9sMAX") || //A9s Max
                model.equals("PeriPage_Q9Pro+") || //Q9 Pro+
                model.equals("PeriPage_Q10s") || //Q10s
                model.equals("PeriPage_A40") || //A40
                model.equals("PeriPage_H2") || //H2
                model.equals("PeriPage_H2+") || //H2+
                model.equals("PeriPage_P40") || //P40
                model.equals("") ||
                model.equals("PeriPage_A3X") || //A3X
                model.contains("") ||
                model.contains("")
        ) {
            density = density >= 120 ? 120 : density;
        } else if (!model.equals("")) {

            density = density >= 80 ? 80 : density;
        }
        sendBytes(new byte[]{0x10, (byte) 0xFF, (byte) 0x81, (byte) density});
    }


    /**
     * Density 100 stays 100 at dpi 300 and becomes 80 at any other dpi; values below the cap pass
     * unchanged.
     */
    public void setDensityForDpi(int density, int dpi) {

        if (dpi == 300) {
            density = density >= 120 ? 120 : density; //Max density at 300 DPI is 120
        } else {
            density = density >= 80 ? 80 : density; //Max density otherwise is 80
        }

        sendBytes(new byte[]{0x10, (byte) 0xFF, (byte) 0x81, (byte) density});
    }

    /**
     * Returns false when not connected or when any chunk write fails. Otherwise it returns the
     * result of the last write. For a 2500-byte array it writes 1024 bytes at offset 0, then 1024
     * at offset 1024, then the remaining 452 at offset 2048. An empty array still makes one write
     * of length 0.
     */
    public boolean sendBytes(byte[] bytes) {

        if(connection.connected) {

            int progress = bytes.length;
            int offset = 0;

            while (true) {
                try {
                    // A 1 ms pause comes before every chunk; an interrupt is only logged and
                    // sending goes on.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (progress <= 1024) {

                    return connection.write(bytes, offset, progress);
                }

                if (!connection.write(bytes, offset, 1024)) {
                    return false;
                }

                progress -= 1024;
                offset += 1024;
            }
        } else {
            return false;
        }
    }

    public void flushInput() {
        connection.flushInput();
    }

    /**
     * Does nothing when not connected. An interrupt during the first 100 ms pause skips both the
     * close and onIdle.
     */
    public void close() {
        if(connection.connected) {
            try {
                Thread.sleep(100);
                connection.close();
                onIdle();
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public byte[] readResponse(int size) {
        return connection.read(size);
    }

    /**
     * model is stored before the arguments are checked, so a rejected call still replaces the
     * model name.
     */
    public boolean connect(String name, String address) {
        model = name;
        if(isEmpty(address) || isEmpty(name)) {
            return false;
        }
        // An open connection is closed first, so connecting again replaces the old link rather
        // than adding a second.
        if(connection.connected) {
            connection.close();
        }
        if(connection.open(address, timeoutMs)){
            onConnected();
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        return connection.connected;
    }

    /**
     * Speed is sent high byte first: 300 gives 1 then 44.
     */
    public void setSpeed(int speed) {
        sendBytes(new byte[]{0x10, (byte)0xff, 0x12, (byte)(speed/256),(byte)(speed%256), });
    }

    /**
     * Clears stale input and marks a reply as expected before the write, so the reply is routed as
     * a response. Returns false if not connected or the write fails.
     */
    public boolean wakeUp() {

        if(connection.connected) {

            connection.flushInput();

            connection.expectingResponse = true;
            if(!connection.write(new byte[]{}, 0, 3)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void sendInit() {
        if(connection.connected) {
            sendBytes(new byte[]{});
        }
    }

    /**
     * Always sends one setup sequence; for the listed model names it also sends the sendInit
     * sequence.
     */
    public void initForModel() {
        if(connection.connected) {
            sendBytes(new byte[]{});
            if (model.contains("PeriPage_A8_") ||
                    model.contains("PeriPage_A8+") ||
                    model.contains("") ||
                    model.equals("PeriPage_A9") ||
                    model.equals("PeriPage_A9+") ||
                    model.equals("PeriPage_A9Pro+") ||
                    model.equals("PeriPage_A9s") ||
                    model.equals("PeriPage_Q9s") ||
                    model.equals("PeriPage_A9sMAX") ||
                    model.equals("PeriPage_A9MAX") ||
                    model.equals("PeriPage_Q9Pro+") ||
                    model.equals("PeriPage_Q10s") ||
                    model.equals("PeriPage_A40") ||
                    model.equals("PeriPage_H2") ||
                    model.equals("PeriPage_H2+") ||
                    model.equals("PeriPage_P40") ||
                    model.equals("PeriPage_P9") ||
                    model.equals("") ||
                    model.equals("") ||
                    model.equals("PeriPage_A3X") ||
                    model.equals("PeriPage_A3X+") ||
                    model.contains("") ||
                    model.contains("")){
                sendInit();
            }
        }
    }

    /**
     * Flags a reply as expected before sending, so the answer is routed as a response.
     */
    public void sendByteCommand(byte com) {
        byte[] bytes = new byte[]{};
        connection.expectingResponse = true;
        sendBytes(bytes);
    }

    public void startJob() {
        sendBytes(new byte[]{});
    }

    public void setIndent(int indent) {
        sendBytes(new byte[]{});
    }

    public void sendControlCommand() {
        sendBytes(new byte[]{});
    }

    public void setHeat(int heat) {
        sendBytes(new byte[]{});
    }

    public void beginPage() {
        if(connection.connected) {
            sendBytes(new byte[]{});
        }
    }

    /**
     * The feed amount is the last byte of a three-byte command, so values over 255 wrap: 300 sends
     * 44.
     */
    public void feedPaper(int feed) {
        sendBytes(new byte[]{0x1b, 0x4a, (byte)feed});
    }

    public void flushBuffer() {
        sendBytes(new byte[]{});
    }

    /**
     * Like the other check methods, this clears pending input, writes the query, then flags a
     * reply as expected. It does nothing while not connected.
     */
    public void checkBattery() {

        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    public void checkTemperature() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    public void checkPaper() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    /**
     * Same pattern as the other checks, but it writes 3 bytes instead of 4.
     */
    public void checkHead() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 3);
            connection.expectingResponse = true;
        }
    }

    public String getModel() { return model;}

    public void checkCover() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    /**
     * Uses the same flush, write and flag sequence as the status checks.
     */
    public void enterPrintMode() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    public void exitPrintMode() {
        if(connection.connected) {
            byte[] bytes = {};
            connection.flushInput();
            connection.write(bytes, 0, 4);
            connection.expectingResponse = true;
        }
    }

    /**
     * The expect-reply flag is set before sending, so the acknowledgment is routed.
     */
    public void cancelPrint() {

        connection.expectingResponse = true;

        sendBytes(new byte[]{});
    }

    public void requestResponse() {
        connection.expectingResponse = true;
        sendBytes(new byte[]{});
    }

    /**
     * Sets statusRequested rather than expectingResponse, so the connection can tell a status
     * reply from other replies.
     */
    public void requestStatus() {
        connection.statusRequested = true;
        sendBytes(new byte[]{});
    }

    public void endPage() {
        if(connection.connected) {
            sendBytes(new byte[]{});
        }
    }

    public void prepareLine() {
        if(connection.connected) {
            sendBytes(new byte[]{});
        }
    }

    public void endLine() {
        if(connection.connected) {
            sendBytes(new byte[]{});
        }
    }

    public void choosePaperType(int type) {

        byte[] bytes = new byte[] {};
        Log.e("choosePaperType", "" + type);
        sendBytes(bytes);
    }

    /**
     * Builds one framed message. After a fixed prefix come a two-byte length field, a type-1
     * header with the label bytes, a type-2 header with the barcode bytes, and a type-3 line
     * carrying labelCount. With 10 label bytes and 5 barcode bytes, the length byte is 10 + 6 + 5
     * + 4 = 25. Every length is one byte, so payloads over 255 bytes wrap.
     */
    public void sendLabel(String bitmapData, String barcode, int labelCount) {

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            byte[] labelData = bitmapData.getBytes("utf-8");
            byte[] barcodeData = barcode.getBytes("utf-8");

            byte[] labelLine = {0x01, (byte)labelData.length, 0x00};

            byte[] barcodeLine = {0x02, (byte)barcodeData.length, 0x00};

            byte[] imgLine = {0x03, 0x01, 0x00, (byte)labelCount};

            //Both payloads plus their two 3-byte headers and the 4-byte label type line
            byte[] imgLinePref = {(byte)(labelData.length + 6 + barcodeData.length + 4), 0x00};


            bo.write(new byte[]{});
            bo.write(imgLinePref);
            bo.write(labelLine);
            bo.write(labelData);
            bo.write(barcodeLine);
            bo.write(barcodeData);
            bo.write(imgLine);

        } catch (IOException e) {
            e.printStackTrace();
        }
        connection.expectingResponse = true;
        sendBytes(bo.toByteArray());
    }

    /**
     * Packs a bitmap as inverted 5-bit grey: each group of 8 pixels fills 5 bytes. Pixels left
     * over after the last full group are appended one byte each at the end of their row.
     */
    public byte[] packBitmap(Bitmap picture) {

        //Grey values are reduced to 5 bits, because they are sent as quintets
        byte[] tmpGrey = new byte[picture.getWidth() * picture.getHeight()];

        //Convert to grey
        for(int y=0; y<picture.getHeight(); y++) {
            for(int x=0; x<picture.getWidth(); x++) {
                int px = picture.getPixel(x, y);
                // Plain average of the three channels; alpha is ignored.
                int avg = (Color.red(px) + Color.green(px) + Color.blue(px)) / 3;

                //Reverse intensity
                int vgrey = 255 - avg;

                //Reduce to 5 hi bits. Max 31
                tmpGrey[y * picture.getWidth() + x] = (byte)(vgrey >> 3);
            }
        }


        //Packed bytes per row: 5 bytes per 8 pixels
        int packetsPerRow16 = picture.getWidth() * 5;
        // Integer division: width 24 gives 120 / 8 = 15 packed bytes per row, that is 3 groups of
        // 5.
        packetsPerRow16 /= 8;

        // Each output row holds the packed bytes plus one byte per leftover pixel.
        byte[] lRow = new byte[(packetsPerRow16 + (picture.getWidth() % 8)) * picture.getHeight()];

        //Convert 8 quintets (5-bit) to 5 bytes (8-bit)
        //Pixels beyond a multiple of 8 are processed separately

        for(int y=0; y<picture.getHeight(); y++){


            // packetsPerRow16 / 5 is the number of whole 8-pixel groups in a row.
            for(int x=0; x<(packetsPerRow16 / 5); x++) {

                byte a, b, c, d;

                //Start pixel
                int sp = x * 8;

                //Split quintets and compose bytes
                a = (byte)(
                        (tmpGrey[(y * picture.getWidth() + sp)] << 3) + (tmpGrey[(y * picture.getWidth() + sp + 1)] >> 2)
                );
                // Bit layout over 40 bits. a holds pixel 0 and the top 3 bits of pixel 1. b holds
                // the low 2 bits of pixel 1, pixel 2 and the top bit of pixel 3. c holds the low 4
                // bits of pixel 3 and the top 4 of pixel 4. d holds the low bit of pixel 4, pixel
                // 5 and the top 2 of pixel 6. e holds the low 3 bits of pixel 6 and pixel 7.
                b = (byte)(
                        ((tmpGrey[(y * picture.getWidth() + sp + 1)] << 6) & 192) + ((tmpGrey[(y * picture.getWidth() + sp + 2)] << 1) & 62) + (tmpGrey[(y * picture.getWidth() + sp + 3)] >> 4)
                );
                c = (byte)(
                        ((tmpGrey[(y * picture.getWidth() + sp + 3)] << 4) & 240) + (tmpGrey[(y * picture.getWidth() + sp + 4)] >> 1)
                );
                d = (byte)(
                        ((tmpGrey[(y * picture.getWidth() + sp + 4)] << 7) & 128) + ((tmpGrey[y * picture.getWidth() + sp + 5] << 2) & 124) + (tmpGrey[(y * picture.getWidth() + sp + 6)] >> 3)
                );
                byte e = (byte)(
                        ((tmpGrey[(y * picture.getWidth() + sp + 6)] << 5) & 224) + tmpGrey[(y * picture.getWidth() + sp + 7)]
                );

                //Add bytes
                lRow[ ((y * (packetsPerRow16 + (picture.getWidth() % 8))) + x * 5)      ] = a;
                lRow[ ((y * (packetsPerRow16 + (picture.getWidth() % 8))) + x * 5) + 1  ] = b;
                lRow[ ((y * (packetsPerRow16 + (picture.getWidth() % 8))) + x * 5) + 2  ] = c;
                lRow[ ((y * (packetsPerRow16 + (picture.getWidth() % 8))) + x * 5) + 3  ] = d;
                lRow[ ((y * (packetsPerRow16 + (picture.getWidth() % 8))) + x * 5) + 4  ] = e;

            }
        }

        //Process residual pixels. Residual = Width % 8
        if(picture.getWidth() % 8 != 0) {
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth() % 8; x++) {
                    //Add pixel
                    lRow[(y * (packetsPerRow16 + (picture.getWidth() % 8))) + packetsPerRow16 + x] =
                            tmpGrey[(y * picture.getWidth() + (picture.getWidth() - (picture.getWidth() % 8))) + x];
                }
            }
        }
        return lRow;
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * The listed model names take the compressed path; every other name gets the raster command.
     */
    public void printBitmap(Bitmap picture, int mode) {

        boolean compressedModel =
                model.contains("PeriPage_A8_") ||
                model.contains("PeriPage_A8+") ||
                model.contains("") ||
                model.equals("PeriPage_A9") ||
                model.equals("PeriPage_A9+") ||
                model.equals("PeriPage_A9Pro+") ||
                model.equals("PeriPage_A9s") ||
                model.equals("PeriPage_Q9s") ||
                model.equals("PeriPage_A9sMAX") ||
                model.equals("PeriPage_A9MAX") ||
                model.equals("PeriPage_Q9Pro+") ||
                model.equals("PeriPage_Q10s") ||
                model.equals("PeriPage_A40") ||
                model.equals("PeriPage_H2") ||
                model.equals("PeriPage_H2+") ||
                model.equals("PeriPage_P40") ||
                model.equals("PeriPage_P9") ||
                model.equals("") ||
                model.equals("") ||
                model.equals("PeriPage_A3X") ||
                model.equals("PeriPage_A3X+") ||
                model.equals("PeriPage_A40+") ||
                model.equals("PeriPage_A40Pro+") ||
                model.equals("PeriPage_A40Pro") ||
                model.equals("PeriPage_Y200") ||
                model.equals("PeriPage_Y200+") ||
                model.contains("") ||
                model.contains("");


        if (compressedModel) {
            printBitmapCompressed(picture, mode);
        } else {
            printRasterImage(picture, mode);
        }
    }

    /**
     * The header and the image bits go out as two separate sendBytes calls.
     */
    public void sendRasterData(byte[] bits, int width, int height) {

        byte[] parameters = new byte[]{};
        //Width and height, low byte first
        byte[] bytes = parameters;

        bytes[4] = (byte)(width % 256);
        bytes[5] = (byte)(width / 256);
        bytes[6] = (byte)(height % 256);
        bytes[7] = (byte)(height / 256);

        sendBytes(bytes);
        sendBytes(bits);
    }

    /**
     * The loop sends every page's init, flush and begin sequence before returning. So
     * remainingPages is already 0 when ResponseHandler sees the first acknowledgment. When not
     * connected, the callback finishes at once.
     */
    public void startPrint(int count, LabelCallback callback) {
        this.callback = callback;
        printing = true;
        remainingPages = count;
        if(connection.connected) {
            //send bytes, wait response
            while (remainingPages > 0) {
                initForModel();
                flushBuffer();
                beginPage();
                remainingPages--;
                awaitingAck = true;
                connection.expectingResponse = true;
            }
        } else {
            callback.onFinished();
        }
    }

    /**
     * The caller picks the path here instead of it being derived from the model name.
     */
    public void printBitmapWithMode(Bitmap picture, int mode, boolean compressedModel) {
        if (compressedModel) {
            printBitmapCompressed(picture, mode);
        } else {
            printRasterImage(picture, mode);
        }
    }

    /**
     * Sends the ESC/POS raster bit image command (GS v 0). Any mode outside 0..3 falls back to 0.
     * Width in bytes is rounded up: 384 pixels gives 48 bytes and 385 gives 49. Width and height
     * are sent low byte first.
     */
    public void printRasterImage(Bitmap picture, int mode) {
        byte imageMode = (byte) mode;
        if(imageMode < 0 || imageMode > 3) {
            imageMode = 0;
        }

        int width = picture.getWidth();
        int height = picture.getHeight();

        int lineWidth = width % 8 != 0 ? width / 8 + 1 : width / 8;
        byte[] paramsBytes = {0x1d,0x76,0x30,imageMode,(byte)(lineWidth%256),(byte)(lineWidth/256),(byte)(height%256),(byte)(height/256)};

        byte[] bitmapData = bitmapToBits(picture, width, height);

        sendBytes(paramsBytes);
        sendBytes(bitmapData);
    }

    /**
     * Packs pixels 1 bit each, leftmost pixel in the high bit. Opaque white (0xFFFFFFFF) is
     * skipped. Any other pixel whose channel average is below 190 becomes a set bit: grey 100 is
     * set and grey 200 is not. Any exception returns null.
     */
    private byte[] bitmapToBits(Bitmap bitmap, int width, int height) {
        try {
            int bytesPerRow = (width % 8 == 0) ? width / 8 : (width / 8) + 1;
            byte[] data = new byte[bytesPerRow * height];

            for (int i = 0; i < data.length; i++) {
                data[i] = 0x00;
            }

            int index = 0;

            int black = 0;
            int avgColor = 0;

            for (int y = 0; y < height; y++) {
                int[] pixels = new int[width];
                bitmap.getPixels(pixels, 0, width, 0, y, width, 1);

                int bitIndex = 0;
                for (int x = 0; x < width; x++) {
                    bitIndex++;

                    int pixel = pixels[x];
                    // On the ninth pixel, output moves to the next byte and the bit position
                    // restarts at the high bit (0x80).
                    if (bitIndex > 8) {
                        index++;
                        bitIndex = 1;
                    }

                    if (pixel != 0xFFFFFFFF) {
                        black = (0x00000001 << (8 - bitIndex));

                        avgColor = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;

                        if (avgColor < 190) {
                            data[index] |= black;
                        }
                    }
                }
                // Each row restarts at its own byte boundary, so partial bytes at the end of a row
                // stay zero-padded.
                index = bytesPerRow * (y + 1);
            }

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The header is 0x1F 0x00, then width in bytes and height, both high byte first, unlike the
     * raster command. Last comes a 4-byte big-endian length of the compressed data minus its first
     * two bytes, which are dropped.
     */
    public void printBitmapCompressed(Bitmap picture, int mode) {
        int width = picture.getWidth();
        int height = picture.getHeight();

        int lineWidth = width % 8 != 0 ? width / 8 + 1 : width / 8;
        byte[] bitmapData = bitmapToBits(picture, width, height);

        byte[] compressed = Code.code(bitmapData);

        byte[] paramsBytes = {
            0x1F, 0x00,
            (byte) (lineWidth / 256), (byte) (lineWidth % 256),
            (byte) (height / 256), (byte) (height % 256),
            (byte) (((compressed.length - 2) >> 24) & 0xFF),
            (byte) (((compressed.length - 2) >> 16) & 0xFF),
            (byte) (((compressed.length - 2) >> 8) & 0xFF),
            (byte) ((compressed.length - 2) & 0xFF)
        };

        // 10 header bytes plus compressed.length - 2 data bytes: a 102-byte compressed result
        // gives a length field of 100 and 110 bytes in total.
        byte[] bytes = new byte[compressed.length + 8];
        System.arraycopy(paramsBytes, 0, bytes, 0, paramsBytes.length);
        System.arraycopy(compressed, 2, bytes, 10, compressed.length - 2);

        sendBytes(bytes);
    }
}
