/*
 * Shows one page of editing tools as a fixed four-column grid and turns a tap on a tool into an
 * analytics report and an EventBus message. newInstance stores the page index in the arguments,
 * and initData passes it to the presenter to get that page's tool list. On a tap, the tool's opera
 * code picks a function tag for the report. The code is then posted as MessageEvent 10223 whether
 * or not a tag was found.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentImageFreePieceMenuChildBinding;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuChildEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuChildPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageFreePieceMenuChildAdapter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.di.ImageFreePieceMenuChildComponent;

import callback.ItemClickListener;

import contract.PrintResultView;

import com.jess.arms.di.component.AppComponent;

public class ImageFreePieceMenuChildFragment extends BaseBindingFragment<ImageFreePieceMenuChildPresenter, FragmentImageFreePieceMenuChildBinding> implements PrintResultView, ItemClickListener<ImageFreePieceMenuChildEntity> {
    private RecyclerView recyclerView;
    /**
     * Page index read back from the arguments in initData.
     */
    private int position;
    private ImageFreePieceMenuChildAdapter menuAdapter;

    public ImageFreePieceMenuChildFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given menu page.
     *
     * @param position position.
     * @return A new instance of fragment ImageFreePieceMenuChildFragment.
     */
    public static ImageFreePieceMenuChildFragment newInstance(int position) {
        ImageFreePieceMenuChildFragment fragment = new ImageFreePieceMenuChildFragment();
        // Stored under the key "position", which initData reads back with a default of 0 when the
        // key is absent.
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses recyclerView, so initView must have bound it first. The layout manager turns off
     * vertical scrolling, so the grid does not scroll by itself. The adapter starts empty and is
     * then filled with the presenter's list for this page. The arguments must exist, as
     * newInstance sets them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        int spanCount = 4; // 4 columns
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new ImageFreePieceMenuChildAdapter(null);
        menuAdapter.setListener(this);
        recyclerView.setAdapter(menuAdapter);

        position = getArguments().getInt("position", 0);
        List<ImageFreePieceMenuChildEntity> entities = presenter.getMenuList(context, position);
        menuAdapter.setList(entities);
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected FragmentImageFreePieceMenuChildBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentImageFreePieceMenuChildBinding.inflate(getLayoutInflater());
    }

    /**
     * An if-else chain maps the opera code to a fixed function tag, and codes without a branch
     * leave funTag empty. For example, opera 7 has no branch, so nothing is reported but 10223 is
     * still posted with 7.
     */
    @Override
    public void onCustomItemClick(ImageFreePieceMenuChildEntity entity) {
        int opera = entity.getOpera();
        String funTag = "";
        if (entity.getOpera() == 0) {
            funTag = "文本";
        } else if (entity.getOpera() == 15) {
            funTag = "一维码";
        } else if (entity.getOpera() == 16) {
            funTag = "二维码";
        } else if (entity.getOpera() == 8) {
            funTag = "图标";
        } else if (entity.getOpera() == 9) {
            funTag = "边框";
        } else if (entity.getOpera() == 17) {
            funTag = "模板";
        } else if (entity.getOpera() == 5) {
            funTag = "时间";
        } else if (entity.getOpera() == 10) {
            funTag = "图片";
        } else if (entity.getOpera() == 3) {
            funTag = "线条";
        } else if (entity.getOpera() == 4) {
            funTag = "形状";
        } else if (entity.getOpera() == 2) {
            funTag = "表格";
        } else if (entity.getOpera() == 11) {
            funTag = "扫一扫";
        } else if (entity.getOpera() == 12) {
            funTag = "图片识别";
            // Only the code 12 branch has a side effect: it resets the saved scan callback text to
            // an empty string before the report.
            PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        }else if(entity.getOpera() == 14) {
            funTag = "EXCEL";
        }else if(entity.getOpera() == 13) {
            funTag = "语音识别";
        }

        // The report carries the tag under the key "function" and is sent only for mapped codes.
        if (!funTag.isEmpty()) {
            Map<String,String> map = new HashMap<>();
            map.put("function",funTag);
            EventReporter.getInstance().reportEvent("标签编辑_功能",map);
        }

        // Posted on every tap, carrying the raw opera code as the message.
        EventBus.getDefault().post(new MessageEvent(10223, opera));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Builds the component with this fragment as the PrintResultView and injects this fragment's
     * dependencies.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ImageFreePieceMenuChildComponent.newBuilder().appComponent(appComponent).printResultView(this).build().inject(this);
    }
}
