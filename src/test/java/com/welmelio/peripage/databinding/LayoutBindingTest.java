/*
 * Two Robolectric tests of the app's views. The first loads every binding class named by a file in
 * the source databinding directory and calls its static inflate, collecting each failure's root
 * cause instead of stopping at the first. The second opens the start screens and MainActivity with
 * each tab against ServerStandIn and walks every window. laidOut waits for pending work, closes
 * guides and lays the window out; the recursive checkTapped then uses windowRect, shownPart, topAt
 * and inPopup to judge each clickable view, and showsWordOrPicture to judge what it shows. All
 * failures are reported together at the end.
 */
package com.welmelio.peripage.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SplashActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // A bare AppCompatActivity supplies the context and theme every binding is inflated with.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The GPUImage views need a device that reports OpenGL ES 2.0, as every phone the app runs on does.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 reports version
        // 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is read relative to the working directory; File.list returns null if the
        // directory is missing, and the loop then throws NullPointerException, while a file not
        // ending in .java fails Class.forName.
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
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout inflates into its parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Inflate failures can arrive wrapped several layers deep, so the chain is
                // followed to the innermost cause, the one thrown first.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // All failures are joined into one message, one binding per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a pass that checked almost nothing, such as most classes being skipped or
        // the directory holding few files.
        assertTrue(inflated > 700);
    }

    /**
     * The start screens and the hub with each of its tabs, laid out at 1080x1920 once their work is
     * answered: every shown view with a click listener has a size, shows a word or a picture, and
     * where its centre is on the screen no other view lies over it there (a popup over the screen
     * covers it on purpose, and is then closed to check the screen below it); every shown text that
     * holds words has room for them.
     */
    @Test
    public void startScreensAndHubTabsShowTheirTappedViews() throws Exception {
        // Started inside the test; the finally block waits for pending work before stopping it,
        // even when a check failed.
        ServerStandIn.start();
        try {
            // A LinkedHashSet keeps first-seen order and drops a failure found again, for example
            // on the same screen before and after a popup closes, or on two tabs.
            Set<String> failures = new LinkedHashSet<>();
            checkTapped(Robolectric.buildActivity(SplashActivity.class).setup().get(), failures);
            checkTapped(Robolectric.buildActivity(LanguageSetActivity.class).setup().get(), failures);
            LanguageEntity language = new LanguageEntity();
            language.setId(1);
            language.setName("English");
            // The preferences that lead past the language and tutorial screens are set before each
            // later screen is built.
            PreferencesUtils.putObject("languageEntity", language);
            checkTapped(Robolectric.buildActivity(BeginnerTutorialActivity.class).setup().get(), failures);
            PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
            Activity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
            checkTapped(hub, failures);
            // Each tab is clicked and the whole window is checked again; llHome is clicked last.
            for (int tab : new int[]{R.id.llResource, R.id.llDraft, R.id.llMine, R.id.llHome}) {
                hub.findViewById(tab).performClick();
                checkTapped(hub, failures);
            }
            assertTrue(String.join("\n", failures), failures.isEmpty());
        } finally {
            PendingWork.awaitAnswered();
            ServerStandIn.stop();
        }
    }

    private static void checkTapped(Activity activity, Set<String> failures) {
        ViewGroup root = laidOut(activity);
        checkTapped(activity.getClass().getSimpleName(), root, root, failures);
        // What pops up over the screen is closed, as a user closes it, and the screen below is checked.
        boolean closed = false;
        // Walks from the topmost child down to index 1, so the decor view's first child is never
        // dismissed; every popup found is dismissed, not only the top one.
        for (int i = root.getChildCount() - 1; i > 0; i--) {
            if (root.getChildAt(i) instanceof BasePopupView) {
                ((BasePopupView) root.getChildAt(i)).dismiss();
                closed = true;
            }
        }
        // The window is waited on, laid out and checked again only when something was dismissed.
        if (closed) {
            root = laidOut(activity);
            checkTapped(activity.getClass().getSimpleName(), root, root, failures);
        }
    }

    /** The window once the screen's work is answered, laid out at 1080x1920. */
    private static ViewGroup laidOut(Activity activity) {
        PendingWork.awaitAnswered();
        // Pictures from the server arrive on Glide's own threads.
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; ) {
            // About fifty 20 ms steps, each advancing the main looper's clock and sleeping for
            // real, so results from background threads have time to be posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // A newbie guide laid over the screen closes on a tap anywhere, as a user would close it.
        for (int i = root.getChildCount() - 1; i > 0; i--) {
            // Scans top child first, skipping index 0 and popups; after a click, i is reset to the
            // child count so the scan restarts from the new top, because the click may add or
            // remove children.
            View over = root.getChildAt(i);
            if (!(over instanceof BasePopupView) && over.hasOnClickListeners()) {
                over.performClick();
                PendingWork.awaitAnswered();
                i = root.getChildCount();
            }
        }
        // Laid out again on every call, so the sizes and positions read afterwards reflect changes
        // a click or dismiss made.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static void checkTapped(String screen, View root, View view, Set<String> failures) {
        // INVISIBLE and GONE views end the walk for their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            Rect shown = new Rect();
            // Centre in window coordinates: a view at (100, 200) of size 300x100 has its centre at
            // (250, 250).
            int x = windowRect(view).centerX();
            int y = windowRect(view).centerY();
            String failure = null;
            // The checks are exclusive and the first match wins: no size, then shown but empty,
            // then covered. A view scrolled or paged wholly away fails neither of the last two.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                failure = "has no size";
            } else if (shownPart(view, shown) && !showsWordOrPicture(view)) {
                failure = "shows neither a word nor a picture";
            } else if (shownPart(view, shown) && shown.contains(x, y)) {
                // Not paged or scrolled away: the view found at its centre is it or one of its children.
                View top = topAt(root, x, y);
                // Climbs from the view found at the centre towards the root; reaching view means
                // the hit was the view itself or a descendant, and null means something else lies
                // on top at that point.
                View up = top;
                while (up != null && up != view) {
                    up = up.getParent() instanceof View ? (View) up.getParent() : null;
                }
                // A covering view inside a BasePopupView is allowed, because checkTapped(Activity)
                // closes such popups and checks the screen again.
                if (up == null && !inPopup(top)) {
                    failure = "lies under " + name(top);
                }
            }
            if (failure != null) {
                failures.add(screen + ": " + name(view) + " " + failure);
            }
        }
        // Flags text that has words but zero width or height while its parent shows at least
        // partly in the window; it applies to every TextView, clickable or not, and ignores text
        // whose parent is off screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (view.getWidth() == 0 || view.getHeight() == 0) && shownPart((View) view.getParent(), new Rect())) {
            failures.add(screen + ": " + name(view) + " holds \"" + ((TextView) view).getText() + "\" but has no room");
        }
        // Recurses into every child, clickable or not, so clickables nested inside others are
        // checked too.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checkTapped(screen, root, group.getChildAt(i), failures);
            }
        }
    }

    /** A shown text, hint or icon beside a text, or a shown picture, in the view or among its children. */
    private static boolean showsWordOrPicture(View view) {
        // Children are judged by the same rule, so a hidden or zero-size icon inside a button does
        // not count.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Any compound drawable on a TextView counts, even when there is no text.
            for (Drawable icon : text.getCompoundDrawables()) {
                if (icon != null) {
                    return true;
                }
            }
            // The hint is used only when the text is empty, and words made only of whitespace
            // count as nothing.
            CharSequence word = text.length() > 0 ? text.getText() : text.getHint();
            if (word != null && word.toString().trim().length() > 0) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // One child that shows something is enough; the search is depth-first.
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
        // List.sort is stable, so children with equal Z keep their child order, and the last of
        // them, drawn last, is tried first.
        children.sort(Comparator.comparingDouble(View::getZ));
        for (int i = children.size() - 1; i >= 0; i--) {
            View child = children.get(i);
            // Only the child's own rectangle is tested; the first visible hit is descended into,
            // and if no child contains the point the group itself is returned.
            if (child.getVisibility() == View.VISIBLE && windowRect(child).contains(x, y)) {
                return topAt(child, x, y);
            }
        }
        return view;
    }

    private static boolean inPopup(View view) {
        // True if the view or any ancestor is a BasePopupView; the walk ends at the first parent
        // that is not a View.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up instanceof BasePopupView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        // Ids are looked up only when positive, and getResourceEntryName throws for an id that has
        // no resource entry.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                // an id made in code
            }
        }
        // A view without an id is named through its parents: an id-less ImageView in an id-less
        // LinearLayout under llHome becomes "ImageView in LinearLayout in llHome".
        return view.getParent() instanceof View && view.getId() == View.NO_ID ? name + " in " + name((View) view.getParent()) : name;
    }

    /** The part of a view inside the 1080x1920 window and inside each of its parents (what a pager, list or scroll view shows of it). */
    private static boolean shownPart(View view, Rect shown) {
        // Shrinks the view's rectangle by each ancestor's rectangle in turn; Rect.intersect
        // returns false without changing it when they don't overlap, so a page at x 1080..2160
        // inside a pager at 0..1080 counts as not shown.
        shown.set(windowRect(view));
        for (View up = view; up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (!shown.intersect(windowRect(up))) {
                return false;
            }
        }
        // Finally clipped to the 1080x1920 window that laidOut lays out.
        return shown.intersect(0, 0, 1080, 1920);
    }

    private static Rect windowRect(View view) {
        int[] at = new int[2];
        // getLocationInWindow accounts for every parent's position and scroll, so all views in the
        // window are compared in the same coordinates.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
