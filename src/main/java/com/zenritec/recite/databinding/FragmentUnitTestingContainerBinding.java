/*
 * Binds the fragment_unit_testing_container layout: a ConstraintLayout root holding a ViewPager2
 * for the question content, a StatusLayout and a TitleBar. inflate creates the tree and calls
 * bind. bind finds the three children in order and constructs the binding only when all are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentUnitTestingContainerBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ViewPager2 shows no pages until an adapter is set on it; the binding only supplies the
     * reference.
     */
    @NonNull
    public final ViewPager2 questionContent;

    /**
     * Same status_layout id and StatusLayout type as the note binding. Each binding searches only
     * its own rootView, so the shared id does not mix the two up.
     */
    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    private FragmentUnitTestingContainerBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ViewPager2 questionContent, @NonNull StatusLayout statusLayout,
                                                @NonNull TitleBar titleBar)
    {
        this.rootView = rootView;
        this.questionContent = questionContent;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentUnitTestingContainerBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnitTestingContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent shapes the root's layout params even when not attaching; the explicit addView
        // below is the only attach step.
        View root = inflater.inflate(R.layout.fragment_unit_testing_container, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnitTestingContainerBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // ViewPager2 is the AndroidX one; the layout must declare the same class or the
            // assignment throws ClassCastException.
            id = R.id.question_content;
            ViewPager2 questionContent = ViewBindings.findChildViewById(rootView, id);
            if (questionContent == null)
            {
                break missingId;
            }

            // Reached only after question_content was found; a break here leaves id set to
            // status_layout.
            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null)
            {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
            {
                break missingId;
            }

            // Cast happens after all three lookups, so a non-ConstraintLayout root surfaces as
            // ClassCastException rather than the missing-view exception.
            return new FragmentUnitTestingContainerBinding((ConstraintLayout) rootView, questionContent,
                    statusLayout, titleBar);
        }
        // For example, when question_content and status_layout resolve but title_bar does not, id
        // still holds title_bar's id and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
