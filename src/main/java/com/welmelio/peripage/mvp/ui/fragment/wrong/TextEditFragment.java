/*
 * Lists saved text-print records of four kinds from PrintRecordDao: convention, transverse fixed
 * length, vertical fixed length and banner. It shows either one kind or all four merged and sorted
 * newest first. The field selectedType chooses which, and it is set by the dropdown on
 * tvTextEditModel and by the four tab buttons; onRefresh reads it on every reload. Setup happens
 * lazily in onLazyInitView, and the host WrongDraftActivity works the selection through
 * setSelectionMode, selectAll and deleteSelected, which deletes each kind by time after
 * confirmation and then reloads. The adapter holds plain Objects, so every step tells the four
 * kinds apart with instanceof checks, and tapping a record opens TextPrintActivity and closes the
 * host.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import di.TextEditComponent;
import app.storage.PrintRecordDao;
import callback.ItemClickListener;
import click.ClickUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTextEditBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.presenter.wrong.TextEditPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextEditDraftsAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTextEditLabelPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import contract.TextEditView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class TextEditFragment extends BaseBindingFragment<TextEditPresenter, FragmentTextEditBinding> implements TextEditView,
        OnRefreshListener,
        ItemClickListener {

    /**
     * The default value -1 means no filter, which is the merged list. Any value outside 0 to 3
     * also falls into that branch in onRefresh.
     */
    private static final int TEXT_EDIT_FRAGMENT_TYPE_DEFAULT = -1;
    /**
     * 常规
     */
    private static final int TEXT_EDIT_FRAGMENT_TYPE_CONVENTION = 0;
    /**
     * 横向定长
     */
    private static final int TEXT_EDIT_FRAGMENT_TYPE_TRANSVERSE_FIXED_LENGTH = 1;
    /**
     * 纵向定长
     */
    private static final int TEXT_EDIT_FRAGMENT_TYPE_VERTICAL_FIXED_LENGTH = 2;
    /**
     * banner打印
     */
    private static final int TEXT_EDIT_FRAGMENT_TYPE_BANNER_PRINT = 3;

    /**
     * Starting value of currentTab. It matches none of the tab codes 0 to 3, so the first click on
     * any tab always restyles it.
     */
    private static final int DEFAULT_SELECTED_TAB = -1;

    private TextEditDraftsAdapter adapter;
    private TextView modelButton;
    private TextView conventionTab;
    private TextView transverseTab;
    private TextView verticalTab;
    private TextView bannerTab;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The host's action image, fetched in onCreate and handed to the presenter's findTextPrintAll.
     */
    private ImageView actionView;
    /**
     * Dropdown labels, filled in onLazyInitView. Index 0 is the all label and indexes 1 to 4
     * follow type codes 0 to 3, so a code c shows labelNames.get(c + 1), and the default -1 shows
     * index 0.
     */
    private List labelNames;
    /**
     * The filter onRefresh uses to choose which records to load; the dropdown and the four tabs
     * both write it.
     */
    private int selectedType = TEXT_EDIT_FRAGMENT_TYPE_DEFAULT;

    /**
     * The tab currently styled as selected. Each select*Tab method skips restyling when this
     * already equals its code, and the dropdown changes only selectedType, leaving this value as
     * it was.
     */
    private int currentTab = DEFAULT_SELECTED_TAB;
    /**
     * Host activity, cast in onCreate and used to switch its edit mode.
     */
    private WrongDraftActivity draftActivity;

    public static TextEditFragment newInstance() {
        return new TextEditFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void refreshList(Object extra) {
        try {
            // Any exception is printed and dropped. An example is the NullPointerException raised
            // when this runs before onLazyInitView has created the adapter.
            onRefresh(refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectionMode(boolean mode) {
        try {

            if (this.adapter != null) {
                // Clears the selected flag on every entry of the four known kinds, so entering or
                // leaving selection starts with nothing checked; entries of any other type are
                // skipped.
                for (Object o : adapter.getData()) {
                    if (o instanceof TransverseFixedEntity) {
                        ((TransverseFixedEntity) o).setSelected(false);
                    } else if (o instanceof VerticalFixedEntity) {
                        ((VerticalFixedEntity) o).setSelected(false);
                    } else if (o instanceof BannerPrintEntity) {
                        ((BannerPrintEntity) o).setSelected(false);
                    } else if (o instanceof ConventionEntity) {
                        ((ConventionEntity) o).setSelected(false);
                    }
                }

                adapter.setSelectMode(mode);
            }


            if (this.refreshLayout != null) {
                // Pull-to-refresh is off while selecting, so a reload cannot replace the list
                // under the user's selection.
                this.refreshLayout.setEnableRefresh(!mode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        modelButton = binding.tvTextEditModel;
        conventionTab = binding.tvConvention;
        transverseTab = binding.tvTransverseFixedLength;
        verticalTab = binding.tvVerticalFixedLength;
        bannerTab = binding.tvBannerPrint;


        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Codes 0 to 3 load a single kind; any other value, including the starting -1, takes the
        // last branch and loads all four.
        if (selectedType == TEXT_EDIT_FRAGMENT_TYPE_CONVENTION) {
            final List<ConventionEntity> conventions = PrintRecordDao.getInstance().findAllConventions();
            adapter.setList(conventions);
        } else if (selectedType == TEXT_EDIT_FRAGMENT_TYPE_TRANSVERSE_FIXED_LENGTH) {
            final List<TransverseFixedEntity> transverseFixedEntities = PrintRecordDao.getInstance().findAllTransverseFixed();
            adapter.setList(transverseFixedEntities);
        } else if (selectedType == TEXT_EDIT_FRAGMENT_TYPE_VERTICAL_FIXED_LENGTH) {
            final List<VerticalFixedEntity> entities = PrintRecordDao.getInstance().findAllVerticalFixed();
            adapter.setList(entities);
        } else if (selectedType == TEXT_EDIT_FRAGMENT_TYPE_BANNER_PRINT) {
            final List<BannerPrintEntity> printEntities = PrintRecordDao.getInstance().findAllBannerPrints();
            adapter.setList(printEntities);
        } else {
            final List<ConventionEntity> conventions = PrintRecordDao.getInstance().findAllConventions();
            final List<TransverseFixedEntity> transverseFixedEntities = PrintRecordDao.getInstance().findAllTransverseFixed();
            final List<VerticalFixedEntity> entities = PrintRecordDao.getInstance().findAllVerticalFixed();
            final List<BannerPrintEntity> printEntities = PrintRecordDao.getInstance().findAllBannerPrints();

            // The four lists are concatenated in a fixed order and then re-sorted by time, so
            // their order here does not decide the final order.
            final List<Object> recordEntities = new ArrayList<>();
            recordEntities.addAll(conventions);
            recordEntities.addAll(transverseFixedEntities);
            recordEntities.addAll(entities);
            recordEntities.addAll(printEntities);

            // newest first
            Collections.sort(recordEntities, new Comparator<Object>() {
                @Override
                public int compare(Object textEdit, Object t1) {
                    // An entry of none of the four kinds counts as time 0, so it sorts after every
                    // entry with a positive time.
                    long textEditTime = 0;
                    if (textEdit instanceof ConventionEntity) {
                        textEditTime = ((ConventionEntity) textEdit).getTime();
                    } else if (textEdit instanceof TransverseFixedEntity) {
                        textEditTime = ((TransverseFixedEntity) textEdit).getTime();
                    } else if (textEdit instanceof VerticalFixedEntity) {
                        textEditTime = ((VerticalFixedEntity) textEdit).getTime();
                    } else if (textEdit instanceof BannerPrintEntity) {
                        textEditTime = ((BannerPrintEntity) textEdit).getTime();
                    }

                    long t1Time = 0;
                    if (t1 instanceof ConventionEntity) {
                        t1Time = ((ConventionEntity) t1).getTime();
                    } else if (t1 instanceof TransverseFixedEntity) {
                        t1Time = ((TransverseFixedEntity) t1).getTime();
                    } else if (t1 instanceof VerticalFixedEntity) {
                        t1Time = ((VerticalFixedEntity) t1).getTime();
                    } else if (t1 instanceof BannerPrintEntity) {
                        t1Time = ((BannerPrintEntity) t1).getTime();
                    }

                    // The arguments are swapped so that larger times come first. For times 100 and
                    // 200, compare(entry at 100, entry at 200) returns Long.compare(200, 100) = 1,
                    // which puts the 200 entry ahead.
                    return Long.compare(t1Time, textEditTime);
                }
            });

            adapter.setList(recordEntities);
        }
        this.refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {
        // All five views go to onTabClick, which dispatches on the view id.
        binding.tvTextEditModel.setOnClickListener(this::onTabClick);
        binding.tvConvention.setOnClickListener(this::onTabClick);
        binding.tvTransverseFixedLength.setOnClickListener(this::onTabClick);
        binding.tvVerticalFixedLength.setOnClickListener(this::onTabClick);
        binding.tvBannerPrint.setOnClickListener(this::onTabClick);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        labelNames = new ArrayList();
        // Order matters: all, convention, transverse, vertical, banner, so that type code plus one
        // indexes the matching label.
        labelNames.add(getResources().getString(R.string.textRecognition_all));
        labelNames.add(getResources().getString(R.string.text_print_convention));
        labelNames.add(getResources().getString(R.string.text_print_transverse_fixed_length));
        labelNames.add(getResources().getString(R.string.text_print_vertical_fixed_length));
        labelNames.add(getResources().getString(R.string.home_Banner_Print));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter has to exist before the refresh listener is registered and autoRefresh
        // fires, because onRefresh writes into it.
        adapter = new TextEditDraftsAdapter();

        adapter.setListener(this);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);

        // Load-more is off, and the refresh started at the end of setup triggers the first load
        // through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected FragmentTextEditBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTextEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the host's action image is passed to the
        // presenter's findTextPrintAll; the list itself is not reloaded here.
        presenter.findTextPrintAll(this.actionView);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds TextEditComponent from the app component and this fragment, then injects this
        // fragment.
        TextEditComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    public void onTabClick(View view) {
        // The click is only handled when ClickUtils.isFastClick returns false for this view.
        if (!ClickUtils.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.tvBannerPrint:
                    selectBannerTab();
                    break;
                case R.id.tvConvention:
                    selectConventionTab();
                    break;
                case R.id.tvTextEditModel:

                    // choose which kind of draft the list shows
                    final CustomTextEditLabelPopup menuPopup = new CustomTextEditLabelPopup(this.activity, selectedType, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int pos) {
                            // The popup was built with the current selectedType, and the position
                            // it reports becomes the new filter.
                            selectedType = pos;
                            // Shifts by one past the all label. For example, pos 2 shows
                            // labelNames.get(3), the vertical fixed-length label, and onRefresh
                            // then loads only vertical records.
                            modelButton.setText((CharSequence) labelNames.get(pos + 1));
                            onRefresh(refreshLayout);
                        }
                    });

                    XPopup.Builder builderT = new XPopup.Builder(this.activity);
                    // Unlike the delete confirmation, this menu closes on an outside touch or the
                    // back key, leaving selectedType unchanged. It is destroyed on dismiss and
                    // anchored to modelButton with a horizontal offset of -20.
                    builderT.dismissOnTouchOutside(Boolean.TRUE).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(true).offsetX(-20).atView(modelButton).hasShadowBg(Boolean.FALSE).asCustom(menuPopup).show();
                    break;
                case R.id.tvTransverseFixedLength:
                    selectTransverseTab();
                    break;
                case R.id.tvVerticalFixedLength:
                    selectVerticalTab();
                    break;
            }
        }
    }

    private void selectBannerTab() {
        // Every tab click first takes the host out of edit mode, even when the tab is already
        // current.
        draftActivity.setEditMode(false);
        //设置tab选中状态
        if (this.currentTab != TEXT_EDIT_FRAGMENT_TYPE_BANNER_PRINT) {
            this.currentTab = TEXT_EDIT_FRAGMENT_TYPE_BANNER_PRINT;

            //设置tab样式
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            // Only the banner tab gets the stroked background and color3FAC33 text. The other
            // three tabs are reset to the plain background and colorD9000000 text.
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);

            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.color3FAC33));

            selectedType = TEXT_EDIT_FRAGMENT_TYPE_BANNER_PRINT;

            presenter.findTextPrintAll(actionView);
        }
        // The list reloads even when the tab was already current, so tapping the current tab again
        // refreshes it.
        this.refreshList(true);
    }

    private void applyEditMode(boolean isEditing) {
        // Keeps this fragment's selection mode and the host's edit mode in step.
        this.setSelectionMode(isEditing);

        if (this.draftActivity != null) {
            this.draftActivity.setEditMode(isEditing);
        }
    }

    private void selectConventionTab() {
        draftActivity.setEditMode(false);
        //设置tab选中状态
        if (this.currentTab != TEXT_EDIT_FRAGMENT_TYPE_CONVENTION) {
            // Same steps as selectBannerTab, with the convention tab highlighted and code 0.
            this.currentTab = TEXT_EDIT_FRAGMENT_TYPE_CONVENTION;

            //设置tab样式
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);

            conventionTab.setTextColor(getResources().getColor(R.color.color3FAC33));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));

            selectedType = TEXT_EDIT_FRAGMENT_TYPE_CONVENTION;

            presenter.findTextPrintAll(actionView);
        }
        this.refreshList(true);
    }

    private void selectTransverseTab() {
        draftActivity.setEditMode(false);
        //设置tab选中状态
        if (this.currentTab != TEXT_EDIT_FRAGMENT_TYPE_TRANSVERSE_FIXED_LENGTH) {
            // Same steps as selectBannerTab, with the transverse tab highlighted and code 1.
            this.currentTab = TEXT_EDIT_FRAGMENT_TYPE_TRANSVERSE_FIXED_LENGTH;

            //设置tab样式
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);

            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.color3FAC33));
            verticalTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));

            selectedType = TEXT_EDIT_FRAGMENT_TYPE_TRANSVERSE_FIXED_LENGTH;

            presenter.findTextPrintAll(actionView);
        }
        this.refreshList(true);
    }

    private void selectVerticalTab() {
        draftActivity.setEditMode(false);
        //设置tab选中状态
        if (this.currentTab != TEXT_EDIT_FRAGMENT_TYPE_VERTICAL_FIXED_LENGTH) {
            // Same steps as selectBannerTab, with the vertical tab highlighted and code 2.
            this.currentTab = TEXT_EDIT_FRAGMENT_TYPE_VERTICAL_FIXED_LENGTH;

            //设置tab样式
            conventionTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            transverseTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);
            verticalTab.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
            bannerTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_8);

            conventionTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            transverseTab.setTextColor(getResources().getColor(R.color.colorD9000000));
            verticalTab.setTextColor(getResources().getColor(R.color.color3FAC33));
            bannerTab.setTextColor(getResources().getColor(R.color.colorD9000000));

            selectedType = TEXT_EDIT_FRAGMENT_TYPE_VERTICAL_FIXED_LENGTH;

            presenter.findTextPrintAll(actionView);
        }
        this.refreshList(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a WrongDraftActivity; any other host throws
        // ClassCastException here.
        this.draftActivity = (WrongDraftActivity) getActivity();
        actionView = this.draftActivity.getSelectedImage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCustomItemClick(int parentIndex, int pos, Object item) {
        // The last argument to startTextPrintDraft is the kind code, and it matches the
        // TEXT_EDIT_FRAGMENT_TYPE constants 0 to 3.
        if (item instanceof ConventionEntity) {
            ConventionEntity convention = (ConventionEntity) item;
            TextPrintActivity.startTextPrintDraft(this.activity, convention.getContent(), convention.getId(), 0);
        } else if (item instanceof TransverseFixedEntity) {
            TransverseFixedEntity convention = (TransverseFixedEntity) item;
            TextPrintActivity.startTextPrintDraft(this.activity, convention.getContent(), convention.getId(), 1);
        } else if (item instanceof VerticalFixedEntity) {
            VerticalFixedEntity convention = (VerticalFixedEntity) item;
            TextPrintActivity.startTextPrintDraft(this.activity, convention.getContent(), convention.getId(), 2);
        } else if (item instanceof BannerPrintEntity) {
            BannerPrintEntity convention = (BannerPrintEntity) item;
            TextPrintActivity.startTextPrintDraft(this.activity, convention.getContent(), convention.getId(), 3);
        }
        // The host is finished after every tap, including a tap on an entry of none of the four
        // kinds, which opens nothing.
        this.activity.finish();
    }

    public void deleteSelected() {
        final List<Object> items = adapter.getData();
        // Becomes true once any entry of the four kinds is selected. If none is, no confirmation
        // appears and nothing is deleted.
        boolean isBreak = false;
        for (Object item : items) {
            if (item instanceof TransverseFixedEntity) {
                if (((TransverseFixedEntity) item).isSelected()) {
                    isBreak = true;
                    break;
                }
            } else if (item instanceof VerticalFixedEntity) {
                if (((VerticalFixedEntity) item).isSelected()) {
                    isBreak = true;
                    break;
                }
            } else if (item instanceof BannerPrintEntity) {
                if (((BannerPrintEntity) item).isSelected()) {
                    isBreak = true;
                    break;
                }
            } else if (item instanceof ConventionEntity) {
                if (((ConventionEntity) item).isSelected()) {
                    isBreak = true;
                    break;
                }
            }
        }

        if (isBreak) {
            //弹出确认删除的popup
            CustomDeletePopup popup = new CustomDeletePopup(this.activity, new OnSelectListener() {
                @Override
                public void onSelect(int default_spinner, String items1) {
                    // Walks the list captured when the popup was built, and deletes each selected
                    // entry through its kind's own DAO method, keyed by the entry's time.
                    for (Object item : items) {
                        if (item instanceof TransverseFixedEntity) {
                            TransverseFixedEntity entity = (TransverseFixedEntity) item;
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteTransverseFixedByTime(entity.getTime());
                            }
                        } else if (item instanceof VerticalFixedEntity) {
                            VerticalFixedEntity entity = (VerticalFixedEntity) item;
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteVerticalFixedByTime(entity.getTime());
                            }
                        } else if (item instanceof BannerPrintEntity) {
                            BannerPrintEntity entity = (BannerPrintEntity) item;
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteBannerPrintByTime(entity.getTime());
                            }
                        } else if (item instanceof ConventionEntity) {
                            ConventionEntity entity = (ConventionEntity) item;
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteConventionByTime(entity.getTime());
                            }
                        }
                    }

                    // Reloads with the current filter, so the deleted entries disappear, and then
                    // leaves selection mode in both this fragment and the host.
                    onRefresh(refreshLayout);

                    //设置编辑模式
                    applyEditMode(false);
                    setSelectionMode(false);
                }
            });
            XPopup.Builder normal = new XPopup.Builder(this.activity);
            // Neither an outside touch nor the back key closes the confirmation.
            normal.dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(popup).show();
        }
    }

    public void selectAll(boolean mode) {
        // Sets the flag on entries of the four kinds and leaves any other entry as it is;
        // notifyDataSetChanged then redraws every row.
        for (Object o : adapter.getData()) {
            if (o instanceof TransverseFixedEntity) {
                ((TransverseFixedEntity) o).setSelected(mode);
            } else if (o instanceof VerticalFixedEntity) {
                ((VerticalFixedEntity) o).setSelected(mode);
            } else if (o instanceof BannerPrintEntity) {
                ((BannerPrintEntity) o).setSelected(mode);
            } else if (o instanceof ConventionEntity) {
                ((ConventionEntity) o).setSelected(mode);
            }
        }

        this.adapter.notifyDataSetChanged();
    }
}
