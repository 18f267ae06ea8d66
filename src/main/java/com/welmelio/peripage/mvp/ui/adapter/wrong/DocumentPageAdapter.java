/*
 * Pages a MuPDFCoreEntity document in a ViewPager, one PagerView per page. instantiateItem reuses
 * a view from recycledViews when the reference is still alive and sizes it to the container. It
 * tags the view with its position and renders the page on a ThreadUtils worker into a bitmap 345dp
 * wide that keeps the page's aspect ratio. destroyItem detaches the view, clears its tag and
 * queues it as a weak reference for reuse. getItemPosition returns POSITION_NONE for views whose
 * orientation differs from the adapter's, so the pager recreates them on its next
 * notifyDataSetChanged.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.artifex.mupdf.fitz.Cookie;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.ui.weight.PagerView;
import com.welmelio.peripage.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import click.ClickUtils;

public class DocumentPageAdapter extends PagerAdapter {
    /**
     * Orientation passed to each page's setImage and compared with each view's own value in
     * getItemPosition.
     */
    private int orientation;

    private MuPDFCoreEntity document;

    /**
     * Weak references to detached pages; a page the garbage collector has reclaimed yields null
     * and is replaced by a new view.
     */
    private LinkedList recycledViews = new LinkedList();

    /**
     * One MuPDF Cookie per page position, created on the first render of that page and reused by
     * later renders of it.
     */
    private SparseArray cookies = new SparseArray();

    public DocumentPageAdapter(MuPDFCoreEntity document) {
        this.document = document;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        PagerView page = (PagerView) view;
        container.removeView((View) page);
        // Clearing the tag stops a render still running for the old position from drawing into
        // this view.
        page.setTag(null);
        recycledViews.add(new WeakReference(page));
    }

    @Override
    public int getCount() {
        return (document != null) ? document.countPages() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        PagerView pagerView = (PagerView) object;
        if (pagerView != null && pagerView.getmOrientation() != orientation) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PagerView page = null;
        // The first queued reference is taken; if its page was collected, get() returns null and a
        // new PagerView is built below.
        page = recycledViews.isEmpty() ? null : ((WeakReference<PagerView>) recycledViews.removeFirst()).get();
        if (page == null) {
            page = new PagerView(container.getContext());
        } else {
            // A reused page drops its old bitmap before the new render starts.
            page.clearBitmap();
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
            }
        });
        page.setSize(container.getWidth(), container.getHeight());
        if (this.document != null) {
            // The position tag lets the worker confirm that the view still shows this page before
            // it sets the image.
            page.setTag(Integer.valueOf(position));
            final PagerView page2 = page;

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (DocumentPageAdapter.this.document != null) {
                        Cookie cookie = (Cookie) DocumentPageAdapter.this.cookies.get(position);
                        if (cookie == null) {
                            cookie = new Cookie();
                            DocumentPageAdapter.this.cookies.append(position, cookie);
                        }
                        PointF size = DocumentPageAdapter.this.document.getPageSize(position);
                        int pageWidth = (int) size.x;
                        int pageHeight = (int) size.y;
                        float dimens = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_345);
                        // Scale the page to a fixed width, keeping its aspect ratio
                        int width = (int) dimens;
                        // Example: if dp_345 resolves to 690 px, a 612 x 792 page gives width 690
                        // and height 792 * (690 / 612) = 892 after truncation.
                        int height = (int) (pageHeight * (dimens / pageWidth));
                        Bitmap bitmap = page2.getBitmap();
                        // Reuses the view's bitmap only while it is live; otherwise allocates an
                        // ARGB_8888 bitmap at the computed size.
                        if (bitmap == null || bitmap.isRecycled()) {
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        }
                        DocumentPageAdapter.this.document.drawPage(bitmap, position, width, height, 0, 0, width, height, cookie);
                        try {
                            // The view may have been destroyed or rebound while drawing ran on the
                            // worker, so the bitmap is set only if the tag still equals this
                            // position.
                            if (Integer.valueOf(position).equals(page2.getTag())) {
                                page2.setImage(bitmap, DocumentPageAdapter.this.orientation);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
        container.addView((View) page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
