/*
 * Builds a word row whose root is a SwipeMenuLayout and keeps direct references to its child
 * views. The inflate methods create the layout_word_item tree and pass it to bind. bind finds
 * twenty-one child views by id, reuses the root view as layoutMenu, and passes them to the private
 * constructor. Fields are final and set once, so a binding stays tied to a single view tree.
 * Lookups run in a fixed order, and only the first missing id is reported, as a
 * NullPointerException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

/**
 * A view binding class for the layout {@code layout_word_item.xml}.
 *
 */
@SuppressWarnings("unused")
public final class LayoutWordItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it from the view it was given, so it is the same object as
     * layoutMenu.
     */
    @NonNull
    private final com.zenritec.recite.widget.swipemenu.SwipeMenuLayout rootView;

    @NonNull
    public final ImageView imgMasterComplete;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivMemoryStatus;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView ivWordCheck;

    /**
     * Not found by id: bind assigns the root view itself here, so this and rootView refer to one
     * SwipeMenuLayout.
     */
    @NonNull
    public final com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu;

    @NonNull
    public final LinearLayout llMenu;

    /**
     * Found under ll_status_info, a different id from the one rlStatusInfo uses, so the two
     * LinearLayout fields hold separate views.
     */
    @NonNull
    public final LinearLayout llStatusInfo;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final RelativeLayout rlMasterContainer;

    /**
     * Typed LinearLayout, as its lookup in bind assigns it.
     */
    @NonNull
    public final LinearLayout rlStatusInfo;

    @NonNull
    public final RelativeLayout rlTranslate;

    @NonNull
    public final RelativeLayout rlWord;

    @NonNull
    public final ImageView translationCover;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusInfo;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final FrameLayout vgRight;

    @NonNull
    public final ImageView wordCover;

    /**
     * Private, so callers must go through bind, which supplies only non-null children.
     */
    private LayoutWordItemBinding(
            @NonNull com.zenritec.recite.widget.swipemenu.SwipeMenuLayout rootView,
            @NonNull ImageView imgMasterComplete,
            @NonNull ImageView iv1,
            @NonNull ImageView iv2,
            @NonNull ImageView ivMemoryStatus,
            @NonNull ImageView ivSound,
            @NonNull ImageView ivWordCheck,
            @NonNull com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu,
            @NonNull LinearLayout llMenu,
            @NonNull LinearLayout llStatusInfo,
            @NonNull RelativeLayout rlItem,
            @NonNull RelativeLayout rlMasterContainer,
            @NonNull LinearLayout rlStatusInfo,
            @NonNull RelativeLayout rlTranslate,
            @NonNull RelativeLayout rlWord,
            @NonNull ImageView translationCover,
            @NonNull TextView tvOperation,
            @NonNull TextView tvStatus,
            @NonNull TextView tvStatusInfo,
            @NonNull TextView tvTranslation,
            @NonNull TextView tvWord,
            @NonNull FrameLayout vgRight,
            @NonNull ImageView wordCover
    ) {
        this.rootView = rootView;
        this.imgMasterComplete = imgMasterComplete;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivMemoryStatus = ivMemoryStatus;
        this.ivSound = ivSound;
        this.ivWordCheck = ivWordCheck;
        this.layoutMenu = layoutMenu;
        this.llMenu = llMenu;
        this.llStatusInfo = llStatusInfo;
        this.rlItem = rlItem;
        this.rlMasterContainer = rlMasterContainer;
        this.rlStatusInfo = rlStatusInfo;
        this.rlTranslate = rlTranslate;
        this.rlWord = rlWord;
        this.translationCover = translationCover;
        this.tvOperation = tvOperation;
        this.tvStatus = tvStatus;
        this.tvStatusInfo = tvStatusInfo;
        this.tvTranslation = tvTranslation;
        this.tvWord = tvWord;
        this.vgRight = vgRight;
        this.wordCover = wordCover;
    }

    /**
     * Returns SwipeMenuLayout rather than View, so callers get the swipe root without casting.
     */
    @Override
    @NonNull
    public com.zenritec.recite.widget.swipemenu.SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of LayoutWordItemBinding
     *
     * @param inflater inflater
     * @return LayoutWordItemBinding.
     */
    @NonNull
    public static LayoutWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of LayoutWordItemBinding, optionally attached to the
     * {@code parent}.
     *
     * @param inflater inflater
     * @param parent parent, required when {@code attachToParent} is true
     * @param attachToParent whether inflated hierarchy should be attached to
     *     {@code parent}
     * @return LayoutWordItemBinding.
     */
    @NonNull
    public static LayoutWordItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false even when attaching is wanted. The parent only
        // supplies layout params, and the returned view is the row root itself, which bind
        // expects.
        View view = inflater.inflate(R.layout.layout_word_item, parent, false);
        // Attaches by hand afterwards. If parent is null while attachToParent is true, this throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind is given the row root, not the parent, so the lookups search inside the row.
        return bind(view);
    }

    /**
     * Binds a new instance of LayoutWordItemBinding using the provided {@code view}.
     *
     * @param view view.
     * @return LayoutWordItemBinding.
     * @throws NullPointerException will be thrown if {@code view} is {@code null}
     */
    @NonNull
    public static LayoutWordItemBinding bind(@NonNull View view) {
        // Each step writes its id here before searching, so after a break this variable holds the
        // id that was not found.
        int id;
        // Any break skips the return and falls through to the error path. Only a view containing
        // all twenty-one ids reaches the constructor.
        missingId: {
            id = R.id.img_master_complete;
            // findChildViewById returns null when no descendant has the id, which is what each
            // following null test relies on.
            ImageView imgMasterComplete = ViewBindings.findChildViewById(view, id);
            if (imgMasterComplete == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView iv1 = ViewBindings.findChildViewById(view, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = ViewBindings.findChildViewById(view, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_memory_status;
            ImageView ivMemoryStatus = ViewBindings.findChildViewById(view, id);
            if (ivMemoryStatus == null) {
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

            // The root is cast, not searched for. If it is not a SwipeMenuLayout, this throws
            // ClassCastException, but only after the six lookups above succeed.
            com.zenritec.recite.widget.swipemenu.SwipeMenuLayout layoutMenu = (com.zenritec.recite.widget.swipemenu.SwipeMenuLayout) view;

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(view, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_status_info;
            LinearLayout llStatusInfo = ViewBindings.findChildViewById(view, id);
            if (llStatusInfo == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = ViewBindings.findChildViewById(view, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.rl_master_container;
            RelativeLayout rlMasterContainer = ViewBindings.findChildViewById(view, id);
            if (rlMasterContainer == null) {
                break missingId;
            }

            id = R.id.rl_status_info;
            // The result is assigned as a LinearLayout. A view with this id of another type throws
            // ClassCastException here rather than failing the null test.
            LinearLayout rlStatusInfo = ViewBindings.findChildViewById(view, id);
            if (rlStatusInfo == null) {
                break missingId;
            }

            id = R.id.rl_translate;
            RelativeLayout rlTranslate = ViewBindings.findChildViewById(view, id);
            if (rlTranslate == null) {
                break missingId;
            }

            id = R.id.rl_word;
            RelativeLayout rlWord = ViewBindings.findChildViewById(view, id);
            if (rlWord == null) {
                break missingId;
            }

            id = R.id.translation_cover;
            ImageView translationCover = ViewBindings.findChildViewById(view, id);
            if (translationCover == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(view, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_info;
            TextView tvStatusInfo = ViewBindings.findChildViewById(view, id);
            if (tvStatusInfo == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(view, id);
            if (tvTranslation == null) {
                break missingId;
            }

            // Order decides which id is reported. For example, if iv_2 and tv_word were both
            // missing, bind would stop at iv_2 and never reach this step.
            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(view, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.vg_right;
            FrameLayout vgRight = ViewBindings.findChildViewById(view, id);
            if (vgRight == null) {
                break missingId;
            }

            id = R.id.word_cover;
            ImageView wordCover = ViewBindings.findChildViewById(view, id);
            if (wordCover == null) {
                break missingId;
            }

            // The same root view goes in twice, as rootView and as layoutMenu.
            return new LayoutWordItemBinding((SwipeMenuLayout) view, imgMasterComplete, iv1, iv2,
                    ivMemoryStatus, ivSound, ivWordCheck, layoutMenu, llMenu, llStatusInfo, rlItem,
                    rlMasterContainer, rlStatusInfo, rlTranslate, rlWord, translationCover,
                    tvOperation, tvStatus, tvStatusInfo, tvTranslation, tvWord, vgRight, wordCover);
        }
        // getResourceName gives the package:type/entry form, so a missing rl_word would produce a
        // message ending in id/rl_word.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
