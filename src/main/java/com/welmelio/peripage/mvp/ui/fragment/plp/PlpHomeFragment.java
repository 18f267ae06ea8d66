/*
 * The PLP printer home page. onLazyInitView asks the presenter for the grid categories, the
 * shortcut categories and the label link. The results return through showTools, showTemplateList
 * and showBanner. A tap on a grid cell or a shortcut card builds a CustomPlpHomePopup with this
 * fragment's presenter. Template pages and banner data reach that popup as events 10156 and 10214.
 * refreshDevice rereads the connected printer each time the page becomes visible and after a
 * print.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentPlpHomeBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpDraftActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.PlpHomeAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10MileageHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpHomePopup;
import com.welmelio.peripage.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.di.DaggerPlpHomeComponent;
import app.printer2.DeviceManager;
import click.ClickUtils;
import contract.PlpHomeView;
import contract.PrintPreviewView;

/**
 * Home page of the PLP label printer: the connected device and its paper mileage, a grid of
 * template categories and six category shortcuts. A category opens the template popup, which
 * pages its templates through this fragment's presenter.
 */
public class PlpHomeFragment extends BaseBindingFragment<PlpHomePresenter, FragmentPlpHomeBinding> implements PlpHomeView, PrintPreviewView {

    /**
     * Category position of the grid and of the shortcuts in api/ccm_template/category.
     */
    private static final int POSITION_GRID = 1;
    /**
     * These values are sent to the presenter as the position argument of the two category requests
     * in onLazyInitView.
     */
    private static final int POSITION_SHORTCUT = 2;

    /**
     * Package-visible so it can be injected, and handed out through getFragmentPresenter.
     */
    CommonFragmentPresenter commonPresenter;

    private PlpHomeAdapter categoryAdapter;
    /**
     * Replaced each time a category is opened, so getHomePopup returns the most recent popup or
     * null.
     */
    private CustomPlpHomePopup homePopup;
    /**
     * Categories of the grid, handed to the popup as its tabs.
     */
    private List categories = new ArrayList();
    /**
     * Final, and refilled in place by showTemplateList. The card click handlers read it at click
     * time.
     */
    private final List shortcuts = new ArrayList();
    /**
     * Kept in step with shortcutTitles: index i of each array is the same card.
     */
    private LinearLayout[] shortcutCards;
    private TextView[] shortcutTitles;

    public static PlpHomeFragment newInstance() {
        return new PlpHomeFragment();
    }

    public CustomPlpHomePopup getHomePopup() {
        return homePopup;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlpHomeComponent.builder()
                .appComponent(appComponent)
                .moduleInstance(this)
                .extraModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected FragmentPlpHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPlpHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        shortcutCards = new LinearLayout[]{binding.cvFirstItem, binding.cvSecondItem, binding.cvThirdItem,
                binding.cvForthItem, binding.cvFifItem, binding.cvSixItem};
        shortcutTitles = new TextView[]{binding.itemFirst, binding.itemSecond, binding.itemThird,
                binding.itemForth, binding.itemFifth, binding.itemSixth};
        // Four columns with scrolling turned off, so the grid's rows scroll with the page around
        // it.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no items; showTools supplies them.
        categoryAdapter = new PlpHomeAdapter(null);
        categoryAdapter.setClickListener(category -> showTemplates(category.getId()));
        binding.recyclerView.setAdapter(categoryAdapter);
        binding.tvHistory.setText(R.string.plp_print_history);
    }

