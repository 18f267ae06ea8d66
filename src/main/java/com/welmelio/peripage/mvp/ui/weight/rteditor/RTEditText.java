/*
 * Keeps rich text in an EditText as spans, reads stored HTML back in and writes it out again.
 * Before parsing, markSizes turns the font-size spans that Html.toHtml writes into size tags,
 * which the SIZE_TAGS handler rebuilds as AbsoluteSizeSpans. Bullets are then reset to the
 * toolbar's gap and the trailing line break is dropped. getText(RTFormat) writes HTML with one
 * paragraph per line. Selection changes go to the RTManager set through setManager, when there is
 * one.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText whose text keeps its styling as spans and can be read back as HTML or plain text.
 * RTManager listens to its selection to keep the toolbars in step.
 */
public class RTEditText extends AppCompatEditText {

    // Html.toHtml writes an AbsoluteSizeSpan as <span style="font-size:20px";>, which Html.fromHtml
    // does not read: such a span and its </span> become <size20> and </size20>, read by SIZE_TAGS
    private static final Pattern SPAN_TAG = Pattern.compile("<span style=\"font-size:(\\d+)px\";>|<span[^>]*>|</span>");
    /**
     * An opening size tag leaves an empty marker span at the current end. The closing tag
     * stretches every marker still flagged SPAN_MARK_MARK to the current end and reflags it, so
     * size20 around "abc" gives a 20-dip span over those three characters.
     */
    private static final Html.TagHandler SIZE_TAGS = (opening, tag, output, xmlReader) -> {
        if (!tag.matches("size\\d+")) {
            return;
        }
        if (opening) {
            // substring(4) skips the "size" prefix, and true reads the number as dip.
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(tag.substring(4)), true),
                    output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        for (AbsoluteSizeSpan span : output.getSpans(0, output.length(), AbsoluteSizeSpan.class)) {
            if (output.getSpanFlags(span) == Spanned.SPAN_MARK_MARK) {
                output.setSpan(span, output.getSpanStart(span), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    };

    /**
     * Decides between HTML and plain text in both setRichTextEditing and getText.
     */
    private boolean richTextEditing = true;
    private RTManager manager;

    public RTEditText(Context context) {
        super(context);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the content. With rich text editing on, content is read as HTML; otherwise it is shown
     * as plain text.
     */
    public void setRichTextEditing(boolean richTextEditing, String content) {
        this.richTextEditing = richTextEditing;
        if (content == null) {
            setText("");
        } else if (richTextEditing) {
            // markSizes runs first so that the sizes reach fromHtml as unknown tags, which it
            // hands to SIZE_TAGS.
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(markSizes(content), Html.FROM_HTML_MODE_COMPACT, null, SIZE_TAGS));
            // fromHtml gives a list item the default bullet gap; the bullet button sets its own
            for (BulletSpan bullet : text.getSpans(0, text.length(), BulletSpan.class)) {
                text.setSpan(new BulletSpan(RTManager.INDENT_STEP / 2), text.getSpanStart(bullet), text.getSpanEnd(bullet), text.getSpanFlags(bullet));
                text.removeSpan(bullet);
            }
            // fromHtml ends the last paragraph with a line break that the saved text did not have
            int end = text.length() > 0 && text.charAt(text.length() - 1) == '\n' ? text.length() - 1 : text.length();
            setText(text.subSequence(0, end));
        } else {
            setText(content);
        }
        // Puts the cursor at the end of the new content.
        setSelection(length());
    }

    /**
     * Rewrites each size span and its matching close tag as <sizeN> and </sizeN>. A stack tracks
     * the open spans so that a plain </span> inside stays </span>: <span
     * style="font-size:20px";>a<span>b</span></span> becomes <size20>a<span>b</span></size20>. A
     * close tag with no opener is left as it is.
     */
    private static String markSizes(String html) {
        Matcher matcher = SPAN_TAG.matcher(html);
        Deque<String> open = new ArrayDeque<>();
        StringBuffer marked = new StringBuffer();
        while (matcher.find()) {
            String tag = matcher.group();
            if (matcher.group(1) != null) {
                open.push("size" + matcher.group(1));
                tag = "<" + open.peek() + ">";
            } else if (!tag.startsWith("</")) {
                open.push("span");
            } else if (!open.isEmpty()) {
                tag = "</" + open.pop() + ">";
            }
            // quoteReplacement makes any $ or backslash in the tag literal, so it is not read as a
            // group reference.
            matcher.appendReplacement(marked, Matcher.quoteReplacement(tag));
        }
        matcher.appendTail(marked);
        return marked.toString();
    }

    public boolean usesRichTextEditing() {
        return richTextEditing;
    }

    /**
     * Returns HTML only when it is asked for and rich editing is on; otherwise it returns the
     * plain characters, or "" for null text.
     */
    public String getText(RTFormat format) {
        if (format == RTFormat.HTML && richTextEditing) {
            // each line its own paragraph, so an empty line stays a line break that reads back
            return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        }
        return getText() == null ? "" : getText().toString();
    }

    void setManager(RTManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // manager is null before setManager is called and again after RTManager.onDestroy.
        if (manager != null) {
            manager.onSelectionChanged(this, selStart, selEnd);
        }
    }
}
