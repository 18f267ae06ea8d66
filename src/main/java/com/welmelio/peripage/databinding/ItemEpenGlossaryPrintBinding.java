/*
 * Gives typed access to the item_epen_glossary_print layout: a bottom divider view, a top spacer
 * and two text views under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind checks the four ids in order and throws NullPointerException naming the first one absent,
 * so a returned binding holds every view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemEpenGlossaryPrintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so any view class under the bottomLine id is accepted.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView tvOriginalContent;
    @NonNull
    public final TextView tvTranslationContent;

    private ItemEpenGlossaryPrintBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
                                         @NonNull Space topSpace, @NonNull TextView tvOriginalContent,
                                         @NonNull TextView tvTranslationContent) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.topSpace = topSpace;
        this.tvOriginalContent = tvOriginalContent;
        this.tvTranslationContent = tvTranslationContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEpenGlossaryPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root receives no LayoutParams and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpenGlossaryPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends LayoutParams to the root. Attachment happens through addView
        // below, which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_epen_glossary_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpenGlossaryPrintBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The checks run bottomLine, topSpace, tvOriginalContent, tvTranslationContent. If
        // topSpace and tvTranslationContent are both absent, id stops at R.id.topSpace and only
        // that one is reported.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.topSpace;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.tvOriginalContent;
            TextView tvOriginalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalContent == null) {
                break missingId;
            }

            id = R.id.tvTranslationContent;
            TextView tvTranslationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslationContent == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root to match getRoot; any other root type throws
            // ClassCastException.
            return new ItemEpenGlossaryPrintBinding((LinearLayout) rootView, bottomLine, topSpace,
                    tvOriginalContent, tvTranslationContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
