/*
 * Hosts a text-layout editor with four modes (regular, horizontal, vertical and banner), each run
 * by its own fragment, with tabs that show one fragment at a time in a shared container. The
 * static starters put the text, a mode number and an optional draft id into the Intent.
 * initData(Bundle) reads those extras, selects the matching tab and hands any stored draft or
 * incoming text to that fragment after a delay. The field printType holds the current mode and
 * decides which fragment handles save, exit, drafts and print; shownIndex records which fragment
 * to hide on the next switch. EventBus messages update the undo/redo icons, refresh the drafts
 * icon, or switch tab and then deliver an entity to the new fragment.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextPrintBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintPresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BannerPrintSubitemFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.VerticalFixedFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.tape.TapTextView;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import app.di.DaggerTextPrintComponent;
import app.printer2.DeviceManager;
import app.storage.PrintRecordDao;
import contract.SwitchView;
import com.lxj.xpopup.XPopup;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import me.yokeyword.fragmentation.SupportFragment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import callback.ItemClickListener;
import click.ClickUtils;

/**
 * description:文字排版
 */
public class TextPrintActivity extends BaseBindingActivity<TextPrintPresenter, ActivityTextPrintBinding>
        implements SwitchView {
    /**
     * Bound to the action-bar root view from the binding; initData(Bundle) uses it only to set a
     * background colour.
     */
    private View contentRoot;
    private LinearLayout optionLayout;
    private ViewGroup toolbarContainer;
    private HorizontalRTToolbar rtToolbar;
    /**
     * Hidden when the regular tab is selected and shown for the horizontal, vertical and banner
     * tabs.
     */
    private LinearLayout shadeLayout;
    private ImageView undoIcon;           //撤销
    private ImageView redoIcon;       //重做
    private LinearLayout printLayout;     //打印按钮
    private ImageView courseImage;      //教程按钮
    private ImageView draftsImage;     //草稿箱打开
    private ImageView saveImage;       //保存
    /**
     * Its alpha follows setSwitchState: fully opaque when the switch state is true, 0.3 otherwise.
     */
    private ImageView printImage;
    private TextView conventionTab;      //常规
    private TextView transverseTab;  //横向排版
    private TextView verticalTab;      //纵向排版
    private TextView bannerTab;        //横幅排版
    /**
     * Text field whose trimmed content decides whether exitPage closes at once or asks the current
     * fragment to save first. It is filled from the launch Intent, from setContentText and from a
     * banner entity arriving by event.
     */
    private EditText contentEdit;          //输入框
    /**
     * Besides being scrolled to one end for some modes, its message queue is used to post every
     * delayed hand-off of drafts and entities to the fragments.
     */
    private HorizontalScrollView contentScroll;

    private ConventionFragment conventionFragment;
    private TransverseFixedFragment transverseFragment;
    private VerticalFixedFragment verticalFragment;
    private BannerPrintSubitemFragment bannerFragment;
    /**
     * Slots 0 to 3 hold the regular, horizontal, vertical and banner fragments, so an index here
     * equals the printType value of the same mode.
     */
    private SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Index into fragments of the fragment currently visible. It starts at 0 because
     * loadMultipleRootFragment shows slot 0 first, and each tab method passes it as the fragment
     * to hide.
     */
    private int shownIndex = 0;
    /**
     * Starts at -1 so that the first select*Tab call always passes its "type changed" check. While
     * it is still -1, the save, exit and print branches fall through to their banner (else) case.
     */
    private int printType = -1;

    /**
     * bannerPrint chooses the starting mode in initData(Bundle): 1 horizontal, 2 vertical, 3
     * banner, any other value regular. No draft id is sent, so the id is read back as -1 and no
     * draft is loaded.
     */
    public static void startTextPrint(Context context, String text, int bannerPrint) {
        Intent intent = new Intent(context, TextPrintActivity.class);
        intent.putExtra("text_print_content", text);
        intent.putExtra("banner_print", bannerPrint);
        intent.putExtra("show_sticker_draft", false);
        context.startActivity(intent);
    }

    /**
     * Same extras as startTextPrint, plus isFromActivity, which initData(Bundle) copies into
     * fromActivity for isFromActivity().
     */
    public static void startTextPrintFromActivity(Context context, String text, int bannerPrint, boolean isFromActivity) {
        Intent intent = new Intent(context, TextPrintActivity.class);
        intent.putExtra("text_print_content", text);
        intent.putExtra("banner_print", bannerPrint);
        intent.putExtra("show_sticker_draft", false);
        intent.putExtra("isFromActivity", isFromActivity);
        context.startActivity(intent);
    }

    /**
     * Sends the draft id that initData(Bundle) looks up in PrintRecordDao for the chosen mode. It
     * also sets show_sticker_draft to true, which print() later uses to pick the draft variant of
     * the analytics event name.
     */
    public static void startTextPrintDraft(Context context, String text, long printId, int bannerPrint) {
        Intent intent = new Intent(context, TextPrintActivity.class);
        intent.putExtra("text_print_content", text);
        intent.putExtra("text_print_id", printId);
        intent.putExtra("banner_print", bannerPrint);
        intent.putExtra("show_sticker_draft", true);
        context.startActivity(intent);
    }

    /**
     * On a fresh start no ConventionFragment exists, so all four fragments are created and loaded
     * with slot 0 shown. After recreation the fragment manager still holds them, so they are
     * looked up by class instead of being added again, and the fields and array then point at the
     * live instances. Next the launch extras are read: the text goes into contentEdit, and the
     * mode picks both the tab and the draft lookup.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.debug("initData：savedInstanceState = " + savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).fitsSystemWindows(false).init();
        contentRoot.setBackgroundResource(R.color.colorF5F5F5);
        optionLayout.setVisibility(View.VISIBLE);
        // The regular fragment alone is used as the marker of whether the set was already added;
        // the other three are assumed to be present or absent along with it.
        if (findFragment(ConventionFragment.class) == null) {
            if (conventionFragment == null) {
                conventionFragment = ConventionFragment.newInstance();
            }
            fragments[0] = conventionFragment;
            if (transverseFragment == null) {
                transverseFragment = TransverseFixedFragment.newInstance();
            }
            fragments[1] = transverseFragment;
            if (verticalFragment == null) {
                verticalFragment = VerticalFixedFragment.newInstance();
            }
            fragments[2] = verticalFragment;
            if (bannerFragment == null) {
                bannerFragment = BannerPrintSubitemFragment.newInstance();
            }
            fragments[3] = bannerFragment;
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            if (conventionFragment == null) {
                conventionFragment = (ConventionFragment) findFragment(ConventionFragment.class);
            }
            fragments[0] = conventionFragment;
            if (transverseFragment == null) {
                transverseFragment = (TransverseFixedFragment) findFragment(TransverseFixedFragment.class);
            }
            fragments[1] = transverseFragment;
            if (verticalFragment == null) {
                verticalFragment = (VerticalFixedFragment) findFragment(VerticalFixedFragment.class);
            }
            fragments[2] = verticalFragment;
            if (bannerFragment == null) {
                bannerFragment = (BannerPrintSubitemFragment) findFragment(BannerPrintSubitemFragment.class);
            }
            fragments[3] = bannerFragment;
        }
        Intent intent = getIntent();
        fromActivity = intent.getBooleanExtra("isFromActivity", false);
        stickerDraft = intent.getBooleanExtra("show_sticker_draft", false);
        int bannerPrint = intent.getIntExtra("banner_print", 0);
        long draftId = intent.getLongExtra("text_print_id", -1);
        String content = intent.getStringExtra("text_print_content");
        // A missing or empty extra, or the literal text "null" in any letter case, leaves the
        // field empty.
        contentEdit.setText(TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content) ? "" : content);
        Logger.debug("====================== content = " + content);
        // Banner mode: after the next layout pass the scroll view jumps to its left end when the
        // language id is 18, and to its right end for any other id. The listener removes itself on
        // its first call, so this happens once. The post runs the scroll after that pass has
        // finished.
        if (bannerPrint == 3) {
            selectBannerTab();
            contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                                contentScroll.fullScroll(View.FOCUS_LEFT);
                            } else {
                                contentScroll.fullScroll(View.FOCUS_RIGHT);
                            }
                        }
                    });
                }
            });
            // The draft is read at once from PrintRecordDao, but it is handed to the fragment only
            // 800 ms later through contentScroll's queue, so the hand-off happens after this
            // method returns and after the tab switch above. The same pattern is used for the
            // other three modes.
            if (draftId != -1) {
                BannerPrintEntity entity = PrintRecordDao.getInstance().findBannerPrintById(draftId);
                contentScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerFragment.loadEntity(entity);
                    }
                }, 800);
            }
        } else if (bannerPrint == 1) {
            //横向排版
            EventReporter.getInstance().reportLanguageEvent("click_TextEdit");
            selectTransverseTab();
            if (draftId != -1) {
                TransverseFixedEntity entity = PrintRecordDao.getInstance().findTransverseFixedById(draftId);
                contentScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transverseFragment.loadDraft(entity);
                    }
                }, 800);
            } else if (!TextUtils.isEmpty(content))
                transverseFragment.setFromRestore(true);
        } else if (bannerPrint == 2) {
            //纵向排版
            EventReporter.getInstance().reportLanguageEvent("click_TextEdit");
            selectVerticalTab();
            if (draftId != -1) {
                VerticalFixedEntity entity = PrintRecordDao.getInstance().findVerticalFixedById(draftId);
                contentScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        verticalFragment.loadEntity(entity);
                    }
                }, 800);
            } else if (!TextUtils.isEmpty(content))
                verticalFragment.setFromTemplate(true);
        } else {
            //常规排版
            EventReporter.getInstance().reportLanguageEvent("click_TextEdit");
            selectConventionTab();
            if (draftId != -1) {
                ConventionEntity entity = PrintRecordDao.getInstance().findConventionById(draftId);
                contentScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conventionFragment.loadEntity(entity);
                    }
                }, 800);
            } else if (!TextUtils.isEmpty(content)) {
                contentScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conventionFragment.setEditorText(TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content) ? "" : content);
                    }
                }, 800);
            }

        }
    }

    /**
     * Blank or whitespace-only text finishes the activity directly. Otherwise this method does not
     * finish: it hides the keyboard and calls the current mode's save method with true, where the
     * toolbar save button passes false. The printType to fragment mapping is the same one used by
     * the save click.
     */
    public void exitPage() {
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) finish();
        else {
            CommonUtil.getInstance().hideKeyboard(this);
            if (printType == 0) {
                conventionFragment.onSaveClick(true);
            } else if (printType == 1) {
                transverseFragment.requestSaveDraft(true);
            } else if (printType == 2) {
                verticalFragment.saveWithPrompt(true);
            } else {
                bannerFragment.saveWithNamePrompt(true);
            }
        }
    }

    /**
     * Builds the Dagger component with the app component and this view, then injects the presenter
     * that the tab methods cast to TextPrintPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTextPrintComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Copies every view the activity uses from the binding into the fields above; the tab methods,
     * initData(Bundle) and the event handler all read these fields rather than the binding.
     */
    @Override
    protected void initView() {
        contentRoot = binding.rootActionbar;
        optionLayout = binding.llTextPrint;
        toolbarContainer = binding.undoRedoParent;
        shadeLayout = binding.llShade;
        rtToolbar = binding.undoRedoToolbar;
        undoIcon = binding.toolbarUndo;
        redoIcon = binding.toolbarRedo;
        draftsImage = binding.imgTPDrafts;
        saveImage = binding.imgTPSave;
        courseImage = binding.imgTPCourse;
        printLayout = binding.llTPPrint;
        printImage = binding.imgTPPrint;
        conventionTab = binding.tvConvention;
        transverseTab = binding.tvTransverseFixedLength;
        verticalTab = binding.tvVerticalFixedLength;
        bannerTab = binding.tvBannerPrint;
        contentEdit = binding.etTempInput;
        contentScroll = binding.horizontalScrollView;

    }

    /**
     * Routes every toolbar and tab click through onViewClick, so the fast-click filter applies to
     * all of them.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgTPDrafts.setOnClickListener(this::onViewClick);
        binding.imgTPSave.setOnClickListener(this::onViewClick);
        binding.imgTPCourse.setOnClickListener(this::onViewClick);
        binding.llTPPrint.setOnClickListener(this::onViewClick);
        binding.tvConvention.setOnClickListener(this::onViewClick);
        binding.tvTransverseFixedLength.setOnClickListener(this::onViewClick);
        binding.tvVerticalFixedLength.setOnClickListener(this::onViewClick);
        binding.tvBannerPrint.setOnClickListener(this::onViewClick);
    }

    /**
     * The fast-click check runs before the switch, so a rapid second tap on any of these views is
     * dropped, including tab taps.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            //快速点击不生效
            return;
        }
        switch (v.getId()) {
            case R.id.tvConvention:
                selectConventionTab();
                break;
            case R.id.tvTransverseFixedLength:
                selectTransverseTab();
                break;
            case R.id.tvVerticalFixedLength:
                selectVerticalTab();
                break;
            case R.id.tvBannerPrint:
                selectBannerTab();
                break;
            // Save keeps the same printType mapping as exitPage but passes false; a printType of
            // -1 falls to the banner fragment.
            case R.id.imgTPSave://草稿箱保存
                CommonUtil.getInstance().hideKeyboard(this);
                if (printType == 0) {
                    conventionFragment.onSaveClick(false);
                } else if (printType == 1) {
                    transverseFragment.requestSaveDraft(false);
                } else if (printType == 2) {
                    verticalFragment.saveWithPrompt(false);
                } else {
                    bannerFragment.saveWithNamePrompt(false);
                }
                break;
            case R.id.llTPPrint://打印
                print();
                break;
            case R.id.imgTPDrafts: //草稿箱
                CommonUtil.getInstance().hideKeyboard(this);
                // Opens the drafts list filtered by the current mode number, so the list matches
                // the visible tab.
                TextPrintDraftsActivity.start(this, printType);
                break;
            case R.id.imgTPCourse:
                CommonUtil.getInstance().hideKeyboard(this);
                OperationalVideoActivity.launch(this, "", "text");
                break;
            case R.id.close:
                exitPage();
                break;
        }
    }

    /**
     * First reports an analytics event whose name depends on the device type (0 against any other
     * value), on stickerDraft and, for banner mode only, on a different set of names. It then
     * checks the printer connection and, inside that callback, chooses what to run next.
     */
    public void print() {
        CommonUtil.getInstance().hideKeyboard(this);
        int deviceType = CommonUtil.getInstance().getDeviceType();
        if (printType == 0) {
            //常规
            EventReporter.getInstance().reportLanguageEvent(deviceType == 0 ? "PF_文本编辑_打印" : stickerDraft ? "A4_草稿箱_文本编辑_打印" : "A4_文本编辑_打印");
        } else if (printType == 1) {
            //横向 
            EventReporter.getInstance().reportLanguageEvent(deviceType == 0 ? "PF_文本编辑_打印" : stickerDraft ? "A4_草稿箱_文本编辑_打印" : "A4_文本编辑_打印");
        } else if (printType == 2) {
            //纵向
            EventReporter.getInstance().reportLanguageEvent(deviceType == 0 ? "PF_文本编辑_打印" : stickerDraft ? "A4_草稿箱_文本编辑_打印" : "A4_文本编辑_打印");
        } else {
            //横幅
            EventReporter.getInstance().reportLanguageEvent(deviceType == 0 ? "PF_横幅_打印" : stickerDraft ? "A4_草稿箱_文本编辑_打印" : "A4_横幅打印_打印");
        }
        // Banner mode passes 39 to checkConnect and every other mode passes 11. A callback value
        // of -1 shows the device manager's connect prompt, and any other value goes on to
        // printing.
        CommonUtil.getInstance().checkConnect(this, printType == 3 ? 39 : 11, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int which) {
                if (which == -1) {
                    DeviceManager.getInstance().showConnectPrompt(TextPrintActivity.this);
                } else {
                    // On an A4 printer or device a paper-size popup comes first, and it cannot be
                    // closed by back, an outside tap or dragging, so the only way on is through
                    // its own controls.
                    if (DeviceManager.getInstance().isA4Printer() || DeviceManager.getInstance().isA4Device()) {
                        XPopup.Builder builder = new XPopup.Builder(TextPrintActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false);
                        CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(TextPrintActivity.this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean confirm) {
                                DevInfoEntity mDevInfo = DeviceManager.getInstance().getDevInfo();
                                if (mDevInfo != null) {
                                    // Paper type comes from the stored "a4PaperTypePopup" value.
                                    // If that is absent, the default is 0 when "a4DeviceType"
                                    // (itself defaulting to 2) equals 2, and 3 otherwise. The
                                    // mapping then turns 1 into 0, 2 into 1 and everything else
                                    // into 2. Example: nothing stored and device type 2 gives
                                    // paper type 0, so papersize is 2.
                                    int mPaperType = PreferencesUtils.getInt(
                                            "a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                    int papersize = mPaperType == 1 ? 0 : mPaperType == 2 ? 1 : 2;
                                    mDevInfo.setA9576(papersize);
                                    DeviceManager.getInstance().applyA9InchesDefault(papersize);
                                    DeviceManager.getInstance().sendPaperType(0);
                                }
                                // printType is read through the static accessor at the moment the
                                // popup callback runs, so a tab change made before confirming
                                // would send the job to the new mode. 0 calls startPrinting, 1
                                // openPreview, 2 previewDocument, and anything else printText.
                                if (getPrintType(TextPrintActivity.this) == 0) {
                                    getConventionFragment(TextPrintActivity.this).startPrinting();
                                } else if (getPrintType(TextPrintActivity.this) == 1) {
                                    getTransverseFragment(TextPrintActivity.this).openPreview();
                                } else if (getPrintType(TextPrintActivity.this) == 2) {
                                    getVerticalFragment(TextPrintActivity.this).previewDocument();
                                } else {
                                    getBannerFragment(TextPrintActivity.this).printText();
                                }
                            }
                        });
                        builder.asCustom(popup).show();
                        // Returning here stops the direct dispatch below, so on A4 hardware
                        // nothing prints until the popup callback runs.
                        return;
                    }
                    if (getPrintType(TextPrintActivity.this) == 0) {
                        getConventionFragment(TextPrintActivity.this).startPrinting();
                    } else if (getPrintType(TextPrintActivity.this) == 1) {
                        getTransverseFragment(TextPrintActivity.this).openPreview();
                    } else if (getPrintType(TextPrintActivity.this) == 2) {
                        getVerticalFragment(TextPrintActivity.this).previewDocument();
                    } else {
                        getBannerFragment(TextPrintActivity.this).printText();
                    }
                }
            }
        });
    }

    /**
     * Runs only when the tab actually changes. It sets printType before showHideFragment and
     * updates shownIndex after, so the old index is the one hidden. It also refreshes the drafts
     * icon for the new type. The shade layout is hidden only on this tab.
     */
    public void selectConventionTab() {
        if (printType != 0) {
            shadeLayout.setVisibility(View.GONE);
            CommonUtil.getInstance().hideKeyboard(this);
            printType = 0;
            conventionTab.setBackgroundResource(R.drawable.shape_toast_bg_d9000000);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            conventionTab.setTextColor(getResources().getColor(R.color.colorF5F5F5));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            showHideFragment(fragments[0], fragments[shownIndex]);
            shownIndex = 0;
            ((TextPrintPresenter) presenter).findTextPrintAll(draftsImage);

            // The keyboard opens 500 ms after the hideKeyboard call above, presumably giving the
            // fragment time to be shown. Any exception thrown while scheduling is printed and not
            // rethrown.
            try {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conventionFragment.showKeyboard();
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same switch as selectConventionTab for index 1, but the shade layout is shown and no
     * keyboard is opened.
     */
    public void selectTransverseTab() {
        if (printType != 1) {
            shadeLayout.setVisibility(View.VISIBLE);
            CommonUtil.getInstance().hideKeyboard(this);
            printType = 1;
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_toast_bg_d9000000);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.colorF5F5F5));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            showHideFragment(fragments[1], fragments[shownIndex]);
            shownIndex = 1;
            ((TextPrintPresenter) presenter).findTextPrintAll(draftsImage);
        }
    }


    /**
     * Works like selectTransverseTab but for slot and type 2: the shade is shown, the keyboard
     * stays closed and the drafts icon is refreshed for vertical mode.
     */
    public void selectVerticalTab() {
        if (printType != 2) {
            shadeLayout.setVisibility(View.VISIBLE);
            CommonUtil.getInstance().hideKeyboard(this);
            printType = 2;
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_toast_bg_d9000000);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.colorF5F5F5));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            showHideFragment(fragments[2], fragments[shownIndex]);
            shownIndex = 2;
            ((TextPrintPresenter) presenter).findTextPrintAll(draftsImage);
        }
    }

    /**
     * Works like selectTransverseTab but for slot and type 3. It is also called by
     * initData(Bundle) and by the banner event path before any banner entity is delivered.
     */
    public void selectBannerTab() {
        if (printType != 3) {
            shadeLayout.setVisibility(View.VISIBLE);
            CommonUtil.getInstance().hideKeyboard(this);
            printType = 3;
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_toast_bg_d9000000);
            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.colorF5F5F5));
            showHideFragment(fragments[3], fragments[shownIndex]);
            shownIndex = 3;
            ((TextPrintPresenter) presenter).findTextPrintAll(draftsImage);
        }
    }


    /**
     * Changes only how the print button looks, with an opaque icon when true and 0.3 alpha when
     * false; clicks on the print layout still reach print() in both states.
     */
    @Override
    public void setSwitchState(boolean isFocus) {
        if (isFocus) {
            printLayout.setBackgroundResource(R.drawable.shape_language_sure_selected_bg);
            printImage.setAlpha(1f);
        } else {
            printLayout.setBackgroundResource(R.drawable.shape_language_sure_default_bg);
            printImage.setAlpha(0.3f);
        }
    }

    /**
     * Maps the presenter's loading callbacks to the base activity's dialog, always passing false
     * to showLoading2.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    /**
     * Gives the rich-text manager the undo/redo container and toolbar; if the toolbar was never
     * bound, nothing is registered.
     */
    public void registerToolbar(RTManager rtManager) {
        if (rtToolbar != null) {
            rtManager.registerToolbar(toolbarContainer, rtToolbar);
        }
    }

    /**
     * Forwards to the banner fragment's setLengthText; bannerFragment must already be set, which
     * initData(Bundle) ensures.
     */
    public void setBannerContent(String content) {
        bannerFragment.setLengthText(content);
    }

    /**
     * Because exitPage tests this field, setting non-blank text here makes closing go through the
     * fragment's save path.
     */
    public void setContentText(String content) {
        Logger.debug("content = " + content);
        contentEdit.setText(content);
    }

    /**
     * An exception thrown by the base class's destroy is printed and swallowed, so it does not
     * crash the app during teardown.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ActivityTextPrintBinding createViewBinding() {
        return ActivityTextPrintBinding.inflate(getLayoutInflater());
    }

    /**
     * Back presses take the same path as the close button, so any text present leads to a save
     * call instead of an immediate finish.
     */
    @Override
    public void onBackPressedSupport() {
        exitPage();
    }

    /**
     * Runs on the main thread. Code 10126 refreshes the drafts icon, 10088 carries undo and redo
     * counts, and 10089 carries a saved entity whose class picks the mode to restore into; 10038
     * is accepted but does nothing here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        super.onEvent(message);
        switch (message.getEventCode()) {
            case 10038:
                break;
            case 10126:
                ((TextPrintPresenter) presenter).findTextPrintAll(draftsImage);
                break;
            case 10088:
                // Entry 0 controls the undo icon and entry 1 the redo icon; a value above zero
                // makes the icon opaque and zero or less dims it to 0.3. Example: {2, 0} enables
                // undo and dims redo.
                int[] state = (int[]) message.getMessage();
                if (state.length > 0) {
                    if (state[0] > 0) {
                        undoIcon.setAlpha(1f);
                    } else {
                        undoIcon.setAlpha(0.3f);
                    }
                    if (state[1] > 0) {
                        redoIcon.setAlpha(1f);
                    } else {
                        redoIcon.setAlpha(0.3f);
                    }
                }
                break;
            // For each entity type the tab switch is posted at 300 ms and the hand-off at 600 ms
            // on the same queue, so the fragment is shown before it receives the data.
            case 10089:
                Object obj = message.getMessage();
                if (obj instanceof ConventionEntity) {
                    ConventionEntity entity = (ConventionEntity) obj;
                    // A regular entity also scrolls the view to its left end once, after the next
                    // layout pass.
                    contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentScroll.post(new Runnable() {
                                @Override
                                public void run() {
                                    contentScroll.fullScroll(View.FOCUS_LEFT);
                                }
                            });
                        }
                    });
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectConventionTab();
                        }
                    }, 300);
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            conventionFragment.restoreEntity(entity);
                        }
                    }, 600);
                } else if (obj instanceof TransverseFixedEntity) {
                    TransverseFixedEntity entity = (TransverseFixedEntity) obj;
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectTransverseTab();
                        }
                    }, 300);
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            transverseFragment.onDraftLoaded(entity);
                        }
                    }, 600);
                } else if (obj instanceof VerticalFixedEntity) {
                    VerticalFixedEntity entity = (VerticalFixedEntity) obj;
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectVerticalTab();
                        }
                    }, 300);
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verticalFragment.receiveEntity(entity);
                        }
                    }, 600);
                } else {
                    // Any message object that is not a regular, horizontal or vertical entity is
                    // cast to a banner entity.
                    BannerPrintEntity entity = (BannerPrintEntity) obj;
                    // The banner path scrolls exactly as in initData(Bundle): left end for
                    // language id 18, right end for any other id.
                    contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentScroll.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                                        contentScroll.fullScroll(View.FOCUS_LEFT);
                                    } else
                                        contentScroll.fullScroll(View.FOCUS_RIGHT);
                                }
                            });
                        }
                    });
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectBannerTab();
                        }
                    }, 300);
                    contentScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerFragment.onEntityReceived(entity);
                        }
                    }, 600);
                    // contentEdit is updated right away with the banner text, before the delayed
                    // tab switch and hand-off run.
                    contentEdit.setText("");
                    contentEdit.setText(entity.getContent());
                }
                break;
        }
    }

    /**
     * Both flags are read once from the launch Intent in initData(Bundle); stickerDraft only
     * changes which analytics event name print() reports.
     */
    private boolean fromActivity;
    private boolean stickerDraft;

    public boolean isFromActivity() {
        return fromActivity;
    }

    /**
     * When request 1010 returns RESULT_OK and a printer is connected, this runs the same A4 popup
     * or direct dispatch as print(), without the analytics report and connection prompt. If no
     * printer is connected, nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().isConnected(this)) {
                if (DeviceManager.getInstance().isA4Printer() || DeviceManager.getInstance().isA4Device()) {
                    XPopup.Builder builder = new XPopup.Builder(TextPrintActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false);
                    CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(TextPrintActivity.this, false, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirm) {
                            DevInfoEntity mDevInfo = DeviceManager.getInstance().getDevInfo();
                            if (mDevInfo != null) {
                                int mPaperType = PreferencesUtils.getInt(
                                        "a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                int papersize = mPaperType == 1 ? 0 : mPaperType == 2 ? 1 : 2;
                                mDevInfo.setA9576(papersize);
                                DeviceManager.getInstance().applyA9InchesDefault(papersize);
                                DeviceManager.getInstance().sendPaperType(0);
                            }
                            if (getPrintType(TextPrintActivity.this) == 0) {
                                getConventionFragment(TextPrintActivity.this).startPrinting();
                            } else if (getPrintType(TextPrintActivity.this) == 1) {
                                getTransverseFragment(TextPrintActivity.this).openPreview();
                            } else if (getPrintType(TextPrintActivity.this) == 2) {
                                getVerticalFragment(TextPrintActivity.this).previewDocument();
                            } else {
                                getBannerFragment(TextPrintActivity.this).printText();
                            }
                        }
                    });
                    builder.asCustom(popup).show();
                    return;
                }
                // Outside the popup, the fields are read directly here rather than through the
                // static accessors, but the mode mapping is the same.
                if (printType == 0) {
                    conventionFragment.startPrinting();
                } else if (printType == 1) {
                    transverseFragment.openPreview();
                } else if (printType == 2) {
                    verticalFragment.previewDocument();
                } else {
                    bannerFragment.printText();
                }
            }
        }
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    /**
     * Both tape-view getters delegate to the banner fragment's lookups, whichever tab is showing.
     */
    public TapTextView getTapTextView() {
        return bannerFragment.findTapText();
    }

    public TapVerticalView getTapVerticalView() {
        return bannerFragment.findTapVertical();
    }

    /**
     * These package-level static accessors return the live fields; the anonymous listeners above
     * use them to read the current mode and fragments when their callbacks fire.
     */
    static int getPrintType(TextPrintActivity activity) {
        return activity.printType;
    }

    static ConventionFragment getConventionFragment(TextPrintActivity activity) {
        return activity.conventionFragment;
    }

    static TransverseFixedFragment getTransverseFragment(TextPrintActivity activity) {
        return activity.transverseFragment;
    }

    static VerticalFixedFragment getVerticalFragment(TextPrintActivity activity) {
        return activity.verticalFragment;
    }

    static BannerPrintSubitemFragment getBannerFragment(TextPrintActivity activity) {
        return activity.bannerFragment;
    }

    static HorizontalScrollView getContentScroll(TextPrintActivity activity) {
        return activity.contentScroll;
    }

}
