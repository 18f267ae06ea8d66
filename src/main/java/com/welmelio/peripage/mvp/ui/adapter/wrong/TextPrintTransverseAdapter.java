/*
 * Holds the text of a horizontal print job as a list of page strings and shows each one in an
 * editable page view, re-splitting the text when a page overflows or the style changes. Splitting
 * uses a separate measuring EditText: postPagination queues a PaginateTask on the main handler,
 * which styles that view and sets the text on it. Once it lays out, PaginateLayoutListener hands
 * off to PaginateRunnable, which calls paginate to cut the layout's lines into pages and then
 * posts a trim of leftover pages and a refresh. setEditText, setActivity and setSize must come
 * before any pagination or font change.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ThreadUtils;

import java.io.File;
import java.util.List;

import log.Logger;

/**
 * Pages of text for horizontal printing; the text is split into at most 50 pages
 * that each fit the page height.
 */

public class TextPrintTransverseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Font for every page and for the measuring view; null, or a font file that does not exist,
     * falls back to Typeface.DEFAULT.
     */
    private TtfDbEntity ttfEntity;
    /**
     * Passed to TextView.setTextSize, so it is read as sp; changing it through setTextSize
     * repaginates because the line heights change.
     */
    private int textSize = 22;
    private int gravity = Gravity.LEFT;
    /**
     * A color resource id, resolved in convert, not a color value.
     */
    private int textColor = R.color.color000000;
    private boolean underlined = false;
    private boolean bold = false;
    private boolean italic = false;
    /**
     * Chooses which pair of edge images convert shows; setVertical does not rebind, so a change
     * only appears when a page is next bound.
     */
    private boolean vertical = true;
    private boolean showGrayLine = false;
    private boolean showWhiteLine = true;
    private boolean showPageSize = true;
    private int width;
    /**
     * Page height in pixels, applied to every page view and to the measuring view; paginate fits
     * each page's lines into it minus the measuring view's padding.
     */
    private int height;
    /**
     * Adapter position of the page last touched, header rows included; only that page keeps its
     * focusability after a text change.
     */
    private int focusedPosition;
    /**
     * Receives the text each time a pagination task runs.
     */
    private TextPrintActivity activity;

    private ItemActionListener listener;
    /**
     * Measuring view, not one of the pages; pagination reads its Layout after the text has been
     * laid out in the page style.
     */
    private EditText editText;
    /**
     * Main-thread handler, so posted pagination tasks run one after another in the order they were
     * posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Switching enabled off and on leaves the input enabled, whatever state it had when the
        // view was detached.
        EditText aEditText = holder.getView(R.id.etInput);
        aEditText.setEnabled(false);
        aEditText.setEnabled(true);
    }

    public TextPrintTransverseAdapter(List<String> data) {
        super(R.layout.item_text_print_transverse, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, String text) {
        // Index into the page list, with header rows excluded; the listeners below keep this
        // bind-time value.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();

        if (isVertical()) {
            holder.getView(R.id.imgLeft).setVisibility(View.GONE);
            holder.getView(R.id.imgRight).setVisibility(View.GONE);
            holder.getView(R.id.imgTop).setVisibility(View.VISIBLE);
            holder.getView(R.id.imgBottom).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.imgLeft).setVisibility(View.VISIBLE);
            holder.getView(R.id.imgRight).setVisibility(View.VISIBLE);
            holder.getView(R.id.imgTop).setVisibility(View.GONE);
            holder.getView(R.id.imgBottom).setVisibility(View.GONE);
        }
        holder.setText(R.id.tvPageNum, String.valueOf(position + 1));

        final EditText et = holder.getView(R.id.etInput);
        // The add button disappears at exactly 50 pages, the cap that paginate and
        // insertEmptyPageAfter also keep; the remove button is hidden on the first page.
        holder.setVisible(R.id.imgPagePlus, getData().size() != 50);
        holder.setVisible(R.id.imgPageReduce, position != 0);

        holder.getView(R.id.imgPageReduce).setClickable(true);
        holder.getView(R.id.imgPageReduce).setAlpha(1f);


        // A recycled page view still carries the watcher of its previous page in the tag; removing
        // it stops edits here from being written into that other page's index.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        Logger.log("width = " + width + ", height = " + height);
        ViewGroup.LayoutParams layoutParams = et.getLayoutParams();
        // The styling mirrors applyPaint on the measuring view, so a page wraps its lines the same
        // way paginate measured them.
        layoutParams.height = height;

        et.setLayoutParams(layoutParams);
        et.setLineSpacing(0, 1.0f);
        et.setTextSize(textSize);
        et.setTextColor(getContext().getResources().getColor(textColor));
        et.getPaint().setUnderlineText(underlined);
        et.getPaint().setTextSkewX(italic ? -0.5f : 0f);
        et.getPaint().setFakeBoldText(bold);
        et.setGravity(gravity);
        // The text is set before the new watcher is added, so filling the view causes no
        // write-back and no repagination.
        et.setText(TextUtils.isEmpty(text) ? "" : text);
        if (ttfEntity != null) {
            String ttf = FileUtil.getFontFile(ttfEntity.getTtfId()).getPath();
            File file = new File(ttf);
            if (file.exists()) {
                Typeface tf = Typeface.createFromFile(file);
                et.setTypeface(tf);
            } else {
                et.setTypeface(Typeface.DEFAULT);
            }
        } else {
            et.setTypeface(Typeface.DEFAULT);
        }
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records which page is being edited; returning false lets the EditText still
                // handle the touch.
                focusedPosition = holder.getAdapterPosition();
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Single-line text is stored without a height check; for more lines, the bottom of
                // the last line is compared with the page height.
                if (et.getLineCount() > 1) {
                    Rect outRect = new Rect();
                    Layout layout = et.getLayout();
                    layout.getLineBounds(et.getLineCount() - 1, outRect);
                    Logger.log("afterTextChanged: " + outRect.toString() + " ======= " + height);

                    // text overflows this page: re-paginate it together with the following pages
                    if (outRect.bottom > height) {
                        // Example: if page 2 of 5 overflows, the content becomes page 2's new text
                        // plus pages 3 and 4, and pagination rewrites from index 2 on, leaving
                        // pages 0 and 1 as they were.
                        for (int i = position + 1; i < getData().size(); i++) {
                            content += getData().get(i);
                        }
                        postPagination(content, position, position);
                    } else {
                        getData().set(position, content);
                    }
                } else {
                    getData().set(position, content);
                }

                // Only the page last touched stays focusable; any other page whose text changes,
                // such as one rewritten by repagination, loses focusability and cannot take focus.
                if (focusedPosition == holder.getAdapterPosition()) {
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                } else {
                    et.setFocusable(false);
                    et.setFocusableInTouchMode(false);
                }
            }
        };
        et.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can remove it.
        et.setTag(textWatcher);

        holder.getView(R.id.imgPageReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first page cannot be removed; the removal itself is left to the listener.
                if (position == 0)
                    return;
                if (listener != null) {
                    listener.onPageReduce(position);
                }
            }
        });

        holder.getView(R.id.imgPagePlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPageAdd(position);
                }
            }
        });
        holder.setVisible(R.id.imaginaryLineGray, showGrayLine);
        holder.setVisible(R.id.imaginaryLineWhite, showWhiteLine);
        holder.setVisible(R.id.llPageSize, showPageSize);
    }

    /**
     * This queues the work rather than running it, so a pagination requested during a text change
     * or a bind happens after that callback returns.
     */
    public synchronized void postPagination(String text, int startPage, int fromPosition) {
        handler.post(new PaginateTask(this, text, startPage, fromPosition));
    }

    final class PaginateTask implements Runnable {
        final TextPrintTransverseAdapter owner;
        final String text;
        final int startPage;
        final int fromPosition;

        PaginateTask(TextPrintTransverseAdapter owner, String text, int startPage, int fromPosition) {
            this.owner = owner;
            this.text = text;
            this.startPage = startPage;
            this.fromPosition = fromPosition;
        }

        @Override
        public void run() {
            // Signals that loading has started; the matching false is sent from the refresh that
            // paginate posts at its end.
            if (listener != null)
                listener.onLoadingStateChanged(true);
            // Null or empty text, as setTextSize passes and setContent passes for empty content,
            // falls back to all current pages joined, so the existing text is re-split under the
            // new style.
            String text = TextUtils.isEmpty(this.text) ? owner.getFullText() : this.text;
            owner.applyPaint();
            // Setting the text triggers a new layout; the listener added next waits for it before
            // any line bounds are read.
            editText.setText(TextUtils.isEmpty(text) ? "" : text);
            activity.setContentText(text);
            editText.getViewTreeObserver().addOnGlobalLayoutListener(new PaginateLayoutListener(this, text));
        }
    }

    final class PaginateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final PaginateTask task;
        final String text;

        PaginateLayoutListener(PaginateTask task, String text) {
            this.task = task;
            this.text = text;
        }

        @Override
        public void onGlobalLayout() {
            // Removed on its first callback so that later layouts of the measuring view do not
            // start more passes.
            editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ThreadUtils.runOnUiThread(new PaginateRunnable(this));
        }
    }

    final class PaginateRunnable implements Runnable {
        final PaginateLayoutListener layoutListener;

        PaginateRunnable(PaginateLayoutListener layoutListener) {
            this.layoutListener = layoutListener;
        }

        @Override
        public void run() {
            PaginateTask task = layoutListener.task;
            task.owner.paginate(layoutListener.text, task.startPage, task.fromPosition);
        }
    }

    private void paginate(String text, int startPage, int fromPosition) {
        int page = startPage;
        Layout layout = editText.getLayout();
        if (layout != null && !TextUtils.isEmpty(text)) {
            int lineCount = layout.getLineCount();
            // The usable height of a page is the page height less the measuring view's top and
            // bottom padding.
            int totalHeight = height - editText.getPaddingTop() - editText.getPaddingBottom();
            Rect outRect = new Rect();
            int startLine = 0;
            int contentHeight = 0;
            int maxPage = 50;
            Logger.log(height + " : " + lineCount + " totalHeight:" + totalHeight);
            for (int i = 0; i < lineCount && page < maxPage; i++) {
                layout.getLineBounds(i, outRect);
                contentHeight += outRect.bottom - outRect.top;
                Logger.log(i + ": " + contentHeight + "   ===: " + outRect.toString());
                if (contentHeight > totalHeight || i == lineCount - 1) {
                    Logger.log(startLine + " - " + i + " : " + getData().size() + " - " + page);
                    int startIndex = layout.getLineStart(startLine);
                    // On overflow the current line belongs to the next page, so the cut ends at
                    // the previous line; on the last line without overflow the cut includes that
                    // line.
                    int endIndex = layout.getLineEnd(contentHeight > totalHeight && i > 0 ? i - 1 : i);
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    if (endIndex > text.length()) {
                        endIndex = text.length();
                    }
                    // An empty range ends the pass; pages already written stay, and the later trim
                    // removes the rest.
                    if (startIndex >= endIndex){
                        break;
                    }
                    String substring = text.substring(startIndex, endIndex);
                    substring = TextUtils.isEmpty(substring) ? "" : substring;

                    // Line breaks at a cut are dropped so that a page does not end in an empty
                    // line.
                    while (substring.endsWith("\n") || substring.endsWith("\r")) {
                        substring = substring.substring(0, substring.length() - 1);
                    }
                    // Existing indexes are overwritten and new pages are appended, so pages before
                    // startPage are not changed.
                    if (getData().size() > page) {
                        getData().set(page, substring);
                    } else {
                        getData().add(substring);
                    }
                    page++;
                    // When the last line itself overflows, the cut above stopped before it, so the
                    // rest of the text becomes one more page if the 50-page cap allows.
                    if (contentHeight > totalHeight && i == lineCount - 1) {
                        if (endIndex < text.length() && page < maxPage) {
                            substring = text.substring(endIndex);
                            Logger.log(endIndex + " : " + substring.replaceAll("\n", "@"));
                            substring = TextUtils.isEmpty(substring) ? "" : substring;
                            while (substring.endsWith("\n") || substring.endsWith("\r")) {
                                substring = substring.substring(0, substring.length() - 1);
                            }
                            if (getData().size() > page) {
                                getData().set(page, substring);
                            } else {
                                getData().add(substring);
                            }
                            page++;
                        }
                    }
                    // The line that overflowed starts the next page, and its height starts the new
                    // sum.
                    startLine = i;
                    contentHeight = outRect.bottom - outRect.top;
                }
            }
        } else {
            // With no layout or no text, an empty page is put in front and pageCount becomes 1, so
            // the trim leaves only that page.
            getData().add(0, "");
            page = 1;
        }
        final int pageCount = page;
        // Posted so that trimming and notifying happen in a separate main-thread message after
        // this pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getData().size() > pageCount) {
                    // Keeps indexes below pageCount, which already counts from page 0; with pages
                    // 2 to 4 written, a list of 7 drops indexes 6 and 5.
                    for (int i = getData().size() - 1; i >= pageCount; i--) {
                        remove(i);
                    }
                }
                Logger.log("===更新===");
                // With a non-negative start and more than two pages, only the pages from
                // fromPosition on are refreshed; otherwise every page is.
                if (fromPosition >= 0 && getData().size() > 2) {
                    notifyItemRangeChanged(fromPosition, getData().size() - fromPosition);
                } else {
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onLoadingStateChanged(false);
                }
            }
        });
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * No page is inserted once there are 50; the new page is notified as inserted, and the refresh
     * covers it and all after it so their numbers update.
     */
    public void insertEmptyPageAfter(int position) {
        if (getData().size() >= 50)
            return;
        addData(position + 1, "");

        notifyItemRangeChanged(position, getData().size() - position);
    }

    public void setContent(String content) {
        content = TextUtils.isEmpty(content) ? "" : content;
        // Re-splits from page 0; empty content is replaced by the current full text inside the
        // task.
        postPagination(content, 0, 0);
    }


    public void setGrayLineVisible(boolean show) {
        showGrayLine = show;
        notifyDataSetChanged();
    }


    /**
     * This only rebinds the pages; unlike setTextSize it does not repaginate.
     */
    public void setBold(boolean bold) {
        this.bold = bold;
        notifyDataSetChanged();
    }
    /**
     * Rebinding the last remaining page recomputes its number and hides its remove button, since
     * it is now at index 0.
     */
    public void removePage(int position) {
        remove(position);
        if (getData().size() == 1) {
            notifyItemChanged(0);
        }
    }

    /**
     * The pages are joined in order with nothing between them.
     */
    public String getFullText() {
        String text = "";
        for (int i = 0; i < getData().size(); i++) {
            text += getData().get(i);
        }
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Replaces the whole style and the font at once, then re-splits the given content from page 0.
     */
    public void applyStyle(int textColor, boolean bold, boolean italic, boolean underlined, int textSize, boolean grayLine, String content, TtfDbEntity ttfEntity) {
        this.textColor = textColor;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.textSize = textSize;
        this.showGrayLine = grayLine;
        content = TextUtils.isEmpty(content) ? "" : content;
        this.ttfEntity = ttfEntity;
        if (ttfEntity != null) {
            // The font is set on the measuring view here; the page views get it in convert.
            String ttf = FileUtil.getFontFile(ttfEntity.getTtfId()).getPath();
            File file = new File(ttf);

            if (file.exists()) {
                Typeface tf = Typeface.createFromFile(file);
                editText.setTypeface(tf);
            } else {
                editText.setTypeface(Typeface.DEFAULT);
            }
        } else {
            editText.setTypeface(Typeface.DEFAULT);
        }
        postPagination(content, 0, 0);
    }


    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
        notifyDataSetChanged();
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        notifyDataSetChanged();
    }

    /**
     * Repaginates from page 0 with the current full text because line heights change; with no
     * pages there is nothing to re-split.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (getData().size() > 0) {
            postPagination(null, 0, 0);
        }
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Sets the font on the measuring view and rebinds the pages, without repaginating.
     */
    public void setTtfEntity(TtfDbEntity ttfEntity) {
        this.ttfEntity = ttfEntity;
        if (ttfEntity != null) {
            String ttf = FileUtil.getFontFile(ttfEntity.getTtfId()).getPath();
            File file = new File(ttf);
            if (file.exists()) {
                Typeface tf = Typeface.createFromFile(file);
                editText.setTypeface(tf);
            } else {
                editText.setTypeface(Typeface.DEFAULT);
            }
        } else {
            editText.setTypeface(Typeface.DEFAULT);
        }
        notifyDataSetChanged();
    }

    public TtfDbEntity getTtfEntity() {
        return ttfEntity;
    }

    /**
     * Must be called before pages are bound or paginated, since the height sizes both the page
     * views and the measuring view.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setActivity(TextPrintActivity activity) {
        this.activity = activity;
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public TextPaint applyPaint() {
        // If the measuring view has no params yet, it gets MATCH_PARENT-wide params (-1) with the
        // page height, so pagination measures against the same height as the pages.
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, height);
        } else {
            layoutParams.height = height;
        }
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(textSize);
        editText.setLineSpacing(0, 1.0f);
        editText.getPaint().setUnderlineText(underlined);
        editText.getPaint().setTextSkewX(italic ? -0.5f : 0f);
        editText.getPaint().setFakeBoldText(bold);
        editText.setGravity(gravity);
        return editText.getPaint();
    }

    public int getGravity() {
        return gravity;
    }


    /**
     * Callbacks to the host: requests to remove or add a page carry the page index, and the
     * loading state wraps each pagination task.
     */
    public interface ItemActionListener {
        void onPageReduce(int position);

        void onLoadingStateChanged(boolean loading);

        void onPageAdd(int position);

    }
}
