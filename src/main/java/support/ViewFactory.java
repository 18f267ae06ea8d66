/*
 * Matches the tag name exactly, so only unqualified names map to AppCompat classes; each call
 * builds a new widget with the given attributes.
 */
package support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Creates the AppCompat versions of the basic widgets while layouts are inflated, so they get
 * AppCompat tinting and text handling; returns null for every other view.
 */
public final class ViewFactory {

    private ViewFactory() {
    }

    public static View createView(String name, Context context, AttributeSet attrs) {
        // Names such as android.widget.TextView, and custom views, fall to default and return
        // null; a null name throws NullPointerException from the string switch.
        switch (name) {
            case "TextView":
                return new AppCompatTextView(context, attrs);
            case "ImageView":
                return new AppCompatImageView(context, attrs);
            case "Button":
                return new AppCompatButton(context, attrs);
            case "EditText":
                return new AppCompatEditText(context, attrs);
            default:
                return null;
        }
    }
}
