/*
 * Shows one page of label-editor menu items as a four-column grid that does not scroll vertically
 * by itself. The page index comes from the fragment arguments set by newInstance and is passed to
 * the presenter, whose list fills the adapter. The fragment is the adapter's item listener. Each
 * tap is logged with an analytics label chosen by the item's opera code and is then posted as
 * EventBus event 10223 carrying that code.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelMenuChildBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuChildEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuChildPresenter;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuChildAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import app.di.BusinessLabelMenuChildComponent;

import contract.BusinessLabelMenuChildView;

import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 标签编辑页--菜单属性
 * </pre>
 */
public class BusinessLabelMenuChildFragment extends BaseBindingFragment<BusinessLabelMenuChildPresenter, FragmentBusinessLabelMenuChildBinding> implements BusinessLabelMenuChildView, ItemClickListener<BusinessLabelMenuChildEntity> {
    private RecyclerView menuRecyclerView;
    private BusinessLabelMenuChildAdapter menuAdapter;
    /**
     * Page index read from the arguments in initData; it defaults to 0 when the key is absent.
     */
    private int position;

    /**
     * Puts the page index in the arguments bundle rather than only in a field, so it stays with
     * the fragment's arguments.
     */
    public static BusinessLabelMenuChildFragment newInstance(int position) {
        BusinessLabelMenuChildFragment fragment = new BusinessLabelMenuChildFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

        // canScrollVertically returns false, so the layout manager never scrolls this grid
        // vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menuRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and receives the presenter's list once the page index is
        // known; this relies on menuRecyclerView having been set in initView.
        menuAdapter = new BusinessLabelMenuChildAdapter(null);
        menuAdapter.setListener(this);
        menuRecyclerView.setAdapter(menuAdapter);
        // getArguments() is non-null when the fragment was created through newInstance.
        position = getArguments().getInt("position", 0);
        List<BusinessLabelMenuChildEntity> menuList = presenter.getMenuList(context, position);
        menuAdapter.setList(menuList);
    }

    @Override
    protected void initView() {
        menuRecyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentBusinessLabelMenuChildBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelMenuChildBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelMenuChildComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Maps the opera code to a label: codes 0, 2 to 5 and 8 to 17 each have one, and any other
     * code leaves the label empty. A non-empty label is reported as the feature event with a
     * single function entry. Every tap, matched or not, then posts 10223 with the code. For
     * example, opera 15 reports its label and posts 10223 with 15, while opera 7 reports nothing
     * but still posts 10223 with 7.
     */
    @Override
    public void onCustomItemClick(BusinessLabelMenuChildEntity entity) {
        int opera = entity.getOpera();
        String function = "";
        if (entity.getOpera() == 0) {
            function = "文本";
            // Code 0 also sends a language event, but only while a TattooEditActivity is open in
            // AppManager; print mode 2 picks the first event name, and any other mode picks the
            // second.
            final AppManager appManager = AppManager.getAppManager();
            if (appManager.findActivity(TattooEditActivity.class) != null) {
                if (CommonUtil.getInstance().getPrintMode() == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_图片设计_文字");
                } else {
                    EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印_文字");
                }
            }
        } else if (entity.getOpera() == 15) {
            function = "一维码";
        } else if (entity.getOpera() == 16) {
            function = "二维码";
        } else if (entity.getOpera() == 8) {
            function = "图标";
        } else if (entity.getOpera() == 9) {
            function = "边框";
        } else if (entity.getOpera() == 17) {
            function = "模板";
        } else if (entity.getOpera() == 5) {
            function = "时间";
        } else if (entity.getOpera() == 10) {
            function = "图片";
        } else if (entity.getOpera() == 3) {
            function = "线条";
        } else if (entity.getOpera() == 4) {
            function = "形状";
        }else if (entity.getOpera() == 2){
            function = "表格";
        }else if (entity.getOpera() == 11){
            function = "扫一扫";
        }else if (entity.getOpera() == 12){
            // Code 12 also resets the stored scan callback text before its label is set.
            PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
            function = "图片识别";
        }else if (entity.getOpera() == 14){
            function = "EXCEL";
        }else if (entity.getOpera() == 13){
            function = "语音识别";
        }
        if (!function.isEmpty()) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("function", function);
            EventReporter.getInstance().reportEvent("标签编辑_功能", mapParam);
        }
        EventBus.getDefault().post(new MessageEvent(10223, opera));
    }
}
