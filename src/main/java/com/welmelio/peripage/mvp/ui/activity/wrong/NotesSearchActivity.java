/*
 * A search screen for note drafts: the component built in setupActivityComponent injects the list
 * adapter and registers this activity as the presenter's view. initView caches the search box and
 * list from the binding, and initData(Bundle) configures them. The keyboard search action passes
 * non-empty text to presenter.doSearch, and clearing the box resets the presenter's content.
 * Tapping a result opens a confirmation dialog and, if confirmed, shows loading and opens
 * EditNoteActivity for that draft. Each onResume clears the query, reopens the keyboard and
 * dismisses loading, so every return to this screen starts a fresh search.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityNotesSearchBinding;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.presenter.wrong.NotesSearchPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;

import app.di.NotesSearchComponentImpl;

import callback.ItemClickListener;

import click.ClickUtils;

import contract.NotesSearchView;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NotesSearchActivity extends BaseBindingActivity<NotesSearchPresenter, ActivityNotesSearchBinding> implements NotesSearchView {

    /**
     * Filled by inject in setupActivityComponent, and initRecyclerView dereferences it, so
     * injection has to happen before that call.
     */
    @Inject
    NotesSearchAdapter adapter;

    private RecyclerView recyclerView;
    private CustomSearchEditView searchEditView;
    List<DraftDataEntity> drafts;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Inflated without a parent and handed to the adapter, which displays it in place of rows
        // when it has nothing to show.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new NotesSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                // The fast-click guard is keyed by view id, so a quick second tap on the same row
                // returns here instead of opening a second dialog.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                DialogUtils.getInstance().show(NotesSearchActivity.this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean flag) {
                        // A false flag means the dialog was declined, and the screen is left
                        // unchanged.
                        if (flag) {
                            // This loading dialog stays up until onResume calls hideLoading after
                            // the editor returns.
                            showLoading();
                            // drafts is the list the component injects and the adapter shows,
                            // so the adapter's position indexes it.
                            DraftDataEntity draft = drafts.get(position);
                            EditNoteActivity.start(NotesSearchActivity.this, draft, "", "");
                        }
                    }
                });
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotesSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNotesSearchBinding createViewBinding() {
        return ActivityNotesSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        searchEditView = binding.search;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        findViewById(R.id.rootActionbar).setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View view){
        if(ClickUtils.isFastClick(view)){
            return;
        }
        int vId = view.getId();
        if (vId == R.id.close) {
            finish();
        } else if (vId == R.id.rootActionbar) {
            // A tap anywhere on the title bar dismisses the soft keyboard without clearing the
            // query.
            CommonUtil.getInstance().hideSoftKeyboard(getActivity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The anonymous listeners hold a reference to this activity, so they are detached when
            // it is destroyed.
            adapter.setOnItemChildClickListener(null);
        }
        if (searchEditView != null) {
            searchEditView.setOnClearClickListener(null);
            searchEditView.setOnKeySearchListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter content and the visible text are cleared together, so the list and the box
        // stay in step.
        presenter.clearSearchContent();
        searchEditView.setText("");
        showKeyboardDelayed();
        hideLoading();
    }

    private void showKeyboardDelayed() {
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the
        // callback to the main thread before focus and input-method calls are made there.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //show keyboard
                        View editText = searchEditView.getEditView();
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // A flags value of 0 asks for the keyboard with no extra show options.
                        imm.showSoftInput(editText, 0);
                    }
                });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The builder receives both the app component and this view before build, and inject then
        // fills the @Inject fields such as adapter.
        NotesSearchComponentImpl.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // The title bar is padded below the status bar, and the status bar icons are drawn dark.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        searchEditView.setHint(getResources().getString(R.string.material_Search));
        // Makes the keyboard show a search action instead of enter.
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditView.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
        searchEditView.setOnClearClickListener(new CustomSearchEditView.OnClearClickListener() {
            @Override
            public void onClearClick() {
                presenter.clearSearchContent();
                // Clearing can leave the box without focus, so the delayed keyboard routine runs
                // again.
                showKeyboardDelayed();
            }
        });
        searchEditView.setOnKeySearchListener(new CustomSearchEditView.OnKeySearchListener() {
            @Override
            public void onKeySearch() {
                String keySearchString = searchEditView.getText();
                // A null or empty query is treated as no query and sends no request, so an empty
                // box never reaches doSearch.
                if (!TextUtils.isEmpty(keySearchString)) {
                    presenter.doSearch(keySearchString);
                }
            }
        });
        // Runs last, after the listeners are set, and needs adapter to be injected already.
        initRecyclerView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onSearchEmpty() {
    }

    @Override
    public NotesSearchActivity getActivity() {
        return this;
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's loading dialog, passing false.
        showLoading2(false);
    }

}
