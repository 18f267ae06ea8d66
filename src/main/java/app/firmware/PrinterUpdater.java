/*
 * Runs a printer firmware update over a BasePrinter link. startUpdate picks a start address and a
 * type flag from the device name, loads the file into a FirmwareImage, and starts an UpdateThread,
 * which calls runUpdate on another thread. transferFirmware writes a raw handshake, then runs
 * status checks, a range announcement (0x03), paged data (0x04), a checksum check (0x06) and a
 * final status check. Each command after the handshake is framed by PacketCodec.buildPacket; its
 * reply is checked with parsePacket, and then getStatus returns the header byte that call saved.
 * Progress and results reach the caller through Handler message codes.
 */
package app.firmware;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.printer.BasePrinter;

import java.util.Random;

public class PrinterUpdater {

    private int progress = 0;
    /**
     * Replaced in startUpdate and then passed to FirmwareImage.load as the image's start address.
     */
    private int deviceid = 0x1009000;
    private boolean isupdate = false;
    private FirmwareImage ud = new FirmwareImage();
    /**
     * Set to 1 or 0 in startUpdate; 1 adds the 0x66 command after verification and selects 0x77
     * instead of 0x07 as the last request.
     */
    private int type = 0;
    private byte[] filebyte;
    private Handler mainHandle;
    private BasePrinter basePrint;

    public PrinterUpdater(BasePrinter basePrinter, byte[] mfilebyte, Handler mHandle) {
        filebyte = mfilebyte;
        mainHandle = mHandle;
        basePrint = basePrinter;
    }

    /**
     * Runs the update sequence. Returns 0 on success, otherwise the failed step:
     * 6 (first 0x02), 7 (0x03), 8 (0x04), 9 (0x06) or 10 (final 0x02).
     * Handler message 241 carries the progress, 242 reports a failure.
     */
    private int transferFirmware(FirmwareImage ud) {

        int cmdseq;

        // nextInt(255) gives 0..254, so the % 256 leaves it unchanged; the value goes out as the
        // last byte of the second handshake write.
        Random random = new Random();
        cmdseq = random.nextInt(255) % 256;
        byte[] byt = {(byte) 0x10, (byte) 0xFF, (byte) 0xE0, (byte) 0xAA, (byte) 0xAA,};
        basePrint.write(byt);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        byte[] byt3 = {(byte) 0x10, (byte) 0xFF, (byte) 0xFF, (byte) cmdseq};
        basePrint.write(byt3);
        // The reply to the handshake is read and discarded; status is checked only through the
        // framed requests below.
        basePrint.read(2000);

        // A reply with another status is retried, at most 10 times; a missing or invalid reply fails at once.
        for (int i = 0; i < 10; i++) {
            // A null reply or a packet that parsePacket rejects skips the continue and reaches the
            // failure code below; if all ten replies carry another status, the loop ends without
            // failing.
            byte[] byt2 = requestStatus((byte) 0x02);
            if (byt2 != null) {
                byte[] para = PacketCodec.parsePacket(byt2);
                if (para != null) {
                    if (PacketCodec.getStatus() == 0x02) {
                        if (BasePrinter.debug) {
                            Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + bytesToHex(byt2) + "，the revdata is:"
                                    + bytesToHex(para));
                        }
                        mainHandle.sendEmptyMessage(243);
                        break;
                    }
                    continue;
                }
            }
            isupdate = false;
            mainHandle.sendEmptyMessage(242);
            return 6;
        }

