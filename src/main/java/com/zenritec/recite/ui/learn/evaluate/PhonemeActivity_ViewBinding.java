/*
 * Finds PhonemeActivity's views under a root view, stores them in its fields, and sends clicks on
 * iv_replay and iv_close to onViewClicked. unbind nulls those fields and detaches both listeners,
 * and only one unbind is allowed per instance.
 */
package com.zenritec.recite.ui.learn.evaluate;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;

public class PhonemeActivity_ViewBinding implements Unbinder {
    public PhonemeActivity target;

    /**
     * The bound clickable views are held here so that unbind can remove their listeners, including
     * iv_close, which has no field on the activity.
     */
    public View ivReplayView;

    public View ivCloseView;

    @UiThread
    public PhonemeActivity_ViewBinding(PhonemeActivity target) {
        // With no root given, the window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhonemeActivity_ViewBinding(final PhonemeActivity target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PWPlayerView.class);
        View view;
        // The same view instance is stored as ivReplay and also given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_replay, "field 'ivReplay' and method 'onViewClicked'");
        target.ivReplay = view;
        ivReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReplay = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay'");
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", ActivityDragLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.clContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'clContentContainer'", ConstraintLayout.class);
        // iv_close is only looked up to attach the listener. It is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhonemeActivity target = this.target;
        // Throws on a second call, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.ivReplay = null;
        target.tvReplay = null;
        target.dragLayout = null;
        target.progressBar = null;
        target.clContentContainer = null;

        // Both listeners are removed so that neither view keeps a reference back to the activity.
        ivReplayView.setOnClickListener(null);
        ivReplayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
