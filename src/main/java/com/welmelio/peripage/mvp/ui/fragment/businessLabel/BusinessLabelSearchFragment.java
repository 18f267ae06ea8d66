/*
 * Drives a label search screen that switches between three panels, tracked by searchState: a
 * default panel (hot terms, history and matches) as 0, a results panel as 1 and an empty panel as
 * 2. The text field belongs to the host BusinessLabelTempActivity and is taken from it in
 * initData(Bundle), which also builds the adapters and then calls bindListeners. Keyboard search
 * actions, hot-term taps and pull gestures call presenter.search with the current keyword, where
 * true asks for a fresh page and false for a further page. The presenter reports back through
 * showListState, which fills the results adapter and picks the data or empty panel depending on
 * whether any results are held.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelSearchBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSearchPresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelTempActivity;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelSearchDataAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelSearchHistoryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelSearchHotAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelSearchMateAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ItemClickListener;

import app.di.BusinessLabelSearchComponent;
import component.DaggerBusinessLabelSearchComponent;

import contract.ListUpdateView;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelSearchFragment extends BaseBindingFragment<BusinessLabelSearchPresenter, FragmentBusinessLabelSearchBinding> implements ListUpdateView {
    
    /**
     * Owned by the host activity, not this fragment's layout; it stays null until initData(Bundle)
     * runs.
     */
    EditText searchEditText;
    /**
     * Which panel is showing: 0 default, 1 data, 2 empty.
     */
    int searchState = 0;
    /**
     * Current search text, written by the text watcher, the editor action and hot-term taps, and
     * read by every search call.
     */
    String keyword = "";
    private View defaultView;
    private View dataView;
    private View emptyView;
    private RecyclerView hotRecycler;
    private RecyclerView hotRecycler2;
    private RecyclerView historyRecycler;
    private RecyclerView dataRecycler;
    private RecyclerView mateRecycler;
    private BusinessLabelSearchHotAdapter hotAdapter;
    private BusinessLabelSearchHistoryAdapter historyAdapter;
    private BusinessLabelSearchDataAdapter dataAdapter;
    private BusinessLabelSearchMateAdapter mateAdapter;
    private SmartRefreshLayout refreshLayout;
    private DrawerLayout drawerLayout;
    private LinearLayout searchLayout;
    private LinearLayout searchResultLayout;
    private LinearLayout historyLayout;

    @Override
    public void initData(Bundle savedInstanceState) {


        // The cast requires the host to be BusinessLabelTempActivity; any other host throws
        // ClassCastException here.
        BusinessLabelTempActivity activity = (BusinessLabelTempActivity) context;
        searchEditText = activity.getSearchEditText();

        // Ten strings, the literal with 0 to 9 appended; the same list instance backs both the
        // results adapter and the match adapter.
        List dataList = new ArrayList();
        for (int i = 0; i < 10; i++) {
            dataList.add("数据" + i);
        }
        List list = null;
        // Without a presenter both lists stay null and the hot and history adapters get null data;
        // with one, both get the result of getHotData.
        if (presenter != null) {
            list = presenter.getHotData();
        }
        List list2 = null;
        if (presenter != null) {
            list2 = presenter.getHotData();
        }
        // One hot adapter serves two recyclers, the one in the default panel and the one in the
        // empty panel, so both show the same terms and share one click listener.
        hotAdapter = new BusinessLabelSearchHotAdapter(list);
        hotRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotRecycler.setAdapter(hotAdapter);
        hotRecycler2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotRecycler2.setAdapter(hotAdapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new BusinessLabelSearchHistoryAdapter(list2);
        historyRecycler.setAdapter(historyAdapter);


        dataRecycler.setLayoutManager(new LinearLayoutManager(context));
        dataAdapter = new BusinessLabelSearchDataAdapter(dataList);
        dataRecycler.setAdapter(dataAdapter);

        mateAdapter = new BusinessLabelSearchMateAdapter(dataList);
        mateRecycler.setLayoutManager(new LinearLayoutManager(context));
        mateRecycler.setAdapter(mateAdapter);
        // Must come after the adapters are built, because it sets listeners on hotAdapter and
        // historyAdapter.
        bindListeners();
    }

    @Override
    protected void initView() {
        hotRecycler = binding.defaultBinding.hotDefaultRecyclerView;
        historyRecycler = binding.defaultBinding.historyDefaultRecyclerView;
        mateRecycler = binding.defaultBinding.mateRecyclerView;
        searchResultLayout = binding.defaultBinding.llMate;
        historyLayout = binding.defaultBinding.llEmpty;
        dataRecycler = binding.dataBinding.dataRecyclerView;
        refreshLayout = binding.dataBinding.refreshLayout;
        drawerLayout = binding.drawerLayout;
        searchLayout = binding.dataBinding.llFilter;
        // The three panel roots are found through getView(), so the fragment's view must already
        // exist here; updateStateView toggles them.
        defaultView = getView().findViewById(R.id.iDefault);
        dataView = getView().findViewById(R.id.iData);
        emptyView = getView().findViewById(R.id.iEmpty);
        hotRecycler2 = binding.emptyBinding.hotDataRecyclerView;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showListState(boolean isRefresh, List list) {
        // A refresh clears the no-more-data flag, closes the header after 1000 ms and replaces the
        // rows; a load-more closes the footer and appends. In both cases an empty page marks that
        // no more data remains.
        if (isRefresh) {
            refreshLayout.resetNoMoreData();
            // list must not be null, since isEmpty is called on it.
            refreshLayout.finishRefresh(1000, true, list.isEmpty());
            dataAdapter.setList(list);
        } else {
            refreshLayout.finishLoadMore(1000, true, list.isEmpty());
            dataAdapter.addData(list);
        }
        // Any result shows the data view (1), none the empty view (2); searchState is updated
        // before the redraw.
        final int newState = dataAdapter.getData().isEmpty() ? 2 : 1;
        // The panels are redrawn only on a change: a load-more that adds nothing to ten held rows
        // keeps state 1 and leaves the view alone, while a refresh that returns nothing moves to
        // state 2.
        if (newState != searchState) {
            searchState = newState;
            updateStateView();
        }
    }

    // 0: default view, 1: data view, otherwise: empty view
    private void updateStateView() {
        if (searchState == 0) {
            defaultView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else if (searchState == 1) {
            defaultView.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            defaultView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected FragmentBusinessLabelSearchBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelSearchComponent businessLabelSearchComponent = DaggerBusinessLabelSearchComponent.builder().
                appComponent(appComponent).
                view(this).
                build();
        businessLabelSearchComponent.inject(this);
    }

    public static BusinessLabelSearchFragment newInstance() {
        return new BusinessLabelSearchFragment();
    }

    private void bindListeners() {

        searchEditText.setOnFocusChangeListener((v, hasFocus) -> this.onFocusChanged(v, hasFocus));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including setText from a hot-term tap, so keyword always
            // mirrors the field. Text containing the literal shows the match list; any other text
            // shows the history layout.
            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                if (keyword.contains("测试")) {
                    searchResultLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                } else {
                    searchResultLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> this.onEditorAction(v, actionId, event));

        // Pull-down asks for a fresh first page (true) and pull-up for the next page (false); both
        // use the stored keyword.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.search(false, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.search(true, keyword);
            }
        });

        hotAdapter.setListener(new ItemClickListener() {

            @Override
            public void onCustomItemClick(Object item) {
                // Hot items are cast to String; the tapped term becomes the keyword and the field
                // text, then a fresh search runs.
                String keyword = (String) item;
                applySearchKeyword(keyword);
            }

            public void applySearchKeyword(String keyword) {
                // The field is assigned before setText, and the text watcher then writes the same
                // value again.
                BusinessLabelSearchFragment.this.keyword = keyword;
                searchEditText.setText(keyword);
                performSearch();
            }
        });

        historyAdapter.setListener(new ItemClickListener() {
            public void onHistoryItemClick(int oparate, int position, String item) {
            }

            // Forwards to onHistoryItemClick, whose body is empty, so a history tap changes
            // nothing.
            @Override
            public void onCustomItemClick(int oparate, int position, Object item) {
                onHistoryItemClick(oparate, position, (String) item);
            }
        });
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // Gaining focus switches to the data panel unless it is already showing, then picks the
        // match list or history with the same literal test as the text watcher; losing focus
        // changes nothing.
        if (hasFocus && searchState != 1) {
            searchState = 1;
            updateStateView();
            if (keyword.contains("测试")) {
                searchResultLayout.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
            } else {
                searchResultLayout.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME search, done and send actions all count, as does a hardware Enter key-down; event
        // can be null for IME actions, hence the null check.
        if (
            actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

            // Reads the field directly, so the search uses the text on screen at that moment.
            keyword = searchEditText.getText().toString();
            performSearch();
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }

    private void performSearch() {
        // The keyboard is hidden before the request, and the search always asks for a fresh page,
        // which resets paging in showListState.
        KeyboardUtils.hideSoftInput(searchEditText);
        presenter.search(true, keyword);
    }
}