    @Override
    protected void initData() {
        binding.tvDeviceName.setOnClickListener(this::onClick);
        binding.llAddLabel.setOnClickListener(this::onClick);
        binding.llHistory.setOnClickListener(this::onClick);
        binding.llPrintMileage.setOnClickListener(this::onClick);
        // Each handler captures its own index. The size check ignores taps on cards that have no
        // category yet, or when fewer than six arrived.
        for (int i = 0; i < shortcutCards.length; i++) {
            final int index = i;
            shortcutCards[i].setOnClickListener(v -> {
                if (!ClickUtils.isFastClick(v) && index < shortcuts.size()) {
                    showTemplates(((TemplateCategoryBean) shortcuts.get(index)).getId());
                }
            });
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.getHomeZip(POSITION_GRID);
        presenter.getTemplateCategory(POSITION_SHORTCUT, 0);
        presenter.getLabelUrl(false);
    }

    @Override
    public void onSupportVisible() {
        // Rereads the printer on every return to this page, because the connection may have
        // changed elsewhere.
        super.onSupportVisible();
        refreshDevice();
    }

    /**
     * Shows the connected printer's name and paper mileage; without a ready printer the name reads
     * "not connected" and the mileage row is hidden.
     */
    private void refreshDevice() {
        // The binding may be gone by the time onPrintFinished or a visibility callback arrives.
        if (binding == null) {
            return;
        }
        DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
        if (entity != null && DeviceManager.getInstance().isPrinterReady()) {
            // The printer's second name is shortened by CommonUtil with a limit of 17.
            binding.tvDeviceName.setText(CommonUtil.getInstance().shortenName(entity.getNameTwo(), 17));
            binding.tvPrintMileage.setText(String.valueOf(entity.getPrintMileage()));
            binding.llPrintMileage.setVisibility(View.VISIBLE);
        } else {
            binding.tvDeviceName.setText(R.string.plp_not_connected);
            binding.llPrintMileage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the template popup on the given category, with the grid's categories as its tabs.
     */
    private void showTemplates(int categoryId) {
        // The category id picks the starting tab among the grid's categories. The presenter passed
        // in lets the popup request its own pages.
        homePopup = new CustomPlpHomePopup(context, presenter, categoryId, categories);
        new XPopup.Builder(context).enableDrag(false).asCustom(homePopup).show();
    }

    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvDeviceName) {
            DeviceActivity.start(context);
        } else if (id == R.id.llAddLabel) {
            // A new label comes from source 1 with no label id.
            PlpEditorActivity.launch(context, 1, -1);
        } else if (id == R.id.llHistory) {
            PlpDraftActivity.start(context);
        } else if (id == R.id.llPrintMileage) {
            DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
            CustomP10MileageHintPopup popup = new CustomP10MileageHintPopup(context);
            // Passes true only when a printer is connected and its mileage is zero or less. With
            // no printer, it passes false.
            popup.setMileage(entity != null && entity.getPrintMileage() <= 0);
            new XPopup.Builder(context).asCustom(popup).show();
        }
    }

    /**
     * The shortcut categories: the first six fill the cards, the cards without one are hidden.
     */
    @Override
    public void showTemplateList(List data, int type) {
        // Clears first, so null data hides every card. For example, with four categories, cards
        // five and six are hidden.
        shortcuts.clear();
        if (data != null) {
            shortcuts.addAll(data);
        }
        for (int i = 0; i < shortcutCards.length; i++) {
            if (i < shortcuts.size()) {
                shortcutTitles[i].setText(((TemplateCategoryBean) shortcuts.get(i)).getTitle());
                shortcutCards[i].setVisibility(View.VISIBLE);
            } else {
                shortcutCards[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * The store link goes to the open popup, which opens it when the user asked for it.
     */
    @Override
    public void showBanner(PlpToolsBannerInfo entity, boolean isScroll) {
        // Carries the entity and the isScroll flag together in event 10214.
        EventBus.getDefault().post(new MessageEvent(10214, entity, isScroll));
    }

    @Override
    public void showTools(List newsAndContent, List mtypes) {
        // A null list becomes an empty one, and the adapter shows whatever list is stored.
        categories = mtypes != null ? mtypes : new ArrayList();
        categoryAdapter.setList(categories);
    }

    /**
     * A page of templates for the open popup.
     */
    @Override
    public void showCategories(List categories) {
        // The parameter shadows the categories field. It is the parameter that is posted, as event
        // 10156, and the field is left unchanged.
        EventBus.getDefault().post(new MessageEvent(10156, categories));
    }

    @Override
    public CommonFragmentPresenter getFragmentPresenter() {
        return commonPresenter;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Passes false to showLoadingDialog.
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onPrintFinished() {
        // Rereads the printer so the mileage shown reflects the finished print.
        refreshDevice();
    }
}
