/*
 * Lets the user pick a border frame from a two-column grid, tracking the choice by id in
 * selectedFrameId and by position in selectedIndex. showList prepends a blank frame at index 0 and
 * marks the entry at selectedIndex. On a tap, the frame's left, middle and right images are loaded
 * one after another through nested ImageLoader2 callbacks and stored as bitmaps on the bean. Only
 * after all three succeed is the bean posted under "action_get_setting_frame", and the loading
 * dialog is dismissed on completion or on any failure. The subscriber on that tag syncs the
 * selection flags and ids when a frame is chosen elsewhere.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FrameMaterialRecAdapter;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.GetBitmapCallback;

import com.jess.arms.di.component.AppComponent;

import contract.CommonListView;

import app.di.DaggerEditorComponent;

public class EditorFragment extends BaseBindingFragment<EditorPresenter, FragmentEditorBinding> implements CommonListView {
    @Override
    protected FragmentEditorBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorBinding.inflate(getLayoutInflater());
    }
    private RecyclerView recyclerView;
    /**
     * Raw list of EditorFrameBean. After showList, index 0 holds the inserted blank frame.
     */
    private List frameList = new ArrayList();
    private FrameMaterialRecAdapter frameAdapter;
    /**
     * Position in frameList of the selected frame. A tap sets it to the old selection's index so
     * that flag can be cleared, and setting events set it to the matched entry.
     */
    private int selectedIndex = 0;
    private int selectedFrameId = 0;// 边框id
    private int cachedFrameId = 0;// 缓存已选择的id
    private PlpEditorActivity activity;

    public static EditorFragment newInstance() {
        EditorFragment fragment = new EditorFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        frameAdapter = new FrameMaterialRecAdapter(null);
        recyclerView.setAdapter(frameAdapter);
        // The presenter replies through showList.
        presenter.getLabelRim();
        frameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Locates the previous selection by id and records its index. If no entry carries
                // selectedFrameId, the tap is ignored.
                EditorFrameBean bean = null;
                for (int i = 0; i < frameList.size(); i++) {
                    EditorFrameBean b = (EditorFrameBean) frameList.get(i);
                    if (b.getId() == selectedFrameId) {
                        selectedIndex = i;
                        bean = b;
                        break;
                    }
                }
                if (bean != null) {
                    EditorFrameBean faBean = (EditorFrameBean) frameList.get(position);
                    // Tapping the frame that is already selected does nothing.
                    if (selectedFrameId != faBean.getId()) {
                        showLoading();
                        ((EditorFrameBean) frameList.get(selectedIndex)).setSelect(false);
                        ((EditorFrameBean) frameList.get(position)).setSelect(true);
                        // Flags change before any image has loaded, so the grid shows the new
                        // choice even if a load later fails.
                        frameAdapter.notifyDataSetChanged();
                        try {
                            // 依次加载左、中、右边框图片
                            ImageLoader2.loadBitMap(context, ((EditorFrameBean) frameList.get(position)).getLeft_img_uri(), new GetBitmapCallback() {
                                @Override
                                public void onGetBitmap(Bitmap bitmap) {
                                    try {
                                        ((EditorFrameBean) frameList.get(position)).setBitmap_left_img_uri(bitmap);
                                        // Each load starts only inside the previous success
                                        // callback, so the bitmaps arrive in order. A failure at
                                        // any stage ends the chain and closes the dialog without
                                        // posting the frame.
                                        ImageLoader2.loadBitMap(context, ((EditorFrameBean) frameList.get(position)).getMiddle_img_uri(), new GetBitmapCallback() {
                                            @Override
                                            public void onGetBitmap(Bitmap bitmap) {
                                                try {
                                                    ((EditorFrameBean) frameList.get(position)).setBitmap_middle_img_uri(bitmap);
                                                    ImageLoader2.loadBitMap(context, ((EditorFrameBean) frameList.get(position)).getRight_img_uri(), new GetBitmapCallback() {
                                                        @Override
                                                        public void onGetBitmap(Bitmap bitmap) {
                                                            try {
                                                                ((EditorFrameBean) frameList.get(position)).setBitmap_right_img_uri(bitmap);
                                                                // Posts the list's bean, which now carries all three
                                                                // bitmaps.
                                                                EventBus.getDefault().post(new MessageEvent("action_get_setting_frame", frameList.get(position)));
                                                                hideLoading();
                                                            } catch (Exception e) {
                                                                hideLoading();
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onGetBitmapError() {
                                                            hideLoading();
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    hideLoading();
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onGetBitmapError() {
                                                hideLoading();
                                            }
                                        });
                                    } catch (Exception e) {
                                        hideLoading();
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onGetBitmapError() {
                                    hideLoading();
                                }
                            });
                            // This runs right after the first load is started, not once the images
                            // have arrived, so selectedFrameId follows the tap even if a later
                            // load fails.
                            selectedFrameId = faBean.getId();
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.tvFrameFinish.setOnClickListener(this::onViewClick);
    }

    @Override
    public CommonPresenter getPresenter() {
        return activity.getCommonPresenter();
    }

    @Override
    public void showList(List list) {
        // A null list is treated as empty, so the blank frame still appears.
        if (list == null) {
            list = new ArrayList();
        }
        // 插入默认的空边框
        EditorFrameBean bean = new EditorFrameBean();
        bean.setThumb_uri("http://assets.example/resource/file/2.png");
        bean.setLeft_img_uri("http://assets.example/resource/file/2.png");
        bean.setMiddle_img_uri("http://assets.example/resource/file/2.png");
        bean.setRight_img_uri("http://assets.example/resource/file/2.png");
        bean.setLeft_width(0);
        bean.setRight_width(0);
        bean.setMiddle_width(0);
        bean.setBottom_margin(0);
        bean.setTop_margin(0);
        // Prepending shifts the presenter's entries up by one. Example: ids [4,6] become
        // [blank,4,6].
        list.add(0, bean);
        ((EditorFrameBean) list.get(selectedIndex)).setSelect(true);
        frameList = list;
        // addData appends to whatever the adapter already holds, sharing these bean instances so
        // flag changes show after a notify.
        frameAdapter.addData(list);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_frame_finish:
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_FRAME_FINISH"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PlpEditorActivity for this cast to succeed.
        activity = (PlpEditorActivity) getActivity();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * Delivered on the main thread, so the adapter is notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGetTextWithTag(MessageEvent messageEvent) {
        String tag = messageEvent.getTagId();
        switch (tag) {
            case "action_get_setting_frame":
                Object obj = messageEvent.getMessage();
                if (obj instanceof EditorFrameBean) {
                    EditorFrameBean bean = (EditorFrameBean) obj;
                    if (frameList != null) {
                        int frameId = bean.getId();
                        // An id of 0 selects the blank frame at index 0, clears all others and
                        // resets both ids to 0, leaving selectedIndex unchanged.
                        if (frameId == 0) {
                            for (int i = 0; i < frameList.size(); i++) {
                                EditorFrameBean frameBean = (EditorFrameBean) frameList.get(i);
                                if (i == 0) {
                                    cachedFrameId = frameId;
                                    selectedFrameId = frameId;
                                    frameBean.setSelect(true);
                                } else {
                                    frameBean.setSelect(false);
                                }
                            }
                            frameAdapter.notifyDataSetChanged();
                        } else {
                            // A nonzero id selects the matching entries and records their index
                            // and id. Example: id 6 in [blank,4,6] gives selectedIndex 2. If
                            // nothing matches, all flags are cleared and the stored ids keep their
                            // old values.
                            for (int i = 0; i < frameList.size(); i++) {
                                EditorFrameBean temp = (EditorFrameBean) frameList.get(i);
                                if (temp.getId() == bean.getId()) {
                                    selectedIndex = i;
                                    selectedFrameId = temp.getId();
                                    cachedFrameId = temp.getId();
                                    temp.setSelect(true);
                                } else {
                                    temp.setSelect(false);
                                }
                            }
                            frameAdapter.notifyDataSetChanged();
                        }
                    }

                }

                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component that injects this fragment's presenter.
        DaggerEditorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
