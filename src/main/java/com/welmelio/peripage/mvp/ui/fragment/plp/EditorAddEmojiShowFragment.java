/*
 * Shows a two-pane emoji picker: a left list of emoji groups and a right five-column grid with the
 * selected group's items. Group data is requested from the presenter in initData, and showFileList
 * receives the list and prepends a group of recently picked emojis kept in preferences. The
 * content bean received with the "action_get_add_emoji" event is shared state. Tapping an item
 * writes the group, position and icon uri into that bean, loads the bitmap, then posts
 * "action_set_emoji_content". Later arrivals of the same event re-sync the highlighted group and
 * the check marks with the bean.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddEmojiShowBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiShowPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.EmojiShowLeftRecAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.EmojiShowRightRecAdapter;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.GetBitmapCallback;

import app.di.EditorAddEmojiShowComponentImpl;

import com.jess.arms.di.component.AppComponent;

import contract.EditorAddEmojiShowView;

public class EditorAddEmojiShowFragment extends BaseBindingFragment<EditorAddEmojiShowPresenter, FragmentEditorAddEmojiShowBinding> implements EditorAddEmojiShowView {

    private RecyclerView leftRecyclerView, rightRecyclerView;
    private EmojiShowLeftRecAdapter leftAdapter;
    private EmojiShowRightRecAdapter rightAdapter;
    private EditorContentBean contentBean;
    private List<EditorAddEmojiShowBean> groupList;
    /**
     * Recently picked emojis, persisted under the preferences key and installed as the items of
     * group 0. After each assignment, group 0's items and this list are the same object.
     */
    private List<EditorAddEmojiShowBean.ItemsBean> selectedEmojiList = new ArrayList<>();
    /**
     * Index into groupList, which carries a synthetic recent group at index 0, so the default 1 is
     * the first loaded group. Example: loaded groups A and B become [recent, A, B], and A starts
     * highlighted.
     */
    private int selectedGroup = 1; // 最后一次选取的种类
    /**
     * Position within the selected group of the last item tapped in this fragment, or -1 before
     * any tap.
     */
    private int selectedEmojiId = -1; // 最后一次选取的emoji

    /**
     * Set in onCreate by casting the host activity, so the host must be a PlpEditorActivity;
     * getPresenter relies on it.
     */
    private PlpEditorActivity editorActivity;

    public static EditorAddEmojiShowFragment newInstance() {
        EditorAddEmojiShowFragment fragment = new EditorAddEmojiShowFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        EditorAddEmojiShowComponentImpl
                .builder()
                .setComponent(appComponent)
                .setEditorAddEmojiShowView(this)
                .build()
                .inject(this);

    }

    @Override
    protected FragmentEditorAddEmojiShowBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorAddEmojiShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Needs initView to have bound both recycler views first; both adapters start empty until
        // showFileList supplies data.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        leftRecyclerView.setLayoutManager(manager); // 左侧类型布局
        leftAdapter = new EmojiShowLeftRecAdapter(null);
        leftRecyclerView.setAdapter(leftAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rightRecyclerView.setLayoutManager(gridLayoutManager); // 右侧类型布局
        rightAdapter = new EmojiShowRightRecAdapter(null);
        rightRecyclerView.setAdapter(rightAdapter);

        // 左侧适配
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the group that is already selected is ignored. Otherwise the type flag
                // moves from the old group to the new one and the left list redraws. The right
                // grid is then replaced with the new group's items and scrolled to the top.
                if (selectedGroup != position) {

                    rightRecyclerView.smoothScrollToPosition(0);

                    groupList.get(selectedGroup).setType(false);
                    groupList.get(position).setType(true);

                    leftAdapter.notifyDataSetChanged();

                    selectedGroup = position; //重新选取
                    rightAdapter.setList(groupList.get(position).getItems());
                    rightAdapter.notifyDataSetChanged();

                }

            }
        });

        // 右侧适配
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Requires contentBean, which arrives only through the "action_get_add_emoji"
                // event. The stored id is the tap position within the current group, not the
                // item's own id.
                contentBean.setEmojiContentState(true); // 是一个emoji
                contentBean.setEmojiType(selectedGroup); // 表情种类
                contentBean.setEmojiID(position);//id
                contentBean.setEmojiURI(groupList.get(selectedGroup).getItems().get(position).getIcon_uri()); //资源地址

                // Clears the check mark on every item of every group, the recent group included,
                // so only the tapped item ends up checked.
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).getItems() != null) {
                        for (int s = 0; s < groupList.get(i).getItems().size(); s++) {
                            groupList.get(i).getItems().get(s).setCheck(false);
                        }
                    }
                }

                if (selectedEmojiId != -1 && selectedEmojiId != position) {
                    groupList.get(selectedGroup).getItems().get(position).setCheck(true); // 选择当前
                } else {
                    groupList.get(selectedGroup).getItems().get(position).setCheck(true); // 选择一次后需要这次
                }

                //更新列表
                EditorAddEmojiShowBean.ItemsBean itemBean = groupList.get(selectedGroup).getItems().get(position); // 选择当前的这一个

                // Adds the tapped item to the recent list unless an entry with the same id is
                // already there, so repeats keep their first position and new picks go at the end.
                // Example: with ids [4, 9], tapping id 9 leaves the list unchanged, and tapping id
                // 2 gives [4, 9, 2].
                if (selectedEmojiList != null){
                    boolean haveCurrent = false; // 是否含有列表中
                    for (int k = 0; k < selectedEmojiList.size(); k++){
                        if (selectedEmojiList.get(k).getId() == itemBean.getId()){
                            haveCurrent = true;
                        }
                    }
                    if (!haveCurrent){
                        selectedEmojiList.add(itemBean);
                    }
                }else {

                    selectedEmojiList = new ArrayList<>();
                    selectedEmojiList.add(itemBean);

                }

                // Group 0 is pointed at the updated list and the list is saved, so the recent
                // group survives a reload.
                groupList.get(0).setItems(selectedEmojiList);
                PreferencesUtils.putObject("PREFERENCES_EDITOR_EMOJI_ID_LIST",selectedEmojiList);

                // The bitmap arrives through a callback, and only then is it set on the bean and
                // "action_set_emoji_content" posted; any exception in that step is caught and
                // printed.
                ImageLoader2.loadBitMap(context, groupList.get(selectedGroup).getItems().get(position).getIcon_uri(), new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        //设置bitmap
                        try {
                            contentBean.setEmojiBitmap(bitmap);
                            EventBus.getDefault().post(new MessageEvent("action_set_emoji_content", contentBean));
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }
                });

                // Recorded after the load has started, so the event handler can tell this tap
                // apart from the bean's earlier id.
                selectedEmojiId = position; // 重新设置
                rightAdapter.notifyDataSetChanged();

            }
        });

        // 获取列表数据
        presenter.getPlpEditorEmoticon();

    }

    @Override
    protected void initView() {
        leftRecyclerView = binding.recLeft;
        rightRecyclerView = binding.recRight;
    }

    @Override
    protected void initData() {

    }


    @Override
    public CommonPresenter getPresenter() {
        // Delegates to the host activity's common presenter rather than to this fragment's
        // injected one.
        return editorActivity.getCommonPresenter();
    }

    @Override
    public void showFileList(List list) {

        // A null list leaves the left adapter empty and skips filling the right grid.
        groupList = list;

        if (groupList != null) {
            // Inserts a synthetic group at index 0 with an empty title and a fixed icon value. Its
            // items are filled below with the recent list, and every loaded group moves up one
            // index.
            EditorAddEmojiShowBean bean = new EditorAddEmojiShowBean();
            bean.setTitle("");
            bean.setIcon_uri("-1");
            groupList.add(0, bean);
            groupList.get(selectedGroup).setType(true);
        }

        leftAdapter.setList(groupList);

        // Fills the right grid with the selected group, by default the first loaded one.
        if (groupList != null && groupList.size() > selectedGroup) {
            rightAdapter.setList(groupList.get(selectedGroup).getItems());
        }

        // Reads the recent list back from preferences; it may be null when nothing was saved, and
        // then group 0 gets no items.
        selectedEmojiList = (List<EditorAddEmojiShowBean.ItemsBean>) PreferencesUtils.getObject(context, "PREFERENCES_EDITOR_EMOJI_ID_LIST");

        if (groupList != null && groupList.size() > 0) {
            groupList.get(0).setItems(selectedEmojiList);
        }

        // Clears each stored check flag and writes the list back, so a reopened panel starts with
        // no recent item checked.
        if (selectedEmojiList != null) {
            for (int i = 0; i < selectedEmojiList.size(); i++) {
                selectedEmojiList.get(i).setCheck(false);//全不选
            }
            PreferencesUtils.putObject("PREFERENCES_EDITOR_EMOJI_ID_LIST", selectedEmojiList);
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorActivity = (PlpEditorActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the click listeners, whose anonymous classes hold references to this fragment,
        // once its views are gone.
        leftAdapter.setOnItemClickListener(null);
        rightAdapter.setOnItemClickListener(null);
    }

    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGetTextWithTag(MessageEvent event) {
        switch (event.getTagId()) {
            case "action_get_add_emoji":

                if (event.getMessage() instanceof EditorContentBean) {

                    contentBean = (EditorContentBean) event.getMessage();
                    // Until showFileList has run, only the bean is kept; the group and check-mark
                    // sync waits for a later event once data exists.
                    if (groupList != null) {
                        groupList.get(selectedGroup).setType(false);
                        // Moves the highlight to the group recorded in the bean, which indexes the
                        // same list, with the recent group at 0.
                        selectedGroup = contentBean.getEmojiType(); // 当前大类位置
                        groupList.get(selectedGroup).setType(true);
                        leftAdapter.notifyDataSetChanged();

                        for (int i = 0; i < groupList.size(); i++) {
                            if (groupList.get(i).getItems() != null) {
                                for (int s = 0; s < groupList.get(i).getItems().size(); s++) {
                                    groupList.get(i).getItems().get(s).setCheck(false);
                                }
                            }
                        }

                        // Checks the bean's item when nothing was tapped here yet or when the bean
                        // names the same position. Otherwise it also unchecks the previous tap if
                        // that index fits this group. Example: last tap 3 and bean id 5 in a group
                        // of 8 unchecks index 3 and checks index 5. A bean id of -1 leaves nothing
                        // checked.
                        if (selectedEmojiId == -1 || (selectedEmojiId == contentBean.getEmojiID())) {
                            if (contentBean.getEmojiID() != -1) {
                                groupList.get(selectedGroup).getItems().get(contentBean.getEmojiID()).setCheck(true);
                            }
                        } else {
                            if (selectedEmojiId < groupList.get(selectedGroup).getItems().size()) {
                                groupList.get(selectedGroup).getItems().get(selectedEmojiId).setCheck(false);//前面得
                            }
                            if (contentBean.getEmojiID() != -1) {
                                groupList.get(selectedGroup).getItems().get(contentBean.getEmojiID()).setCheck(true);//这次得
                            }
                        }

                        // Reloads the recent list from preferences, replacing both the field and
                        // group 0's items, then shows the chosen group in the right grid.
                        selectedEmojiList = (List<EditorAddEmojiShowBean.ItemsBean>) PreferencesUtils.getObject(context, "PREFERENCES_EDITOR_EMOJI_ID_LIST");
                        groupList.get(0).setItems(selectedEmojiList);
                        rightAdapter.setList(groupList.get(selectedGroup).getItems());
                        rightAdapter.notifyDataSetChanged();
                    }
                }

                break;
        }
    }

}
