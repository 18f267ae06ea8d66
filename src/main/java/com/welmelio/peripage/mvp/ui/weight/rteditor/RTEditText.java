package com.welmelio.peripage.mvp.ui.weight.rteditor;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;

/**
 * EditText whose text keeps its styling as spans and can be read back as HTML or plain text.
 * RTManager listens to its selection to keep the toolbars in step.
 */
public class RTEditText extends AppCompatEditText {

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
            CharSequence text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
            // fromHtml ends the last paragraph with a line break that the saved text did not have
            int end = text.length() > 0 && text.charAt(text.length() - 1) == '\n' ? text.length() - 1 : text.length();
            setText(text.subSequence(0, end));
        } else {
            setText(content);
        }
        setSelection(length());
    }

    public boolean usesRichTextEditing() {
        return richTextEditing;
    }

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
        if (manager != null) {
            manager.onSelectionChanged(this, selStart, selEnd);
        }
    }
}
