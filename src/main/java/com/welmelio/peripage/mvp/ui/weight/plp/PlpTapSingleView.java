/*
 * Lays out one line of text as a horizontal row with one TextView per character. setTextContent
 * styles, sizes and measures each character; when a character comes out taller than it is wide, it
 * gets a square box. A non-zero orientation rotates each character by -90 degrees. applyStyle
 * turns the bean's bold, italic, underline and strike flags into spans on each character.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;

public class PlpTapSingleView extends LinearLayout {
    public PlpTapSingleView(Context context) {
        super(context);
        init();
    }

    public PlpTapSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlpTapSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // These params assume this view is added without explicit params; a parent that passes its
        // own params on addView replaces them.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.setLayoutParams(layoutParams);
    }

    public void setTextContent(String text, Typeface mTypeface, int textsize, int mTextOrientation, EditorContentBean bean){
        // Children are cleared before the empty-text check, so empty or null text leaves an empty
        // row.
        removeAllViews();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        if (TextUtils.isEmpty(text)) return;
        for (int index = 0; index < text.length(); index++) {
            // Each char index becomes its own view, so the row holds exactly text.length()
            // children.
            String textone = text.substring(index, index + 1);
            TextView textView = new TextView(getContext());
            textView.setLineSpacing(0.0f, 0.8f);
            textView.setGravity(Gravity.CENTER);
            textView.setText(textone);
            int widthSpec;
            int heightSpec;
            // With orientation 0, the EXACTLY 0 specs measure the view as 0 by 0, so the square
            // branch below is never taken and the character keeps wrap_content. Any other
            // orientation is measured unconstrained.
            if (mTextOrientation == 0) {
                textView.setRotation(0);
                widthSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            } else {
                textView.setRotation(-90);
                widthSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
            textView.setTypeface(mTypeface);
            textView.setIncludeFontPadding(false);
            textView.setTextColor(Color.BLACK);
            applyStyle(textView, bean);

            textView.measure(widthSpec, heightSpec);
            int measuredHeight = textView.getMeasuredHeight();
            int measuredWidth = textView.getMeasuredWidth();
            // Rotation does not change layout bounds, so a square box leaves room for the turned
            // glyph. For example, a 20 x 30 px character gets a 30 x 30 box. The replaced lp
            // carries over to later characters unless another one replaces it.
            if (measuredHeight > measuredWidth){
                lp = new LayoutParams(measuredHeight, measuredHeight);
            }

            addView(textView, lp);
        }
    }
    /**
     * bean must be non-null, because every flag is read from it.
     */
    private void applyStyle(TextView textView, EditorContentBean bean){
        String text = textView.getText().toString();
        String content = text;
        // italic text gets a trailing space; the spans still cover only the original text
        if (bean.getTextItalic())
            content = text + ( !text.endsWith(" ")?" ":"");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(
                new StyleSpan(Typeface.NORMAL),
                0,
                text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (bean.getTextBold())
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Italic is checked on its own, whether or not bold is set.
            if (bean.getTextItalic()) {
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        if (bean.getTextUnderline())
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        if (bean.isTextStrikeThru())
            spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
        // Replacing the text with the spannable is what applies the styles; the plain text set
        // earlier carries none.
        textView.setText(spannableString);
        textView.invalidate();
    }

}
