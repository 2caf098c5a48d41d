/*
 * Binds the views of a brush-word list item row whose root is a LinearLayout. Ten child views are
 * looked up by id in a fixed order, and bind stops at the first one it cannot find with a
 * NullPointerException that names it. The eleventh field, rootWordListItem, is not looked up: it
 * is the root itself, so it and getRoot refer to the same object. The inflate overloads create the
 * root without attaching it, attach it only on request, and then pass it to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushLineView;

/**
 * A view binding class for the XML layout file "layout_brush_word_list_item.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBrushWordListItemBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view bound to the id brush_line.
     */
    @NonNull
    public final BrushLineView brushLine;

    /**
     * A second BrushLineView, found under R.id.brush_line2 and separate from brushLine.
     */
    @NonNull
    public final BrushLineView brushLine2;

    /**
     * Found under R.id.fl_translation_container and held as a FrameLayout.
     */
    @NonNull
    public final FrameLayout flTranslationContainer;

    /**
     * Held as an Android Space, a view that takes layout room but draws nothing; it is still
     * required, so bind fails if it is absent.
     */
    @NonNull
    public final Space guideLine1;

    /**
     * Not a child: bind stores the root here, so this is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootWordListItem;

    /**
     * Found under R.id.translation_cover and held as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout translationCover;

    /**
     * Bound from R.id.tv_to_detail as an ImageView, so the view with that id must be an ImageView
     * or a subclass.
     */
    @NonNull
    public final ImageView tvToDetail;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvTranslationFlag;

    /**
     * A view bound to the id tv_word.
     */
    @NonNull
    public final TextView tvWord;

    /**
     * A view bound to the id view_divider.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Only bind calls this constructor, passing the root twice, once as rootView and once as
     * rootWordListItem.
     */
    private LayoutBrushWordListItemBinding(@NonNull LinearLayout rootView,
                                           @NonNull BrushLineView brushLine,
                                           @NonNull BrushLineView brushLine2,
                                           @NonNull FrameLayout flTranslationContainer,
                                           @NonNull Space guideLine1,
                                           @NonNull LinearLayout rootWordListItem,
                                           @NonNull RelativeLayout translationCover,
                                           @NonNull ImageView tvToDetail,
                                           @NonNull TextView tvTranslation,
                                           @NonNull TextView tvTranslationFlag,
                                           @NonNull TextView tvWord,
                                           @NonNull View viewDivider) {
        this.rootView = rootView;
        this.brushLine = brushLine;
        this.brushLine2 = brushLine2;
        this.flTranslationContainer = flTranslationContainer;
        this.guideLine1 = guideLine1;
        this.rootWordListItem = rootWordListItem;
        this.translationCover = translationCover;
        this.tvToDetail = tvToDetail;
        this.tvTranslation = tvTranslation;
        this.tvTranslationFlag = tvTranslationFlag;
        this.tvWord = tvWord;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the same LinearLayout that is exposed as rootWordListItem.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is not in any view tree.
     */
    @NonNull
    public static LayoutBrushWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrushWordListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params for the root; attaching is left to
        // the step below.
        View root = inflater.inflate(R.layout.layout_brush_word_list_item, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrushWordListItemBinding bind(@NonNull View rootView) {
        // id holds whichever id is being looked up, so an early break leaves it naming the missing
        // view.
        int id;
        missingId: {
            id = R.id.brush_line;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id.
            BrushLineView brushLine = ViewBindings.findChildViewById(rootView, id);
            if (brushLine == null) {
                break missingId;
            }

            id = R.id.brush_line2;
            BrushLineView brushLine2 = ViewBindings.findChildViewById(rootView, id);
            if (brushLine2 == null) {
                break missingId;
            }

            id = R.id.fl_translation_container;
            FrameLayout flTranslationContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTranslationContainer == null) {
                break missingId;
            }

            id = R.id.guide_line1;
            Space guideLine1 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine1 == null) {
                break missingId;
            }

            // No lookup or null check is done for this field; the root is cast directly, and a
            // root that is not a LinearLayout throws a ClassCastException here, before the
            // remaining lookups run.
            LinearLayout rootWordListItem = (LinearLayout) rootView;

            id = R.id.translation_cover;
            RelativeLayout translationCover = ViewBindings.findChildViewById(rootView, id);
            if (translationCover == null) {
                break missingId;
            }

            id = R.id.tv_to_detail;
            ImageView tvToDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetail == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tv_translation_flag;
            TextView tvTranslationFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslationFlag == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Typed as plain View, so a view of any class under R.id.view_divider matches.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast repeats the one done for rootWordListItem, so both constructor arguments
            // are the same object.
            return new LayoutBrushWordListItemBinding((LinearLayout) rootView, brushLine, brushLine2, flTranslationContainer, guideLine1, rootWordListItem, translationCover, tvToDetail, tvTranslation, tvTranslationFlag, tvWord, viewDivider);
        }
        // For example, if tv_word is missing, the eight lookups before it succeed, id holds
        // R.id.tv_word, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
