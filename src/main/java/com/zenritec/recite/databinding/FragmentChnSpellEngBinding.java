/*
 * Holds direct references to the views of the fragment_chn_spell_eng layout, so callers don't have
 * to look each one up. A caller gets an instance from inflate, which inflates the layout and hands
 * the new root to bind, or calls bind on a root it already has. bind looks up each required child
 * by id, stops at the first one that is absent and throws, and otherwise builds the object with
 * every field set. The instance holds only these references, and they stay fixed once built.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngStemView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.SpellTipView;

public final class FragmentChnSpellEngBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same root object here and to rootLayoutChnSpell, so
     * both fields hold one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout contaienr;

    @NonNull
    public final ChnSpellEngStemView engWriteStemView;

    @NonNull
    public final ImageView imgTip;

    /**
     * Not looked up by id: bind casts the root itself to this type, so this is the same view as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayoutChnSpell;

    @NonNull
    public final SpellTipView spellTipView;

    @NonNull
    public final ConstraintLayout tipContainer;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final AppCompatTextView tvUnknown;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private FragmentChnSpellEngBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout contaienr,
            @NonNull ChnSpellEngStemView engWriteStemView, @NonNull ImageView imgTip,
            @NonNull ConstraintLayout rootLayoutChnSpell, @NonNull SpellTipView spellTipView,
            @NonNull ConstraintLayout tipContainer, @NonNull TextView tvTip,
            @NonNull AppCompatTextView tvUnknown) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.contaienr = contaienr;
        this.engWriteStemView = engWriteStemView;
        this.imgTip = imgTip;
        this.rootLayoutChnSpell = rootLayoutChnSpell;
        this.spellTipView = spellTipView;
        this.tipContainer = tipContainer;
        this.tvTip = tvTip;
        this.tvUnknown = tvUnknown;
    }

    /**
     * Returns the top view that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentChnSpellEngBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentChnSpellEngBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters that fit parent,
        // while the attach decision is left to the step below.
        View root = inflater.inflate(R.layout.fragment_chn_spell_eng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so bind sees the same subtree either way.
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, and id is set just before each one so the error names the
     * view that failed. For example, if only tv_tip were absent, the lookups before it would
     * succeed and the throw would report tv_tip's resource name.
     */
    @NonNull
    public static FragmentChnSpellEngBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.contaienr;
            ConstraintLayout contaienr = ViewBindings.findChildViewById(rootView, id);
            if (contaienr == null) {
                break missingId;
            }

            id = R.id.eng_write_stem_view;
            ChnSpellEngStemView engWriteStemView = ViewBindings.findChildViewById(rootView, id);
            if (engWriteStemView == null) {
                break missingId;
            }

            id = R.id.img_tip;
            ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
            if (imgTip == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining lookups run.
            ConstraintLayout rootLayoutChnSpell = (ConstraintLayout) rootView;

            id = R.id.spell_tip_view;
            SpellTipView spellTipView = ViewBindings.findChildViewById(rootView, id);
            if (spellTipView == null) {
                break missingId;
            }

            id = R.id.tip_container;
            ConstraintLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_unknown;
            AppCompatTextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
            if (tvUnknown == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so every field of the result is
            // non-null.
            return new FragmentChnSpellEngBinding((ConstraintLayout) rootView, bottomContainer,
                    contaienr, engWriteStemView, imgTip, rootLayoutChnSpell, spellTipView,
                    tipContainer, tvTip, tvUnknown);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
