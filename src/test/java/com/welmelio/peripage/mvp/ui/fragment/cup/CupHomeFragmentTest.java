package com.welmelio.peripage.mvp.ui.fragment.cup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.weight.dialog.CupSearchDeviceDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomFingerCupBindFailedPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J76: the smart cup's home binds a cup through the BLE search dialog. */
@RunWith(RobolectricTestRunner.class)
public class CupHomeFragmentTest extends PrinterFamilyTestBase {

    // J76: "Bind cup" opens the search dialog with nothing over it (the bind-failed popup is made
    // ready for a refused bind, not shown).
    @Test
    public void bindCupOpensTheSearchWithNoPopupOverIt() {
        machineType(7);
        ServerScreenTest.signIn("42", "token-42");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        findFragment(main, CupHomeFragment.class).getView().findViewById(R.id.tvBindCup).performClick();
        idle();

        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search instanceof CupSearchDeviceDialog && search.isShowing());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            assertFalse(decor.getChildAt(i) instanceof CustomFingerCupBindFailedPopup);
        }
    }
}
