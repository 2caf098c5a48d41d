/*
 * Binds the layout_footer_learn_from layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to six typed child fields. inflate builds the layout and hands the root to
 * bind. bind looks up book_layout, tag_divider_1, tag_divider_2, tag_layout, tv_tag and
 * txt_book_name in that order and returns a binding only when all six are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.LearnSourceTextView;

public final class LayoutFooterLearnFromBinding implements ViewBinding {
    /**
     * The root type is LinearLayout, so getRoot returns a LinearLayout, and bind casts the view it
     * is given to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bookLayout;

    /**
     * Both dividers are typed as plain View, so no subclass methods are reachable through them;
     * bind still requires each one to exist.
     */
    @NonNull
    public final View tagDivider1;

    @NonNull
    public final View tagDivider2;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView tvTag;

    /**
     * The app's own LearnSourceTextView type, found under R.id.txt_book_name; a view of another
     * class with that id makes bind throw ClassCastException.
     */
    @NonNull
    public final LearnSourceTextView txtBookName;

    private LayoutFooterLearnFromBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bookLayout, @NonNull View tagDivider1,
            @NonNull View tagDivider2, @NonNull LinearLayout tagLayout, @NonNull TextView tvTag,
            @NonNull LearnSourceTextView txtBookName) {
        this.rootView = rootView;
        this.bookLayout = bookLayout;
        this.tagDivider1 = tagDivider1;
        this.tagDivider2 = tagDivider2;
        this.tagLayout = tagLayout;
        this.tvTag = tvTag;
        this.txtBookName = txtBookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterLearnFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterLearnFromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent only supplies layout parameters here; adding the root
        // to parent is left to the next step, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_footer_learn_from, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterLearnFromBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; for example, if tag_layout is absent, book_layout and both
        // dividers are found, id stays R.id.tag_layout, and tv_tag and txt_book_name are never
        // looked up.
        missingId: {
            id = R.id.book_layout;
            LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookLayout == null) {
                break missingId;
            }

            id = R.id.tag_divider_1;
            View tagDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (tagDivider1 == null) {
                break missingId;
            }

            id = R.id.tag_divider_2;
            View tagDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (tagDivider2 == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.txt_book_name;
            LearnSourceTextView txtBookName = ViewBindings.findChildViewById(rootView, id);
            if (txtBookName == null) {
                break missingId;
            }

            // A root that is a ConstraintLayout or any other non-LinearLayout class makes this
            // cast throw ClassCastException.
            return new LayoutFooterLearnFromBinding((LinearLayout) rootView, bookLayout,
                    tagDivider1, tagDivider2, tagLayout, tvTag, txtBookName);
        }
        // Turns the failed id into its package:type/entry name so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
