/*
 * Renders one page of a MuPDF document into two preview views, one used in portrait (orientation
 * 0) and one in landscape (1), and shows only the view that matches the orientation. onCreate
 * reads the page index and document from the arguments set by newInstance, then takes the
 * orientation from the host DocumentPrintActivity. initData hooks both views' clicks to
 * PageClickListener with the page index. It then waits for the first layout pass to size both
 * views and draw the page into their bitmaps, using a Cookie kept per page index.
 * updateOrientation later switches which view is visible, and onDestroy frees the bitmaps, cookies
 * and listener.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.di.DocumentPrintChildComponent;

import click.ClickUtils;

import com.artifex.mupdf.fitz.Cookie;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDocumentPrintChildBinding;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrintChildPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.PagerView;

import com.jess.arms.di.component.AppComponent;

import contract.PrintSettingsView;

import log.Logger;

/*
Fragment，用于显示单个PDF页面的预览视图
这个Fragment负责：
加载和显示单个PDF页面的预览图像
处理页面方向（竖向/横向）的显示
提供页面点击的回调接口
管理页面渲染和资源的生命周期
 */
public class DocumentPrintChildFragment extends BaseBindingFragment<DocumentPrintChildPresenter, FragmentDocumentPrintChildBinding> implements PrintSettingsView {

    /**
     * Page index passed to getPageSize and drawPage and reported to the click listener.
     */
    private int position; // 页面索引位置
    private int orientation; // 页面方向：0表示竖向，1表示横向
    private MuPDFCoreEntity document; // MuPDF文档核心对象，用于获取页面信息和渲染
    private PagerView firstPager; // 第一个页面查看器（用于竖向显示）
    private PagerView secondPager; // 第二个页面查看器（用于横向显示）
    /**
     * After the layout callback, this holds the bitmap drawn for the second view, because the same
     * field is reused for both views.
     */
    public Bitmap pageBitmap; // 存储页面渲染后的位图
    public PageClickListener pageClickListener; // 页面点击监听器
    /**
     * Keyed by page index; this fragment only ever creates the entry for its own position.
     */
    private SparseArray cookies = new SparseArray(); // 按页面索引存储MuPDF的Cookie对象
    private DocumentPrintActivity printActivity;

