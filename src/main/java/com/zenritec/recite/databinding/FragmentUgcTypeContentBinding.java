/*
 * Gives typed access to the tab strip and pager of the fragment_ugc_type_content layout, whose
 * root is a LinearLayout. Callers inflate or bind it. bind looks up smart_tab_layout and then
 * viewpager, and either returns a binding holding both or throws with the first missing id. The
 * binding only finds the two views and does not link the tabs to the pager itself.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentUgcTypeContentBinding implements ViewBinding
{
    /**
     * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings,
     * and getRoot returns that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartTabLayout smartTabLayout;

    @NonNull
    public final FixedViewPager viewpager;

    private FragmentUgcTypeContentBinding(@NonNull LinearLayout rootView,
                                          @NonNull SmartTabLayout smartTabLayout, @NonNull FixedViewPager viewpager)
    {
        this.rootView = rootView;
        this.smartTabLayout = smartTabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentUgcTypeContentBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUgcTypeContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing parent with attachToParent false sizes the root for that parent, while the
        // returned view stays the LinearLayout root.
        View root = inflater.inflate(R.layout.fragment_ugc_type_content, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUgcTypeContentBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // smart_tab_layout is checked first, so when both views are absent the exception names
            // it rather than viewpager.
            id = R.id.smart_tab_layout;
            SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartTabLayout == null)
            {
                break missingId;
            }

            id = R.id.viewpager;
            FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null)
            {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if bind is handed a view of
            // another class as its root.
            return new FragmentUgcTypeContentBinding((LinearLayout) rootView, smartTabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
