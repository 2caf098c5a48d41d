/*
 * Binds the video playback layout, a RelativeLayout root holding one required cloud video view.
 * `inflate` creates the layout and passes its root to `bind`, which looks up that single child. A
 * missing child raises a NullPointerException naming the id, and a root of the wrong type raises a
 * ClassCastException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class PwPlayerVodViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TXCloudVideoView playerCloudVideoView;

    private PwPlayerVodViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TXCloudVideoView playerCloudVideoView) {
        this.rootView = rootView;
        this.playerCloudVideoView = playerCloudVideoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PwPlayerVodViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PwPlayerVodViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params during inflation. The root is added manually when
        // attachToParent is true, and that path throws if parent is null.
        View root = inflater.inflate(R.layout.pw_player_vod_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PwPlayerVodViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any break leaves id equal to
            // R.id.player_cloud_video_view.
            id = R.id.player_cloud_video_view;
            TXCloudVideoView playerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
            if (playerCloudVideoView == null) {
                break missingId;
            }

            // The cast runs only after the child is found, so a missing child is reported before a
            // wrong root type is.
            return new PwPlayerVodViewBinding((RelativeLayout) rootView, playerCloudVideoView);
        }
        // The id is converted to its resource name so the exception message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
