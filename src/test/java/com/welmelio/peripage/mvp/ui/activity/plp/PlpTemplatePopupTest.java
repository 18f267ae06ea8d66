/*
 * Robolectric tests of the template popup that a category on the PLP home fragment opens.
 * MainActivity is set up, and its PlpHomeFragment lists the categories. A click on a category
 * shows the popup, whose tabs and templates come from the template endpoint. A template chosen
 * there leads to the print screen and then to the printer. Every activity controller a test
 * creates is recorded in opened, so the After method can tear each one down.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHomePopupRecAdapter;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A category of the PLP home opens the template popup, whose shared template prints as it is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlpTemplatePopupTest extends PrinterFamilyTestBase {

    /**
     * Holds the controllers in creation order, so they can be destroyed after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // The loop runs backwards, so the last screen opened, such as the print screen, is
        // destroyed before the MainActivity beneath it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    // The popup lists the templates of the category chosen (Office), another tab lists its
    // own (Kitchen); printing one sends it to the P21.
    @Test
    public void popupListsTemplatesAndPrintsOne() throws Exception {
        machineType(1);
        connectPrinter("P21");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        PlpHomeFragment home = findFragment(main.get(), PlpHomeFragment.class);
        RecyclerView categories = home.getView().findViewById(R.id.recyclerView);
        // The home lists exactly two categories. The test picks row 1 for the Office templates
        // here and row 0 in the back-key test.
        waitUntil("the template categories", () -> rows(categories) == 2);

        clickRow(categories, 1, R.id.itemView);

        View popup = popup(main.get());
        RecyclerView templates = popup.findViewById(R.id.recyclerView);
        waitForRequest("api/ccm_template");
        // The popup opens on the Office category chosen, so its list first holds only "File
        // folder".
        waitUntil("the office templates", () -> titles(templates).equals(Arrays.asList("File folder")));
        ((TabLayout) popup.findViewById(R.id.tab_layout)).getTabAt(0).select();
        waitUntil("the kitchen templates", () -> titles(templates).equals(Arrays.asList("Spice jar")));
        // Clicking imgEdit on the template row leads to the print screen, whose intent
        // waitForStarted returns.
        clickRow(templates, 0, R.id.imgEdit);

        ActivityController<PlpPrintActivity> print = Robolectric.buildActivity(PlpPrintActivity.class,
                waitForStarted(PlpPrintActivity.class)).setup();
        opened.add(print);
        idle();
        print.get().findViewById(R.id.tvPrint).performClick();
        // Any page on the printer is enough here. The page count is not checked.
        waitUntil("the template on the printer", () -> !printer.pages().isEmpty());
    }

    private static List<String> titles(RecyclerView templates) {
        List<String> titles = new ArrayList<>();
        // Every adapter item is cast to TemplateListBean, so an item of another type would fail
        // the test with a ClassCastException.
        for (Object template : ((PlpHomePopupRecAdapter) templates.getAdapter()).getData()) {
            titles.add(((TemplateListBean) template).getTitle());
        }
        return titles;
    }

    // Rule: the back key closes the template popup first.
    @Test
    public void backKeyClosesTemplatePopup() throws Exception {
        machineType(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        PlpHomeFragment home = findFragment(main.get(), PlpHomeFragment.class);
        RecyclerView categories = home.getView().findViewById(R.id.recyclerView);
        waitUntil("the template categories", () -> rows(categories) == 2);
        clickRow(categories, 0, R.id.itemView);
        waitForRequest("api/ccm_template");
        // The popup is asserted open before the key press, so the later wait can only pass if the
        // back key closed it.
        assertTrue(home.getHomePopup().isShow());

        // The key is delivered straight to MainActivity's onKeyDown, so this tests how the
        // activity handles back while the popup is open.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        waitUntil("the popup to close", () -> !home.getHomePopup().isShow());
    }
}
