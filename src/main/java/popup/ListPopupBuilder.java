/*
 * The builder fields are read only in apply, which inflates the layout, marks and wires every
 * ITEMS view it finds, and creates the PopupWindow. showAtAnchorView calls apply if it has not
 * run, measures the content, turns the gravity codes into offsets from the anchor's bottom-left
 * corner and shows the popup. Setters called after apply change nothing until apply runs again.
 * Dimming is switched on at show and off by the dismiss listener, so every way of closing restores
 * the window.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welmelio.peripage.R;

/**
 * Anchored list popup of the notes colour filter (view_custom_notes_filter_popup) and the
 * text-print page length choice (popup_page_length). A tap on an item reports its value and
 * closes the popup; the item whose value equals the current selection is shown selected.
 * Gravity values follow the anchor-popup convention: vertical 0 center, 1 above, 2 below,
 * 3 align top, 4 align bottom; horizontal 0 center, 1 left, 2 right, 3 align left, 4 align right.
 */
public class ListPopupBuilder {

    /** Item view id and the value it reports. */
    private static final int[][] ITEMS = {
            // notes colour filter: 7 shows every note
            {R.id.imgSignDefault, 0}, {R.id.imgSignBlue, 1}, {R.id.imgSignGreen, 2}, {R.id.imgSignOrange, 3},
            {R.id.imgSignPurple, 4}, {R.id.imgSignRed, 5}, {R.id.imgSignYellow, 6}, {R.id.imgSignClear, 7},
            // page length in cm; -2 adaptive, -1 custom
            {R.id.tvA4, 21}, {R.id.tvA5, 15}, {R.id.tvA6, 11}, {R.id.tvAdaptive, -2}, {R.id.tvCustom, -1},
    };

    /**
     * Used to inflate the layout and, when it is an Activity, to dim that Activity's window.
     */
    private final Context context;
    /**
     * Compared with each item's value in apply; when no value matches, no item shows as selected.
     */
    private final int selectedValue;
    /** Passed by the banner page; the popup looks and behaves the same either way. */
    private final boolean fromBanner;

    private int layoutId;
    private int width;
    private int height;
    /**
     * -1 keeps the PopupWindow's default animation.
     */
    private int animationStyle = -1;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean dimBackground = false;
    private FilterItemListener listener;

    private PopupWindow popupWindow;
    private View contentView;

    public ListPopupBuilder(Context context, int selectedValue, boolean fromBanner) {
        this.context = context;
        this.selectedValue = selectedValue;
        this.fromBanner = fromBanner;
    }

    public ListPopupBuilder setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    public ListPopupBuilder setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /** Whether the popup takes focus and closes on an outside touch. */
    public ListPopupBuilder setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return this;
    }

    public ListPopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public ListPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Dims the screen behind the popup while it shows. */
    public ListPopupBuilder setBackgroundDimEnable(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public ListPopupBuilder setOnItemClickListener(FilterItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Inflates the content and wires its items; must run before showAtAnchorView.
     */
    public ListPopupBuilder apply() {
        // Inflating without a parent means the window size comes only from the width and height
        // given to setContentView.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        for (int[] item : ITEMS) {
            View view = contentView.findViewById(item[0]);
            // One table serves both layouts: ids absent from the inflated layout are skipped, so
            // the colour ids are ignored in the page-length layout and the other way round.
            if (view == null) {
                continue;
            }
            final int value = item[1];
            // Example: with selectedValue 15 in the page-length layout, only tvA5 is marked
            // selected.
            view.setSelected(value == selectedValue);
            view.setOnClickListener(v -> {
                // The popup is dismissed first, so it is already closed when the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(value);
                }
            });
        }
        // focusable is fixed here at construction; outsideTouchable is applied on the next line.
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // A background is needed for outside touches to reach the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Restores full opacity on every dismissal, whether by an item tap, an outside touch or
        // the back key.
        popupWindow.setOnDismissListener(() -> setDim(false));
        return this;
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        // UNSPECIFIED specs measure the content at its natural size, which the offsets below need
        // before the window exists.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int xOff;
        switch (horizontalGravity) {
            case 1: xOff = -popupWidth; break;
            case 2: xOff = anchor.getWidth(); break;
            case 3: xOff = 0; break;
            case 4: xOff = anchor.getWidth() - popupWidth; break;
            // Example, center: an anchor width of 100 and a popup width of 200 give xOff = (100 -
            // 200) / 2 = -50, so the popup overhangs the anchor by 50 px on each side.
            default: xOff = (anchor.getWidth() - popupWidth) / 2; break;
        }
        int yOff;
        switch (verticalGravity) {
            // Offsets count from the anchor's bottom, so showing above moves up by the popup
            // height plus the anchor height.
            case 1: yOff = -(popupHeight + anchor.getHeight()); break;
            case 2: yOff = 0; break;
            case 3: yOff = -anchor.getHeight(); break;
            // Align bottom puts the popup's bottom edge on the anchor's bottom edge.
            case 4: yOff = -popupHeight; break;
            // Example, center: an anchor height of 40 and a popup height of 80 give yOff = -(80 +
            // 40) / 2 = -60, which puts both centres on one line.
            default: yOff = -(popupHeight + anchor.getHeight()) / 2; break;
        }
        setDim(true);
        // x and y are extra pixel shifts added after the gravity offset.
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing unless dimming was asked for and the context is an Activity, since only an
     * Activity here gives a window to dim.
     */
    private void setDim(boolean dim) {
        if (!dimBackground || !(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Alpha is 0.6 while the popup shows and 1 once it is restored.
        params.alpha = dim ? 0.6f : 1f;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Receives the tapped item's value from ITEMS after the popup has closed.
     */
    public interface FilterItemListener {
        void onItemClick(int value);
    }
}
