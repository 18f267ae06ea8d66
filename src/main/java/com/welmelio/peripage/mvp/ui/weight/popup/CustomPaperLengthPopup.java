/*
 * A bottom popup that reads a whole number typed into etLength and passes it to
 * OnLengthSelectedListener. stickLength is set only by the three-argument constructor, and whether
 * it is zero picks the mode. A non-zero value selects the first hint and accepts 5 to 30; zero
 * selects the second hint and applies only the upper bound of 30. onSureClick validates the input,
 * calls the listener and dismisses. Invalid input shows a toast and leaves the popup open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomPaperLengthPopup extends BottomPopupView
{

    /**
     * Only compared with zero; no other use is made of its value.
     */
    private float            stickLength;
    private EditText         etLength;
    private OnLengthSelectedListener lengthListener;

    public interface OnLengthSelectedListener
    {
        void onLengthSelected(int length);
    }

    public CustomPaperLengthPopup(Context context, OnLengthSelectedListener lengthListener)
    {
        super(context);
        this.lengthListener = lengthListener;
    }

    public CustomPaperLengthPopup(Context context, float stickLength, OnLengthSelectedListener lengthListener)
    {
        super(context);
        this.stickLength = stickLength;
        this.lengthListener = lengthListener;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        //绑定控件
        etLength = findViewById(R.id.etLength);
        if (stickLength != 0)
        {
            etLength.setHint(getResources().getString(R.string.home_wrong_stick_length_limit_hint1));
        }
        else
        {
            etLength.setHint(getResources().getString(R.string.home_wrong_stick_length_limit_hint2));
        }
        //控件点击事件
        findViewById(R.id.imgSure).setOnClickListener(this::onSureClick);

    }

    public void onSureClick(View view)
    {
        // Taps that isFastClick flags as repeats are ignored.
        if (ClickUtils.isFastClick(view))
        {
            return;
        }
        if (view.getId() == R.id.imgSure)
        {
            String trim = etLength.getText().toString();
            // Empty text skips validation entirely: the listener gets 0 and the popup closes. The
            // text is not trimmed, so input such as " 12" fails parseInt and shows the limit
            // toast.
            if (!TextUtils.isEmpty(trim))
            {
                // Input that is not a whole number makes parseInt throw; it is reported with the range warning.
                int length;
                try
                {
                    length = Integer.parseInt(trim);
                }
                catch (NumberFormatException e)
                {
                    ToastUtils.showText(getResources().getString(R.string.home_wrong_stick_length_limit_hint));
                    return;
                }
                if (stickLength != 0)
                {
                    // For example, 4 and 31 are rejected, while 5 and 30 pass.
                    if (length < 5 || length > 30)
                    {
                        ToastUtils.showText(getResources().getString(R.string.home_wrong_stick_length_limit_hint));
                        return;
                    }
                }
                else
                {
                    // With no stick length there is no lower bound, so 0 or -3 reach the listener.
                    if (length > 30)
                    {
                        ToastUtils.showText(getResources().getString(R.string.home_wrong_stick_length_limit_hint));
                        return;
                    }
                }
                // A null listener still lets the popup dismiss, so the typed value is simply
                // discarded.
                if (lengthListener != null)
                {
                    lengthListener.onLengthSelected(length);
                }
            }
            else
            {
                if (lengthListener != null)
                {
                    lengthListener.onLengthSelected(0);
                }
            }


            dismiss();
        }
    }

    @Override
    public int getImplLayoutId()
    {
        return R.layout.view_custom_paper_length_popup;
    }

    @Override
    protected int getMaxWidth()
    {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    /**
     * Has an effect only after onCreate() has bound etLength; earlier calls are ignored.
     */
    public void setHint(String hint)
    {
        if (this.etLength != null)
        {
            this.etLength.setHint(hint);
        }
    }
}
