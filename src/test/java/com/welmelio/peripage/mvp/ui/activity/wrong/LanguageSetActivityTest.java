/*
 * Opens the first-start language screen with the JVM locale set to German and waits for the
 * server's languages to enable the confirm button. It then drags the WheelView by one row with
 * synthetic touch events and confirms. The test expects the chosen id in preferences and a new
 * keyless report to api/basic/collect_mac, counted against the number taken before opening. It
 * also expects the beginner tutorial to be started as the screen finishes.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.mvp.ui.weight.WheelView;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import serverstandin.ServerStandIn;

/**
 * The first start's language wheel holds the server's languages with the phone's language chosen;
 * the user drags the wheel to another language and confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSetActivityTest extends ServerScreenTest {

    @After
    public void restoreDefaultLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void phonesLanguageIsPreselectedAndAnotherIsChosenOnTheWheel() {
        // The wheel's preselection follows the default locale, so Locale.GERMANY makes German the
        // starting row; restoreDefaultLocale undoes this afterwards.
        Locale.setDefault(Locale.GERMANY);
        int reports = requests("api/basic/collect_mac");
        LanguageSetActivity screen = open(LanguageSetActivity.class);
        WheelView wheel = screen.findViewById(R.id.wheelView);
        await("the languages of api/language", () -> screen.findViewById(R.id.imgSure).isEnabled());

        // the stand-in's four languages (two blank rows above and below), German chosen
        assertEquals(8, ((ViewGroup) wheel.getChildAt(0)).getChildCount());
        assertEquals("Deutsch", wheel.getSeletedItem());

        // a finger drags the column down by one row, and lets go slowly: the row above comes to the middle
        View first = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0);
        // With row height h, German sits at scroll 2h. The height check keeps a wheel that is not
        // yet laid out (height 0, scroll 0) from passing.
        await("the wheel at German", () -> first.getHeight() > 0 && wheel.getScrollY() == 2 * first.getHeight());
        int row = first.getHeight();
        int x = wheel.getWidth() / 2;
        int y = wheel.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        int slop = ViewConfiguration.get(screen).getScaledTouchSlop();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves 100 ms apart spread row plus slop over the drag. The slop is used up
            // before the wheel scrolls, so it moves about one row. For a 50-pixel row and an
            // 8-pixel slop, each step adds 5.8 pixels and the drag ends 58 below the press.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, x, y + (row + slop) * step / 10f, 0));
        }
        // Lifting 1000 ms after the last move, at the same point, leaves no speed to fling with.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2_000, MotionEvent.ACTION_UP, x, y + row + slop, 0));
        // Scroll h puts the language before German in the middle, which the next assertion names.
        await("the wheel at the row above", () -> wheel.getScrollY() == row);
        assertEquals("日本語", wheel.getSeletedItem());

        click(screen.findViewById(R.id.imgSure));
        await("the language report", () -> requests("api/basic/collect_mac") > reports);
        LanguageEntity chosen = PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        assertEquals(4, chosen.getId());
        // A first start holds no server key yet: the report's body arrives empty, as the app sends it then.
        List<ServerStandIn.Received> sent = server.received("api/basic/collect_mac");
        assertTrue(sent.get(sent.size() - 1).keyless);
        await("the tutorial", () -> screen.isFinishing());
        Intent next = nextStartedFrom(screen);
        assertEquals(BeginnerTutorialActivity.class.getName(), next.getComponent().getClassName());
    }
}
