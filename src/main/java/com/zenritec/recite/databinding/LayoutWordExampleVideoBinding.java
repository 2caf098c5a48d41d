package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * A view binding class for the layout {@code layout_word_example_video.xml}.
 *
 */
@SuppressWarnings("unused")
public final class LayoutWordExampleVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView coverCard;

    @NonNull
    public final ImageView exampleCover;

    /**
     * Same instance as root, because bind() passes the given view for both arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTag;

    private LayoutWordExampleVideoBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView coverCard,
            @NonNull ImageView exampleCover,
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvTag
    ) {
        this.root = root;
        this.coverCard = coverCard;
        this.exampleCover = exampleCover;
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of LayoutWordExampleVideoBinding
     *
     * @param inflater inflater
     * @return LayoutWordExampleVideoBinding.
     */
    @NonNull
    public static LayoutWordExampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of LayoutWordExampleVideoBinding, optionally attached to the
     * {@code parent}.
     *
     * @param inflater inflater
     * @param parent parent, required when {@code attachToParent} is true
     * @param attachToParent whether inflated hierarchy should be attached to
     *     {@code parent}
     * @return LayoutWordExampleVideoBinding.
     */
    @NonNull
    public static LayoutWordExampleVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root element's layout_* attributes are applied. With a
        // null parent, LayoutInflater ignores those attributes. Attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.layout_word_example_video, parent, false);
        // The parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of LayoutWordExampleVideoBinding using the provided {@code view}.
     *
     * @param view view.
     * @return LayoutWordExampleVideoBinding.
     * @throws NullPointerException will be thrown if {@code view} is {@code null}
     */
    @NonNull
    public static LayoutWordExampleVideoBinding bind(@NonNull View view) {
        // id always holds the id of the lookup tried last. A break therefore reports exactly the
        // view that was not found.
        int id;
        // The first missing view breaks out past the return to the error path below, so the later
        // lookups are skipped.
        missingId: {
            id = R.id.cover_card;
            // The generic result is cast to the declared type on assignment. A view of another
            // class under this id throws ClassCastException, not the missing-view error.
            androidx.cardview.widget.CardView coverCard = ViewBindings.findChildViewById(view, id);
            if (coverCard == null) {
                break missingId;
            }

            id = R.id.example_cover;
            ImageView exampleCover = ViewBindings.findChildViewById(view, id);
            if (exampleCover == null) {
                break missingId;
            }

            // The root is not looked up, so id is not updated. A view that is not a
            // ConstraintLayout throws ClassCastException here.
            androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(view, id);
            if (tvTag == null) {
                break missingId;
            }

            return new LayoutWordExampleVideoBinding((ConstraintLayout) view, coverCard,
                    exampleCover, rootView, tvTag);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
