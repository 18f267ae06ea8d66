/*
 * Shows a bottom popup for choosing a paper size from up to five cards and, when showPaperType is
 * set, a paper type from a row of text options. onCreate restores the last choice from
 * preferences, each mode under its own key, and the card and type click handlers keep
 * selectedItemIndex, paperType and the highlighted views in step. onConfirmClick reads the size
 * back from the cards' selected state, saves it, in paper-type mode also reports an event and
 * pushes the type to the device info, then calls the ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.printer2.DeviceManager;

import app.storage.DevInfoRepository;

import callback.ItemClickListener;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomA4SelectPaperPopup extends BaseBottomPopupView {

    /**
     * smallLayout and showPaperType choose the layout and default size; restrictedChannel makes
     * every size card refuse clicks with a toast instead of changing the selection.
     */
    private boolean smallLayout;
    private boolean showPaperType;
    private boolean restrictedChannel;


    private TextView titleText;

    private CustomCardView firstItemCard;
    private CustomCardView secondItemCard;
    private CustomCardView thirdItemCard;
    private CustomCardView forthItemCard;
    /**
     * Assigned only when showPaperType is set, like the paper-type texts below; in the other
     * layouts they stay null, which is why later code null-checks fiveItemCard and fiveItemText.
     */
    private CustomCardView fiveItemCard;

    private TextView rollPaperText;
    private TextView foldPaperText;
    private TextView perforatingPaperText;
    private TextView foldPaper4OKoreaText;

    private TextView firstItemText;//A4
    private TextView secondItemText;//LETTER
    private TextView thirdItemText;//LEGAL
    private TextView forthItemText;//A5
    private TextView fiveItemText;//B5

    private LinearLayout newLegalLayout;

    private ItemClickListener itemClickListener;

    /**
     * 0 for the roll or Korean fold option, 1 for fold, 3 for perforating; a saved 4 is reset to 0
     * in onCreate.
     */
    private int paperType;

    /**
     * A4 Paper type: {@code 1} Letter, {@code 2} Legal, {@code 3} A5, {@code 0} A4, {@code 4} B5
     */
    private int selectedItemIndex;


    /**
     * Builds the popup with neither the paper-type row nor the restriction.
     */
    public CustomA4SelectPaperPopup(Context context, boolean smallLayout, ItemClickListener itemClickListener) {
        this(context,false,smallLayout,false, itemClickListener);
    }

    /**
     * Paper-type row as given, restriction off.
     */
    public CustomA4SelectPaperPopup(Context context, boolean showPaperType, boolean smallLayout, ItemClickListener itemClickListener) {
        this(context,showPaperType,smallLayout,false, itemClickListener);
    }

    /**
     * Only stores the flags; views are bound later in onCreate, so nothing here touches the
     * layout.
     */
    public CustomA4SelectPaperPopup(Context context, boolean showPaperType, boolean smallLayout, boolean restrictedChannel,ItemClickListener itemClickListener) {
        super(context);
        this.showPaperType = showPaperType;
        this.smallLayout = smallLayout;
        this.itemClickListener = itemClickListener;
        this.restrictedChannel = restrictedChannel;
    }

    private void restorePaperType() {
        // Chooses the Korean fold option only under a Korean UI language with the saved flag set;
        // otherwise 0, which setPaperType treats like any id other than tvFoldPaper4OKorea.
        int type = 0;
        if (CommonUtil.getInstance().isKoreanLanguage() && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false)) {
            type = R.id.tvFoldPaper4OKorea;
        } else {
            type = 0;
        }
        setPaperType(type);
    }

    /**
     * Rewrites the saved Korean-fold flag from viewId, then refreshes which type options are shown
     * and highlighted from paperType, so paperType must be set before calling. Roll and Korean
     * fold share type 0, and viewId decides which of the two is highlighted.
     */
    private void setPaperType(int viewId) {
        if (viewId == R.id.tvFoldPaper4OKorea) {
            PreferencesUtils.putBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true);
            foldPaper4OKoreaText.setSelected(paperType == 0);
            rollPaperText.setSelected(false);
        } else {
            PreferencesUtils.putBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            foldPaper4OKoreaText.setSelected(false);
            rollPaperText.setSelected(paperType == 0);
        }
        // Device checks run in order and the first match wins; newer devices hide roll and Korean
        // fold, hide fold when isP90HdOrSdDevice and hide perforating when isP92Device.
        if(DeviceManager.getInstance().isNewPpgDevice()){
            rollPaperText.setVisibility(View.GONE);
            foldPaperText.setVisibility(DeviceManager.getInstance().isP90HdOrSdDevice() ? View.GONE : View.VISIBLE);
            foldPaper4OKoreaText.setVisibility(View.GONE);
            perforatingPaperText.setVisibility(DeviceManager.getInstance().isP92Device() ? View.GONE : View.VISIBLE);
            foldPaperText.setSelected(paperType == 1);
            perforatingPaperText.setSelected(paperType == 3);
        }else if (DeviceManager.getInstance().isP50OrP80Device() || DeviceManager.getInstance().isP40Device()|| DeviceManager.getInstance().isA4OConnected()|| DeviceManager.getInstance().isPagedPaperDevice()) {
            foldPaperText.setVisibility(View.GONE);
            perforatingPaperText.setVisibility(View.VISIBLE);
            perforatingPaperText.setSelected(paperType == 1 || paperType == 3);
        }else if(DeviceManager.getInstance().isA40FamilyDevice()){
            foldPaperText.setVisibility(View.VISIBLE);
            perforatingPaperText.setVisibility(View.VISIBLE);
            foldPaperText.setSelected(paperType == 1);
            perforatingPaperText.setSelected(paperType == 3);
        } else {
            foldPaperText.setVisibility(View.VISIBLE);
            perforatingPaperText.setVisibility(View.GONE);
            foldPaperText.setSelected(paperType == 1);
        }
        // newLegalLayout is bound only in the paper-type layout, and both callers of this method
        // run only in that mode.
        if (showPaperType) {
            newLegalLayout.setVisibility(View.VISIBLE);
            secondItemCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleText = findViewById(R.id.tvTitle);

        firstItemCard = findViewById(R.id.cvFirstItem);
        secondItemCard = findViewById(R.id.cvSecondItem);
        thirdItemCard = findViewById(R.id.cvThirdItem);
        forthItemCard = findViewById(R.id.cvForthItem);

        firstItemText = findViewById(R.id.tvFirstItem);
        secondItemText = findViewById(R.id.tvSecondItem);
        thirdItemText = findViewById(R.id.tvThirdItem);
        forthItemText = findViewById(R.id.tvForthItem);

        // Confirm goes to onConfirmClick while close shares onItemClick with the first four cards;
        // the fifth card gets its own listener below.
        findViewById(R.id.imgConfirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onItemClick);

        firstItemCard.setOnClickListener(this::onItemClick);
        secondItemCard.setOnClickListener(this::onItemClick);
        thirdItemCard.setOnClickListener(this::onItemClick);
        forthItemCard.setOnClickListener(this::onItemClick);

        titleText.setText(MyApplication.getInstance().getResources().getString(R.string.str_selece_paper_size));

        // Default when nothing is saved: 0 in the small layout, 3 otherwise; the paper-type branch
        // replaces it with its own saved value.
        int paperTypeSelected = smallLayout ? 0 : 3;
        if (showPaperType) {
            View paperTypeTitle = findViewById(R.id.tvPaperType);
            View paperTypeLayout = findViewById(R.id.llPaperType);
            boolean isQ4Device = DeviceManager.getInstance().isQ4Device();
            // By Java precedence this is (Q4 and (mode not 2 or type unsupported)) or
            // isP85OrP86Connected or isP95Device; any of these hides the whole paper-type section.
            if (isQ4Device && (CommonUtil.getInstance().getDeviceMode() != 2 || !DeviceManager.getInstance().isPaperTypeSupported())
                    || DeviceManager.getInstance().isP85OrP86Connected() || DeviceManager.getInstance().isP95Device()) {
                paperTypeTitle.setVisibility(View.GONE);
                paperTypeLayout.setVisibility(View.GONE);
            }

            fiveItemCard = findViewById(R.id.cvFiveItem);

            fiveItemText = findViewById(R.id.tvFiveItem);
            TextView tvPaperSize = findViewById(R.id.tvPaperSize);
            rollPaperText = findViewById(R.id.tvRollPaper);
            foldPaper4OKoreaText = findViewById(R.id.tvFoldPaper4OKorea);
            foldPaperText = findViewById(R.id.tvFoldPaper);
            perforatingPaperText = findViewById(R.id.tvPerforatingPaper);

            newLegalLayout = findViewById(R.id.llNewLegal);
            rollPaperText.setOnClickListener(this::onPaperTypeClick);
            foldPaper4OKoreaText.setOnClickListener(this::onPaperTypeClick);
            foldPaperText.setOnClickListener(this::onPaperTypeClick);
            perforatingPaperText.setOnClickListener(this::onPaperTypeClick);

            // The Korean fold option is offered only under a Korean UI language.
            foldPaper4OKoreaText.setVisibility(CommonUtil.getInstance().isKoreanLanguage() ? View.VISIBLE : View.GONE);
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // No option here sets type 4, so a saved 4 becomes 0 both in memory and in
            // preferences.
            if (paperType == 4) {
                PreferencesUtils.putInt("a4PrintPaperType", 0);
                paperType = 0;
            }

            // Strips both the full-width and the ASCII colon from the size label.
            String paperSize = tvPaperSize.getText().toString();
            paperSize = paperSize.replace("\uff1a", "");
            paperSize = paperSize.replace(":", "");
            tvPaperSize.setText(paperSize);

            // This mode saves card codes 0, 1, 2, 4, 5; codes 4 and 5 map to card positions 3 and
            // 4, so a saved 4 gives selectedItemIndex 3 and highlights the fourth card. With
            // nothing saved, code 1 selects the second card.
            paperTypeSelected = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            selectedItemIndex = paperTypeSelected == 4 ? 3 : (paperTypeSelected == 5 ? 4 : paperTypeSelected);
            forthItemCard.setSelected(paperTypeSelected == 4);
            forthItemText.setTypeface(paperTypeSelected == 4 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            fiveItemCard.setSelected(paperTypeSelected == 5);
            fiveItemText.setTypeface(paperTypeSelected == 5 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            fiveItemCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same restriction as the four cards in onItemClick: the toast text depends on
                    // whether the saved print channel is history, and the selection stays as it
                    // was.
                    if(restrictedChannel) {
                        String printChannel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                        ToastUtils.showText(getContext().getResources().getString("history".equals(printChannel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
                        return;
                    }
                    selectedItemIndex = 4;
                    firstItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    secondItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    thirdItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    forthItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fiveItemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    firstItemCard.setSelected(false);
                    secondItemCard.setSelected(false);
                    thirdItemCard.setSelected(false);
                    forthItemCard.setSelected(false);
                    fiveItemCard.setSelected(true);
                }
            });
            // Runs last so that paperType is loaded and every type view is bound before
            // setPaperType uses them.
            restorePaperType();
        } else {
            // The plain mode keeps its own key and codes 0 to 3, with the fourth card at 3.
            paperTypeSelected = PreferencesUtils.getInt("a4PaperTypePopup", paperTypeSelected);
            // In the large plain layout a saved or default 0 becomes 3, preselecting the fourth
            // card instead of the first.
            if (!smallLayout && paperTypeSelected == 0) {
                paperTypeSelected = 3;
            }
            forthItemCard.setSelected(paperTypeSelected == 3);
            forthItemText.setTypeface(paperTypeSelected == 3 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Shared by both modes, since the first three cards use codes 0, 1 and 2 in each.
        firstItemCard.setSelected(paperTypeSelected == 0);
        firstItemText.setTypeface(paperTypeSelected == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        secondItemCard.setSelected(paperTypeSelected == 1);
        secondItemText.setTypeface(paperTypeSelected == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        thirdItemCard.setSelected(paperTypeSelected == 2);
        thirdItemText.setTypeface(paperTypeSelected == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        // Paper-type mode always uses the b layout; otherwise smallLayout picks between the two s
        // layouts.
        return showPaperType ? R.layout.view_custom_a4_selecte_paper_size_b : (smallLayout ? R.layout.view_custom_a4_selecte_paper_size_s : R.layout.view_custom_a4_selecte_paper_wrong_size_s);
    }

    public void onConfirmClick(View v) {
        // Ignores the tap when ClickUtils.isFastClick reports true.
        if (ClickUtils.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.imgConfirm) {
            // With no listener nothing is saved or reported; the popup just closes.
            if (itemClickListener != null) {
                if (showPaperType) {
                    // Persists the type so the next onCreate restores it.
                    PreferencesUtils.putInt("a4PrintPaperType", paperType);
                    Map<String, String> map = new HashMap<>();
                    // Falls back to A4 when no other card is selected; the event map uses the size
                    // name as key and a fixed string as value.
                    String value = "A4";
                    if (secondItemCard.isSelected()) {
                        //Letter
                        value = "Letter";
                    } else if (thirdItemCard.isSelected()) {
                        //Legal
                        value = "Legal";
                    } else if (forthItemCard.isSelected()) {
                        //A5
                        value = "A5";
                    } else if (fiveItemCard.isSelected()) {
                        value = "B5";
                    }
                    map.put(value, "pagerType");
                    EventReporter.getInstance().reportEvent("A4_LetterLegal纸宽", map);

                    // The device update needs device info: the type is written into the entity,
                    // applied and saved through DeviceManager, and the entity stored back via
                    // updateSn.
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                    if (devInfoEntity != null) {
                        devInfoEntity.setA9576(paperType);
                        DeviceManager.getInstance().setPaperType(paperType, true);
                        DeviceManager.getInstance().savePaperType(paperType);
                        DevInfoRepository.getInstance().updateSn(devInfoEntity);
                    }
                }
                int index = 0;
                // fiveItemCard is non-null only in paper-type mode, so this picks that mode's
                // codes 0, 1, 2, 4, 5, matching what onCreate decodes from a4BigPaperTypePopup.
                if (fiveItemCard != null) {
                    if (secondItemCard.isSelected()) {
                        //Letter
                        index = 1;
                    } else if (thirdItemCard.isSelected()) {
                        //Legal
                        index = 2;
                    } else if (forthItemCard.isSelected()) {
                        //A5
                        index = 4;
                    } else if (fiveItemCard.isSelected()) {
                        index = 5;
                    }
                } else {
                    // Plain mode saves 0 to 3; with the first card unselected, anything but second
                    // or third is saved as 3, including no card selected.
                    if (!firstItemCard.isSelected()) {
                        if (secondItemCard.isSelected()) {
                            //Letter
                            index = 1;
                        } else if (thirdItemCard.isSelected()) {
                            //Legal
                            index = 2;
                        } else {
                            //A5
                            index = 3;
                        }
                    }
                }
                // Each mode writes its own key, so the two modes' saved sizes stay separate.
                PreferencesUtils.putInt(showPaperType ? "a4BigPaperTypePopup" : "a4PaperTypePopup", index);
                itemClickListener.onCustomItemClick(true);
            }
            dismiss();
        }
    }

    public void onPaperTypeClick(View v) {
        int viewId = v.getId();
        // Outside the restricted mode, clicking the card for selectedItemIndex reruns its handler
        // and reapplies the size highlight; index 4 without a fifth card falls back to the first.
        // Restricted mode skips this because card clicks would only show the toast.
        if (!restrictedChannel) {
            if (selectedItemIndex == 1) {
                secondItemCard.performClick();
            } else if (selectedItemIndex == 2) {
                thirdItemCard.performClick();
            } else if (selectedItemIndex == 3) {
                forthItemCard.performClick();
            } else if (selectedItemIndex == 4) {
                if (fiveItemCard != null) {
                    fiveItemCard.performClick();
                } else {
                    firstItemCard.performClick();
                }
            } else {
                firstItemCard.performClick();
            }
        }
        // paperType must be set before setPaperType, which reads it to pick the highlight; an
        // unlisted id leaves paperType unchanged.
        switch (viewId) {
            case R.id.tvRollPaper:
            case R.id.tvFoldPaper4OKorea:
                paperType = 0;
                break;
            case R.id.tvFoldPaper:
                paperType = 1;
                break;
            case R.id.tvPerforatingPaper:
                paperType = 3;
                break;
        }
        setPaperType(viewId);
    }

    public void onItemClick(View v) {
        // Each card case blocks changes in restricted mode, otherwise stores its position in
        // selectedItemIndex, bolds its own text and selects only its own card; the fifth card's
        // views are null-checked because only the paper-type layout has them.
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.cvFirstItem:
                if (restrictedChannel) {
                    String printChannel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                    ToastUtils.showText(getContext().getResources().getString("history".equals(printChannel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
                    return;
                }
                selectedItemIndex = 0;
                firstItemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                secondItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                thirdItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                forthItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (fiveItemText != null) {
                    fiveItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                firstItemCard.setSelected(true);
                secondItemCard.setSelected(false);
                thirdItemCard.setSelected(false);
                forthItemCard.setSelected(false);
                if (fiveItemCard != null) {
                    fiveItemCard.setSelected(false);
                }
                break;
            case R.id.cvSecondItem:
                if (restrictedChannel) {
                    String printChannel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                    ToastUtils.showText(getContext().getResources().getString("history".equals(printChannel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
                    return;
                }
                selectedItemIndex = 1;
                firstItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                secondItemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                thirdItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                forthItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (fiveItemText != null) {
                    fiveItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                firstItemCard.setSelected(false);
                secondItemCard.setSelected(true);
                thirdItemCard.setSelected(false);
                forthItemCard.setSelected(false);
                if (fiveItemCard != null) {
                    fiveItemCard.setSelected(false);
                }
                break;
            case R.id.cvThirdItem:
                if (restrictedChannel) {
                    String printChannel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                    ToastUtils.showText(getContext().getResources().getString("history".equals(printChannel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
                    return;
                }
                selectedItemIndex = 2;
                firstItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                secondItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                thirdItemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                forthItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (fiveItemText != null) {
                    fiveItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                firstItemCard.setSelected(false);
                secondItemCard.setSelected(false);
                thirdItemCard.setSelected(true);
                forthItemCard.setSelected(false);
                if (fiveItemCard != null) {
                    fiveItemCard.setSelected(false);
                }
                break;
            case R.id.cvForthItem:
                if (restrictedChannel) {
                    String printChannel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                    ToastUtils.showText(getContext().getResources().getString("history".equals(printChannel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
                    return;
                }
                selectedItemIndex = 3;
                firstItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                secondItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                thirdItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                forthItemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (fiveItemText != null) {
                    fiveItemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                firstItemCard.setSelected(false);
                secondItemCard.setSelected(false);
                thirdItemCard.setSelected(false);
                forthItemCard.setSelected(true);
                if (fiveItemCard != null) {
                    fiveItemCard.setSelected(false);
                }
                break;
        }
    }
}
