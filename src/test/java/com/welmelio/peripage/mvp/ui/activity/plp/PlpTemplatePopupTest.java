package com.welmelio.peripage.mvp.ui.activity.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;

/** J51: a category of the PLP home opens the template popup, whose shared template prints as it is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlpTemplatePopupTest extends PrinterFamilyTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    // J51: the popup lists the server's templates; printing the first sends it to the P21.
    @Test
    public void popupListsTemplatesAndPrintsOne() throws Exception {
        machineType(1);
        connectPrinter("P21");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        PlpHomeFragment home = findFragment(main.get(), PlpHomeFragment.class);
        RecyclerView categories = home.getView().findViewById(R.id.recyclerView);
        waitUntil("the template categories", () -> rows(categories) == 2);

        clickRow(categories, 0, R.id.itemView);

        RecyclerView templates = popup(main.get()).findViewById(R.id.recyclerView);
        waitForRequest("api/ccm_template");
        waitUntil("the templates in the popup", () -> rows(templates) == 2);
        PlpHomePopupRecAdapter adapter = (PlpHomePopupRecAdapter) templates.getAdapter();
        assertEquals("Spice jar", ((TemplateListBean) adapter.getData().get(0)).getTitle());
        clickRow(templates, 0, R.id.imgEdit);

        ActivityController<PlpPrintActivity> print = Robolectric.buildActivity(PlpPrintActivity.class,
                waitForStarted(PlpPrintActivity.class)).setup();
        opened.add(print);
        idle();
        print.get().findViewById(R.id.tvPrint).performClick();
        waitUntil("the template on the printer", () -> !printer.pages().isEmpty());
    }

    // J51 rule: the back key closes the template popup first.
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
        assertTrue(home.getHomePopup().isShow());

        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        waitUntil("the popup to close", () -> !home.getHomePopup().isShow());
    }
}
