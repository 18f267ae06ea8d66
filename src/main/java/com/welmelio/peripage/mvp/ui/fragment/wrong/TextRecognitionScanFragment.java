/*
 * Shows the stored text-recognition records of type 2 (OCR, per the type comment) in a two-column
 * grid and lets the host TextRecognitionActivity switch the grid into a selection mode.
 * onLazyInitView fills the adapter from the presenter. It uses the A4 entity list when both the
 * device type and the "a4DeviceType" preference equal 2, and the plain entity list otherwise.
 * reloadList repeats that choice on event code 10083 with message 2. onLazyInit drops selected
 * rows and deletes them from storage by time; taps update the activity's select button or open an
 * editor. initData(Bundle) creates the adapter, which onLazyInitView uses without a null check.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTextRecognitionScanBinding;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionScanPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionTextEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextRecognitionScanAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.di.component.AppComponent;
import contract.TextRecognitionScanView;
import di.DaggerTextRecognitionScanComponent;
import log.Logger;
import app.storage.TextRecognitionDao;
import app.storage.TextRecognitionDao2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's click-listener interface alongside the view contract, so every cell tap
 * is delivered to onItemClick.
 */
public class TextRecognitionScanFragment extends BaseBindingFragment<TextRecognitionScanPresenter, FragmentTextRecognitionScanBinding> implements TextRecognitionScanView, TextRecognitionScanAdapter.TextRecognitionItemClickListener {

    private RecyclerView recyclerView;
    private TextRecognitionScanAdapter adapter;
    /**
     * Host activity, cast in onCreate; onItemClick and onLazyInit use it directly, while
     * refreshActivity checks it for null first.
     */
    private TextRecognitionActivity activity;

    public static TextRecognitionScanFragment newInstance() {
        return new TextRecognitionScanFragment();
    }

    @Override
    protected void initView() {
        // Keeps the RecyclerView from the binding so initData(Bundle) can configure it.
        recyclerView = binding.recyclerView;
    }

