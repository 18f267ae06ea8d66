/*
 * Represents one tab of a bottom navigation bar, built from a bound layout with an icon, a title
 * and an unread badge. Construction inflates that layout into the tab and keeps references to the
 * three views that the remaining methods rely on. Selecting the tab swaps its icon resource and
 * title color, or in dot mode hides the icon, and a tab placed at position 0 selects itself. The
 * unread count is recovered by parsing the badge's text.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.BottomNewBarTabLayoutBinding;

public class BottomNewBarTab extends FrameLayout {
    private Context context;
    private int normalIconRes;
    private int selectedIconRes;
    private ImageView icon;
    private TextView title;
    private TextView unreadText;
    private int tabPosition;
    private boolean dotMode;

    public int getTabPosition()
    {
        return tabPosition;
    }

    /**
     * Returns 0 for empty text and 99 for "99+". Otherwise the text is parsed as an integer, so
     * "7" gives 7, and any parse failure is swallowed, leaving 0.
     */
    public int getUnreadCount() {
        if (TextUtils.isEmpty(unreadText.getText())) {
            return 0;
        }
        if (unreadText.getText().toString().equals("99+")) {
            return 99;
        }
        int count = 0;
        try {
            count = Integer.valueOf(unreadText.getText().toString());
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (dotMode) {
            if (selected) icon.setVisibility(INVISIBLE);
            else icon.setVisibility(VISIBLE);
        } else {
            if (selected) {
                icon.setImageResource(selectedIconRes);
                title.setTextColor(ContextCompat.getColor(context, R.color.colorFFCD6D));
            } else {
                icon.setImageResource(normalIconRes);
                title.setTextColor(ContextCompat.getColor(context, R.color.color00734D));
            }
        }
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        // Only position 0 triggers selection; other positions keep whatever selection state the
        // tab already has.
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

    /**
     * Toggles the badge's visibility from the sign of the count without writing the count into its
     * text.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            unreadText.setVisibility(View.GONE);
        } else {
            unreadText.setVisibility(View.VISIBLE);
        }
    }

    protected BottomNewBarTab(Context context) {
        super(context);
        this.context = context;
        // Inflates with attachToRoot set to true, making the layout a child of this tab before its
        // views are cached.
        BottomNewBarTabLayoutBinding binding = BottomNewBarTabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        icon = binding.iconView;
        title = binding.titleView;
        unreadText = binding.unreadCountView;
    }
}