    /**
     * 创建DocumentPrintChildFragment实例
     * @param position 页面索引
     * @param orientation 页面方向
     * @param mupDFCoreEntity MuPDF文档核心对象
     * @return DocumentPrintChildFragment实例
     */
    public static DocumentPrintChildFragment newInstance(int position, int orientation, MuPDFCoreEntity mupDFCoreEntity) {
        DocumentPrintChildFragment fragment = new DocumentPrintChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("orientation", orientation);
        // The document travels as a Serializable in the Bundle and is read back in onCreate.
        bundle.putSerializable("serializable_data", mupDFCoreEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置点击事件监听器：为两个页面查看器设置点击事件
     * 注册全局布局变化监听器，用于初始化页面显示
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        firstPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeated taps on the same view id before the click is
                // forwarded.
                if (ClickUtils.isFastClick(view.getId())) return;
                Logger.debug("position = " + position);
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(position);
                }
            }
        });
        secondPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;
                Logger.debug("position = " + position);
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(position);
                }
            }
        });
        // These calls end with the first view visible and the second gone; the layout callback
        // later sets the final visibility from orientation.
        firstPager.setVisibility(View.GONE);
        firstPager.setVisibility(View.VISIBLE);
        secondPager.setVisibility(View.VISIBLE);
        secondPager.setVisibility(View.GONE);
        firstPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // 布局完成后移除监听器，避免重复调用
                    firstPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Both views get the first view's measured size, because the second view is
                    // GONE at this point and has no size of its own.
                    firstPager.setSize(firstPager.getWidth(), firstPager.getHeight());
                    secondPager.setSize(firstPager.getWidth(), firstPager.getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (null != document) {
                        firstPager.setTag(position);
                        // Reuses the Cookie stored for this page index and creates and stores one
                        // only when none exists.
                        Cookie cookie = (Cookie) cookies.get(position);
                        if (cookie == null) {
                            cookie = new Cookie();
                            cookies.append(position, cookie);
                        }
                        PointF pointF = document.getPageSize(position);
                        int pageW = (int) pointF.x;
                        int pageH = (int) pointF.y;
                        // Width is the dp_345 dimension in pixels, and height keeps the page's
                        // aspect ratio: for a 600x800 page and a 690 px dimension, lw is 690 and
                        // rw is (int)(800 * 1.15) = 920.
                        float resDimen = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_345);
                        int lw = (int) resDimen;
                        int rw = (int) (pageH * (resDimen / pageW));
                        // The view's existing bitmap is reused; a new lw x rw bitmap is created
                        // only when there is none or it has been recycled.
                        pageBitmap = firstPager.getBitmap();
                        if (pageBitmap == null || pageBitmap.isRecycled()) {
                            pageBitmap = Bitmap.createBitmap(lw, rw, Bitmap.Config.ARGB_8888);
                        }
                        // The same lw and rw are passed both as the page size and as the drawn
                        // area starting at (0, 0), so the whole page is scaled into the bitmap.
                        document.drawPage(pageBitmap, position, lw, rw, 0, 0, lw, rw, cookie);
                        try {
                            firstPager.setImage(pageBitmap, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The second view repeats the same steps with its own bitmap and the same
                        // Cookie.
                        secondPager.setTag(position);
                        pageBitmap = secondPager.getBitmap();
                        if (pageBitmap == null || pageBitmap.isRecycled()) {
                            pageBitmap = Bitmap.createBitmap(lw, rw, Bitmap.Config.ARGB_8888);
                        }
                        document.drawPage(pageBitmap, position, lw, rw, 0, 0, lw, rw, cookie);
                        try {
                            secondPager.setImage(pageBitmap, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Visibility follows orientation; a value other than 0 or 1 hides both views.
                    firstPager.setVisibility(orientation == 0 ? View.VISIBLE : View.GONE);
                    secondPager.setVisibility(orientation == 1 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        firstPager = binding.pagerViewVertical;
        secondPager = binding.pagerViewHorizontal;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }


    //获取页面方向
   public int getOrientation() {
        return this.orientation;
    }

    @Override
    protected FragmentDocumentPrintChildBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDocumentPrintChildBinding.inflate(getLayoutInflater());
    }

    public void setPageClickListener(PageClickListener clickListener) {
        this.pageClickListener = clickListener;
    }

    public interface PageClickListener {
        void onPageClick(int position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           // The cast requires the host to be a DocumentPrintActivity; any other host throws
           // ClassCastException here.
           printActivity = (DocumentPrintActivity) getActivity();
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
            orientation = getArguments().getInt("orientation", 0);
            document = (MuPDFCoreEntity) getArguments().getSerializable("serializable_data");
        }
        // The orientation read from the arguments is replaced by the host activity's getPageIndex
        // value.
        orientation = printActivity.getPageIndex();


    }

    /**
     * 在Fragment销毁时清理资源：释放Bitmap资源、清除Cookie对象
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tags and bitmaps are cleared on both views before the fragment's own bitmap reference is
        // released.
        if (firstPager != null) {
            firstPager.setTag(null);
            firstPager.clearBitmap();
        }
        if (secondPager != null) {
            secondPager.setTag(null);
            secondPager.clearBitmap();
        }
        // 释放页面位图
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            pageBitmap.recycle();
        }
        pageBitmap = null;
        pageClickListener = null;

        // 清除Cookie对象
        cookies.clear();
    }

    /**
     * 更新打印方向
     * @param orientation 页面方向
     */
    public void updateOrientation(int orientation) {
        // Each setVisibility call has its own try block, so a failure on one view does not stop
        // the other from updating.
        this.orientation = orientation;
        try {
            firstPager.setVisibility(orientation == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            secondPager.setVisibility(this.orientation == 1 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injects the presenter, with this fragment as its PrintSettingsView.
        DocumentPrintChildComponent.newBuilder().appComponent(appComponent).printSettingsView(this).build().inject(this);
    }
}