    /**
     * Left empty; the Bundle overload below does the list setup.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.debug("initData");
        // Two cells per row, whatever the variable name says.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts with no data; rows are supplied later by setList, and taps are routed back to
        // this fragment.
        adapter = new TextRecognitionScanAdapter(null);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected FragmentTextRecognitionScanBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Both parameters are ignored; the fragment's own inflater is used with no parent.
        return FragmentTextRecognitionScanBinding.inflate(getLayoutInflater());
    }

    /**
     * Empties the adapter and refills it with type-2 records through the same device branch as
     * onLazyInitView. Exceptions are only printed, so one thrown after clearData leaves the grid
     * empty.
     */
    public void reloadList() {
        try {
            int device = CommonUtil.getInstance().getDeviceType();
            if (adapter != null) {
                adapter.clearData();
            }
            // A missing preference counts as 2, so a device of type 2 reads the A4 list unless
            // another value was stored.
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            int type = 1;//1:扫描2:OCR
            // Example: device 2 with preference 2 reads TextRecognitionA4Entity rows; device 1, or
            // preference 1, reads TextRecognitionEntity rows.
            if (device == 2 && a4DeviceType == 2) {
                List<TextRecognitionA4Entity> list = presenter.getA4TextRecognitionList(type);
                if (adapter != null) {
                    adapter.setList(list);
                }
            } else {
                List<TextRecognitionEntity> list = presenter.getTextRecognitionList(type);
                if (adapter != null) {
                    adapter.setList(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps unselected rows and deletes each selected one from storage by its time:
     * TextRecognitionDao for A4 entities, TextRecognitionDao2 for the others. Example: four rows
     * with one selected make one deleteByTime call and leave three in the grid.
     */
    @Override
    public void onLazyInit() {
        super.onLazyInit();

        if (adapter != null) {
            // A raw List, since the adapter can hold either entity class.
            List allRows = adapter.getData();
            List list = new ArrayList();
            for (Object o : allRows) {
                if (o instanceof TextRecognitionA4Entity) {
                    if (!((TextRecognitionA4Entity) o).isSelected()) {
                        list.add(o);
                    } else {
                        TextRecognitionDao.getInstance().deleteByTime(((TextRecognitionA4Entity) o).getTime());
                    }
                } else if (o instanceof TextRecognitionEntity) {
                    if (!((TextRecognitionEntity) o).isSelected()) {
                        list.add(o);
                    } else {
                        TextRecognitionDao2.getInstance().deleteByTime(((TextRecognitionEntity) o).getTime());
                    }
                }
            }

            if (adapter != null) {
                adapter.clearData();
            }
            if (adapter != null) {
                adapter.setList(list);
            }

            // When every row was removed, the activity's select button is switched off; activity
            // is not null-checked here.
            if (list.size() == 0) {
                activity.setSelectButtonState(false);
            }

            // The activity refreshes its draft state after the grid changes.
            refreshActivity();

        }
    }

    /**
     * Loads the records synchronously while the loading dialog is shown.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        Logger.debug("onLazyInitView");
        showLoading();

        int device = CommonUtil.getInstance().getDeviceType();
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        int type = 1;//1:扫描2:OCR
        if (device == 2 && a4DeviceType == 2) {
            List<TextRecognitionA4Entity> list = presenter.getA4TextRecognitionList(type);
            adapter.setList(list);
        } else {
            List<TextRecognitionEntity> list = presenter.getTextRecognitionList(type);
            adapter.setList(list);
        }

        // The empty view is set only when the grid is empty and has none yet, so later calls reuse
        // the existing one.
        if (adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_ocr, null);
            adapter.setEmptyView(view);
        }

        refreshActivity();
        hideLoading();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this fragment, then injects into this
        // instance.
        DaggerTextRecognitionScanComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    /**
     * With selected true, looks for any selected row, stopping at the first, and passes the result
     * to the select button. Otherwise it opens the tapped record.
     */
    @Override
    public void onItemClick(View view, int position, Object o, boolean selected) {
        if (selected) {
            boolean hasSelected = false;
            for (Object sea : adapter.getData()) {
                if (sea instanceof TextRecognitionA4Entity) {
                    if (((TextRecognitionA4Entity) sea).isSelected()) {
                        hasSelected = true;
                        break;
                    }
                } else if (sea instanceof TextRecognitionEntity) {
                    if (((TextRecognitionEntity) sea).isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }

            }
            activity.setSelectButtonState(hasSelected);
        } else {

            // Drops repeated taps on the same view id within the fast-click window so an editor is
            // not launched twice.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }

            if (o instanceof TextRecognitionA4Entity) {
                // Type-1 records open TextRecognitionEditActivity with their time and an empty
                // string. Other types open TextRecognitionTextEditActivity with their time,
                // content and original image path.
                if (((TextRecognitionA4Entity) o).getType() == 1) {
                    TextRecognitionEditActivity.launch(context, ((TextRecognitionA4Entity) o).getTime(), "");
                } else {
                    TextRecognitionTextEditActivity.launch(context, ((TextRecognitionA4Entity) o).getTime(), ((TextRecognitionA4Entity) o).getContent(), ((TextRecognitionA4Entity) o).getImgOriginalPath());
                }
            } else if (o instanceof TextRecognitionEntity) {
                if (((TextRecognitionEntity) o).getType() == 1) {
                    TextRecognitionEditActivity.launch(context, ((TextRecognitionEntity) o).getTime(), "");
                } else {
                    TextRecognitionTextEditActivity.launch(context, ((TextRecognitionEntity) o).getTime(), ((TextRecognitionEntity) o).getContent(), ((TextRecognitionEntity) o).getImgOriginalPath());
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any activity other than
        // TextRecognitionActivity.
        activity = (TextRecognitionActivity) getActivity();
    }

    private void refreshActivity() {
        if (this.activity != null) {
            this.activity.refreshDraftState();
        }
    }
    //刷新

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {

        // Event 10163 must carry a Boolean for select mode. Event 10083 reloads only for Integer
        // message 2. The unboxing casts throw on a null or wrongly typed message.
        int eventCode = messageEvent.getEventCode();
        if (messageEvent.getEventCode() == 10163) {
            boolean isEditMode = (boolean) messageEvent.getMessage();
            if (adapter != null) {
                adapter.setSelectMode(isEditMode);
            }
        } else if (eventCode == 10083 && (int) messageEvent.getMessage() == 1) {
            reloadList();
            refreshActivity();
        }
    }
}
