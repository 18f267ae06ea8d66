/*
 * Connects DeviceManager to the printer PrinterLink serves under various Bluetooth names and
 * checks the MessageEvent codes posted, the stored device record, and how the preferences
 * machineType, a4PrintPaperType and a4DeviceType are rewritten for each model. Each test first
 * writes the preference values its checks compare against, so the expected results do not depend
 * on the order tests run in. The printer starts once for the class and the link is dropped after
 * every test. Events are cleared before a connect so that await sees only the codes this test
 * caused.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.printer.ConnectionSettings;
import app.storage.DevInfoRepository;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeviceManager keeps one connection, stores the device and posts its state; the model decides machine type and paper defaults. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionTest {

    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
    }

    @After
    public void closeLink() throws Exception {
        PrinterLink.disconnect();
    }

    @Test
    public void connectStoresTheDeviceAndPostsStateUntilThePrinterGoesOff() throws Exception {
        PreferencesUtils.putInt("machineType", 2);
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_A6_1A2B", PrinterLink.ADDRESS));

        // 10001 carries a ConnectResultEntity; the connection gets up to 20 seconds.
        MessageEvent connected = events.await(10001, 20000);
        assertNotNull(connected);
        ConnectResultEntity result = (ConnectResultEntity) connected.getMessage();
        assertTrue(result.isConnectSuccess());
        // A successful connect is followed by 10158; the test only checks that it arrives.
        assertNotNull(events.await(10158, 5000));
        assertTrue(DeviceManager.getInstance().isConnected());
        // a mini printer moves the app to machine type 0 and is remembered with what the printer reported
        assertEquals(0, PreferencesUtils.getInt("machineType", -1));
        DevInfoEntity stored = DevInfoRepository.getInstance().findFirstByAddress(PrinterLink.ADDRESS);
        assertEquals(PrinterLink.SN, stored.getSn());
        assertEquals("V1.0.8", stored.getVersion());
        DevInfoEntity last = PreferencesUtils.getObject("device_last_connect", DevInfoEntity.class);
        assertEquals(PrinterLink.ADDRESS, last.getAddress());

        events.clear();
        // The power-off comes from the printer's side; the app must notice it on its own, post
        // 10003 and clear the connected device.
        PrinterLink.printer().powerOff();
        assertNotNull(events.await(10003, 10000));
        assertFalse(DeviceManager.getInstance().isConnected());
        assertNull(DeviceManager.getInstance().getConnectedDevice());
    }

    @Test
    public void failedConnectReportsFailureAndStoresNothing() throws Exception {
        // The socket property is saved and restored in finally; otherwise later tests would
        // connect to the closed port.
        String printerSocket = System.getProperty(ConnectionSettings.SOCKET_PROPERTY);
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves a port where
        // nothing accepts connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ConnectionSettings.SOCKET_PROPERTY, "127.0.0.1:" + closedPort);
        try {
            // Emptying the repository first lets the final isEmpty check show that the failed
            // connect stored nothing.
            DevInfoRepository.getInstance().deleteAll();
            // A machineType of 1 that survives unchanged shows a failed connect does not rewrite
            // it.
            PreferencesUtils.putInt("machineType", 1);
            PrinterLink.Events events = PrinterLink.events();
            events.clear();
            DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_A6_1A2B", PrinterLink.ADDRESS));

            MessageEvent connected = events.await(10001, 20000);
            assertFalse(((ConnectResultEntity) connected.getMessage()).isConnectSuccess());
            // After a failed connect, 10146 follows within a second.
            assertNotNull(events.await(10146, 1000));
            assertFalse(DeviceManager.getInstance().isConnected());
            assertEquals(1, PreferencesUtils.getInt("machineType", -1));
            assertTrue(DevInfoRepository.getInstance().findAll().isEmpty());
        } finally {
            System.setProperty(ConnectionSettings.SOCKET_PROPERTY, printerSocket);
        }
    }

    @Test
    public void a4RollPrinterSwitchesToA4AndFoldedPaper() throws Exception {
        PreferencesUtils.putInt("machineType", 2);
        PreferencesUtils.putInt("a4PrintPaperType", 4);
        PreferencesUtils.putInt("a4DeviceType", 1);
        PrinterLink.connect("PeriPage_P85_1A2B");
        // For the P85, machineType stays 2, a4PrintPaperType goes from 4 to 3 and a4DeviceType
        // from 1 to 2.
        assertEquals(2, PreferencesUtils.getInt("machineType", -1));
        assertEquals(3, PreferencesUtils.getInt("a4PrintPaperType", -1));
        assertEquals(2, PreferencesUtils.getInt("a4DeviceType", -1));
    }

    @Test
    public void basicA40DropsRollPaperTypes() throws Exception {
        PreferencesUtils.putInt("machineType", 2);
        PreferencesUtils.putInt("a4PrintPaperType", 4);
        PrinterLink.connect("PeriPage_A40_1A2B");
        // The A40 resets a4PrintPaperType from 4 to 0.
        assertEquals(0, PreferencesUtils.getInt("a4PrintPaperType", -1));
    }

    @Test
    public void multiModePrinterGetsItsLastModeBackOnlyWhenItsSerialIsKnown() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putInt("KEY_NAME_P90_P92_P93_LAST_MODE", 6);
        PrinterLink.connect("PeriPage_P92_1A2B");
        // The serial is not yet in KEY_NAME_P90_P92_P93_CONNECTED_SNS, so the stored last mode 6
        // is ignored and machineType becomes 2.
        assertEquals(2, PreferencesUtils.getInt("machineType", -1));
        PrinterLink.disconnect();

        PreferencesUtils.putInt("machineType", 0);
        // The list is comma-separated with a space after the comma, and it holds the printer's
        // serial, so the next connect restores mode 6.
        PreferencesUtils.putString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "OTHER1, " + PrinterLink.SN);
        PrinterLink.connect("PeriPage_P92_1A2B");
        assertEquals(6, PreferencesUtils.getInt("machineType", -1));
    }

    @Test
    public void labelPrinterReconnectKeepsTheChosenMachineType() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PrinterLink.connect("PeriPage_P10_1A2B");
        // A first connect of the P10 moves machineType from 0 to 1.
        assertEquals(1, PreferencesUtils.getInt("machineType", -1));
        PrinterLink.disconnect();

        PreferencesUtils.putInt("machineType", 5);
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        // Connecting through the two-argument connect with true leaves the chosen machineType 5 in
        // place.
        DeviceManager.getInstance().connect(PrinterLink.device("PeriPage_P10_1A2B", PrinterLink.ADDRESS), true);
        assertTrue(((ConnectResultEntity) events.await(10001, 20000).getMessage()).isConnectSuccess());
        assertEquals(5, PreferencesUtils.getInt("machineType", -1));
    }

    // What the printer reports on its own reaches the print screens: a paper other than the one
    // asked for (10169, on a label printer 10278 with loaded and asked style), its keys (10170)
    // and its state (10176, as 10140 too, and 10199 for a low battery).
    @Test
    public void printerReportsReachTheScreens() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PrinterLink.connect("PeriPage_A6_1A2B");
        PrinterLink.Events events = PrinterLink.events();
        events.clear();
        PrinterLink.printer().loadPaper(1);
        DeviceManager.getInstance().sendPaperType(1);
        DeviceManager.getInstance().sendPaperType(0);
        // Paper 1 is loaded; asking for 1 matches and asking for 0 does not, so exactly one 10169
        // arrives, and it carries the loaded paper 1.
        assertEquals(1, events.await(10169, 5000).getMessage());
        assertEquals(1, events.all(10169).size());

        PrinterLink.printer().press(1);
        // Key 1 is reported as the hex string "0x01".
        assertEquals("0x01", events.await(10170, 5000).getMessage());
        PrinterLink.printer().report(4);
        // State 4 arrives as 10176 with value 4, and 10199 follows as well.
        assertEquals(4, events.await(10176, 5000).getMessage());
        assertNotNull(events.await(10199, 5000));
        PrinterLink.disconnect();

        PreferencesUtils.putInt("machineType", 1);
        PrinterLink.connect("PeriPage_PB20_1A2B");
        events.clear();
        PrinterLink.printer().loadPaper(2);
        DeviceManager.getInstance().sendPaperType(0);
        MessageEvent label = events.await(10278, 5000);
        // On the PB20 the message carries the loaded paper 2 after asking for 0, and the object
        // holds 1.
        assertEquals(2, label.getMessage());
        assertEquals(1, label.getObject());
    }
}
