/*
 * Wraps a form layout by inflating view_sticker_form into this LinearLayout and exposing the
 * QTableView with id tb_form through the public table field, so callers can fill it.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.FormBean;

public class FormStickerView extends LinearLayout {

    private FormBean formBean;
    public QTableView table;

    public FormStickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormStickerView(Context context, FormBean formBean) {
        super(context);
        this.formBean = formBean;
        init(context);
    }

    public FormStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sticker_form, this);
        // The view with id tb_form in that layout must be a QTableView, or this assignment fails
        // with a ClassCastException.
        table = findViewById(R.id.tb_form);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
