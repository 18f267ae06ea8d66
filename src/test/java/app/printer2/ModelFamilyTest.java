/*
 * Connects to the printer under each model's Bluetooth name and asserts which models each group of
 * DeviceManager model checks accepts. connected() drops any link first, so every call gives a
 * fresh connection whose checks read the model just connected. It returns the singleton, so a
 * manager obtained earlier also reads the latest model, and each model's checks must run before
 * the next connect. Groups are joined with || or &&, so a failure message names the model but not
 * the single check.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The model checks whose names do not name a printer family hold for the family their callers
 * ask them about, one test per family table: the mini and label printers, the A4 and business
 * label printers, the A4 paper kinds and the cup.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelFamilyTest {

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

    /** The app connected to the stand-in printer under that model's Bluetooth name. */
    private static DeviceManager connected(String model) throws Exception {
        // Dropping the link first means the next connect starts with no printer connected.
        PrinterLink.disconnect();
        // The model sits inside the name as PeriPage_<model>_1A2B.
        PrinterLink.connect("PeriPage_" + model + "_1A2B");
        return DeviceManager.getInstance();
    }

    // The mini home's document import, question editor and Flutter PDF print take the mini
    // printers; the label checks (machine type 1) keep the label printers.
    @Test
    public void miniAndLabelPrinters() throws Exception {
        for (String mini : new String[]{"A6", "A9s", "Q10s"}) {
            DeviceManager printer = connected(mini);
            // Each mini model must pass all three checks and fail both checks on the next line.
            assertTrue(mini, printer.isDocumentPrinter() && printer.isSupportedA4Model() && printer.isBt01());
            assertFalse(mini, printer.isSupportedDevice() || printer.isAutoRemoveHandWriteSupported());
        }
        DeviceManager label = connected("P21");
        assertTrue(label.isSupportedDevice());
        assertFalse(label.isDocumentPrinter() || label.isSupportedA4Model() || label.isBt01());
        // the print assistant's "A8" help and the PC20's handwriting removal tile
        assertTrue(connected("A8").isCurrentSupported());
        assertTrue(connected("PC20").isAutoRemoveHandWriteSupported());
    }

    // The A4 home's question editor, similar questions and Flutter prints take the A4 and
    // multi-mode printers; the business home's document import the business label printers and the A40.
    @Test
    public void a4AndBusinessPrinters() throws Exception {
        DeviceManager a4 = connected("A40");
        assertTrue(a4.isSupportedModel() && a4.isBt02() && a4.isHighSpeedPrinterPro() && a4.isEventLoggingEnabled());
        assertFalse(a4.isHighSpeedPrinter() || a4.isSupportedModelVariant() || a4.isLargeFormatDevice());
        DeviceManager multiMode = connected("P92");
        assertTrue(multiMode.isSupportedModelVariant() && multiMode.isBt03() && multiMode.isLargeFormatDevice());
        // a4, multiMode and business are all the same singleton; their checks were made before the
        // connect that followed them.
        DeviceManager business = connected("PB20");
        assertTrue(business.isHighSpeedPrinter());
        assertFalse(business.isSupportedModel() || business.isSupportedModelVariant() || business.isEventLoggingEnabled());
    }

    // The cup (W40) is the cup home's device and no A4 printer: in cup mode it needs no
    // machine switch, and neither the A4 checks nor the A4 head width take it.
    @Test
    public void cupIsNoA4Printer() throws Exception {
        DeviceManager cup = connected("W40");
        // machineType 7 is written after connecting, so the connect's own rewrite of machineType
        // cannot replace it before the cup-mode checks read it.
        PreferencesUtils.putInt("machineType", 7);
        assertTrue(cup.isCupPrinterMode() && cup.isW40Device());
        assertFalse(cup.needsMachineSwitch() || cup.isA4Device() || cup.isCurrentSmallA4() || cup.isPerforatingModel());
        // 384 dots is also the width of a 48-byte row, the page width PrintQueueTest checks.
        assertEquals(384f, cup.getPrintWidth(), 0f);
    }

    // Paper type 1 is perforated paper on the P50/P80, P81/P82, P40 and A4O and folded paper on
    // the others, under every name the print screens give that rule; the P92 takes folded paper
    // only and the P90HD perforated paper only.
    @Test
    public void a4PaperKinds() throws Exception {
        for (String model : new String[]{"P50", "P81", "P40", "A4O", "A40", "P85", "P95"}) {
            DeviceManager printer = connected(model);
            // && binds tighter than ||, so this reads P5*, or P8* but not P85, or P40, or A4O:
            // P50, P81, P40 and A4O are true; A40, P85 and P95 are false.
            boolean perforated = model.startsWith("P5") || model.startsWith("P8") && !model.equals("P85")
                    || model.equals("P40") || model.equals("A4O");
            // Each group must hold as a whole for a perforated model, and every member must be
            // false for the others.
            assertEquals(model, perforated, printer.isP50OrP80Device() || printer.isPagedPaperDevice()
                    || printer.isP40Device() || printer.isA4OConnected());
            assertEquals(model, perforated, printer.isStandardModel() || printer.isClassicModel() || printer.isMiniModel()
                    || printer.isLiteModel());
            assertEquals(model, perforated, printer.isPerforatedFoldModel() || printer.isPerforatedFoldProModel()
                    || printer.isPerforatedFoldMiniModel() || printer.isPerforatedFoldPlusModel());
            assertEquals(model, perforated, printer.isPerforatedFoldDevice() || printer.isPerforatedFoldDeviceV2()
                    || printer.isPerforatedFoldDeviceV3() || printer.isPerforatedFoldDeviceV4());
            assertEquals(model, perforated, printer.isPerforatedModel() || printer.isPerforatedModelPro()
                    || printer.isPerforatedModelMax() || printer.isPerforatedModelPlus());
            assertEquals(model, perforated, printer.supportsPerforatedPaper() || printer.hasPerforationDetect()
                    || printer.hasPerforationCutter() || printer.isPerforationSeries());
            assertEquals(model, perforated, printer.isCutPaperDevice() || printer.isDualRollDevice()
                    || printer.isA4OConnectedDevice() || printer.isPagedPaperDevice());
            // the paged-paper heights (288, 286, 295.8 mm) of the spreadsheet and photo layouts
            assertEquals(model, printer.isPagedPaperDevice(), printer.isCompactModel() && printer.hasPaperTypeLengths());
            // None of the seven models is limited to a single paper kind.
            assertFalse(model, printer.isFoldedPaperOnly() || printer.isPerforatedPaperOnly());
        }
        // The P92 counts as folded-only under all five names, and is not perforated-only.
        DeviceManager folded = connected("P92");
        assertTrue(folded.isFoldedPaperOnly() && folded.isFoldedModel() && folded.usesFoldedPaper()
                && folded.isNoPerforatingDevice() && !folded.isPerforatedPaperOnly());
        DeviceManager perforated = connected("P90HD");
        assertTrue(perforated.isPerforatedPaperOnly() && perforated.usesPerforatedPaper() && perforated.isNoFoldDevice()
                && !perforated.isFoldedPaperOnly());
    }
}
