/*
 * Static helpers shared by the creative-job tests, all working on Robolectric's paused main
 * looper. idle moves that looper on, tap and touch wrap a click or a touch between idles and reset
 * the ClickUtils guard first. waitFor alternates real sleeps with idles, so background threads and
 * main-looper work both make progress. connectPrinter and disconnect bracket a test with a
 * StandInPrinter linked through DeviceManager, while confirmDraftName, find and nextStarted read
 * what the screens show or start. styles, inked, inkedLines and shade turn text spans, printed
 * pages and preview bitmaps into values a test can compare.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;

import java.io.IOException;
import java.time.Duration;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.network.PendingWork;
import click.ClickUtils;
import app.printer2.DeviceManager;
import printerdevice.StandInPrinter;

/** Shared steps of the mini-printer creative and draft job tests: time, taps, popups, started screens. */
public final class CreativeJobsSupport {

    private CreativeJobsSupport() {
    }

    /** Runs the main looper's work due within the next ms milliseconds. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user tap: later than the app's fast-click guard, then the posted work runs. */
    public static void tap(View view) {
        idle(1000);
        // ClickUtils keeps the last tap in a static while each test's clock starts again: an
        // earlier test's tap on the same view must not make this one look like a double tap.
        ClickUtils.isFastClick(CreativeJobsSupport.class);
        view.performClick();
        // idle(500) runs what the click handler posted, such as a popup or a started screen,
        // before the caller looks.
        idle(500);
    }

    /**
     * A finger on the view's middle through its window, once the scroll views around it have
     * brought it on screen: only a view within reach takes the tap.
     */
    public static void touch(View view) {
        // With immediate set to true the scroll happens without animation, so the idle that
        // follows is enough for the view to settle in its new place.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(1000);
        ClickUtils.isFastClick(CreativeJobsSupport.class);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are the view's middle in window coordinates; e.g. a 100x40 view at (20, 300) is
        // hit at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The events go to the root view so that hit-testing picks the target, and a covered view
        // or one out of reach does not get the tap; DOWN at time 0 and UP at 10 ms make a short
        // press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** The text's styles that a saved text keeps, each with where it runs, in one order. */
    public static String styles(Spanned text) {
        // The TreeSet sorts the entries and drops duplicates, so the string does not depend on the
        // order getSpans returns, e.g. "[style 1 0-4, underline 2-6]".
        TreeSet<String> styles = new TreeSet<>();
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            // Only these six span types count; any other span maps to null and is skipped.
            String style = span instanceof StyleSpan ? "style " + ((StyleSpan) span).getStyle()
                    : span instanceof UnderlineSpan ? "underline"
                    : span instanceof ForegroundColorSpan ? "colour " + Integer.toHexString(((ForegroundColorSpan) span).getForegroundColor())
                    : span instanceof AbsoluteSizeSpan ? "size " + ((AbsoluteSizeSpan) span).getSize()
                    : span instanceof AlignmentSpan ? "align " + ((AlignmentSpan) span).getAlignment()
                    : span instanceof BulletSpan ? "bullet " + ((BulletSpan) span).getGapWidth() : null;
            if (style != null) {
                styles.add(style + " " + text.getSpanStart(span) + "-" + text.getSpanEnd(span));
            }
        }
        return styles.toString();
    }

