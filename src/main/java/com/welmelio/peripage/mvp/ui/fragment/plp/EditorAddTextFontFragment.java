/*
 * Provides the font picker for a text element. On start it asks the presenter for fonts, and
 * showList stores the list with a default entry inserted at index 0. When the text element arrives
 * via "action_get_add_text", the entry whose id matches the element's font id is marked, and the
 * confirm dialog is shown. Tapping a different entry writes its font URL and id into the element.
 * Index 0 is posted at once as "action_set_text_content"; other entries go through the dialog,
 * which posts immediately if the font file exists locally and otherwise downloads it first.
 * selectedIndex and each bean's select flag are moved together.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddTextFontBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextFontPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextFontRecAdapter;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;

import app.di.DaggerEditorAddTextFontComponent;

import log.Logger;

import app.task.DownloadTask;

import callback.DownloadCallback;

import callback.ItemClickListener;

import contract.EditorAddTextFontView;

public class EditorAddTextFontFragment extends BaseBindingFragment<EditorAddTextFontPresenter, FragmentEditorAddTextFontBinding> implements EditorAddTextFontView {

    private EditorContentBean content;
    private PlpEditorActivity editorActivity;
    private RecyclerView recyclerView;
    private TextFontRecAdapter fontAdapter;
    private List fontList;
    /**
     * This indexes fontList; after showList runs, index 0 is the default-font entry.
     */
    private int selectedIndex = 0; //选中索引

    public static EditorAddTextFontFragment newInstance() {
        EditorAddTextFontFragment fragment = new EditorAddTextFontFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initData(Bundle state) {
        // Fonts are laid out in a two-column grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts empty and is filled by showList.
        fontAdapter = new TextFontRecAdapter(null);
        recyclerView.setAdapter(fontAdapter);
        fontAdapter.onAttachedToRecyclerView(recyclerView);
        fontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // A tap is ignored when no list is loaded, when selectedIndex is out of range, or
                // when the tapped entry is already selected.
                if (fontList != null && fontList.size() > selectedIndex && selectedIndex != i){
                    // For the entry at index 0 the stored URL is the default marker string.
                    content.setTextFontURL(((EditorTextFontBean)fontList.get(i)).getFile_ttf());
                    content.setTextFontID(((EditorTextFontBean)fontList.get(i)).getId());
                    fontAdapter.setSelectedPosition(i);
                    // The default entry needs no file, so it is applied without a dialog.
                    if (i == 0){
                        EventBus.getDefault()
                                .post(new MessageEvent("action_set_text_content", content));
                    }else{
                        // The selection marks below are updated right away, whatever the user
                        // answers in the dialog.
                        checkAndSelectFont();
                    }
                    ((EditorTextFontBean)fontList.get(selectedIndex)).setSelect(false);
                    ((EditorTextFontBean)fontList.get(i)).setSelect(true);
                    fontAdapter.notifyDataSetChanged();
                    // selectedIndex must change only after the old entry has been unmarked,
                    // because the unmark step reads the old index.
                    selectedIndex = i;
                }
            }
        });
        // This requests the font list from the presenter; showList is the method of this view that
        // stores and displays a list.
        presenter.getPlpTtf();
    }

    @Override
    protected FragmentEditorAddTextFontBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorAddTextFontBinding.inflate(getLayoutInflater());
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept so getPresenter can reach its shared presenter; this cast also
        // fails for any other host.
        editorActivity = (PlpEditorActivity)getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGetTextWithTag(MessageEvent event){
        String tagId = event.getTagId();
        switch (tagId) {
            case "action_get_add_text":
                Object object = event.getMessage();
                if(object instanceof EditorContentBean){
                    content = (EditorContentBean)object;
                    // The old mark is cleared first, so that only the newly matched entry ends up
                    // marked.
                    if (fontList != null && fontList.size() > 0){
                        ((EditorTextFontBean)fontList.get(selectedIndex)).setSelect(false);
                    }
                    int itemId = content.getTextFontID();
                    // If no id matches, the previous selectedIndex is kept. It is never -1, so the
                    // fallback below never triggers. This loop is skipped when fontList is null.
                    for (int i = 0; fontList != null && i < fontList.size(); i++ ){
                        if(((EditorTextFontBean)fontList.get(i)).getId() == itemId){
                            selectedIndex = i;
                            break;
                        }
                    }
                    selectedIndex = selectedIndex != -1 ? selectedIndex : 0;
                    if (fontList != null && fontList.size() > 0){
                        ((EditorTextFontBean)fontList.get(selectedIndex)).setSelect(true);
                    }
                    // After the list is refreshed, the download dialog is shown on every arrival
                    // of this event, including for the default entry.
                    fontAdapter.notifyDataSetChanged();
                    checkAndSelectFont();
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEditorAddTextFontComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //弹窗确认后使用字体，本地不存在时先下载
    private void checkAndSelectFont(){
        // The dialog reports true only when confirmed; any other answer does nothing.
        DialogUtils.getInstance().showDownloadDialog(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isOpenItem) {
                if (isOpenItem){ //下载

                    // An empty URL or the default marker means the default font, so nothing is
                    // applied or downloaded here.
                    if (TextUtils.isEmpty(content.getTextFontURL())
                            || "EDITOR_ADD_TEXT_FONT_DEFAULT".equals(content.getTextFontURL())){ //不需要下载，空字体
                        return;
                    }
                    String fontURL = content.getTextFontURL();
                    int fontID = content.getTextFontID();
                    // The local font file path is derived from the font id alone. If it exists,
                    // the element is posted without downloading.
                    File fontFile = FileUtil.getScanPlpFontFile(fontID);
                    if(fontFile.exists()){
                        EventBus.getDefault()
                                .post(new MessageEvent("action_set_text_content", content));
                    }else{
                        // The loading dialog stays up until onFailed or onSuccess hides it.
                        showLoading();
                        downloadTextFont(fontID, fontURL);
                    }

                }
            }
        });
    }

    //下载字体
    private void downloadTextFont(int fontID, String fontURL){
        // The task is given a type code of 11 and the font id, and is started with the URL further
        // down.
        DownloadTask task = new DownloadTask(11, fontID,
                new DownloadCallback(){
                    @Override
                    public void onFailed() {
                        // UI work is skipped once the activity is finishing or destroyed.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // On failure, the selection marks stay on the newly tapped entry while the
                        // element is not posted.
                        ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                        hideLoading();
                    }

                    @Override
                    public void onProgress(int progress) {
                        Logger.log("progress = " + progress);
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // Download progress is forwarded to the adapter so the list can show it.
                        fontAdapter.showDownloadProgress(progress);
                    }

                    @Override
                    public void onSuccess(File resultFiles) {
                        // The element already carries the new font URL and id, so after the
                        // selection is re-applied it is posted unchanged.
                        fontAdapter.setSelectedPosition(selectedIndex);
                        hideLoading();
                        EventBus.getDefault()
                                .post(new MessageEvent("action_set_text_content", content));
                    }
        });
        task.execute(fontURL);
    }


    @Override
    public CommonPresenter getPresenter() {
        // The presenter comes from the host activity, so this needs onCreate to have run first.
        return editorActivity.getCommonPresenter();
    }

    @Override
    public void showList(List dataList) {
        // fontList and dataList refer to the same list object, so the insert below also changes
        // fontList.
        fontList = dataList;

        // The default entry is added only when the list is longer than selectedIndex. For example,
        // 3 fonts with selectedIndex 0 become 4 entries, with the default at index 0 marked
        // selected. An empty list gets no default entry.
        if (fontList != null && fontList.size() > selectedIndex){//添加默认
            EditorTextFontBean bean = new EditorTextFontBean();
            bean.setImage("EDITOR_ADD_TEXT_FONT_DEFAULT");
            bean.setFile_ttf("EDITOR_ADD_TEXT_FONT_DEFAULT");
            dataList.add(0, bean);
            ((EditorTextFontBean)fontList.get(selectedIndex)).setSelect(true);
        }

        // The empty view is inflated and attached only once, because hasEmptyView guards it.
        if (fontList.size() == 0 && !fontAdapter.hasEmptyView()){
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
            fontAdapter.setEmptyView(emptyView);
        }
        fontAdapter.setList(fontList);

    }
}
