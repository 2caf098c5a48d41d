/*
 * Binds the pronunciation dialog layout. Its FrameLayout root is what getRoot returns, and eleven
 * required child views hang under it: a back image, a pronunciation container, a nested
 * ConstraintLayout, four phonetic texts, three speed texts and a title. `inflate` creates the
 * layout and hands its root to `bind`. `bind` searches for each child in order and throws as soon
 * as one is missing. Callers change the dialog's content through the public fields, which are
 * final and set once in the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class PronounceDialogLayoutBinding implements ViewBinding {
    /**
     * This is the actual top-level view returned by getRoot. It is kept apart from the public
     * rootView field, which holds a nested ConstraintLayout.
     */
    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout pronunciationContainer;

    /**
     * Despite its name, this is a child found by the id rootView, not the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPhonetic1;

    @NonNull
    public final TextView tvPhonetic2;

    @NonNull
    public final TextView tvPhonetic3;

    @NonNull
    public final TextView tvPhonetic4;

    @NonNull
    public final TextView tvSpeed08;

    @NonNull
    public final TextView tvSpeed10;

    @NonNull
    public final TextView tvSpeed12;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments follow the same order as the lookups in bind, so adding a child means changing
     * both places together.
     */
    private PronounceDialogLayoutBinding(@NonNull FrameLayout frameRoot, @NonNull ImageView imgBack,
            @NonNull LinearLayout pronunciationContainer, @NonNull ConstraintLayout rootView,
            @NonNull TextView tvPhonetic1, @NonNull TextView tvPhonetic2,
            @NonNull TextView tvPhonetic3, @NonNull TextView tvPhonetic4,
            @NonNull TextView tvSpeed08, @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed12,
            @NonNull TextView tvTitle) {
        this.frameRoot = frameRoot;
        this.imgBack = imgBack;
        this.pronunciationContainer = pronunciationContainer;
        this.rootView = rootView;
        this.tvPhonetic1 = tvPhonetic1;
        this.tvPhonetic2 = tvPhonetic2;
        this.tvPhonetic3 = tvPhonetic3;
        this.tvPhonetic4 = tvPhonetic4;
        this.tvSpeed08 = tvSpeed08;
        this.tvSpeed10 = tvSpeed10;
        this.tvSpeed12 = tvSpeed12;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frameRoot;
    }

    @NonNull
    public static PronounceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PronounceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is created detached and attached manually only when attachToParent is true.
        // With a null parent, that path throws from addView.
        View root = inflater.inflate(R.layout.pronounce_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PronounceDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each failure breaks out early. id therefore always
        // names the first missing child, not a later one.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.pronunciation_container;
            LinearLayout pronunciationContainer = ViewBindings.findChildViewById(rootView, id);
            if (pronunciationContainer == null) {
                break missingId;
            }

            // The local is named rootView2 so it does not shadow the rootView parameter.
            // findChildViewById searches the parameter's descendants, so this finds the nested
            // ConstraintLayout and never the frame itself.
            id = R.id.rootView;
            ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_1;
            TextView tvPhonetic1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic1 == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_2;
            TextView tvPhonetic2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic2 == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_3;
            TextView tvPhonetic3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic3 == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_4;
            TextView tvPhonetic4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic4 == null) {
                break missingId;
            }

            id = R.id.tv_speed_0_8;
            TextView tvSpeed08 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed08 == null) {
                break missingId;
            }

            id = R.id.tv_speed_1_0;
            TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed10 == null) {
                break missingId;
            }

            id = R.id.tv_speed_1_2;
            TextView tvSpeed12 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed12 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root to FrameLayout happens only after all eleven lookups succeed. A
            // root of another type therefore fails with a ClassCastException only when every child
            // is present.
            return new PronounceDialogLayoutBinding((FrameLayout) rootView, imgBack,
                    pronunciationContainer, rootView2, tvPhonetic1, tvPhonetic2, tvPhonetic3,
                    tvPhonetic4, tvSpeed08, tvSpeed10, tvSpeed12, tvTitle);
        }
        // The id left by the failing lookup is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
