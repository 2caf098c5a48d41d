/*
 * Binds the video player controller overlay. Its views are inflated directly into a caller's
 * parent, which then serves as the binding's root. `inflate` attaches the layout to that parent
 * and calls `bind` on it. `bind` finds six required children in order: a seek bar background, a
 * cover dim view, a cover layout, an operation container, a cover image view and a status view. It
 * throws on the first one missing. There is no detached inflate variant, so the caller must always
 * supply the container.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWCommonStatusView;

public final class PwPlayerControllerViewBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, or whatever view was passed to bind. It is typed as
     * plain View because no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bgSeekbarView;

    @NonNull
    public final View coverDim;

    @NonNull
    public final RelativeLayout layoutCover;

    @NonNull
    public final FrameLayout operateLayoutContainer;

    @NonNull
    public final SimpleDraweeView playerCover;

    @NonNull
    public final PWCommonStatusView playerStatusView;

    private PwPlayerControllerViewBinding(@NonNull View rootView, @NonNull View bgSeekbarView,
            @NonNull View coverDim, @NonNull RelativeLayout layoutCover,
            @NonNull FrameLayout operateLayoutContainer, @NonNull SimpleDraweeView playerCover,
            @NonNull PWCommonStatusView playerStatusView) {
        this.rootView = rootView;
        this.bgSeekbarView = bgSeekbarView;
        this.coverDim = coverDim;
        this.layoutCover = layoutCover;
        this.operateLayoutContainer = operateLayoutContainer;
        this.playerCover = playerCover;
        this.playerStatusView = playerStatusView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PwPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null parent at runtime, so this check fails early
        // with a message naming parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. Binding parent next lets
        // bind find them among its descendants.
        inflater.inflate(R.layout.pw_player_controller_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PwPlayerControllerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails breaks out at once. If layout_cover is absent, for example, id is
        // R.id.layout_cover and the later lookups never run.
        missingId: {
            id = R.id.bg_seekbar_view;
            View bgSeekbarView = ViewBindings.findChildViewById(rootView, id);
            if (bgSeekbarView == null) {
                break missingId;
            }

            id = R.id.cover_dim;
            View coverDim = ViewBindings.findChildViewById(rootView, id);
            if (coverDim == null) {
                break missingId;
            }

            id = R.id.layout_cover;
            RelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            id = R.id.operate_layout_container;
            FrameLayout operateLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (operateLayoutContainer == null) {
                break missingId;
            }

            id = R.id.player_cover;
            SimpleDraweeView playerCover = ViewBindings.findChildViewById(rootView, id);
            if (playerCover == null) {
                break missingId;
            }

            id = R.id.player_status_view;
            PWCommonStatusView playerStatusView = ViewBindings.findChildViewById(rootView, id);
            if (playerStatusView == null) {
                break missingId;
            }

            // No cast is applied to the root, so bind accepts any view that contains all six
            // children.
            return new PwPlayerControllerViewBinding(rootView, bgSeekbarView, coverDim, layoutCover,
                    operateLayoutContainer, playerCover, playerStatusView);
        }
        // The last assigned id is resolved to its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
