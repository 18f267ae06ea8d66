/*
 * Checks the app's views under Robolectric in two ways. One test lists the binding sources, loads
 * each binding class by name and calls its static inflate through reflection, keeping the deepest
 * cause of each failure so one message reports every broken layout. The other walks the first-run
 * screens by dispatching touch events through the window: next touches a control and builds the
 * activity it started, laidOut settles pending work and lays the window out at a fixed size, and
 * checkTapped walks the view tree, where topAt, shownPart and inScroller decide whether a
 * clickable view is visible and uncovered. Failures are gathered and asserted only at the end, so
 * one run lists every problem.
 */
package com.welmelio.peripage.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.mvp.ui.activity.SelectDeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.TutorialFirstActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.network.PendingWork;
import serverstandin.ServerStandIn;

/**
 * Every layout inflates through its binding's inflate and holds every view that the binding looks for;
 * the screens a user starts on show each view they can tap.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** A phone of 360 x 740 dp, at 1 px a dp. */
    private static final int WIDTH = 360;
    private static final int HEIGHT = 740;

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // A plain AppCompatActivity gives the inflater an AppCompat-themed context without
        // starting any of the app's screens.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The GPUImage views need a device that reports OpenGL ES 2.0, as every phone the app runs on does.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // Set on this activity's ActivityManager shadow before any layout is inflated, so views
        // that read it while being built already see it.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, and each entry such as XBinding.java
        // becomes the class name XBinding once its extension is dropped.
        String[] names = new File("src/main/java/com/welmelio/peripage/databinding").list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> binding = Class.forName("com.welmelio.peripage.databinding." + name.replace(".java", ""));
            if (binding.getDeclaredMethods().length == 1) {
                continue; // a first-commit binding with getRoot only: it inflates nothing
            }
            try {
                try {
                    // A binding of a merge layout has no one-argument inflate, and the
                    // NoSuchMethodException selects the two-argument form with a throwaway
                    // FrameLayout parent; if that form is also missing, its exception is not
                    // caught and ends the test.
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout inflates into its parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
                // Counted only when inflate returned normally.
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw; following getCause to its end reports
                // the innermost exception rather than the wrapper around it.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a run that passes because almost every binding was skipped.
        assertTrue(inflated > 700);
    }

    /**
     * A walk by touch from the first start on a phone of 360 x 740 dp: the language, the tutorial and its
     * device choice, then the hub with each of its tabs and the sign-in popup. Each screen is checked once
     * its work is answered: every shown view with a click listener has a size, lies on the screen (or in a
     * list, pager or scroll view), shows a word or a picture, and where its centre is no other view lies
     * over it there (a popup over the screen covers it on purpose, and is then closed to check the screen
     * below it); every shown text that holds words has room for them. Each step is a touch on the screen
     * at the centre of the next control, which must open what that control opens.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void walkFromTheStartShowsAndReachesTheTappedViews() throws Exception {
        // Started before any activity is built, and stopped in the finally block only after
        // pending work has been awaited.
        ServerStandIn.start();
        try {
            // Insertion order is kept and repeats are dropped, since the hub is checked several
            // times and an unchanged fault would otherwise be listed on every check.
            Set<String> failures = new LinkedHashSet<>();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            checkTapped(splash, failures);
            // No control: the splash opens the language screen by itself, so next only polls the
            // looper for it.
            Activity language = next(splash, LanguageSetActivity.class, null, failures);
            Activity tutorial = next(language, BeginnerTutorialActivity.class, R.id.imgSure, failures);
            Activity devices = next(tutorial, SelectDeviceActivity.class, R.id.tvStart2Learn, failures);
            // The device screen is checked but not kept; the walk goes on from the tutorial, whose
            // tvJump opens the hub.
            next(devices, TutorialFirstActivity.class, R.id.llMinPrinter, failures);
            Activity hub = next(tutorial, MainActivity.class, R.id.tvJump, failures);
            // The tabs switch within the one hub activity, so the whole window is rechecked after
            // each touch.
            for (int tab : new int[]{R.id.llResource, R.id.llDraft, R.id.llMine}) {
                touch(hub, hub.findViewById(tab));
                checkTapped(hub, failures);
            }
            // The sign-in popup opens from the head of the "mine" tab.
            touch(hub, hub.findViewById(R.id.tvLogin));
            // The popup is expected as the decor view's second child; the checkTapped that follows
            // checks it and then closes it.
            assertTrue("no sign-in popup", ((ViewGroup) hub.getWindow().getDecorView()).getChildAt(1) instanceof BasePopupView);
            checkTapped(hub, failures);
            // Back to the home tab so the hub is checked once more with the popup gone.
            touch(hub, hub.findViewById(R.id.llHome));
            checkTapped(hub, failures);
            assertTrue(String.join("\n", failures), failures.isEmpty());
        } finally {
            PendingWork.awaitAnswered();
            ServerStandIn.stop();
        }
    }

    /** Touches the control on the screen (or waits, with none), checks the screen that it opens and returns it. */
    private static Activity next(Activity from, Class<? extends Activity> screen, Integer control, Set<String> failures) {
        Intent started = null;
        if (control != null) {
            touch(from, from.findViewById(control));
            // getNextStartedActivity consumes the intent, so each started activity is seen only
            // once.
            started = shadowOf(from).getNextStartedActivity();
        }
        // With no control, or when the touch started nothing at once, the main looper runs in 100
        // ms steps up to 50 times, about 5 s of looper time, with short real sleeps so work on
        // other threads can finish.
        for (int i = 0; i < 50 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
            started = shadowOf(from).getNextStartedActivity();
        }
        // Fails at once instead of adding to the failure set, because the rest of the walk needs
        // this screen.
        assertTrue(from.getClass().getSimpleName() + " opened no " + screen.getSimpleName(),
                started != null && started.getComponent().getClassName().equals(screen.getName()));
        // Built from the captured intent, so its extras reach the new activity.
        Activity next = Robolectric.buildActivity(screen, started).setup().get();
        checkTapped(next, failures);
        return next;
    }

    /** A finger's tap at the centre of the view, through the window as the screen receives it. */
    private static void touch(Activity activity, View view) {
        // Settling and laying out first makes the view's window position current; events go to the
        // decor view, so a view drawn over the control receives them instead.
        View root = laidOut(activity);
        Rect at = windowRect(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and the view's centre in window coordinates, a tap with
            // no movement.
            MotionEvent event = MotionEvent.obtain(now, now, action, at.centerX(), at.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs the posted click, and any work it started is awaited before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        PendingWork.awaitAnswered();
    }

    private static void checkTapped(Activity activity, Set<String> failures) {
        ViewGroup root = laidOut(activity);
        checkTapped(activity.getClass().getSimpleName(), root, root, failures);
        // What pops up over the screen is closed, as a user closes it, and the screen below is checked.
        boolean closed = false;
        // Child 0 is skipped; only children laid over it are considered as popups to close.
        for (int i = root.getChildCount() - 1; i > 0; i--) {
            if (root.getChildAt(i) instanceof BasePopupView) {
                ((BasePopupView) root.getChildAt(i)).dismiss();
                closed = true;
            }
        }
        if (closed) {
            root = laidOut(activity);
            checkTapped(activity.getClass().getSimpleName(), root, root, failures);
        }
    }

    /** The window once the screen's work is answered, laid out at 360 x 740. */
    private static ViewGroup laidOut(Activity activity) {
        // Done before the wait below so the screen's requests are answered before its pictures are
        // awaited.
        PendingWork.awaitAnswered();
        // Pictures from the server arrive on Glide's own threads.
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // A newbie guide laid over the screen closes on a tap anywhere, as a user would close it.
        for (int i = root.getChildCount() - 1; i > 0; i--) {
            View over = root.getChildAt(i);
            if (!(over instanceof BasePopupView) && over.hasOnClickListeners()) {
                over.performClick();
                PendingWork.awaitAnswered();
                // The click may add or remove overlays, so i is reset to the child count and the
                // scan restarts from the new top child.
                i = root.getChildCount();
            }
        }
        // Measured and laid out exactly at WIDTH x HEIGHT so the positions every check uses match
        // the stated phone.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        return root;
    }

    private static void checkTapped(String screen, View root, View view, Set<String> failures) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            Rect shown = new Rect();
            // For each clickable view the first failing test in order wins: no size, off screen
            // and not in a scroller, nothing shown, or covered at its centre.
            int x = windowRect(view).centerX();
            int y = windowRect(view).centerY();
            String failure = null;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                failure = "has no size";
            } else if (!shownPart(view, shown) && !inScroller(view)) {
                failure = "lies off the screen";
            } else if (shownPart(view, shown) && !showsWordOrPicture(view)) {
                failure = "shows neither a word nor a picture";
            } else if (shownPart(view, shown) && shown.contains(x, y)) {
                // Not paged or scrolled away: the view found at its centre is it or one of its children.
                View top = topAt(root, x, y);
                // Climbs from the hit view toward the root; reaching null means the hit is neither
                // the control nor inside it. For example, under a full-screen overlay topAt
                // returns the overlay, the climb never meets the button, and it is reported under
                // the overlay's name unless the overlay sits in a popup.
                View up = top;
                while (up != null && up != view) {
                    up = up.getParent() instanceof View ? (View) up.getParent() : null;
                }
                if (up == null && !inPopup(top)) {
                    failure = "lies under " + name(top);
                }
            }
            if (failure != null) {
                failures.add(screen + ": " + name(view) + " " + failure);
            }
        }
        // Text with zero width or height is reported only when its parent is shown, so text inside
        // a collapsed or off-screen parent is not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (view.getWidth() == 0 || view.getHeight() == 0) && shownPart((View) view.getParent(), new Rect())) {
            failures.add(screen + ": " + name(view) + " holds \"" + ((TextView) view).getText() + "\" but has no room");
        }
        // Children are checked even under a clickable parent, so nested clickable views are
        // checked as well.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checkTapped(screen, root, group.getChildAt(i), failures);
            }
        }
    }

    /** A shown text, hint or icon beside a text, or a shown picture, in the view or among its children. */
    private static boolean showsWordOrPicture(View view) {
        // Zero width or height counts as not shown, as does any state other than VISIBLE.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Any compound drawable counts, even beside an empty text.
            for (Drawable icon : text.getCompoundDrawables()) {
                if (icon != null) {
                    return true;
                }
            }
            // The hint is used only when the text is empty; whitespace alone is not a word.
            CharSequence word = text.length() > 0 ? text.getText() : text.getHint();
            if (word != null && word.toString().trim().length() > 0) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // Searches the children depth first, so a clickable layout passes when any visible
        // descendant shows a word or picture.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrPicture(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The deepest shown view at a point of the window, taking the last drawn child (highest first) at each level. */
    private static View topAt(View view, int x, int y) {
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        // The sort is stable, so among equal Z the later child, drawn last, is tried first, while
        // a child raised by elevation or translationZ is tried before all lower ones.
        children.sort(Comparator.comparingDouble(View::getZ));
        for (int i = children.size() - 1; i >= 0; i--) {
            View child = children.get(i);
            // Descends into the first visible child whose window rect holds the point; clipping
            // and the child's own touch handling are not considered.
            if (child.getVisibility() == View.VISIBLE && windowRect(child).contains(x, y)) {
                return topAt(child, x, y);
            }
        }
        // No child holds the point, so the group itself is the top view.
        return view;
    }

    /** A view in a list, pager or scroll view, which shows it when scrolled or paged to. */
    private static boolean inScroller(View view) {
        // Every ancestor up to the root is tested, so a scroller anywhere above counts, not only
        // the direct parent.
        for (View up = view; up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (up instanceof ScrollView || up instanceof NestedScrollView || up instanceof HorizontalScrollView
                    || up instanceof RecyclerView || up instanceof AbsListView || up instanceof ViewPager
                    || up instanceof ViewPager2) {
                return true;
            }
        }
        return false;
    }

    private static boolean inPopup(View view) {
        // Starts at the view itself, so a covering view that is a popup, or lies inside one, is
        // allowed.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up instanceof BasePopupView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        // Only positive ids are looked up; a lookup that throws leaves the class name.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                // an id made in code
            }
        }
        // Only a view with no id gets its parent's name appended, so the name reaches up to the
        // nearest ancestor with an id, for example "TextView in btnOk".
        return view.getParent() instanceof View && view.getId() == View.NO_ID ? name + " in " + name((View) view.getParent()) : name;
    }

    /** The part of a view inside the window and inside each of its parents (what a pager, list or scroll view shows of it). */
    private static boolean shownPart(View view, Rect shown) {
        // The view's window rect is cut by each ancestor's rect and then by the WIDTH x HEIGHT
        // window, leaving the shown part in shown. For example, a 100 px row at y 700 in a list
        // ending at 740 keeps 700 to 740 and returns true, and a row at y 800 has no overlap and
        // returns false.
        shown.set(windowRect(view));
        for (View up = view; up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (!shown.intersect(windowRect(up))) {
                return false;
            }
        }
        return shown.intersect(0, 0, WIDTH, HEIGHT);
    }

    private static Rect windowRect(View view) {
        int[] at = new int[2];
        // The position comes from getLocationInWindow and the size from the laid-out width and
        // height; no clipping by parents is applied here, which shownPart adds.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