        // A second status request must also answer 0x02; only a wrong status sends 242, while a
        // missing or invalid reply returns 6 without a message.
        byte[] byt2 = requestStatus((byte) 0x02);
        if (byt2 != null) {
            byte[] para = PacketCodec.parsePacket(byt2);
            if (para != null) {

                if (PacketCodec.getStatus() == 0x02) {
                    if (BasePrinter.debug) {
                        Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + bytesToHex(byt2) + "，the para is:"
                                + bytesToHex(para));
                    }

                } else {
                    mainHandle.sendEmptyMessage(242);
                    isupdate = false;
                    return 6;
                }

            } else {
                isupdate = false;
                return 6;
            }
        } else {
            isupdate = false;
            return 6;
        }


        // Per-page header: type byte, page index as 4 big-endian bytes, page length as 2 bytes; a
        // 200-byte last page gives 0x00 and 0xC8.
        byte[] picksend = new byte[7];

        // Announces the target range as 9 bytes: type, start and end, each big-endian; sendCommand
        // waits 2 s before reading the reply to 0x03.
        byt2 = sendCommand((byte) 0x03, new byte[]{(byte) ud.getType(),

                (byte) (ud.getStart() >> 24),
                (byte) (ud.getStart() >> 16),
                (byte) (ud.getStart() >> 8),
                (byte) (ud.getStart() & 0xFF),

                (byte) (ud.getEnd() >> 24),
                (byte) (ud.getEnd() >> 16),
                (byte) (ud.getEnd() >> 8),
                (byte) (ud.getEnd() & 0xFF)});
        if (byt2 != null) {
            byte[] para = PacketCodec.parsePacket(byt2);
            if (para != null) {

                if (BasePrinter.debug) {
                    Log.e("UpdatePrinter", "the length of " + " 0x03 " + " the revdata is:" + bytesToHex(byt2) + "，the para is:"
                            + bytesToHex(para));
                }

                // The empty branch means status 0x03 just lets the transfer go on.
                if (PacketCodec.getStatus() == 0x03) {

                } else {
                    mainHandle.sendEmptyMessage(242);
                    isupdate = false;
                    return 7;
                }

            } else {
                if (BasePrinter.debug) {
                    Log.e("UpdatePrinter", "para = DataAnalyze isSuccess = false;");
                }
                isupdate = false;
                return 7;
            }
        } else {
            if (BasePrinter.debug) {
                Log.e("UpdatePrinter", "revdata = sendComm isSuccess = false;");
            }
            isupdate = false;
            return 7;
        }

        for (int i = 0; i < ud.getPageCount(); i++) {
            picksend[0] = (byte) ud.getType();
            picksend[1] = (byte) (i >> 24);
            picksend[2] = (byte) (i >> 16);
            picksend[3] = (byte) (i >> 8);
            picksend[4] = (byte) (i & 0xFF);
            picksend[5] = (byte) (ud.getPage(i).length / 256);
            picksend[6] = (byte) (ud.getPage(i).length % 256);

            byte[] sendbuf = new byte[picksend.length + ud.getPage(i).length];
            for (int k = 0; k < picksend.length; k++) {
                sendbuf[k] = picksend[k];
            }
            for (int k = 0; k < ud.getPage(i).length; k++) {
                sendbuf[k + picksend.length] = ud.getPage(i)[k];
            }

            byte[] byt4 = sendCommand((byte) 0x04, sendbuf);

            if (byt4 != null) {
                byte[] byt5 = PacketCodec.parsePacket(byt4);
                if (byt5 != null) {

                    if (BasePrinter.debug) {
                        Log.e("UpdatePrinter", "the length of " + " 0x04 " + " the revdata is:" + String.valueOf(byt5.length) + "，the revdata is:"
                                + bytesToHex(byt5));
                    }

                    if (PacketCodec.getStatus() == 0x04) {
                        Message message = new Message();
                        // Progress is computed from the index before the page counts as done, so 4
                        // pages report 0, 25, 50, 75 and never 100 here.
                        progress = i * 100 / ud.getPageCount();
                        message.what = 241;
                        message.obj = progress;
                        mainHandle.sendMessage(message);
                    } else {
                        mainHandle.sendEmptyMessage(242);
                        isupdate = false;
                        return 8;
                    }

                } else {
                    isupdate = false;
                    return 8;
                }
            } else {
                isupdate = false;
                return 8;
            }
        }

        byt2 = sendCommand((byte) 0x06, new byte[]{(byte) ud.getType(),

                (byte) (ud.getStart() >> 24),
                (byte) (ud.getStart() >> 16),
                (byte) (ud.getStart() >> 8),
                (byte) (ud.getStart() & 0xFF),

                (byte) (ud.getEnd() >> 24),
                (byte) (ud.getEnd() >> 16),
                (byte) (ud.getEnd() >> 8),
                (byte) (ud.getEnd() & 0xFF)});

        if (byt2 != null) {
            byte[] para = PacketCodec.parsePacket(byt2);
            if (para != null) {

                if (BasePrinter.debug) {
                    Log.e("UpdatePrinter", "the length of " + " 0x06 " + " the revdata is:" + String.valueOf(para.length) + "，the revdata is:"
                            + bytesToHex(para));
                }

                // The reply must carry status 0x06 and a zero first payload byte before bytes 1..4
                // are read.
                if (PacketCodec.getStatus() == 0x06 && para[0] == 0) {
                    // Device-side checksum, big-endian in bytes 1..4.
                    long rchack = 0;
                    // Each byte is made unsigned before shifting, so 00 00 12 34 gives 0x1234 =
                    // 4660, compared with the sum of unsigned bytes from FirmwareImage.load.
                    rchack += (long) (para[1] < 0 ? para[1] + 256 : para[1]) * Math.pow(2, 8 * 3);
                    rchack += (long) (para[2] < 0 ? para[2] + 256 : para[2]) * Math.pow(2, 8 * 2);
                    rchack += (long) (para[3] < 0 ? para[3] + 256 : para[3]) * Math.pow(2, 8 * 1);
                    rchack += (long) (para[4] < 0 ? para[4] + 256 : para[4]) * Math.pow(2, 8 * 0);

                    if (ud.getChecksum() == (int) rchack) {
                        Log.e("UpdatePrinter", "the check is success : the ud.getCheck " + ud.getChecksum() + "the rchack is " + (int) rchack);
                        // For type 1, sends 0x66 with the same 9-byte range; its reply is only
                        // parsed for logging and never changes the result.
                        if (type == 1) {
                            byte[] revCmd = sendCommand((byte) 0x66, new byte[]{(byte) ud.getType(),
                                    (byte) (ud.getStart() >> 24),
                                    (byte) (ud.getStart() >> 16),
                                    (byte) (ud.getStart() >> 8),
                                    (byte) (ud.getStart() & 0xFF),
                                    (byte) (ud.getEnd() >> 24),
                                    (byte) (ud.getEnd() >> 16),
                                    (byte) (ud.getEnd() >> 8),
                                    (byte) (ud.getEnd() & 0xFF)});
                            if (revCmd != null) {
                                byte[] para2 = PacketCodec.parsePacket(revCmd);
                                if (para2 != null) {
                                    if (BasePrinter.debug) {
                                        Log.e("UpdatePrinter", "sendComm((byte) 0x66, sendbuf)" + bytesToHex(para2));
                                    }
                                }
                            }

                        }
                    } else {
                        Log.e("UpdatePrinter", "the check is fail : the ud.getCheck " + ud.getChecksum() + "the rchack is " + (int) rchack);
                        return 9;
                    }

                } else {
                    mainHandle.sendEmptyMessage(242);
                    isupdate = false;
                    return 9;
                }

            } else {
                isupdate = false;
                return 9;
            }
        } else {
            isupdate = false;
            return 9;
        }


        byt2 = requestStatus((byte) 0x2);
        if (byt2 != null) {
            byte[] para = PacketCodec.parsePacket(byt2);
            if (para != null) {

                if (BasePrinter.debug) {
                    Log.e("UpdatePrinter", "the length of " + " 0x02 " + " the revdata is:" + String.valueOf(para.length) + "，the revdata is:"
                            + bytesToHex(para));
                }

                if (PacketCodec.getStatus() == 0x02) {
                    // 244 marks a successful last status check, then the closing request goes out
                    // and its reply is ignored.
                    mainHandle.sendEmptyMessage(244);
                    progress += 0.01;
                    requestStatus((byte) (type == 1 ? 0x77 : 0x07));
                } else {
                    mainHandle.sendEmptyMessage(242);
                    isupdate = false;
                    return 10;
                }
            } else {
                isupdate = false;
                return 10;
            }
        } else {
            isupdate = false;
            return 10;
        }

        return 0;
    }

    /**
     * Renders each byte as "0x" plus two uppercase hex digits and a comma, so {0x0A, 0xFF} gives
     * "0x0A,0xFF," and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            hexString = hexString.toUpperCase();
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            result += ("0x" + hexString + ",");
        }
        return result;
    }

    /**
     * Frames the whole data array, writes it, and returns the raw reply from read(10000) unparsed;
     * callers run it through parsePacket.
     */
    private byte[] sendCommand(byte cmd, byte[] data) {
        byte[] packet = PacketCodec.buildPacket(cmd, data, data.length);
        basePrint.write(packet);
        if (cmd == 0x3) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        byte[] revPackets = basePrint.read(10000);

        return revPackets;
    }

    /**
     * Called on the worker thread; the printer link is closed after both success and failure, and
     * the step code from transferFirmware is returned.
     */
    final int runUpdate() {

        int retValue = transferFirmware(ud);
        Log.e("UpdatePrinter", "the err is" + String.valueOf(retValue));

        if (retValue != 0) {
            basePrint.close();
            isupdate = false;
            return retValue;
        }

        basePrint.close();

        return 0;
    }


    private byte[] requestStatus(byte getstatus) {
        byte[] send = new byte[0];
        byte[] revdata = null;
        // Clearing the buffer first keeps bytes left over from earlier traffic from being read as
        // this reply; the empty payload yields a 13-byte packet.
        basePrint.clearBuffer();
        revdata = sendCommand(getstatus, send);
        return revdata;
    }

    public void startUpdate() {
        String info = basePrint.getDeviceName();
        // The first matching branch wins, so a name matching both the first substrings and "A2"
        // takes the first branch.
        if (info.contains("PeriPage_A8_") || info.contains("PeriPage_A8+") || info.contains("PRT1_")) {
            deviceid = 134404096;
            type = 1;
        } else if (info.contains("A2")) {
            deviceid = 16809984;
            type = 0;
        } else {
            deviceid = 134250496;
            type = 0;
        }


        // A null file leaves the update unstarted; load always returns 0, so a non-null file
        // always starts the thread.
        if (filebyte != null) {
            ud.setName("APP " + "");
            ud.setVersion("未知");
            // This type byte is the first byte of every 0x03, 0x04, 0x06 and 0x66 payload and is
            // separate from the type field set above.
            ud.setType((byte) 0);
            int i = ud.load(deviceid, filebyte);
            if (i == 0) {
                new Thread(new UpdateThread(this)).start();
            }
        }
    }
}
