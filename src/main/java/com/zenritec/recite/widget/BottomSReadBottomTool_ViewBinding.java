/*
 * Binds a BottomSReadBottomTool's views by resource id into its fields and sends clicks on seven
 * of them to the target's single onViewClicked handler. The constructor looks up each view in
 * source, casts it to the field's widget type, and, for clickable views, keeps its own reference
 * and attaches a debouncing listener. unbind reverses this: it nulls every target field, then
 * removes each stored listener and drops the reference. One binding serves one target, and unbind
 * works once; a second call throws IllegalStateException.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BottomSReadBottomTool_ViewBinding implements Unbinder {
    private BottomSReadBottomTool target;
    /**
     * Clickable views are held here apart from the target's fields so unbind can still reach them
     * to detach listeners after those fields are nulled.
     */
    private View viewEmptyView;
    private View imgPlayPausedView;
    private View tvListenView;
    private View tvReadView;
    private View tvBoomView;
    private View imgPlaySpeedView;
    private View imgPlayRepeatView;

    /**
     * Utils.findRequiredView and its typed variants throw if the id is absent from source; the
     * quoted text names the field or method that needed it and goes into that error message.
     */
    @UiThread
    public BottomSReadBottomTool_ViewBinding(final BottomSReadBottomTool target, View source) {
        this.target = target;
        // Bound as a plain View with no cast, so any widget type in the layout is accepted for
        // this field.
        target.viewListenPanel = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.viewReadPanel = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ViewGroup.class);
        target.container_seekbar = Utils.findRequiredViewAsType(source, R.id.container_seekbar, "field 'container_seekbar'", ViewGroup.class);
        // The view is fetched once as a plain View and cast separately, so one instance serves
        // both the typed field and the click listener below.
        View emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onViewClicked'");
        target.viewEmpty = Utils.castView(emptyView, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
        this.viewEmptyView = emptyView;
        // ButterKnife's debouncing listener drops a click that comes too soon after one it has
        // just handled, so quick double taps do not run onViewClicked twice.
        this.viewEmptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views call the same handler, so the view passed in is the
                // only thing that tells them apart.
                target.onViewClicked(v);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.img_play_paused, "field 'imgPlayPaused' and method 'onViewClicked'");
        target.imgPlayPaused = Utils.castView(view, R.id.img_play_paused, "field 'imgPlayPaused'", ImageView.class);
        this.imgPlayPausedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The seek bar is only looked up; no listener is attached here, so any seek handling has
        // to be wired by the target itself.
        target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_listen, "field 'tvListen' and method 'onViewClicked'");
        target.tvListen = Utils.castView(view2, R.id.tv_listen, "field 'tvListen'", TextView.class);
        this.tvListenView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
        target.tvRead = Utils.castView(view3, R.id.tv_read, "field 'tvRead'", TextView.class);
        this.tvReadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_boom, "field 'tvBoom' and method 'onViewClicked'");
        target.tvBoom = Utils.castView(view4, R.id.tv_boom, "field 'tvBoom'", TextView.class);
        this.tvBoomView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.img_play_speed, "field 'imgPlaySpeed' and method 'onViewClicked'");
        target.imgPlaySpeed = Utils.castView(view5, R.id.img_play_speed, "field 'imgPlaySpeed'", ImageView.class);
        this.imgPlaySpeedView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.img_play_repeat, "field 'imgPlayRepeat' and method 'onViewClicked'");
        target.imgPlayRepeat = Utils.castView(view6, R.id.img_play_repeat, "field 'imgPlayRepeat'", ImageView.class);
        this.imgPlayRepeatView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The level-change views are bound for the target to show or update; none of them gets a
        // listener.
        target.tvStartLevel = Utils.findRequiredViewAsType(source, R.id.tv_start_level, "field 'tvStartLevel'", TextView.class);
        target.tvEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'tvEndLevel'", TextView.class);
        target.layoutChangeLevel = Utils.findRequiredViewAsType(source, R.id.layout_change_level, "field 'layoutChangeLevel'", RelativeLayout.class);
        target.tvNoLevel = Utils.findRequiredViewAsType(source, R.id.tv_no_level, "field 'tvNoLevel'", TextView.class);
        target.layoutNoLevel = Utils.findRequiredViewAsType(source, R.id.layout_no_level, "field 'layoutNoLevel'", RelativeLayout.class);
    }

    /**
     * Must run on a bound instance; afterwards the target's view fields are null and must not be
     * used until it is bound again.
     */
    @Override
    public void unbind() {
        BottomSReadBottomTool target = this.target;
        // target being null means unbind already ran, which is the only way it gets cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeated call hits the guard above even if a later
        // step throws.
        this.target = null;
        target.viewListenPanel = null;
        target.viewReadPanel = null;
        target.container_seekbar = null;
        target.viewEmpty = null;
        target.layoutBottom = null;
        target.layoutTop = null;
        target.imgPlayPaused = null;
        target.bottomSeekProgress = null;
        target.tvListen = null;
        target.tvRead = null;
        target.tvBoom = null;
        target.tvCurrent = null;
        target.tvEnd = null;
        target.imgPlaySpeed = null;
        target.imgPlayRepeat = null;
        target.tvStartLevel = null;
        target.tvEndLevel = null;
        target.layoutChangeLevel = null;
        target.tvNoLevel = null;
        target.layoutNoLevel = null;
        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // target reachable once unbound.
        this.viewEmptyView.setOnClickListener(null);
        this.viewEmptyView = null;
        this.imgPlayPausedView.setOnClickListener(null);
        this.imgPlayPausedView = null;
        this.tvListenView.setOnClickListener(null);
        this.tvListenView = null;
        this.tvReadView.setOnClickListener(null);
        this.tvReadView = null;
        this.tvBoomView.setOnClickListener(null);
        this.tvBoomView = null;
        this.imgPlaySpeedView.setOnClickListener(null);
        this.imgPlaySpeedView = null;
        this.imgPlayRepeatView.setOnClickListener(null);
        this.imgPlayRepeatView = null;
    }
}
