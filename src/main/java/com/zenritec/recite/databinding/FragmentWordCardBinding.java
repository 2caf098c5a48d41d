/*
 * Binds the fragment_word_card layout to typed fields: a ConstraintLayout root, two ImageViews, a
 * TabLayout and a ViewPager2. Both inflate overloads end in bind, and bind can also be called
 * directly on a view already inflated from this layout. bind looks up the four children by id in a
 * fixed order and builds the instance only when all of them are present. Otherwise it throws,
 * naming the first id not found. Every field is final and is set once by the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentWordCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeWordCard;

    @NonNull
    public final ImageView switchWordCard;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    private FragmentWordCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeWordCard, @NonNull ImageView switchWordCard,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.closeWordCard = closeWordCard;
        this.switchWordCard = switchWordCard;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout params from any container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout root
        // itself rather than the parent, while a non-null parent still supplies matching layout
        // params.
        View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves id set to the view that
        // failed; with close_word_card found and switch_word_card absent, id ends as
        // R.id.switch_word_card and the remaining two are never searched.
        missingId: {
            id = R.id.close_word_card;
            ImageView closeWordCard = ViewBindings.findChildViewById(rootView, id);
            if (closeWordCard == null) {
                break missingId;
            }

            id = R.id.switch_word_card;
            ImageView switchWordCard = ViewBindings.findChildViewById(rootView, id);
            if (switchWordCard == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the layout root to be
            // a ConstraintLayout.
            return new FragmentWordCardBinding((ConstraintLayout) rootView, closeWordCard,
                    switchWordCard, tabLayout, viewpager);
        }
        // Turns the integer id into its resource name so the exception message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