    /** Polls (bounded) for work on background threads, running the main looper between polls. */
    public static void waitFor(BooleanSupplier done, long timeoutMs) {
        // This uses wall-clock time because the awaited work runs on real threads; the looper
        // clock that idle moves is separate.
        long end = System.currentTimeMillis() + timeoutMs;
        // Returns at once if done is already true; on timeout it returns silently, so callers must
        // check the condition again, as connectPrinter does.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends early, so the interrupt is not
                // swallowed.
                Thread.currentThread().interrupt();
                return;
            }
            // Between sleeps, idle(100) runs main-looper work that background results posted,
            // which the condition may depend on.
            idle(100);
        }
    }

    /** The first view of the given type in the activity's window (popups are added there too). */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        // The search starts at the decor view, so views added beside the content, such as popups,
        // are searched too.
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * The search is depth-first in child index order, checking a view before its children; it
     * returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a name into the draft-name popup the screen shows and confirms it. */
    public static void confirmDraftName(Activity activity, String name) {
        CustomDraftNamePopup popup = find(activity, CustomDraftNamePopup.class);
        if (popup == null) {
            throw new AssertionError("no draft-name popup shown");
        }
        ((EditText) popup.findViewById(R.id.etInput)).setText(name);
        // tap idles before and after, so the confirm handling has run by the time this returns.
        tap(popup.findViewById(R.id.tvConfirm));
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        // Robolectric removes the returned intent from its queue, so each call gives the next
        // started screen in turn.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts a stand-in printer of the given model and connects the app's DeviceManager to it, as
     * the device screen does; returns once the printer is ready.
     */
    public static StandInPrinter connectPrinter(String model) throws IOException {
        // A fresh start of the app, as far as the click guard goes (an earlier test's last click).
        ClickUtils.isFastClick(CreativeJobsSupport.class);
        // A phone with Bluetooth on and the app allowed to use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        // The serial, versions and six-byte value are fixed; only the model differs between tests.
        StandInPrinter printer = new StandInPrinter(model, "SN0001", "V1.0.0", "BT1.0", new byte[]{1, 2, 3, 4, 5, 6});
        System.setProperty("printer.socket", printer.start());
        DevInfoEntity device = new DevInfoEntity();
        // For model A6 this gives the name PeriPage_A6_0001.
        device.setName("PeriPage_" + model + "_0001");
        device.setAddress("00:11:22:33:44:55");
        DeviceManager.getInstance().connect(device);
        // The wait is bounded to 10 s; because waitFor returns silently on timeout, readiness is
        // checked again and a failure becomes an AssertionError.
        waitFor(() -> DeviceManager.getInstance().isReady(), 10000);
        if (!DeviceManager.getInstance().isReady()) {
            throw new AssertionError("the app did not connect to the stand-in printer");
        }
        return printer;
    }

    /**
     * Switches the stand-in printer off (while its link is still open), once what the screens
     * started was answered, then lets the app go of it.
     */
    public static void disconnect(StandInPrinter printer) throws IOException {
        try {
            // Waiting for pending answers first keeps the printer from closing while a screen's
            // request is still in flight.
            PendingWork.awaitAnswered();
            printer.close();
        } catch (java.net.SocketException alreadyClosed) {
            // the link had already been dropped by the app
        } finally {
            // This sits in finally so DeviceManager lets go even when close fails with another
            // IOException, which still propagates afterwards.
            DeviceManager.getInstance().disconnect();
            // Waits up to 5 s for the manager to stop reporting ready, so the next connect starts
            // from a dropped link.
            waitFor(() -> !DeviceManager.getInstance().isReady(), 5000);
        }
    }

    /** Some dots of the page are black and most are white: content printed on blank paper. */
    public static boolean inked(StandInPrinter.Page page) {
        int black = 0;
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < page.widthBytes * 8; x++) {
                black += page.isBlack(x, y) ? 1 : 0;
            }
        }
        // Every dot is counted. For example, a page 48 bytes (384 dots) wide and 100 rows high has
        // 38400 dots and counts as inked with 1 to 19199 black dots; a blank page, or one at least
        // half black, does not.
        return black > 0 && black < page.height * page.widthBytes * 8 / 2;
    }

    /** Bands of rows that hold black dots, white rows between them: a line of text printed once is one. */
    public static int inkedLines(StandInPrinter.Page page) {
        int lines = 0;
        boolean inLine = false;
        for (int y = 0; y < page.height; y++) {
            boolean black = false;
            // The scan of a row stops at its first black dot.
            for (int x = 0; x < page.widthBytes * 8 && !black; x++) {
                black = page.isBlack(x, y);
            }
            // A line is counted only on the white-to-black edge, so a band of, say, 12 black rows
            // counts once, and a band that reaches the last row still counts.
            lines += black && !inLine ? 1 : 0;
            inLine = black;
        }
        return lines;
    }

    /** The mean grey of the first preview in that list over a band across the middle, around that fraction of its width. */
    public static int shade(ViewGroup previews, float across) {
        // The first child must be an ImageView showing a BitmapDrawable; any other drawable makes
        // the cast throw ClassCastException.
        Bitmap shown = ((BitmapDrawable) ((ImageView) previews.getChildAt(0)).getDrawable()).getBitmap();
        int sum = 0;
        int count = 0;
        // The band covers the rows from one third to two thirds of the height (a height of 90
        // gives rows 30 to 59) and the columns about 10% of the width on either side of across.
        for (int y = shown.getHeight() / 3; y < shown.getHeight() * 2 / 3; y++) {
            for (int x = (int) (shown.getWidth() * (across - 0.1f)); x < shown.getWidth() * (across + 0.1f); x++) {
                // Only the green channel is read, which equals the grey value for grey pixels.
                sum += Color.green(shown.getPixel(x, y));
                count++;
            }
        }
        // If the band holds no pixels, as in a bitmap one pixel high, count stays 0 and the
        // division throws ArithmeticException.
        return sum / count;
    }
}
