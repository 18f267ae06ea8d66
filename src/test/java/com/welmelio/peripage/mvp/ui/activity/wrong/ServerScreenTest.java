/*
 * Gives Robolectric screen tests a shared server, a signed-out session and helpers to drive and
 * inspect screens. The server starts once per class and records requests across all its tests, so
 * tests compare a path's request count before and after an action. Every activity opened through
 * open is recorded and torn down in reverse order after the test. await and settle move the paused
 * main looper on in 20 ms steps and sleep the same time in real time, so background threads can
 * answer and post results back. The lookups for rows, fragments, popups and toasts walk the live
 * view and fragment trees.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.session.AppSession;
import app.network.PendingWork;
import click.ClickUtils;
import serverstandin.ServerStandIn;

/**
 * Shared set-up for the screens that talk to the app's server: the stand-in server runs for the
 * whole class, each test starts signed out, and the waits run posted main-thread work while the
 * app's requests travel on RxJava's io threads.
 */
public abstract class ServerScreenTest {

    /**
     * Shared by every test of a class, so the requests it records add up across those tests.
     */
    protected static ServerStandIn server;

    /** Port 443 is one for the machine: while another run's stand-in holds it, this waits (up to 5 min). */
    @BeforeClass
    public static void startServer() throws InterruptedException {
        // ServerStandIn.start reports a taken port with IllegalStateException. With 2 s between
        // attempts, the 300 000 ms budget allows about 150 attempts before the last failure is
        // rethrown.
        long end = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                server = ServerStandIn.start();
                return;
            } catch (IllegalStateException taken) {
                if (System.currentTimeMillis() > end) {
                    throw taken;
                }
                Thread.sleep(2_000);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /**
     * Static because JUnit makes a new instance for each test; it is cleared after each test, so
     * only that test's screens are torn down.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        // A null user and an empty token are also what logout leaves, as SettingsActivityTest
        // checks; signIn sets both again.
        AppSession.getInstance().setUserInfo(null);
        AppSession.getInstance().setToken("");
        // ClickUtils keeps the last click across tests while the clock starts again: a click on
        // nothing any view matches keeps an earlier test's last click from swallowing this one's.
        ClickUtils.isFastClick(new Object());
    }

    /** Destroys the screens a test opened, so none stays subscribed to EventBus for later tests. */
    @After
    public void closeScreens() {
        // What the screens started is answered before they let go of their views.
        PendingWork.awaitAnswered();
        // Reverse order destroys the last-opened screen first, so a screen opened from another
        // goes before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // A screen that finished itself may refuse a second teardown.
            }
        }
        opened.clear();
        // Runs the work the teardown posted, before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen as the launcher would, up to resumed. */
    protected static <T extends Activity> T open(Class<T> type) {
        // The intent names only the component and carries no extras or data.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup runs, so a screen whose setup throws is still
        // torn down.
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Runs main-thread work, moving the paused clock on in 20 ms steps, until done holds; at most
     * 20 s of real time.
     */
    public static void await(String what, BooleanSupplier done) {
        // The deadline is in real time while the looper clock moves 20 ms per step. The condition
        // is checked after every step, the first one included.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            step();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here.
                fail("Timed out waiting for " + what);
            }
        }
    }

    /** Lets the app run 1.5 s more, for replies that should change nothing. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1_500;
        // There is no condition to stop on: it always runs the full 1.5 s, about 75 steps.
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() {
        // Runs the main-thread tasks due within the next 20 ms of looper time; the real 20 ms
        // sleep then gives the io threads time to progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of letting the wait loop on.
            throw new AssertionError(e);
        }
    }

    protected static int requests(String path) {
        // Counts every request on that path since the server started, across all tests of the
        // class.
        return server.received(path).size();
    }

    /**
     * The app as a user starts it: the hub fetches the server's AES key and is closed again,
     * so the screens opened next encrypt what they send with it and read the encrypted replies.
     */
    public static void startedFromTheHub() {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends once the key stored under aesDecode is non-empty.
        await("the server's key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());
        hub.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // what the hub started is not the job's
        while (nextStarted() != null) {
            // Idling between reads lets starts posted during the teardown be queued and drained as
            // well, so later nextStarted calls see only the test's own screens.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user and token as CommonPresenter.login leaves them after a sign-in. */
    public static void signIn(String userId, String token) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        user.setNote_num("7");
        AppSession.getInstance().setUserInfo(user);
        AppSession.getInstance().setToken(token);
        PreferencesUtils.putObject("userInfo", user);
        // The token key ends with the user id, so user 42 is stored under userTOKEN42, the key
        // SettingsActivityTest reads back.
        PreferencesUtils.putString("userTOKEN" + userId, token);
    }

    /** The language the user chose, as the language screens store it. */
    protected static void chooseLanguage(int id, String name, String remark) {
        LanguageEntity language = new LanguageEntity();
        language.setId(id);
        language.setName(name);
        language.setRemark(remark);
        PreferencesUtils.putObject("languageEntity", language);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent nextStartedFrom(Activity activity) {
        // nextStarted reads the starts made through the application, and this one reads those made
        // from a single activity; each read removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view, past ClickUtils' guard against repeated clicks. */
    protected static void click(View view) {
        // 600 ms of system clock between clicks keeps ClickUtils from treating this click as a
        // repeat. The idle afterwards runs the work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The items a list holds (for the app's BaseQuickAdapters, without header, footer or empty views). */
    protected static int items(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // getData counts only the bound items: a list that shows just its empty view gives 0 here.
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of a list row, as bound after laying the list out again (scrolled to it if need be). */
    protected static View row(RecyclerView list, int position) {
        // Laying the list out first makes it bind rows for the current data, so the holder found
        // reflects the latest changes.
        layOut(list);
        // Only rows that fit in the 4000 px height get holders; a row further down needs a scroll
        // and a second layout.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layOut(list);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // fail throws, so holder is never null after this check.
            fail("No row " + position + " in a list of " + items(list));
        }
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is checked before its children, and the children only of
        // added fragments are searched.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The popup of that type showing over the activity (XPopup lays popups on the decor view). */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        T found = showing(activity, type);
        if (found == null) {
            fail("No " + type.getSimpleName() + " is showing");
        }
        return found;
    }

    /** The popup of that type over the activity, or null. */
    protected static <T extends View> T showing(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, so the view added last, drawn on top, is
            // found before the ones under it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the toast ToastUtils showed last, or null. */
    protected static String latestToast() {
        // Idling first lets a toast posted by finished work appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        // The text comes from tvHint in the toast's custom view; a toast without that view gives
        // null.
        TextView hint = toast.getView().findViewById(R.id.tvHint);
        return hint == null ? null : hint.getText().toString();
    }
}
