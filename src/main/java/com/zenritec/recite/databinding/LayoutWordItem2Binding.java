/*
 * Builds a word row whose root is a SwipeMenuLayout and keeps direct references to its child
 * views. The inflate methods create the layout_word_item2 tree and pass it to bind. bind finds
 * fourteen child views by id, reuses the root view as layoutMenu, and hands everything to the
 * private constructor. Every field is final and set once, so a binding stays tied to the one tree
 * it was built from. Lookups run in a fixed order, and the first id that is not found ends bind
 * with a NullPointerException naming that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordStarLayout;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

/**
 * A view binding class for the layout {@code layout_word_item2.xml}.
 *
 */
@SuppressWarnings("unused")
public final class LayoutWordItem2Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it from the view it was given, so it is the same object as
     * layoutMenu.
     */
    @NonNull
    private final com.zenritec.recite.widget.swipemenu.SwipeMenuLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivMaster;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView ivWordCheck;

    @NonNull
    public final RelativeLayout layoutChild;

    /**
     * Not found by id like the other fields: bind assigns the root view itself, so this and
     * rootView point to one SwipeMenuLayout.
     */
    @NonNull
    public final com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu;

    @NonNull
    public final WordStarLayout layoutStar;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final RelativeLayout llWord;

    @NonNull
    public final ImageView translationCover;

    @NonNull
    public final TextView translationCoverTips;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final RelativeLayout wordContainer;

    @NonNull
    public final ImageView wordCover;

    /**
     * Private, so instances come only from bind, which has already checked every child for null
     * before calling here.
     */
    private LayoutWordItem2Binding(
            @NonNull com.zenritec.recite.widget.swipemenu.SwipeMenuLayout rootView,
            @NonNull ImageView iv1,
            @NonNull ImageView ivMaster,
            @NonNull ImageView ivSound,
            @NonNull ImageView ivWordCheck,
            @NonNull RelativeLayout layoutChild,
            @NonNull com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu,
            @NonNull WordStarLayout layoutStar,
            @NonNull LinearLayout llMenu,
            @NonNull RelativeLayout llWord,
            @NonNull ImageView translationCover,
            @NonNull TextView translationCoverTips,
            @NonNull TextView tvTranslation,
            @NonNull TextView tvWord,
            @NonNull RelativeLayout wordContainer,
            @NonNull ImageView wordCover
    ) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.ivMaster = ivMaster;
        this.ivSound = ivSound;
        this.ivWordCheck = ivWordCheck;
        this.layoutChild = layoutChild;
        this.layoutMenu = layoutMenu;
        this.layoutStar = layoutStar;
        this.llMenu = llMenu;
        this.llWord = llWord;
        this.translationCover = translationCover;
        this.translationCoverTips = translationCoverTips;
        this.tvTranslation = tvTranslation;
        this.tvWord = tvWord;
        this.wordContainer = wordContainer;
        this.wordCover = wordCover;
    }

    /**
     * Declares SwipeMenuLayout rather than View as the return type, so callers get the swipe root
     * without a cast.
     */
    @Override
    @NonNull
    public com.zenritec.recite.widget.swipemenu.SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of LayoutWordItem2Binding
     *
     * @param inflater inflater
     * @return LayoutWordItem2Binding.
     */
    @NonNull
    public static LayoutWordItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of LayoutWordItem2Binding, optionally attached to the
     * {@code parent}.
     *
     * @param inflater inflater
     * @param parent parent, required when {@code attachToParent} is true
     * @param attachToParent whether inflated hierarchy should be attached to
     *     {@code parent}
     * @return LayoutWordItem2Binding.
     */
    @NonNull
    public static LayoutWordItem2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false even when attaching is wanted. The parent then only
        // supplies layout params, and the returned view is the row root rather than the parent,
        // which is the view bind expects.
        View view = inflater.inflate(R.layout.layout_word_item2, parent, false);
        // Attaches by hand after inflating. If parent is null while attachToParent is true, this
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of LayoutWordItem2Binding using the provided {@code view}.
     *
     * @param view view.
     * @return LayoutWordItem2Binding.
     * @throws NullPointerException will be thrown if {@code view} is {@code null}
     */
    @NonNull
    public static LayoutWordItem2Binding bind(@NonNull View view) {
        // Each step stores its id here before searching. When a break leaves the block, this
        // variable still holds the id that was not found.
        int id;
        // Any break jumps past the return to the error path below. Only a view that has all
        // fourteen ids reaches the constructor.
        missingId: {
            id = R.id.iv_1;
            // findChildViewById returns null instead of throwing when no descendant has the id,
            // which is what lets each step test for null and break.
            ImageView iv1 = ViewBindings.findChildViewById(view, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_master;
            ImageView ivMaster = ViewBindings.findChildViewById(view, id);
            if (ivMaster == null) {
                break missingId;
            }

            id = R.id.iv_sound;
            ImageView ivSound = ViewBindings.findChildViewById(view, id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.iv_word_check;
            ImageView ivWordCheck = ViewBindings.findChildViewById(view, id);
            if (ivWordCheck == null) {
                break missingId;
            }

            id = R.id.layout_child;
            RelativeLayout layoutChild = ViewBindings.findChildViewById(view, id);
            if (layoutChild == null) {
                break missingId;
            }

            // The root is cast, not looked up. If it is not a SwipeMenuLayout, this throws
            // ClassCastException, but only after the five lookups above have succeeded.
            com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu = (com.zenritec.recite.widget.swipemenu.SwipeMenuLayout) view;

            id = R.id.layout_star;
            WordStarLayout layoutStar = ViewBindings.findChildViewById(view, id);
            if (layoutStar == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(view, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_word;
            RelativeLayout llWord = ViewBindings.findChildViewById(view, id);
            if (llWord == null) {
                break missingId;
            }

            id = R.id.translation_cover;
            ImageView translationCover = ViewBindings.findChildViewById(view, id);
            if (translationCover == null) {
                break missingId;
            }

            id = R.id.translation_cover_tips;
            TextView translationCoverTips = ViewBindings.findChildViewById(view, id);
            if (translationCoverTips == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(view, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(view, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.word_container;
            RelativeLayout wordContainer = ViewBindings.findChildViewById(view, id);
            if (wordContainer == null) {
                break missingId;
            }

            id = R.id.word_cover;
            ImageView wordCover = ViewBindings.findChildViewById(view, id);
            if (wordCover == null) {
                break missingId;
            }

            // The same root view is passed twice, once as rootView and once as layoutMenu.
            return new LayoutWordItem2Binding((SwipeMenuLayout) view, iv1, ivMaster, ivSound,
                    ivWordCheck, layoutChild, layoutMenu, layoutStar, llMenu, llWord,
                    translationCover, translationCoverTips, tvTranslation, tvWord, wordContainer,
                    wordCover);
        }
        // getResourceName returns the package:type/entry form. For example, a layout without
        // tv_word, with all earlier ids present, gives a message ending in id/tv_word.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
