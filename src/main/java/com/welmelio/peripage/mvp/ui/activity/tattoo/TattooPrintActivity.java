/*
 * Previews an image for printing, lets the user choose a print mode (picture, black-and-white or
 * stroke), paper type, density, speed and copy count, and runs a page-by-page print job on the
 * printer returned by DeviceManager.getPrinter(). onCreate loads the source (the filter manager's
 * source Mat, or a photo list stored as JSON in preferences) and calls renderPreview, which hands
 * the layout work to PrintLayoutListener. finishPrint, a TattooPrintView method that
 * onActivityResult also calls, sets up the paper and calls showPrintPopup; that builds printPages,
 * a queue of indices into bitmapList, shows one of two popups and, once the popup appears, sends
 * density and speed before onDocPrintComplete sends the head page. Printer feedback arrives as
 * MessageEvent codes in onEvent, which pops finished pages, offers the next one and handles
 * paper-out, paper-type, cancel and disconnect cases, using boolean flags shared with the popup
 * click handlers and dismiss callbacks.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooPrintBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP90PrintSettingHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectDensityPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectSpeedPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooAddPaperHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooPrintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.di.TattooPrintComponentImpl;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.printer2.PrinterBase;

import callback.ItemClickListener;
import callback.SpeedCallback;
import callback.ThicknessCallback;

import click.ClickUtils;

import contract.CallbackView;
import contract.TattooPrintView;

import filter.FilterManager;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.Mat;

/**
 * Screen that owns the whole print session: it holds the rendered page bitmaps, the queue of pages
 * still to send, and the flags that tell printer events, popup clicks and popup dismissal which
 * stage the job is in.
 */
public class TattooPrintActivity extends BaseBindingActivity<TattooPrintPresenter, ActivityTattooPrintBinding> implements TattooPrintView, CallbackView {
    /**
     * Set to true by the first reportPrintStatus call and reset to false when a print button is
     * tapped, so each print attempt passes at most one status to the status check.
     */
    private boolean printAlertShown;
    /**
     * Read from the "a4_print_cache_record_bean" intent extra in initData; launch does not put
     * that extra, so the field is null when the screen is opened through launch.
     */
    private CacheRecordBean cacheRecord;
    /**
     * Image models parsed in onCreate from the "KEY_A4_PHOTO_LIST" preference; it stays null when
     * that preference is empty or the JSON cannot be parsed.
     */
    private List photoList;
    /**
     * Rendered page bitmaps, one per page; each printPages entry is an index into this list.
     * Callers clear it before every re-render, and onDestroy recycles whatever it still holds.
     */
    private List bitmapList;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    private int pageIndex;
    /**
     * Number of page sends in the current job, equal to printPages.size() right after the queue is
     * built; for example 3 bitmaps and 2 copies give 6. The out-of-paper hint shows totalPages
     * minus the pages still queued as the count already done.
     */
    private int totalPages;
    /**
     * Zero-based density passed to setThickness. In print mode 6 it is the saved density string
     * minus one (saved "5" gives 4); otherwise it is 0, 1 or 2 from the light, medium and dark
     * tabs.
     */
    private int thickness;

    /**
     * Popup used only when the print mode is 2. Most branches check it before tattooPrintPopup, so
     * whichever popup has been created is the one that gets updated or dismissed.
     */
    private CustomA4PrintPopup a4PrintPopup;

    /**
     * Popup used for every print mode other than 2. Its click callback and progress calls mirror
     * those of a4PrintPopup.
     */
    private CustomTattooPrintPopup tattooPrintPopup;

    /**
     * Passed to CommonUtil.requestStatusCheck in reportPrintStatus.
     */
    CommonPresenter commonPresenter;

    /**
     * fileName and tabType come from the extras written by launch; tabType defaults to 1 when the
     * extra is missing.
     */
    private String fileName;
    private int tabType;
    /**
     * Size of the first rendered bitmap, taken in finishPrint and passed to CustomA4PrintPopup;
     * the static setters can also overwrite it.
     */
    private float bitmapWidth;
    private float bitmapHeight;

    /**
     * Created the first time the printer reports a user cancel ("0x01"), then reused; its dismiss
     * callback always resets the shared print state.
     */
    private CustomA4CancelPrintPopup cancelPrintPopup;

    /**
     * True once a bitmap has been handed to the printer. When status code 1 arrives, this flag
     * decides between closing the popup and stopping the printer, or offering the next page.
     */
    private boolean printingFlag;
    /**
     * Set when the printer reports it is out of paper. It changes how the 100% progress event
     * treats the queue, and it stops the popup dismiss callback from resetting the print state.
     */
    private boolean outPaperFlag;
    /**
     * Set by status code 1 and cleared by status code 7 and by each new job. While it is true,
     * dismissing a print popup does not reset the print state.
     */
    private boolean printCompleteFlag;
    /**
     * Set when paper runs out while pages are still queued and cleared by a delayed task one
     * second later. While it is set, a "next page" click (code 2) only changes the popup text and
     * does not print.
     */
    private boolean outPaperHintFlag;

    /**
     * Queue of pages still to print, each stored as the decimal string of a bitmapList index; the
     * head is the page currently being sent. It is rebuilt by showPrintPopup, and its head is
     * removed when that page's progress reaches 100.
     */
    private List printPages = new ArrayList();

    /**
     * Set only on the paper-type path of onEvent that ends a job as a success; it stops the
     * dismiss callback from resetting the print state.
     */
    private boolean printSucceeded;
    /**
     * True between a user-cancel event ("0x01") and the matching "0x02" event; while true,
     * dismissing a print popup leaves the reset to the cancel popup.
     */
    private boolean userCancelled;

    private TextView printDensityLabel;
    private TextView printSpeedLabel;
    private LinearLayout contentLayout;
    private IndicatorSeekBar blackWhiteSeekBar;
    private IndicatorSeekBar blackWhiteSeekBarNew;
    private TextView blackWhiteValueText;
    private LinearLayout strokeLayout;
    private LinearLayout blackWhiteLayout;
    private IndicatorSeekBar strokeSeekBar;
    private IndicatorSeekBar strokeSeekBarNew;
    private TextView strokeValueText;
    private ImageView tattooIcon;

    @Override
    public TattooPrintActivity getActivity() {
        return this;
    }

