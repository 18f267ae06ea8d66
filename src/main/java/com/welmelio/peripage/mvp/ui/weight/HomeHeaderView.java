/*
 * Builds a top bar from an inflated layout with a left back area, a centred title, a right icon
 * and a right text label. It is configured first from XML styled attributes and later through
 * setters. Each constructor inflates and wires the child views before reading attributes, because
 * initAttributes writes into the fields that initView fills. Clicks reach onClick, which acts only
 * on the left area: it hides the soft keyboard and finishes the hosting Activity. The right icon
 * and the right text share one slot, and setRightTextShow or the attribute at index 9 shows one
 * while hiding the other.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import click.ClickUtils;

// 首页 头部自定义view
public class HomeHeaderView extends LinearLayout implements View.OnClickListener {
    private ImageView leftImageView;
    private RelativeLayout leftLayout;
    private TextView titleView;
    private ImageView rightImageView;
    private TextView rightTextView;

    public interface OnHomeHeadLeftClickListener {
    }

    public interface OnHomeHeadRightClickListener {
    }

    public interface OnHomeHeadClickListener {
    }


    public void setOnHomeHeadClickListener(OnHomeHeadClickListener homeHeadClickListener) {
    }

    public void setOnHomeHeadLeftClickListener(OnHomeHeadLeftClickListener homeHeadLeftClickListener) {
    }

    public void setOnHomeHeadRightClickListener(OnHomeHeadRightClickListener homeHeadRightClickListener) {
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(attrs);
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The numeric indices passed to the getters below are positions in the HomeHeaderView
        // styleable array, so they must match its declared order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeHeaderView);
        String title = typedArray.getString(10);
        if (title != null) {
            titleView.setText(title);
        }
        // When no colour is given, the title uses colorD9000000, the same fallback used for the
        // right title.
        int color = typedArray.getColor(11, getResources().getColor(R.color.colorD9000000));
        titleView.setTextColor(color);
        // A value of -1 means no drawable was supplied, and the image from the layout is left as
        // it is.
        int leftDrawable = typedArray.getResourceId(1, -1);
        if (leftDrawable != -1) {
            leftImageView.setImageResource(leftDrawable);
        }
        int rightDrawable = typedArray.getResourceId(3, -1);
        if (rightDrawable != -1) {
            rightImageView.setImageResource(rightDrawable);
            // The size is read as a plain integer in dp and turned into pixels, and fresh square
            // params replace the icon's existing RelativeLayout params. For example, 24 becomes 24
            // times the screen density, on both sides.
            int sizeP = typedArray.getInteger(4, -1);
            if (sizeP != -1) {
                int size = (int) CommonUtil.getInstance().dpToPx(getContext(), sizeP);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                rightImageView.setLayoutParams(layoutParams);
            }
        }
        int bgColor = typedArray.getColor(0, getResources().getColor(R.color.colorFFFFFF));
        setBackgroundColor(bgColor);
        // The title, left icon and right icon are INVISIBLE rather than GONE unless their flag is
        // true, so they keep their space in the row.
        boolean centerTitleLeft = typedArray.getBoolean(12, false);
        titleView.setVisibility(centerTitleLeft ? VISIBLE : INVISIBLE);
        boolean leftShow = typedArray.getBoolean(2, false);
        leftImageView.setVisibility(leftShow ? VISIBLE : INVISIBLE);
        boolean rightShow = typedArray.getBoolean(5, false);
        rightImageView.setVisibility(rightShow ? VISIBLE : INVISIBLE);
        String rightTitle = typedArray.getString(6);
        int rightTitleColor = typedArray.getColor(7, getResources().getColor(R.color.colorD9000000));
        // Index 9 is read only when a non-empty right title exists. Its default of true shows the
        // text and hides the icon, which overrides the right-icon visibility set just above.
        if (!TextUtils.isEmpty(rightTitle)) {
            boolean showAccountText = typedArray.getBoolean(9, true);
            rightTextView.setText(rightTitle);
            rightTextView.setTextColor(rightTitleColor);
            rightImageView.setVisibility(showAccountText?GONE:VISIBLE);
            rightTextView.setVisibility(showAccountText?VISIBLE:GONE);
        }
        // getDimension already returns pixels, so the size is applied in px. The fallback 12
        // therefore means 12 px, not 12 sp.
        float rightTitleSize=typedArray.getDimension(8, 12);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTitleSize);
        // Recycling must stay after the last read, because the TypedArray cannot be used once it
        // is recycled.
        typedArray.recycle();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.home_header_view, this, true);
        titleView = findViewById(R.id.tvTitle);
        leftImageView = findViewById(R.id.ivLeft);
        rightImageView = findViewById(R.id.iv_right);
        rightTextView = findViewById(R.id.tvRightTitle);
        leftLayout = findViewById(R.id.rlLeft);
        leftLayout.setOnClickListener(this);

        rightImageView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // A click is dropped when ClickUtils reports it as a fast repeat for the same view id.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rlLeft) {
            // Both casts require the view's context to be an Activity. The keyboard is hidden
            // before finish is called.
            hideKeyboard((Activity) getContext());
            ((Activity) getContext()).finish();
        }


    }

    public void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View currentFocusedView = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View supplies the window token, so the call
        // below never dereferences null.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }



    /**
     * resId is a colour resource id, which is resolved to a colour value before it is applied.
     */
    public void setBgColor(int resId) {
        setBackgroundColor(getResources().getColor(resId));
    }

    /**
     * Forces the icon visible even if the layout or the attributes hid it.
     */
    public void setRightImg(int rightImg) {
        rightImageView.setVisibility(VISIBLE);
        rightImageView.setImageResource(rightImg);
    }

    public void setLeftImg(int leftImg) {
        leftImageView.setVisibility(VISIBLE);
        leftImageView.setImageResource(leftImg);
    }

    public void setLeftVisibility(int visibility) {
        if (leftImageView!=null) {
            leftImageView.setVisibility(visibility);
        }
    }
    public void setRightVisibility(int visibility) {
        if (rightImageView!=null) {
            rightImageView.setVisibility(visibility);
        }
    }


    /**
     * Makes the title visible as well, which undoes the INVISIBLE state that initAttributes
     * applies when its flag is false.
     */
    public void setTitle(String title) {
        if (titleView!=null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * The int is a string resource id, not text.
     */
    public void setTitle(int title) {
        if (titleView!=null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Null or empty text hides the label with GONE and leaves the right icon untouched.
     */
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }

    }
    /**
     * true shows the text and removes the icon, and false does the reverse, the same rule that
     * attribute index 9 applies.
     */
    public void setRightTextShow( boolean state) {
        rightImageView.setVisibility(state?GONE:VISIBLE);
        rightTextView.setVisibility(state?VISIBLE:GONE);
    }
    public void setRightTextBackground(int res) {
        rightTextView.setBackgroundResource(res);

    }
    /**
     * This overload sets the size in sp, whereas initAttributes sets the size in px.
     */
    public void setRightTextSize(int size) {
        rightTextView.setTextSize(size);
    }
}
