/*
 * Binds a word item layout: the ImageView ivSound and the TextViews tvGoDetail, tvWord and
 * tvWordChn under a ConstraintLayout root. inflate creates the view tree and hands it to bind.
 * bind finds the four children in order and throws on the first one missing, so a returned binding
 * always has every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDayWordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final TextView tvGoDetail;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final TextView tvWordChn;

    private LayoutDayWordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSound, @NonNull TextView tvGoDetail, @NonNull TextView tvWord,
            @NonNull TextView tvWordChn) {
        this.rootView = rootView;
        this.ivSound = ivSound;
        this.tvGoDetail = tvGoDetail;
        this.tvWord = tvWord;
        this.tvWordChn = tvWordChn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and because
        // attachToParent is false, parent is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayWordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here. Attaching happens through addView only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_day_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayWordItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up. When a lookup returns null, the break skips the
        // constructor and the code after the block uses id to name the missing view, for example
        // tv_word when only the first two were found.
        missingId: {
            id = R.id.iv_sound;
            ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.tv_go_detail;
            TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDetail == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.tv_word_chn;
            TextView tvWordChn = ViewBindings.findChildViewById(rootView, id);
            if (tvWordChn == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            return new LayoutDayWordItemBinding((ConstraintLayout) rootView, ivSound,
                    tvGoDetail, tvWord, tvWordChn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
