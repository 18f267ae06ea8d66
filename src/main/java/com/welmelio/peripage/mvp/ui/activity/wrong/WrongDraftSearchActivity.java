/*
 * Searches saved drafts by keyword and shows the matches in three sections. Setup wires the search
 * field, gives each section its own adapter and layout manager, and opens the keyboard after a
 * short delay. A non-empty key from the search action goes to the presenter's doSearch, which
 * answers through showAllData with six draft lists. Label drafts fill the first list, four kinds
 * of text draft are merged into the second, and bill drafts fill a two-column grid. Tapping a
 * result checks its runtime type and opens the editor screen for that kind of draft.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongDraftSearchBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftSearchPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongLabelDraftAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongTempDraftAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongTextDraftAdapter;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.DaggerWrongDraftSearchComponent;

import com.jess.arms.di.component.AppComponent;

import contract.AllDataView;

import callback.ItemClickListener;

import click.ClickUtils;

public class WrongDraftSearchActivity extends BaseBindingActivity<WrongDraftSearchPresenter, ActivityWrongDraftSearchBinding> implements
        AllDataView, ItemClickListener {
    private CustomSearchEditView searchView;
    private LinearLayout emptyLayout, resultLayout;
    private TextView labelTitle, textTitle, tempTitle;
    private RecyclerView labelList, textList, tempList;
    private WrongLabelDraftAdapter labelAdapter;
    private WrongTextDraftAdapter textAdapter;
    private WrongTempDraftAdapter tempAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, WrongDraftSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Waits 300 ms on an RxJava timer, then on the main thread focuses the search field and asks
     * the input method to show the keyboard. Both steps touch views, hence the switch to the main
     * thread. Runs on setup and again after the field is cleared.
     */
    private void showKeyboard() {
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        View view = searchView.getEditView();
                        view.requestFocus();
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, 0);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        searchView.setHint(getResources().getString(R.string.material_Search));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
        // Clearing the field reopens the keyboard so a new key can be typed straight away.
        searchView.setOnClearClickListener(new CustomSearchEditView.OnClearClickListener() {
            @Override
            public void onClearClick() {
                showKeyboard();
            }
        });
        searchView.setOnKeySearchListener(new CustomSearchEditView.OnKeySearchListener() {
            @Override
            public void onKeySearch() {
                String searchKey = searchView.getText();
                // Empty or null text is dropped here, so the presenter only ever receives a
                // non-empty search key.
                if (!TextUtils.isEmpty(searchKey)) {
                    presenter.doSearch(WrongDraftSearchActivity.this, searchKey);
                }
            }
        });
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        labelList.setLayoutManager(labelLayoutManager);
        // Each adapter starts with no data, and showAllData fills it later. Taps on any list are
        // reported to this activity's onCustomItemClick.
        labelAdapter = new WrongLabelDraftAdapter(null);
        labelAdapter.setListener(this);
        labelList.setAdapter(labelAdapter);

        LinearLayoutManager textLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        textList.setLayoutManager(textLayoutManager);
        textAdapter = new WrongTextDraftAdapter(null);
        textAdapter.setListener(this);
        textList.setAdapter(textAdapter);

        // Template results use a two-column grid, unlike the single-column label and text lists.
        GridLayoutManager tempLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        tempList.setLayoutManager(tempLayoutManager);
        tempAdapter = new WrongTempDraftAdapter(null);
        tempAdapter.setListener(this);
        tempList.setAdapter(tempAdapter);

        // Opens the keyboard once setup is done, through the same delayed path used after
        // clearing.
        showKeyboard();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through a component built from the app component
        // with this activity as the view.
        DaggerWrongDraftSearchComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        // Opens the base class's loading dialog. hideLoading below closes it, and it also runs at
        // the end of every showAllData call.
        this.showLoading2(false);
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingDialog();
    }

    @Override
    protected void initView() {
        searchView = binding.search;
        emptyLayout = binding.llEmpty;
        resultLayout = binding.llDataView;
        labelTitle = binding.tvLabel;
        labelList = binding.rvLabel;
        textTitle = binding.tvTextPrint;
        textList = binding.rvTextPrint;
        tempTitle = binding.tvTempPrint;
        tempList = binding.rvTempPrint;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityWrongDraftSearchBinding createViewBinding() {
        return ActivityWrongDraftSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Renders one search result, treating a null list as empty throughout. The empty view shows
     * only when all six lists are empty, and the result view uses the exact opposite test, so
     * exactly one of them is visible. Each section's title and list appear only when that section
     * has data. For example, with no label drafts, two convention drafts and one bill draft, the
     * label section is hidden while the text and template sections are shown.
     */
    @Override
    public void showAllData(List labelDrafts, List convention, List transverse,
                            List vertical, List bannerPrints, List billDrafts) {
        try {
            emptyLayout.setVisibility((labelDrafts == null || labelDrafts.size() == 0) &&
                    (convention == null || convention.size() == 0) &&
                    (transverse == null || transverse.size() == 0) &&
                    (vertical == null || vertical.size() == 0) &&
                    (bannerPrints == null || bannerPrints.size() == 0) &&
                    (billDrafts == null || billDrafts.size() == 0) ? View.VISIBLE : View.GONE);
            resultLayout.setVisibility((labelDrafts != null && labelDrafts.size() > 0) ||
                    (convention != null && convention.size() > 0) ||
                    (transverse != null && transverse.size() > 0) ||
                    (vertical != null && vertical.size() > 0) ||
                    (bannerPrints != null && bannerPrints.size() > 0) ||
                    (billDrafts != null && billDrafts.size() > 0) ? View.VISIBLE : View.GONE);
            labelAdapter.setList(labelDrafts);
            labelTitle.setVisibility(labelDrafts != null && labelDrafts.size() > 0 ? View.VISIBLE : View.GONE);
            labelList.setVisibility(labelDrafts != null && labelDrafts.size() > 0 ? View.VISIBLE : View.GONE);
            // The text list is cleared first and then refilled by appending convention,
            // transverse, vertical and banner drafts in that order. One list therefore holds four
            // entity types, which onCustomItemClick tells apart again. Without the clear, rows
            // from earlier searches would pile up.
            textAdapter.setList(null);
            if (convention != null)
                textAdapter.addData(convention);
            if (transverse != null)
                textAdapter.addData(transverse);
            if (vertical != null)
                textAdapter.addData(vertical);
            if (bannerPrints != null)
                textAdapter.addData(bannerPrints);
            textTitle.setVisibility((convention != null && convention.size() > 0) ||
                    (transverse != null && transverse.size() > 0) ||
                    (vertical != null && vertical.size() > 0) ||
                    (bannerPrints != null && bannerPrints.size() > 0) ? View.VISIBLE : View.GONE);
            textList.setVisibility((convention != null && convention.size() > 0) ||
                    (transverse != null && transverse.size() > 0) ||
                    (vertical != null && vertical.size() > 0) ||
                    (bannerPrints != null && bannerPrints.size() > 0) ? View.VISIBLE : View.GONE);
            tempAdapter.setList(billDrafts);
            tempTitle.setVisibility(billDrafts != null && billDrafts.size() > 0 ? View.VISIBLE : View.GONE);
            tempList.setVisibility(billDrafts != null && billDrafts.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCustomItemClick(int position, Object itemEntity) {
        try {
            if (itemEntity instanceof StickerDraft) {
                LabelActivity.start(this, (StickerDraft) itemEntity);
            } else if (itemEntity instanceof ConventionEntity) {
                ConventionEntity data = (ConventionEntity) itemEntity;
                showLoading();
                // For text drafts a loading dialog is shown first, and the launch is posted to run
                // 200 ms later through the search view. The dialog is closed right after the
                // launch call.
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextPrintActivity.startTextPrintDraft(WrongDraftSearchActivity.this, data.getContent(),
                                data.getId(), 0);
                        hideLoading();
                    }
                }, 200);
            } else if (itemEntity instanceof TransverseFixedEntity) {
                TransverseFixedEntity data = (TransverseFixedEntity) itemEntity;
                showLoading();
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextPrintActivity.startTextPrintDraft(WrongDraftSearchActivity.this, data.getContent(),
                                data.getId(), 1);
                        hideLoading();
                    }
                }, 200);
            } else if (itemEntity instanceof VerticalFixedEntity) {
                VerticalFixedEntity data = (VerticalFixedEntity) itemEntity;
                showLoading();
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextPrintActivity.startTextPrintDraft(WrongDraftSearchActivity.this, data.getContent(),
                                data.getId(), 2);
                        hideLoading();
                    }
                }, 200);
            } else if (itemEntity instanceof BannerPrintEntity) {
                BannerPrintEntity data = (BannerPrintEntity) itemEntity;
                showLoading();
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextPrintActivity.startTextPrintDraft(WrongDraftSearchActivity.this, data.getContent(),
                                data.getId(), 3);
                        hideLoading();
                    }
                }, 200);
            } else if (itemEntity instanceof BillDraftInfoEntity) {
                EditBillActivity.startWithDraft(this, (BillDraftInfoEntity) itemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the close button is wired to this handler. It ignores fast repeat clicks and otherwise
     * finishes the activity.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view))
            return;
        int integer = view.getId();
        if (integer == R.id.close) {
            finish();
        }
    }
}