    /**
     * Empties the preview container and registers PrintLayoutListener, which receives this
     * activity and the flag. Hiding and then showing the container requests a new layout pass, so
     * the global-layout listener has a pass to fire on even when the container was already
     * visible. Callers clear bitmapList before calling this.
     */
    private void renderPreview(boolean fromHintLayout) {
        contentLayout.removeAllViews();
        contentLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PrintLayoutListener(this, fromHintLayout));
    }

    /**
     * 拉起当前Activity
     */
    public static void launch(Context context, int tabType, String fileName) {
        Intent intent = new Intent(context, TattooPrintActivity.class);
        intent.putExtra("a4_print_file_tab_type", tabType);
        intent.putExtra("a4_print_file_name", fileName);
        context.startActivity(intent);
    }

    /**
     * Sends the page at the head of printPages; it does not remove it, because the 10144 progress
     * event pops the head once that page reaches 100%. The index string is parsed and looked up in
     * bitmapList; a bad string or index throws and takes the catch path, which closes the popup
     * and shows a failure toast. A null or recycled bitmap is only logged, so the popup stays
     * open. An empty queue counts as a finished job: the status is reported as a success and the
     * popup is dismissed.
     */
    private synchronized void onDocPrintComplete() {
        Logger.log("******************* onDocPrintComplete *******************");
        if (printPages.size() > 0) {
            try {
                final Bitmap bitmap = (Bitmap)bitmapList.get(Integer.parseInt((String)printPages.get(0)));
                if (!(bitmap == null || bitmap.isRecycled())) {
                    if (printPages != null && printPages.size() > 0) {
                        // If the printer is not connected, a failure status is reported, the user
                        // is told to connect, the popup is closed and the activity finishes.
                        if (DeviceManager.getPrinter().isConnected()) {
                            printingFlag = true;
                            // Tattoo-model printers receive the page mirrored left to right (x
                            // scale -1, y scale 1); other printers receive the bitmap unchanged.
                            Bitmap printBitmap = DeviceManager.getPrinter().isTattooModel() ? BitmapUtils.flipBitmap(bitmap, -1.0F, 1.0F, false) : bitmap;
                            // The first argument is true only when this is the last queued page:
                            // with ["0","1","0"] queued it is false, and with ["0"] queued it is
                            // true.
                            DeviceManager.getPrinter().printBitmap(printPages.size() == 1, printBitmap);
                        } else {
                            reportPrintStatus("0", "设备未连接");
                            showMessage(getResources().getString(R.string.str_connect_printer_2_print));
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                            finish();
                        }
                    } else {
                        reportPrintStatus("1", "打印成功");
                        if (a4PrintPopup != null) {
                            a4PrintPopup.dismiss();
                        } else if (tattooPrintPopup != null) {
                            tattooPrintPopup.dismiss();
                        }
                    }
                    return;
                }

                // Logs which of the two checks failed. The job stays paused, with the page still
                // at the head of the queue.
                Logger.log(bitmap == null ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
                return;
            } catch (Exception e) {
                // Runs on any exception above, including a non-numeric queue entry or an index
                // outside bitmapList. It closes whichever popup exists and shows the print-failed
                // toast.
                hideLoading();
                if (a4PrintPopup != null) {
                    a4PrintPopup.dismiss();
                } else if (tattooPrintPopup != null) {
                    tattooPrintPopup.dismiss();
                }
                ToastUtils.showToast(getResources().getString(R.string.print_failed));
                e.printStackTrace();
                return;
            }
        }

        // Reached with an empty queue, meaning every page has been sent and popped, so the job is
        // reported as successful.
        reportPrintStatus("1", "打印成功");
        if (a4PrintPopup != null) {
            a4PrintPopup.dismiss();
        } else if (tattooPrintPopup != null) {
            tattooPrintPopup.dismiss();
        }
    }

    /**
     * Callers pass "1" with a success label or "0" with a failure label, despite the parameter
     * names. Only the first call after a print tap does anything, and only in print mode 2 does it
     * request the status check (argument 9), handing both strings to a PrintTypeListener.
     * Exceptions are printed and swallowed, so reporting never interrupts the print flow.
     */
    private void reportPrintStatus(String filePath, String fileName) {
        try {
            if (!printAlertShown) {
                printAlertShown = true;

                int printMode = CommonUtil.getInstance().getPrintMode();
                if (printMode == 2) {
                    CommonUtil.getInstance()
                            .requestStatusCheck(this, commonPresenter, 9, new PrintTypeListener(this, filePath, fileName, 9));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paper types used by the tabs: 0 roll, 1 fold, 3 perforating, 4 tattoo; type 2 has no tab
     * here but is recognised by getPaperErrorHint. Exactly one tab ends up selected for these
     * values, and the choice is written to "a4PrintPaperType", which finishPrint and the
     * paper-error hints read later.
     */
    private void selectPaperType(int type) {
        rollPaperTab.setSelected(type == 0);
        foldPaperTab.setSelected(type == 1);
        perforatingPaperTab.setSelected(type == 3);
        tattooPaperTab.setSelected(type == 4);
        // The row this hides is the copies row (bound to llPrintCopies). INVISIBLE keeps its space
        // in the layout, so selecting tattoo paper does not shift the views below it.
        tattooHintLayout.setVisibility(type == 4 ? View.INVISIBLE : View.VISIBLE);
        PreferencesUtils.putInt("a4PrintPaperType", type);
    }

    /**
     * Keeps the copy counter display in step with copyCount. A button at its bound (1 for minus,
     * 99 for plus) is dimmed to 30% alpha and made unclickable.
     */
    private void updateCopyCountViews() {
        copyCountText.setText(String.format("%d", copyCount));
        minusButton.setAlpha(copyCount <= 1 ? 0.3f : 1.0f);
        minusButton.setClickable(copyCount > 1);
        plusButton.setAlpha(copyCount >= 99 ? 0.3f : 1.0f);
        plusButton.setClickable(copyCount < 99);
    }

    /**
     * Builds the toast text for a paper-type mismatch. For non-tattoo printers and the old P90 it
     * ignores errorCode and names the paper type saved in preferences. Type 1 is named as
     * perforating paper on the perforated fold, sheet, page and legacy models, and as folded paper
     * otherwise. Saved type 4 uses a literal label where the other types use string resources.
     */
    private String getPaperErrorHint(int errorCode) {
        if (!DeviceManager.getPrinter().isTattooModel() || DeviceManager.getPrinter().isOldP90()) {
            int savedPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            if (savedPaperType == 4) {
                return getResources().getString(R.string.str_chg_other_paper, "纹身纸");
            } else if (savedPaperType == 3) {
                return getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper));
            } else if (savedPaperType == 2) {
                return getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper));
            } else if (savedPaperType == 1) {
                return getResources().getString(
                        R.string.str_chg_other_paper,
                        getResources().getString((!DeviceManager.getPrinter().isPerforatedFoldModel() && !DeviceManager.getPrinter().isPerforatedSheetModel() && !DeviceManager.getPrinter()
                                .isPerforatedPageModel() && !DeviceManager.getPrinter().isPerforatedLegacyModel()) ? R.string.str_folded_paper : R.string.str_perforating_paper
                        )
                );
            } else {
                return getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
            }
        } else {
            // On the other tattoo models the printer's error code itself is treated as a paper
            // type (4 tattoo, 3 perforating, 2 A4, 1 folded, anything else roll), and a different
            // message template is used.
            int savedPaperType = errorCode;
            return getResources().getString(
                    R.string.str_tattoo_paper_error_hint,
                    new Object[] {
                        savedPaperType == 4
                           ? getResources().getString(R.string.str_tattoo_paper)
                           : savedPaperType == 3
                              ? getResources().getString(R.string.str_perforating_paper)
                              : savedPaperType == 2
                                 ? getResources().getString(R.string.str_a4_paper)
                                 : savedPaperType == 1
                                    ? getResources().getString(R.string.str_folded_paper)
                                    : getResources().getString(R.string.str_roll_paper)
                    }
            );
        }
    }

    /**
     * Builds the job queue and opens the progress popup that runs the job. Every bitmap index is
     * repeated copyCount times in order: 2 bitmaps and 3 copies give ["0","1","0","1","0","1"] and
     * totalPages 6. Print mode 2 uses the A4 popup, which also receives the page size; any other
     * mode uses the tattoo popup. Neither popup closes on back, outside touch or drag, so the job
     * can only end through the callbacks and events in this class.
     */
    private void showPrintPopup() {
        printPages.clear();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < bitmapList.size(); i++) {
            list.add(String.valueOf(i));
        }

        for (int i = 0; i < copyCount; i++) {
            printPages.addAll(list);
            // Assigned on every pass; after the loop it equals the final queue size. With
            // copyCount 0 the loop does not run and totalPages keeps its earlier value.
            totalPages = printPages.size();
        }

        if (CommonUtil.getInstance().getPrintMode() == 2) {
            // Click codes from the popup: -1 empties the queue so nothing more is sent; 0 restarts
            // the job; 1 reports success and closes; 2 prints the next queued page.
            a4PrintPopup = new CustomA4PrintPopup(this, totalPages, bitmapWidth, bitmapHeight, false, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int i) {
                    Logger.log("******************* printState ******************* " + i);
                    if (i == -1) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        printPages.clear();
                    } else if (i == 0) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        printPages.clear();
                        // The restart queue holds only bitmap index 0, repeated copyCount times:
                        // copyCount 2 gives ["0","0"] even when bitmapList has several pages.
                        List<String> list = new ArrayList<String>();
                        list.add(String.valueOf(0));
                        for (int j = 0; j < copyCount; j++) {
                            printPages.addAll(list);
                            totalPages = printPages.size();
                        }
                        onDocPrintComplete();
                        // Page printing starts before the popup's printing index is reset to 0.
                        a4PrintPopup.updatePrintingIndex(0);
                    } else if (i == 1) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        reportPrintStatus("1", "打印成功");
                        a4PrintPopup.dismiss();
                    } else if (i == 2) {
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        // For about one second after an out-of-paper event with pages still
                        // queued, "next" only updates the popup text; afterwards the same click
                        // sends the head page.
                        if (outPaperHintFlag) {
                            a4PrintPopup.setPrintNextTextContent(true);
                        } else if (printPages.size() > 0) {
                            onDocPrintComplete();
                            // The popup receives the number of pages still queued, not the number
                            // already printed.
                            a4PrintPopup.updatePrintingIndex(printPages.size());
                        }
                    }
                }
            });
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView basePopupView) {
                                super.onDismiss(basePopupView);
                                try {
                                    // The shared print state is reset only when the popup closes
                                    // before the job completed, ran out of paper, succeeded
                                    // through the paper-type path or was cancelled by the user;
                                    // each of those cases leaves its state to a later step or to
                                    // the cancel popup.
                                    if (!printCompleteFlag
                                            && !outPaperFlag
                                            && !printSucceeded
                                            && !userCancelled) {
                                        CommonUtil.getInstance().resetPrintState();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onShow(BasePopupView basePopupView) {
                                super.onShow(basePopupView);
                                // Runs when the popup appears and starts the job. A connected old
                                // P90 first gets the speed, then the density, and only after both
                                // report success is the first page sent. Any other printer gets
                                // only the density before the first page.
                                if (DeviceManager.getPrinter().isConnected()
                                        && DeviceManager.getPrinter().isOldP90()) {
                                    // The speed is read back from the label text after the
                                    // recommendation suffix, spaces and brackets are removed: "9
                                    // (Recommended)" becomes "9", and 8 is sent because the
                                    // printer value is zero-based. Any other leftover text makes
                                    // parseInt throw.
                                    int parseInt = Integer.parseInt(speedValueText.getText().toString()
                                            .replace(getString(R.string.str_recommendation), "")
                                            .replace(" ", "")
                                            .replace("(", "")
                                            .replace(")", ""));
                                    DeviceManager.getPrinter().setPrintSpeed(parseInt - 1, new SpeedCallback() {
                                        @Override
                                        public void onSpeedSet(boolean speedSet) {
                                            if (speedSet) {
                                                DeviceManager.getPrinter().setThickness(thickness, new ThicknessCallback() {
                                                    @Override
                                                    public void onSetThickness(boolean thicknessSet) {
                                                        try {
                                                            // The result is handled inside runOnUiThread, so
                                                            // popup, toast and loading-dialog work runs on the
                                                            // main thread whatever thread the callback uses.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (thicknessSet) {
                                                                        onDocPrintComplete();
                                                                    } else {
                                                                        // On a density failure the job is abandoned: a
                                                                        // failure status is reported, the popup is closed, a
                                                                        // toast is shown and printingFlag is cleared.
                                                                        reportPrintStatus("0", "浓度设置失败");
                                                                        if (a4PrintPopup != null) {
                                                                            a4PrintPopup.dismiss();
                                                                        }
                                                                        ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                                        hideLoading();
                                                                        printingFlag = false;
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                try {
                                                    // A speed failure ends the job the same way without
                                                    // sending density; the status report is made before
                                                    // the UI work is posted.
                                                    reportPrintStatus("0", "打印速度设置失败");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (a4PrintPopup != null) {
                                                                a4PrintPopup.dismiss();
                                                            }
                                                            ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                            hideLoading();
                                                            printingFlag = false;
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // Printers that are not a connected old P90 skip the speed
                                    // step, and the saved speed is not used for them.
                                    DeviceManager.getPrinter().setThickness(thickness, new ThicknessCallback() {
                                        @Override
                                        public void onSetThickness(boolean thicknessSet) {
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (thicknessSet) {
                                                            onDocPrintComplete();
                                                        } else {
                                                            reportPrintStatus("0", "浓度设置失败");
                                                            if (a4PrintPopup != null) {
                                                                a4PrintPopup.dismiss();
                                                            }
                                                            ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                            hideLoading();
                                                            printingFlag = false;
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                    })
                    .dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .enableDrag(false)
                    .asCustom(a4PrintPopup)
                    .show();
        } else {
            // Same job protocol as the A4 popup, reporting progress through updatePrintProgress;
            // on click code 1 the popup is dismissed before success is reported.
            tattooPrintPopup = new CustomTattooPrintPopup(this, totalPages, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int i) {
                    Logger.log("******************* printState ******************* " + i);
                    if (i == -1) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        printPages.clear();
                    } else if (i == 0) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        printPages.clear();
                        List<String> list = new ArrayList<String>();
                        list.add(String.valueOf(0));
                        for (int j = 0; j < copyCount; j++) {
                            printPages.addAll(list);
                            totalPages = printPages.size();
                        }
                        onDocPrintComplete();
                        // Page printing starts before the tattoo popup's progress is reset to 0.
                        tattooPrintPopup.updatePrintProgress(0);
                    } else if (i == 1) {
                        outPaperHintFlag = false;
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        tattooPrintPopup.dismiss();
                        reportPrintStatus("1", "打印成功");
                    } else if (i == 2) {
                        outPaperFlag = false;
                        printCompleteFlag = false;
                        if (outPaperHintFlag) {
                            tattooPrintPopup.setPrintNextTextContent(true);
                        } else if (printPages.size() > 0) {
                            onDocPrintComplete();
                            // As with the A4 popup, the value passed is the number of pages still
                            // queued.
                            tattooPrintPopup.updatePrintProgress(printPages.size());
                        }
                    }
                }
            });
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView basePopupView) {
                            super.onDismiss(basePopupView);
                            try {
                                // Same reset rule as the A4 popup: the print state is reset only
                                // if none of the completion, out-of-paper, paper-type success or
                                // user-cancel flags is set.
                                if (!printCompleteFlag
                                        && !outPaperFlag
                                        && !printSucceeded
                                        && !userCancelled) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onShow(BasePopupView basePopupView) {
                            super.onShow(basePopupView);
                            // Same start sequence as the A4 popup: speed, then density, then the
                            // first page for a connected old P90; density and then the first page
                            // for any other printer.
                            if (DeviceManager.getPrinter().isConnected()
                                    && DeviceManager.getPrinter().isOldP90()) {
                                int parseInt = Integer.parseInt(speedValueText.getText().toString()
                                        .replace(getString(R.string.str_recommendation), "")
                                        .replace(" ", "")
                                        .replace("(", "")
                                        .replace(")", ""));
                                DeviceManager.getPrinter().setPrintSpeed(parseInt - 1, new SpeedCallback() {
                                    @Override
                                    public void onSpeedSet(boolean speedSet) {
                                        if (speedSet) {
                                            DeviceManager.getPrinter().setThickness(thickness, new ThicknessCallback() {
                                                @Override
                                                public void onSetThickness(boolean thicknessSet) {
                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (thicknessSet) {
                                                                    onDocPrintComplete();
                                                                } else {
                                                                    reportPrintStatus("0", "浓度设置失败");
                                                                    if (tattooPrintPopup != null) {
                                                                        tattooPrintPopup.dismiss();
                                                                    }
                                                                    ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                                    hideLoading();
                                                                    printingFlag = false;
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } else {
                                            try {
                                                reportPrintStatus("0", "打印速度设置失败");
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (tattooPrintPopup != null) {
                                                            tattooPrintPopup.dismiss();
                                                        }
                                                        ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                        hideLoading();
                                                        printingFlag = false;
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else {
                                DeviceManager.getPrinter().setThickness(thickness, new ThicknessCallback() {
                                    @Override
                                    public void onSetThickness(boolean thicknessSet) {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (thicknessSet) {
                                                        onDocPrintComplete();
                                                    } else {
                                                        reportPrintStatus("0", "浓度设置失败");
                                                        if (tattooPrintPopup != null) {
                                                            tattooPrintPopup.dismiss();
                                                        }
                                                        ToastUtils.showToast(getResources().getString(R.string.print_failed));
                                                        hideLoading();
                                                        printingFlag = false;
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .enableDrag(false)
                    .asCustom(tattooPrintPopup)
                    .show();
        }
    }

    /**
     * Text view shown or hidden by print mode in initData; it is hidden in both branches there.
     */
    private TextView tipText;
    private TextView printModeLabel;
    /**
     * The print-mode row (llPrintModel); it is visible only in print mode 6.
     */
    private LinearLayout tattooSettingsLayout;
    private TextView picturePrintTab;
    private TextView blackWhitePrintTab;
    private TextView strokePrintTab;
    private TextView densityValueText;
    private TextView copyCountText;
    /**
     * The tattoo density row (llPrintDensity4Tattoo), shown in print mode 6. The A4 density row
     * (llPrintDensityA4) is held in paperTypeLayout and shown in the other modes.
     */
    private LinearLayout tattooLayout;
    private LinearLayout paperTypeLayout;
    private TextView darkDensityTab;
    private TextView mediumDensityTab;
    private TextView lightDensityTab;
    /**
     * Bound to llA4PrintCopies and shown only outside print mode 6.
     */
    private LinearLayout printPaperLayout;
    private ImageView minusButton;
    private ImageView plusButton;
    /**
     * Despite its name this is the tattoo print button (imgBtnTattooPrint), visible only in print
     * mode 6.
     */
    private ImageView tattooHintIcon;
    /**
     * Bound to llPaperType. finishPrint uses its visibility to decide whether the selected paper
     * tab is sent to a tattoo-model printer.
     */
    private LinearLayout foldedLayout;
    private TextView rollPaperTab;
    private TextView foldPaperTab;
    private TextView perforatingPaperTab;
    private TextView tattooPaperTab;
    /**
     * Set to 0 in print mode 6, or to the saved paper type otherwise; it is read before
     * selectPaperType overwrites the saved preference. Changes go only through the static
     * accessors, and the tabs write the preference, not this field.
     */
    private int paperType;
    /**
     * Bound to llPrintCopies, the copies row; selectPaperType hides it for tattoo paper.
     */
    private LinearLayout tattooHintLayout;
    /**
     * speedLayout and densityLayout use their selected state as an enable flag: the speed and
     * density value taps open their popups only when the row is selected, which happens only in
     * print mode 6.
     */
    private LinearLayout speedLayout;
    private LinearLayout densityLayout;
    private TextView speedValueText;

    /**
     * Defaults used until initData loads the saved stroke and black-and-white values; the same
     * numbers are the preference defaults.
     */
    private int strokeValue = 6;
    private int blackWhiteValue = 120;

    /**
     * Copies per page, starting at 1; the minus button keeps it at 1 or more.
     */
    private int copyCount = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();

        // Keeps the screen on while this activity is alive; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A tattoo-model printer in print mode 6 forces tattoo paper. Outside that mode a saved
        // tattoo type is replaced: any of the listed perforated-capable models or the new P90 gets
        // 3, a fold-paper model gets 1, and anything else gets 0.
        if (DeviceManager.getPrinter().isTattooModel() && CommonUtil.getInstance().getPrintMode() == 6) {
            PreferencesUtils.putInt("a4PrintPaperType", 4);
        } else if (PreferencesUtils.getInt("a4PrintPaperType", 0) == 4) {
            PreferencesUtils.putInt("a4PrintPaperType", !(
                DeviceManager.getPrinter().isPerforatedDefaultModel() || DeviceManager.getPrinter().isPerforatedWideModel() || DeviceManager.getPrinter().isNewP90() ||
                 DeviceManager.getPrinter().isPerforatedFoldModel() || DeviceManager.getPrinter().isPerforatedPageModel() || DeviceManager.getPrinter().isPerforatedSheetModel()
            ) ? DeviceManager.getPrinter().isFoldPaperModel() ? 1 : 0 : 3);
        }

        cacheRecord = (CacheRecordBean) getIntent().getSerializableExtra("a4_print_cache_record_bean");
        this.tabType = getIntent().getIntExtra("a4_print_file_tab_type", 1);
        this.fileName = getIntent().getStringExtra("a4_print_file_name");
        // Both the full-width and the ASCII colon are removed, so the title reads the same in
        // every language.
        printModeLabel.setText(
                getResources()
                        .getString(R.string.print_mode)
                        .replace("：", "")
                        .replace(":", "")
        );
        printDensityLabel.setText(
                getResources()
                .getString(R.string.print_density)
                .replace("：", "")
                .replace(":", "")
        );

        String str = printSpeedLabel.getText().toString().replace("：", "").replace(":", "");
        printSpeedLabel.setText(str);
        // Speed defaults to "9". Density defaults to "2" on the old P90 and "5" otherwise, and the
        // recommendation suffix is added only when the saved value equals that default. The speed
        // text is parsed again when a print popup appears.
        String savedSpeed = PreferencesUtils.getString("KEY_NAME_P90_PRINT_SPEED", "9");
        String savedDensity = PreferencesUtils.getString("KEY_NAME_P90_PRINT_THICKNESS", DeviceManager.getPrinter().isOldP90() ? "2" : "5");
        speedValueText.setText(
            String.format(
                "%s%s",
                savedSpeed,
                "9".equals(savedSpeed) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""
            )
        );
        densityValueText.setText(
           String.format(
              "%s%s",
              savedDensity,
              (DeviceManager.getPrinter().isOldP90() ? "2" : "5").equals(savedDensity)
                      ? String.format(" (%s)", getString(R.string.str_recommendation))
                      : ""
           )
        );

        // Mono, mono-label and mono-photo printers open in black-and-white mode with its slider
        // shown; all other printers open in picture mode with both sliders hidden.
        int printMode = CommonUtil.getInstance().getPrintMode();
        if (DeviceManager.getPrinter().isMonoModel() || DeviceManager.getPrinter().isMonoLabelModel() || DeviceManager.getPrinter().isMonoPhotoModel()) {
            picturePrintTab.setSelected(false);
            blackWhitePrintTab.setSelected(true);
            strokePrintTab.setSelected(false);
            blackWhiteLayout.setVisibility(View.VISIBLE);
            strokeLayout.setVisibility(View.GONE);
        } else {
            picturePrintTab.setSelected(true);
            blackWhitePrintTab.setSelected(false);
            strokePrintTab.setSelected(false);
            blackWhiteLayout.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
        }

        // The slider values are saved in preferences, so the last values used carry over into the
        // next session.
        blackWhiteValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE", 120);
        strokeValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_STROKE_VALUE", 6);
        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
        strokeValueText.setText(String.valueOf(strokeValue));

        // Language id 18 uses mirrored tab backgrounds and the alternate seek bars
        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        rollPaperTab.setBackgroundResource(
            langId == 18
                    ? R.drawable.selector_rectangle_0f000000_3fac33_right_8
                    : R.drawable.selector_rectangle_0f000000_3fac33_left_8
        );

        tattooPaperTab.setBackgroundResource(
            langId == 18
                  ? R.drawable.selector_rectangle_0f000000_3fac33_left_8
                  : R.drawable.selector_rectangle_0f000000_3fac33_right_8
        );

        picturePrintTab.setBackgroundResource(
            langId == 18
                  ? R.drawable.selector_rectangle_0f000000_3fac33_right_8
                  : R.drawable.selector_rectangle_0f000000_3fac33_left_8

        );

        strokePrintTab.setBackgroundResource(
            langId == 18
                  ? R.drawable.selector_rectangle_0f000000_3fac33_left_8
                  : R.drawable.selector_rectangle_0f000000_3fac33_right_8

        );
        blackWhiteSeekBar.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        blackWhiteSeekBarNew.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        strokeSeekBar.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        strokeSeekBarNew.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            // Dragging updates only the number shown beside the slider. Releasing stores the
            // value, persists it, clears the rendered pages and re-renders the preview, but only
            // while the matching print-mode tab is selected.
            blackWhiteSeekBarNew.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if (blackWhitePrintTab.isSelected()) {
                        blackWhiteValue = seekParams.progress;
                        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    // The field is updated even when the tab is not selected, but only a selected
                    // tab persists the value and redraws.
                    blackWhiteValue = indicatorSeekBar.getProgress();
                    if (blackWhitePrintTab.isSelected()) {
                        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE", blackWhiteValue);
                        bitmapList.clear();
                        renderPreview(false);
                    }
                }
            });
            strokeSeekBarNew.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if (strokePrintTab.isSelected()) {
                        strokeValue = seekParams.progress;
                        strokeValueText.setText(String.valueOf(strokeValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    strokeValue = indicatorSeekBar.getProgress();
                    if (strokePrintTab.isSelected()) {
                        strokeValueText.setText(String.valueOf(strokeValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_STROKE_VALUE", strokeValue);
                        bitmapList.clear();
                        renderPreview(false);
                    }
                }
            });
        } else {
            // Same behaviour as the alternate sliders: a live label while dragging, and persist
            // plus re-render on release only for the selected mode.
            blackWhiteSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if (blackWhitePrintTab.isSelected()) {
                        blackWhiteValue = seekParams.progress;
                        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    blackWhiteValue = indicatorSeekBar.getProgress();
                    if (blackWhitePrintTab.isSelected()) {
                        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE", blackWhiteValue);
                        bitmapList.clear();
                        renderPreview(false);
                    }
                }
            });
            strokeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if (strokePrintTab.isSelected()) {
                        strokeValue = seekParams.progress;
                        strokeValueText.setText(String.valueOf(strokeValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    strokeValue = indicatorSeekBar.getProgress();
                    if (strokePrintTab.isSelected()) {
                        strokeValueText.setText(String.valueOf(strokeValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_STROKE_VALUE", strokeValue);
                        bitmapList.clear();
                        renderPreview(false);
                    }
                }
            });
        }

        // Print mode 6: the speed row is shown only for the old P90, and both the speed and
        // density rows are enabled (selected, full alpha). thickness comes from the saved density,
        // for example "2" gives 1. Tattoo paper is selected, which also hides the copies row.
        if (printMode == 6) {
            foldedLayout.setVisibility(View.GONE);
            tattooSettingsLayout.setVisibility(View.VISIBLE);
            speedLayout.setVisibility(DeviceManager.getPrinter().isOldP90() ? View.VISIBLE : View.GONE);
            paperType = 0;
            // parseInt throws if the saved density is not a number. The value is zero-based on the
            // printer side, hence the subtraction.
            int thicknessValue = Integer.parseInt(savedDensity) - 1;
            thickness = thicknessValue;
            tipText.setVisibility(View.GONE);
            tattooIcon.setVisibility(View.VISIBLE);
            tattooLayout.setVisibility(View.VISIBLE);
            paperTypeLayout.setVisibility(View.GONE);
            tattooHintIcon.setVisibility(View.VISIBLE);
            printPaperLayout.setVisibility(View.GONE);
            speedLayout.setSelected(true);
            speedLayout.setAlpha(1.0f);
            densityLayout.setSelected(true);
            densityLayout.setAlpha(1.0f);
            selectPaperType(4);
        } else {
            foldedLayout.setVisibility(View.GONE);
            tattooSettingsLayout.setVisibility(View.GONE);
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            int thicknessValue = PreferencesUtils.getInt("printThickness22", 1);
            this.thickness = thicknessValue;
            lightDensityTab.setSelected(thicknessValue == 0);
            mediumDensityTab.setSelected(thicknessValue == 1);
            this.darkDensityTab.setSelected(thicknessValue == 2);
            tipText.setVisibility(View.GONE);
            tattooIcon.setVisibility(View.GONE);
            tattooLayout.setVisibility(View.GONE);
            paperTypeLayout.setVisibility(View.VISIBLE);
            tattooHintIcon.setVisibility(View.GONE);
            printPaperLayout.setVisibility(View.VISIBLE);
            this.speedLayout.setSelected(false);
            this.speedLayout.setAlpha(0.3f);
            densityLayout.setSelected(false);
            densityLayout.setAlpha(0.3f);
            // Roll paper is selected and written back to the preference after the saved type has
            // already been copied into paperType.
            selectPaperType(0);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as both the print view and the
        // callback view, then injects into it.
        TattooPrintComponentImpl.newBuilder().appComponent(appComponent).tattooPrintView(this).callbackView(this).build().inject(this);
    }

    /**
     * Copies the binding's views into fields under their own names; several fields are named
     * differently from the views they hold. initData(Bundle), onViewClick and the event handlers
     * use these fields, so this binding has to be done before them.
     */
    @Override
    protected void initView() {
        contentLayout = ((ActivityTattooPrintBinding) binding).llContent;
        tattooIcon = ((ActivityTattooPrintBinding) binding).imgP90SettingHint;
        tipText = ((ActivityTattooPrintBinding) binding).tvNotP90Hint;
        printModeLabel = ((ActivityTattooPrintBinding) binding).tvPrintModelTitle;
        tattooSettingsLayout = ((ActivityTattooPrintBinding) binding).llPrintModel;
        picturePrintTab = ((ActivityTattooPrintBinding) binding).tvPicturePrint;
        blackWhitePrintTab = ((ActivityTattooPrintBinding) binding).tvBlackWhitePrint;
        strokePrintTab = ((ActivityTattooPrintBinding) binding).tvStrokePrint;
        speedLayout = ((ActivityTattooPrintBinding) binding).llPrintSpeed;
        tattooLayout = ((ActivityTattooPrintBinding) binding).llPrintDensity4Tattoo;
        paperTypeLayout = ((ActivityTattooPrintBinding) binding).llPrintDensityA4;
        printPaperLayout = ((ActivityTattooPrintBinding) binding).llA4PrintCopies;
        densityLayout = ((ActivityTattooPrintBinding) binding).llPrintDensity;
        speedValueText = ((ActivityTattooPrintBinding) binding).tvPrintSpeedValue;
        densityValueText = ((ActivityTattooPrintBinding) binding).tvPrintDensityValue;
        printSpeedLabel = ((ActivityTattooPrintBinding) binding).tvPrintSpeedTitle;
        printDensityLabel = ((ActivityTattooPrintBinding) binding).tvPrintDensityTitle;
        lightDensityTab = ((ActivityTattooPrintBinding) binding).tvPrintDensityLig;
        mediumDensityTab = ((ActivityTattooPrintBinding) binding).tvPrintDensityMed;
        darkDensityTab = ((ActivityTattooPrintBinding) binding).tvPrintDensityDar;
        tattooHintLayout = ((ActivityTattooPrintBinding) binding).llPrintCopies;
        minusButton = ((ActivityTattooPrintBinding) binding).imgMinus;
        copyCountText = ((ActivityTattooPrintBinding) binding).tvPrintNum;
        plusButton = ((ActivityTattooPrintBinding) binding).imgPlus;
        tattooHintIcon = ((ActivityTattooPrintBinding) binding).imgBtnTattooPrint;
        foldedLayout = ((ActivityTattooPrintBinding) binding).llPaperType;
        rollPaperTab = ((ActivityTattooPrintBinding) binding).tvRollPaper;
        foldPaperTab = ((ActivityTattooPrintBinding) binding).tvFoldPaper;
        perforatingPaperTab = ((ActivityTattooPrintBinding) binding).tvPerforatingPaper;
        tattooPaperTab = ((ActivityTattooPrintBinding) binding).tvTattooPaper;

        blackWhiteLayout = ((ActivityTattooPrintBinding) binding).llFilterBlackWhiteDegree;
        blackWhiteSeekBar = ((ActivityTattooPrintBinding) binding).filterBlackWhiteDegreeSeekBar;
        blackWhiteSeekBarNew = ((ActivityTattooPrintBinding) binding).filterBlackWhiteDegreeSeekBarAr;
        blackWhiteValueText = ((ActivityTattooPrintBinding) binding).tvBlackWhiteDegree;

        strokeLayout = ((ActivityTattooPrintBinding) binding).llFilterStrokeDegree;
        strokeSeekBar = ((ActivityTattooPrintBinding) binding).filterStrokeDegreeSeekBar;
        strokeSeekBarNew = ((ActivityTattooPrintBinding) binding).filterStrokeDegreeSeekBarAr;
        strokeValueText = ((ActivityTattooPrintBinding) binding).tvStrokeDegree;
    }

    /**
     * Routes every tappable view to onViewClick, which also applies the shared fast-click filter.
     */
    @Override
    protected void initData() {
        ((ActivityTattooPrintBinding) binding).close.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).llP90SettingHint.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPrintSpeedValue.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPrintDensityValue.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).imgMinus.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).imgPlus.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).imBtnA4Print.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).imgBtnTattooPrint.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPrintDensityLig.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPrintDensityMed.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPrintDensityDar.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPicturePrint.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvBlackWhitePrint.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvStrokePrint.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvRollPaper.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvFoldPaper.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvPerforatingPaper.setOnClickListener(this::onViewClick);
        ((ActivityTattooPrintBinding) binding).tvTattooPaper.setOnClickListener(this::onViewClick);
    }

    /**
     * Starts a job once the presenter or onActivityResult decides printing may go ahead. It first
     * sends an analytics event, then requires a selected paper tab, an old P90, an A4 printer, or
     * print mode 2 with automatic paper type; otherwise it only shows a toast. bitmapList must
     * already hold at least one rendered page, because the first bitmap's size is read here.
     */
    @Override
    public void finishPrint() {
        int printMode = CommonUtil.getInstance().getPrintMode();
        if (DeviceManager.getPrinter().isTattooModel() && printMode == 6) {
            EventReporter.getInstance().reportLanguageEvent("纹身打印_打印");
        } else if (DeviceManager.getPrinter().isA4Printer()) {
            // The A4 size code from "a4BigPaperTypePopup" is mapped to a label: 0 A4, 2 Legal, 4
            // A5, 5 B5, anything else Letter; the default 1 therefore reports Letter.
            int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("尺寸",
                    paperType == 2
                            ? "Legal"
                            : paperType == 0
                                ? "A4"
                                : paperType == 4
                                    ? "A5"
                                    : paperType == 5
                                        ? "B5"
                                        : "Letter"
            );
            hashMap.put("纸张", "卷纸");
            EventReporter.getInstance().reportEvent("A4_图片设计_打印_立即打印", hashMap);
        }

        if (rollPaperTab.isSelected()
                || foldPaperTab.isSelected()
                || perforatingPaperTab.isSelected()
                || tattooPaperTab.isSelected()
                || DeviceManager.getPrinter().isOldP90()
                || DeviceManager.getPrinter().isA4Printer()
                || (printMode == 2 && DeviceManager.getPrinter().hasAutoPaperType())
        ) {
            printSucceeded = false;
            PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
            // prepareJob and the paper-type setting are sent only when a device object exists. The
            // flags are reset and the popup opens either way, and onDocPrintComplete then handles
            // a printer that is not connected.
            if (DeviceManager.getPrinter().getConnectedDevice() != null) {
                DeviceManager.getPrinter().prepareJob(0, true);
                // Tattoo-model printers receive an explicit paper type unless print mode 2 lets
                // the printer detect paper on its own. The type comes from the selected tab when
                // the paper-type row is visible, 4 for the new P90, 0 for the old P90, and 4 for
                // any other tattoo model.
                if (DeviceManager.getPrinter().isTattooModel() && (printMode != 2 || !DeviceManager.getPrinter().hasAutoPaperType())) {
                    if (foldedLayout.getVisibility() == View.VISIBLE) {
                        int paperType = foldPaperTab.isSelected() ? 1 : perforatingPaperTab.isSelected() ? 3 : tattooPaperTab.isSelected() ? 4 : 0;
                        Logger.log("调试模式：新版P90 发送" + (paperType == 1 ? "折叠纸" : paperType == 3 ? "分页纸" : paperType == 4 ? "普通纹身纸" : "连续纸"));
                        PreferencesUtils.putInt("a4PrintPaperType", paperType);
                        DeviceManager.getPrinter().setPaperType(paperType);
                    } else if (DeviceManager.getPrinter().isNewP90()) {
                        Logger.log("新版P90 发送普通纹身纸");
                        DeviceManager.getPrinter().setPaperType(4);
                    } else if (DeviceManager.getPrinter().isOldP90()) {
                        Logger.log("旧版P90 发连续纸");
                        DeviceManager.getPrinter().setPaperType(0);
                    } else {
                        Logger.log("其余 发连普通纹身纸");
                        DeviceManager.getPrinter().setPaperType(4);
                    }
                }
            }

            // All job flags are cleared before the popup opens so that a previous job's state
            // cannot suppress the reset on dismiss or block the next-page click.
            printingFlag = false;
            outPaperFlag = false;
            printCompleteFlag = false;
            outPaperHintFlag = false;
            Bitmap bitmap = (Bitmap)bitmapList.get(0);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            showPrintPopup();
        } else {
            ToastUtils.showToast("先设置纸张类型");
        }
    }

    @Override
    protected ActivityTattooPrintBinding createViewBinding() {
        return ActivityTattooPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 returning OK, with printer settings reported as ready, continues straight
        // into the print job.
        if (requestCode == 1010 && resultCode == RESULT_OK && CommonUtil.getInstance().isPrinterSettingOk()) {
            finishPrint();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The list is created empty here. The bitmap made from the Mat is used only to check that
        // the source can be converted, and it is not added to the list.
        bitmapList = new ArrayList();
        try {
            String photoListJson = PreferencesUtils.getString("KEY_A4_PHOTO_LIST", "");
            if (!TextUtils.isEmpty(photoListJson)) {
                photoList = JsonUtils.parseList(photoListJson, ImageModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The filter manager's source Mat takes priority over the stored photo list; the preview
        // is rendered only if one of them is usable, and a load-failed toast is shown otherwise.
        Mat currentMat = FilterManager.getInstance().getSourceMat();
        if (currentMat != null) {
            Bitmap bitmap = ImageEnhancer.matToBitmap(currentMat);
            if (bitmap != null && !bitmap.isRecycled()) {
                renderPreview(false);
            }
        } else if (photoList != null && photoList.size() > 0) {
            renderPreview(false);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.loadFailed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Recycles each bitmap still in the list; exceptions are swallowed so teardown
            // continues.
            for (Bitmap bitmap : (List<Bitmap>) bitmapList) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles printer events on the main thread, dispatching on the event code; the message
     * payload type depends on the code.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        int code = messageEvent.getEventCode();
        // Code 10037 carries an action type: 1 and 2 take the cache's gray bitmap, anything else
        // takes its print bitmap. The cached image is sent in place of the queued page when a job
        // is running; with an empty queue the open popup is dismissed. A null or recycled cached
        // bitmap is ignored.
        if (10037 == code) {
            int actionType = (Integer) messageEvent.getMessage();
            Bitmap cachedBitmap = actionType != 1
                    && actionType != 2
                    ? BitmapCache.getInstance().getPrintBitmap()
                    : BitmapCache.getInstance().getGrayBitmap();
            if (cachedBitmap != null) {
                if (!cachedBitmap.isRecycled()) {
                    if (printPages != null && printPages.size() > 0) {
                        printingFlag = true;
                        Bitmap bitmap = cachedBitmap;
                        if (DeviceManager.getPrinter().isTattooModel()) {
                            bitmap = BitmapUtils.flipBitmap(cachedBitmap, -1.0F, 1.0F, false);
                        }
                        PrinterBase printer = DeviceManager.getPrinter();
                        boolean isLast = false;
                        // As in onDocPrintComplete, the page counts as the last one when exactly
                        // one entry is queued.
                        if (printPages == null || printPages.size() == 1) {
                            isLast = true;
                        }
                        printer.printBitmap(isLast, bitmap);
                    } else if (a4PrintPopup != null) {
                        a4PrintPopup.dismiss();
                    } else if (tattooPrintPopup != null) {
                        tattooPrintPopup.dismiss();
                    }
                }
            }
        } else if (10140 == code) {

            try {
                Object errorObj = messageEvent.getMessage();
                if (errorObj instanceof Integer) {
                    int errorCode = (Integer)errorObj;
                    reportPrintStatus("0", errorCode == 1 ?
                                    "开盖" :
                                    errorCode == 2
                                       ? "缺纸"
                                       : errorCode == 3
                                          ? "过热"
                                          : "未定义设备返回的错误类型：" + errorCode
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int errorCode = (Integer) messageEvent.getMessage();
            if (errorCode == 7) {
                printCompleteFlag = false;
            } else if (errorCode == 1) {
                // Status 1 marks the page complete. If a send was in progress the popup is closed
                // and the printer is told to stop 800 ms later. Otherwise the popup offers the
                // next page while pages remain, or closes when the queue is empty. Either way the
                // printer's printing state is cleared.
                printCompleteFlag = true;
                if (printingFlag) {
                    if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                        a4PrintPopup.dismiss();
                    } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.dismiss();
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getPrinter().stopPrint();
                        }
                    }, 800L);
                } else {
                    if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                        if (printPages.size() > 0) {
                            a4PrintPopup.setPrintNextStatus(1.0F);
                            a4PrintPopup.setPrintNextTextContent(false);
                            a4PrintPopup.showCancelPrint();
                        } else {
                            a4PrintPopup.dismiss();
                            hideLoading();
                        }
                    } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        if (printPages.size() > 0) {
                            tattooPrintPopup.setPrintNextStatus(1.0F);
                            tattooPrintPopup.setPrintNextTextContent(false);
                            tattooPrintPopup.showCancelImage();
                        } else {
                            tattooPrintPopup.dismiss();
                            hideLoading();
                        }
                    }
                }
                DeviceManager.getPrinter().setPrintingState(false);
            } else if (errorCode == 2) {
                // Out of paper: the send is no longer in progress. With pages queued, the popup
                // shows how many are done, for example totalPages 6 with 4 left shows 2. With an
                // empty queue the popup is closed.
                Logger.log("******************* STATUS_OUT_PAPER *******************");
                outPaperFlag = true;
                printingFlag = false;
                Logger.log("******************* 缺纸mPrintPagesSize ******************* paperType = " + PreferencesUtils
                        .getInt("a4PrintPaperType", 0) + "，printPagesSize = " + printPages.size());
                if (printPages.size() > 0) {
                    outPaperHintFlag = true;
                    if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                        a4PrintPopup.setOutPaperTypeHint(totalPages - printPages.size());
                    } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.setOutPaperTypeHint(totalPages - printPages.size());
                    }
                } else {
                    if (a4PrintPopup != null) {
                        a4PrintPopup.dismiss();
                    } else if (tattooPrintPopup != null) {
                        tattooPrintPopup.dismiss();
                    }
                }

                // Ends the one-second window in which a next-page click only updates the popup
                // text.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outPaperHintFlag = false;
                    }
                }, 1000L);
            }
        } else if (10092 == code) {

            // Code 10092 only closes the loading dialog.
            hideLoading();
        } else if (10171 == code) {

            // Code 10171 shows the cancel control on whichever popup is open.
            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                a4PrintPopup.showCancelPrint();
            } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                tattooPrintPopup.showCancelImage();
            }
        } else if (10144 == code) {


            // Code 10144 reports send progress. Each event first moves the popup to its printing
            // or ready state; a page counts as finished when the count is 0 and progress is
            // exactly 100.
            PrintPorgress printPorgress = (PrintPorgress) messageEvent.getMessage();
            if (printPorgress != null) {
                boolean isReady = printPorgress.getCount() == 0;
                printPorgress.getProgress();
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    a4PrintPopup.startPrintingAnimation();
                } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                    tattooPrintPopup.onPrintReady();
                }
                if (isReady && printPorgress.getProgress() == 100.0f) {
                    // After an out-of-paper event, only tattoo models drop the finished head page;
                    // other printers keep it so it is sent again. With pages left the popup
                    // updates its done count; otherwise the job is reported as a success and the
                    // popup closes.
                    if (outPaperFlag) {
                        if (DeviceManager.getPrinter().isTattooModel() && printPages.size() > 0) {
                            printPages.remove(0);
                        }
                        if (printPages.size() > 0) {
                            outPaperHintFlag = false;
                            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                                a4PrintPopup.setPrintNextTextContent(false);
                                a4PrintPopup.setOutPaperTypeHint(totalPages - printPages.size());
                            } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.setPrintNextTextContent(false);
                                tattooPrintPopup.setOutPaperTypeHint(totalPages - printPages.size());
                            }
                        } else {
                            reportPrintStatus("1", "打印成功");
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                        }
                    } else {
                        // Normal completion pops the finished page and offers the next one. For
                        // example ["0","1"] becomes ["1"] and the popup asks for the next page;
                        // after that page the queue is empty, so success is reported and the popup
                        // closes.
                        outPaperHintFlag = false;
                        printingFlag = false;
                        if (printPages.size() > 0) {
                            printPages.remove(0);
                        }

                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            a4PrintPopup.updatePrintingStatus(true);
                        } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                            tattooPrintPopup.onPrintStateChanged(true);
                        }
                        if (printPages.size() > 0) {
                            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                                a4PrintPopup.setPrintNextStatus(1.0F);
                                a4PrintPopup.setPrintNextTextContent(2);
                                a4PrintPopup.showCancelPrint();
                            } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.setPrintNextStatus(1.0F);
                                tattooPrintPopup.setPrintNextTextContent(2);
                                tattooPrintPopup.showCancelImage();
                            }
                        } else {
                            reportPrintStatus("1", "打印成功");
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                        }
                    }
                } else if (printPorgress.getProgress() < 80.0f) {
                    if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                        a4PrintPopup.refreshTattooHint();
                    } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.hideCancelImage();
                    }
                }
            }
        } else if (10003 == code || 10146 == code) {

            // Codes 10003 and 10146 end the session: a failure is reported, every open popup and
            // the loading dialog are closed, a four-second Bluetooth toast is shown and the
            // activity finishes.
            reportPrintStatus("0", "连接断开");
            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                a4PrintPopup.dismiss();
            } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                tattooPrintPopup.dismiss();
            }
            if (cancelPrintPopup != null && cancelPrintPopup.isShow()) {
                cancelPrintPopup.dismiss();
            }
            hideLoading();
            ToastUtils.showIconToast(R.mipmap.pop_pic_bluetooth_nor,
                    getResources().getString(R.string.ble_disconnected_hint),
                    4000L);
            finish();
        } else if (10170 == code) {

            // Code 10170 carries a string. "0x01" marks a user cancel, closes the print popup
            // without its reset (userCancelled blocks it), shows the cancel popup and stops the
            // printer; "0x02" closes the cancel popup, whose dismiss resets the print state,
            // clears the printer's printing state and clears userCancelled.
            String str = (String) messageEvent.getMessage();
            if ("0x01".equals(str)) {
                reportPrintStatus("0", "用户主动取消打印");
                userCancelled = true;
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    a4PrintPopup.dismiss();
                } else if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                    tattooPrintPopup.dismiss();
                }

                if (cancelPrintPopup == null) {
                    cancelPrintPopup = new CustomA4CancelPrintPopup(this);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .dismissOnBackPressed(Boolean.FALSE)
                            .enableDrag(false)
                            .setPopupCallback(
                                new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView basePopupView) {
                                        super.onDismiss(basePopupView);
                                        try {
                                            CommonUtil.getInstance().resetPrintState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            )
                            .asCustom(cancelPrintPopup);
                }
                cancelPrintPopup.show();
                DeviceManager.getPrinter().stopPrint();
            } else if ("0x02".equals(str)) {

                if (cancelPrintPopup != null && cancelPrintPopup.isShow()) {
                    cancelPrintPopup.dismiss();
                }
                DeviceManager.getPrinter().setPrintingState(false);
                userCancelled = false;
            }
        } else if (10169 == code) {


            // Code 10169 carries an error code that getPaperErrorHint turns into a toast; tattoo
            // models other than the old P90 show it as a toast attached to this activity.
            int errorCode = (Integer) messageEvent.getMessage();
            String hint = getPaperErrorHint(errorCode);
            if (!TextUtils.isEmpty(hint)) {
                if (DeviceManager.getPrinter().isTattooModel() && !DeviceManager.getPrinter().isOldP90()) {
                    ToastUtils.showActivityToast(this, hint);
                } else {
                    ToastUtils.showToast(hint);
                }
            }
            int printMode = CommonUtil.getInstance().getPrintMode();
            if (a4PrintPopup != null) {
                // On an A4 printer, or in print mode 2 with automatic paper type, with pages still
                // queued, the popup shows the wrong-paper hint for the saved type and offers the
                // next page. Otherwise the job is counted as a success, and printSucceeded stops
                // the dismiss callback from resetting the print state.
                if (printPages.size() > 0 && (DeviceManager.getPrinter().isA4Printer()
                        || printMode == 2 && DeviceManager.getPrinter().hasAutoPaperType())
                ) {
                    reportPrintStatus("1", "纸张类型错误");
                    int savedPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    a4PrintPopup.setErrorPaperTypeHint(savedPaperType);
                    a4PrintPopup.updatePrintingStatus(true);
                    a4PrintPopup.setPrintNextStatus(1.0F);
                    a4PrintPopup.setPrintNextTextContent(2);
                    a4PrintPopup.showCancelPrint();
                } else {
                    reportPrintStatus("1", "打印成功");
                    printSucceeded = true;
                    a4PrintPopup.dismiss();
                }
            } else if (tattooPrintPopup != null) {
                // Java evaluates this as (pages queued and A4 printer) or (print mode 2 and
                // automatic paper type), so the second half applies even when the queue is empty.
                if (printPages.size() > 0 && DeviceManager.getPrinter().isA4Printer()
                        || printMode == 2 && DeviceManager.getPrinter().hasAutoPaperType()
                ) {
                    reportPrintStatus("1", "纸张类型错误");
                    int savedPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    tattooPrintPopup.setErrorPaperTypeHint(savedPaperType);
                    tattooPrintPopup.onPrintStateChanged(true);
                    tattooPrintPopup.setPrintNextStatus(1.0F);
                    tattooPrintPopup.setPrintNextTextContent(2);
                    tattooPrintPopup.showCancelImage();
                } else {
                    reportPrintStatus("1", "打印成功");
                    printSucceeded = true;
                    tattooPrintPopup.dismiss();
                }
            }
        }
    }

    public void onViewClick(View view) {
        // Taps that ClickUtils treats as too quick are ignored entirely.
        if (!ClickUtils.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.close:
                    finish();
                    break;
                case R.id.imBtnA4Print:
                case R.id.imgBtnTattooPrint:
                    // Re-arms reportPrintStatus for this attempt. In print mode 6 the add-paper
                    // hint popup is shown first while its preference is still true, and any
                    // confirmation from it continues to the presenter's print check.
                    printAlertShown = false;
                    int printMode = CommonUtil.getInstance().getPrintMode();
                    boolean showHint = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_ADD_PAPER_HINT", true);
                    if (printMode != 6 || !showHint) {
                        presenter.onPrintJudgment(this);
                    } else {
                        CustomTattooAddPaperHintPopup addPaperHintPopup = new CustomTattooAddPaperHintPopup(this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {
                                presenter.onPrintJudgment(TattooPrintActivity.this);
                            }
                        });
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .enableDrag(false)
                                .asCustom(addPaperHintPopup)
                                .show();
                    }

                    break;
                case R.id.imgMinus:
                    // The counter does not go below 1; updateCopyCountViews then refreshes the
                    // label and button states.
                    if (copyCount > 1) {
                        copyCount--;
                    }
                    updateCopyCountViews();
                    break;
                case R.id.imgPlus:
                    if (copyCount < 100) {
                        copyCount++;
                    }
                    updateCopyCountViews();
                    break;
                case R.id.tvFoldPaper:
                    selectPaperType(1);
                    break;
                case R.id.tvPerforatingPaper:
                    selectPaperType(3);
                    break;
                case R.id.tvRollPaper:
                    selectPaperType(0);
                    break;
                case R.id.tvTattooPaper:
                    selectPaperType(4);
                    break;
                case R.id.tvPicturePrint:
                    // Switching print mode (picture, black-and-white or stroke) does nothing if
                    // that tab is already selected; otherwise it shows only the matching slider,
                    // discards the rendered pages and re-renders them.
                    if (!picturePrintTab.isSelected()) {
                        blackWhiteLayout.setVisibility(View.GONE);
                        strokeLayout.setVisibility(View.GONE);
                        picturePrintTab.setSelected(true);
                        blackWhitePrintTab.setSelected(false);
                        strokePrintTab.setSelected(false);
                        bitmapList.clear();
                        renderPreview(false);
                    }

                    break;
                case R.id.tvBlackWhitePrint:
                    if (!blackWhitePrintTab.isSelected()) {
                        // The saved value is pushed into whichever slider is visible for the
                        // current language, so the slider and its label match before the
                        // re-render.
                        blackWhiteValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE", 120);
                        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                            blackWhiteSeekBarNew.setProgress(blackWhiteValue);
                        } else {
                            blackWhiteSeekBar.setProgress(blackWhiteValue);
                        }
                        blackWhiteValueText.setText(String.valueOf(blackWhiteValue));
                        blackWhiteLayout.setVisibility(View.VISIBLE);
                        strokeLayout.setVisibility(View.GONE);
                        picturePrintTab.setSelected(false);
                        blackWhitePrintTab.setSelected(true);
                        strokePrintTab.setSelected(false);
                        bitmapList.clear();
                        renderPreview(false);
                    }

                    break;
                case R.id.tvStrokePrint:
                    if (!strokePrintTab.isSelected()) {
                        strokeValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_STROKE_VALUE", 6);
                        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                            strokeSeekBarNew.setProgress(strokeValue);
                        } else {
                            strokeSeekBar.setProgress(strokeValue);
                        }
                        strokeValueText.setText(String.valueOf(strokeValue));
                        blackWhiteLayout.setVisibility(View.GONE);
                        strokeLayout.setVisibility(View.VISIBLE);
                        picturePrintTab.setSelected(false);
                        blackWhitePrintTab.setSelected(false);
                        strokePrintTab.setSelected(true);
                        bitmapList.clear();
                        renderPreview(false);
                    }

                    break;
                case R.id.llP90SettingHint:
                    CustomP90PrintSettingHintPopup printSettingHintPopup = new CustomP90PrintSettingHintPopup(this);
                    new XPopup.Builder(this)
                            .hasShadowBg(Boolean.FALSE)
                            .atView(tattooIcon)
                            .asCustom(printSettingHintPopup)
                            .show();
                    break;
                case R.id.tvPrintDensityDar:
                    // The three density tabs set thickness only for the current session; nothing
                    // is written to "printThickness22" here.
                    thickness = 2;
                    lightDensityTab.setSelected(false);
                    mediumDensityTab.setSelected(false);
                    darkDensityTab.setSelected(true);
                    break;
                case R.id.tvPrintDensityLig:
                    thickness = 0;
                    lightDensityTab.setSelected(true);
                    mediumDensityTab.setSelected(false);
                    darkDensityTab.setSelected(false);
                    break;
                case R.id.tvPrintDensityMed:
                    thickness = 1;
                    lightDensityTab.setSelected(false);
                    mediumDensityTab.setSelected(true);
                    darkDensityTab.setSelected(false);
                    break;
                case R.id.tvPrintDensityValue:
                    // Only enabled in print mode 6. A chosen density is shown with the
                    // recommendation suffix when it equals the model default, stored zero-based in
                    // thickness (for example "3" gives 2) and persisted as the string.
                    if (densityLayout.isSelected()) {
                        CustomSelectDensityPopup selectDensityPopup = new CustomSelectDensityPopup(this, new ItemClickListener() {
                            public void applySelection(String str) {
                                densityValueText.setText(String.format("%s%s", str, (DeviceManager.getPrinter().isOldP90() ? "2" : "5").equals(str) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                                thickness = Integer.parseInt(str) - 1;
                                PreferencesUtils.putString("KEY_NAME_P90_PRINT_THICKNESS", str);
                            }

                            @Override
                            public void onCustomItemClick(Object obj) {
                                applySelection((String)obj);
                            }
                        });
                        new XPopup.Builder(this)
                                .enableDrag(false)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .asCustom(selectDensityPopup)
                                .show();
                    }
                    break;
                case R.id.tvPrintSpeedValue:
                    // Only enabled in print mode 6. The chosen speed is persisted and shown in the
                    // label text, which the popup's show callback parses before sending.
                    if (speedLayout.isSelected()) {
                        CustomSelectSpeedPopup selectSpeedPopup = new CustomSelectSpeedPopup(this, new ItemClickListener() {
                            public void applySelection(String str) {
                                speedValueText.setText(String.format("%s%s", str, "9".equals(str) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                                PreferencesUtils.putString("KEY_NAME_P90_PRINT_SPEED", str);
                            }

                            @Override
                            public void onCustomItemClick(Object obj) {
                                applySelection((String) obj);
                            }
                        });
                        new XPopup.Builder(this)
                                .enableDrag(false)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .asCustom(selectSpeedPopup)
                                .show();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // The argument false is passed on to the base class loading dialog.
        showLoading2(false);
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners,
    // callbacks and tasks that were its inner classes).
    static TattooPrintPresenter getPresenter(TattooPrintActivity activity) {
        return activity.presenter;
    }

    static List getBitmapList(TattooPrintActivity activity) {
        return activity.bitmapList;
    }

    static List<ImageModel> getPhotoList(TattooPrintActivity activity) {
        return activity.photoList;
    }

    static LinearLayout getContentLayout(TattooPrintActivity activity) {
        return activity.contentLayout;
    }

    static String getFileName(TattooPrintActivity activity) {
        return activity.fileName;
    }

    static TextView getPicturePrintTab(TattooPrintActivity activity) {
        return activity.picturePrintTab;
    }

    static TextView getBlackWhitePrintTab(TattooPrintActivity activity) {
        return activity.blackWhitePrintTab;
    }

    static int getBlackWhiteValue(TattooPrintActivity activity) {
        return activity.blackWhiteValue;
    }

    static int getStrokeValue(TattooPrintActivity activity) {
        return activity.strokeValue;
    }

    static int getThickness(TattooPrintActivity activity) {
        return activity.thickness;
    }

    static int getCopyCount(TattooPrintActivity activity) {
        return activity.copyCount;
    }

    static int getPaperType(TattooPrintActivity activity) {
        return activity.paperType;
    }

    /**
     * Changes only the field; it neither persists the paper type nor updates the paper tabs.
     */
    static void setPaperType(TattooPrintActivity activity, int value) {
        activity.paperType = value;
    }

    static int getPageIndex(TattooPrintActivity activity) {
        return activity.pageIndex;
    }

    static void setPageIndex(TattooPrintActivity activity, int value) {
        activity.pageIndex = value;
    }

    /**
     * Overrides the size finishPrint read from the first bitmap; it takes effect in the next A4
     * popup created.
     */
    static void setBitmapWidth(TattooPrintActivity activity, float value) {
        activity.bitmapWidth = value;
    }

    static void setBitmapHeight(TattooPrintActivity activity, float value) {
        activity.bitmapHeight = value;
    }

    /**
     * Builds the queue from the current bitmapList and copyCount and opens the popup, without the
     * paper setup and flag reset that finishPrint performs first.
     */
    static void invokeShowPrintPopup(TattooPrintActivity activity) {
        activity.showPrintPopup();
    }
}
