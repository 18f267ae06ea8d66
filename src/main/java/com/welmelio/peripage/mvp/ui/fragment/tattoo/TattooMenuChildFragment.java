/*
 * A grid menu of editing functions for the tattoo and A4 design screens. The presenter supplies
 * the entries for the grid position passed in the arguments. A tap posts event 10223 carrying the
 * entry's opera code. Sticker-selection events 10222 and 10223 come back through onEvent and call
 * updateAdjustIcons. That method toggles the adjust (18) and beautify (19) icons, and those icons
 * in turn decide whether later taps on those two entries do anything.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTattooMenuChildBinding;
import com.welmelio.peripage.mvp.model.entity.TattooMenuChildEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuChildPresenter;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuChildAdapter;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.di.component.AppComponent;
import app.sticker2.Sticker;
import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sticker.ImageStickerItem;
import app.sticker.TextSticker;
import callback.ItemClickListener;
import app.di.DaggerTattooMenuChildComponent;
import contract.TattooView;

public class TattooMenuChildFragment extends BaseBindingFragment<TattooMenuChildPresenter, FragmentTattooMenuChildBinding>
        implements TattooView, ItemClickListener<TattooMenuChildEntity> {
    private RecyclerView recyclerView;
    private TattooMenuChildAdapter adapter;
    /**
     * Which grid this fragment shows, read from the "position" argument and passed to the
     * presenter to choose the menu entries.
     */
    private int position;

    /**
     * Stores the position in the arguments Bundle rather than a field, so initData can read it
     * back from getArguments().
     */
    public static TattooMenuChildFragment newInstance(int position) {
        TattooMenuChildFragment fragment = new TattooMenuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four columns with vertical scrolling turned off, so every entry is laid out at once and
        // the grid never scrolls inside its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with a null list, then gets its entries from the presenter through setList once
        // the position is known.
        adapter = new TattooMenuChildAdapter(null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Defaults to 0 when the argument is absent.
        position = getArguments().getInt("position", 0);

        List<TattooMenuChildEntity> menuList = presenter.getMenuList(context, position);
        adapter.setList(menuList);
    }

    /**
     * Must run before initData(Bundle), which dereferences recyclerView.
     */
    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentTattooMenuChildBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater and ignores container, so the view is not attached
        // here.
        return FragmentTattooMenuChildBinding.inflate(getLayoutInflater());
    }

    /**
     * Turns the entry's opera code into an analytics label and event, then forwards the code. For
     * example, opera 18 on page type 2 reports the A4 event but leaves function empty, so the
     * generic "function" event is skipped.
     */
    @Override
    public void onCustomItemClick(TattooMenuChildEntity entity) {
        int opera = entity.getOpera();

        String function = "";
        switch (opera) {
            case 0 -> {
                // The text event is reported only while the edit activity is open, but the text
                // label is set either way.
                if (AppManager.getAppManager().findActivity(TattooEditActivity.class) != null) {
                    // page type 2 is the A4 design mode
                    if (CommonUtil.getInstance().getPageType() == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_图片设计_文字");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印_文字");
                    }
                }
                function = "文本";
            }
            case 17 -> {
                if (CommonUtil.getInstance().getPageType() != 2) {
                    EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印_模板");
                    function = "模板";
                }else{
                    EventReporter.getInstance().reportLanguageEvent("A4_图片设计_模板");
                }
            }
            case 18 -> {
                if (CommonUtil.getInstance().getPageType() != 2) {
                    EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印_精确调整");
                    function = "精确调整";
                } else {
                    EventReporter.getInstance().reportLanguageEvent("A4_图片设计_精确调整");
                }
            }
            case 19 -> function = "美化";
            case 20 -> function = "3D预览";
            case 10 -> function = "图片";
        }

        // An empty label means no generic event, as happens for opera 17 and 18 in A4 mode and for
        // any opera not listed in the switch.
        if (!function.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("function", function);
            EventReporter.getInstance().reportEvent("标签编辑_功能", map);
        }

        // adjust and beautify are disabled while showing their default icons
        if ((opera == 18 || opera == 19)) {
            int res = entity.getRes();
            if (res == R.mipmap.ic_outline_adjust_def || res == R.mipmap.ic_outline_beautify_def) {
                return;
            }
        }

        // This fragment also receives this event in onEvent, where codes 18 and 19 are ignored so
        // the icons are not reset by its own posts.
        EventBus.getDefault().post(new MessageEvent(10223, opera));
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only an image sticker that is selected turns on the live icons. Anything else, even a
     * selected TextSticker (selected true), gets the _def icons, which disable those two taps in
     * onCustomItemClick. Entries other than 18 and 19 are left unchanged.
     */
    public void updateAdjustIcons(boolean selected, Sticker item) {
        List<TattooMenuChildEntity> menuChildEntityList = adapter.getData();
        for (TattooMenuChildEntity entity : menuChildEntityList) {
            if (entity.getOpera() == 18) {
                int adjustRes = R.mipmap.ic_outline_adjust_def;
                if (selected && (item instanceof ImageStickerItem)) {
                    adjustRes = R.mipmap.ic_outline_adjust;
                }
                entity.setRes(adjustRes);
            } else if (entity.getOpera() == 19) {
                int beautyRes = R.mipmap.ic_outline_beautify_def;
                if (selected && (item instanceof ImageStickerItem)) {
                    beautyRes = R.mipmap.ic_outline_beautify;
                }
                entity.setRes(beautyRes);
            }
        }
        // The entities were changed in place, so a full refresh is needed to redraw the icons.
        adapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);

        int eventCode = event.getEventCode();
        switch (eventCode) {
            // For codes -1, -2, 0 and 11, the current sticker of the NewExNoScrollSticker view
            // counts as selected when it is non-null. Any other object leaves it null and resets
            // the icons to default.
            case 10222 -> {
                int code = (int) event.getMessage();
                if (code == -1 ||
                        code == -2 ||
                        code == 0 ||
                        code == 11) {

                    Object object = event.getObject();
                    Sticker sticker = null;

                    if (object instanceof NewExNoScrollSticker) {
                        sticker = ((NewExNoScrollSticker) object).getCurrentSticker();
                    }

                    updateAdjustIcons(sticker != null, sticker);
                }
            }
            case 10223 -> {
                int code = (int) event.getMessage();
                Object object = event.getObject();
                if (code == 18 || code == 19) {
                    return;
                }
                // Code -6 uses lock state: a locked sticker counts as not selected, so a locked
                // image sticker shows the _def icons.
                if (code == -6) {
                    boolean isLocked = false;
                    if (object instanceof ImageStickerItem) {
                        ImageStickerItem mSticker = (ImageStickerItem) object;
                        updateAdjustIcons(!mSticker.isLocked(), mSticker);
                    } else if (object instanceof TextSticker) {
                        TextSticker mSticker = (TextSticker) object;
                        isLocked = mSticker.isLocked();
                        updateAdjustIcons(!isLocked, mSticker);
                    } else {
                        updateAdjustIcons(false, null);
                    }
                } else {
                    // Any other code treats a sticker object as selected. A TextSticker still ends
                    // up with the default icons because of the instanceof check in
                    // updateAdjustIcons.
                    if (object instanceof ImageStickerItem) {
                        updateAdjustIcons(true, (ImageStickerItem) object);
                    } else if (object instanceof TextSticker) {
                        updateAdjustIcons(true, (TextSticker) object);
                    } else {
                        updateAdjustIcons(false, null);
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Builds the Dagger component with this fragment as the view and injects it, which provides
     * the presenter used in initData.
     */
    @Override
    public void setupFragmentComponent(AppComponent component) {
        DaggerTattooMenuChildComponent
                .builder()
                .appComponent(component)
                .view(this)
                .build()
                .inject(this);
    }
}
