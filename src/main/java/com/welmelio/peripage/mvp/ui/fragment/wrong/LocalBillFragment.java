/*
 * Shows the locally saved bills in a three-column grid with pull-to-refresh. A tap opens a bill
 * for editing, and a bill can be deleted after a confirm popup. The lifecycle order matters:
 * onCreate keeps the host as billActivity, initView() grabs the views, initData(Bundle) builds the
 * bills list and its adapter, and onLazyInitView wires the adapter's listeners and starts the
 * first load. Loading goes through presenter.getLocalBills(). The grid changes only when
 * showLocalBills replaces the list's contents or a delete removes an entry.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLocalBillBinding;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.LocalBillPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillLocalAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.util.FileUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.di.LocalBillComponentImpl;
import app.storage.BillRepository;
import click.ClickUtils;
import contract.LocalBillView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.jess.arms.di.component.AppComponent;

public class LocalBillFragment extends BaseBindingFragment<LocalBillPresenter, FragmentLocalBillBinding> implements LocalBillView,OnRefreshListener {

    private BillActivity billActivity;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView billRecycler;

    private BillLocalAdapter billAdapter;
    /**
     * The same list object the adapter is built with, mutated in place rather than replaced; it is
     * null until initData(Bundle).
     */
    private List<BillInfoEntity> bills;

    public static LocalBillFragment newInstance() {
        LocalBillFragment fragment = new LocalBillFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        LocalBillComponentImpl.newBuilder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    protected FragmentLocalBillBinding inflateBinding(LayoutInflater inflater,ViewGroup container) {
        // Uses getLayoutInflater() rather than the passed inflater; container is not used.
        return FragmentLocalBillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        billRecycler = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
    }

    @Override
    protected void initData() {

    }

    public void refreshBills() {
        // The shown list is updated only when showLocalBills is called back, not by this call
        // itself.
        presenter.getLocalBills();
    }

    public boolean isDeleteMode() {
        // Throws if called before initData(Bundle) creates the adapter.
        return this.billAdapter.isDeleteVisible();
    }

    public void setAdapterEditable(boolean deleteVisible) {
        // Guarded because the adapter only exists after initData(Bundle).
        if (billAdapter != null) {
            this.billAdapter.setDeleteVisible(deleteVisible);
        }
    }

    public boolean containsBill(BillInfoEntity billInfo) {
        if (bills != null) {
            for (BillInfoEntity bill : bills) {
                // Matches on getBillId() alone. Returns false while bills is still null or when no
                // entry matches. A null billInfo throws only if the list has at least one entry.
                if (billInfo.getBillId() == bill.getBillId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showLoading() {

        // The loading hooks map straight onto the base class's loading dialog.
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLocalBills(List<BillInfoEntity> transform) {
        // Manage is enabled only when at least one bill came back, so an empty result disables it
        // and also empties the grid. A null transform throws here.
        billActivity.setManageEnabled(transform.size() > 0);
        bills.clear();
        bills.addAll(transform);
        billAdapter.replaceData(bills);
        // Ends the refresh indicator, including for the first load that onLazyInitView starts
        // without a pull gesture.
        refreshLayout.finishRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // List and adapter are created here before onLazyInitView wires listeners onto the adapter.
        bills = new ArrayList<>();
        billAdapter = new BillLocalAdapter(bills);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        billAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeats, here keyed on the view id.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // Items open for editing only when delete mode is off
                if (!getBillAdapter(LocalBillFragment.this).isDeleteVisible()) {
                    // position indexes bills directly, which lines up because the adapter was
                    // built on that same list.
                    EditBillActivity.startWithBill(getBillActivity(LocalBillFragment.this), getBills(LocalBillFragment.this).get(position), true);
                }
            }
        });

        billAdapter.setItemClickListener(new BillLocalAdapter.OnItemClickListener2() {
            @Override
            public void onCustomItemClick(View view, int position) {
                if (ClickUtils.isFastClick(view.getId())) return;
                // The popup's own index argument is unused; the bill to delete comes from the
                // position captured from the adapter callback.
                CustomDeletePopup popup = new CustomDeletePopup(context, new OnSelectListener() {
                    @Override
                    public void onSelect(int postion, String text) {
                        BillInfoEntity billInfo = getBills(LocalBillFragment.this).get(position);
                        // Deletion runs in this order: repository entry, then the bill's file,
                        // then the list entry. A failure deleting the file is only printed, so the
                        // entry still leaves the list.
                        BillRepository.getInstance().deleteByBillId(billInfo.getBillId());
                        try {
                            FileUtil.getBillFile(billInfo.getBillId()).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getBills(LocalBillFragment.this).remove(position);
                        // A full rebind keeps the remaining items aligned. With three bills,
                        // deleting position 1 moves the former position 2 to position 1.
                        getBillAdapter(LocalBillFragment.this).notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(context).asCustom(popup).show();
            }
        });

        // Three items per row.
        billRecycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
        billRecycler.setAdapter(this.billAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Calls the refresh handler directly so the bills load once on first display.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshBills();
    }

    /**
     * The anonymous listeners above reach the fragment's fields through these static accessors.
     */
    static BillActivity getBillActivity(LocalBillFragment localBillFragment) {
        return localBillFragment.billActivity;
    }

    static BillLocalAdapter getBillAdapter(LocalBillFragment localBillFragment) {
        return localBillFragment.billAdapter;
    }

    static List<BillInfoEntity> getBills(LocalBillFragment localBillFragment) {
        return localBillFragment.bills;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BillActivity, or this cast throws; showLocalBills relies on this
        // reference.
        billActivity = (BillActivity) getActivity();
    }

}
