/*
 * Binds the views of a BottomSReadBottomTool to its fields, in the ButterKnife binder style, and
 * wires four of them to its onViewClicked handler. The constructor looks up each view by id under
 * the source view. unbind later clears those fields and detaches the listeners. The four clickable
 * views are also kept in this binder because unbind needs them after the target's references are
 * gone, and unbind may run only once.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public class BottomSReadBottomTool_ViewBinding implements Unbinder {
    // Set to null by unbind; a null value marks the binding as already cleared.
    public BottomSReadBottomTool target;

    // These views are kept only so unbind can remove their click listeners.
    public View playPausedView;

    public View playSpeedView;

    public View playRepeatView;

    public View pronounceTypeView;

    @UiThread
    public BottomSReadBottomTool_ViewBinding(BottomSReadBottomTool target) {
        // Uses the target itself as the root to search under.
        this(target, target);
    }

    @UiThread
    public BottomSReadBottomTool_ViewBinding(final BottomSReadBottomTool target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing under
        // source, so a layout lacking any of these ids cannot be bound.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", RelativeLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
        // The description names both the field and the method because this view backs both. The
        // found view is then cast to ImageView, which fails if its type differs.
        view = Utils.findRequiredView(source, R.id.img_play_paused, "field 'imgPlayPaused' and method 'onViewClicked'");
        target.imgPlayPaused = Utils.castView(view, R.id.img_play_paused, "field 'imgPlayPaused'", ImageView.class);
        playPausedView = view;
        // DebouncingOnClickListener filters rapid repeated clicks and forwards the clicked view.
        // The single onViewClicked handler therefore receives which of the four views was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_play_speed, "field 'imgPlaySpeed' and method 'onViewClicked'");
        target.imgPlaySpeed = Utils.castView(view, R.id.img_play_speed, "field 'imgPlaySpeed'", ImageView.class);
        playSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_play_repeat, "field 'imgPlayRepeat' and method 'onViewClicked'");
        target.imgPlayRepeat = Utils.castView(view, R.id.img_play_repeat, "field 'imgPlayRepeat'", ImageView.class);
        playRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_pronounce_type, "field 'ivChangePronounceType' and method 'onViewClicked'");
        target.ivChangePronounceType = Utils.castView(view, R.id.iv_change_pronounce_type, "field 'ivChangePronounceType'", ImageView.class);
        pronounceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvForeignMp3Tip = Utils.findRequiredViewAsType(source, R.id.tv_foreign_mp3_tip, "field 'tvForeignMp3Tip'", TextView.class);
        // Custom widgets and the picker library's WheelView are bound the same way, each checked
        // against its declared type.
        target.mSreadFloatBar = Utils.findRequiredViewAsType(source, R.id.sread_float_bar, "field 'mSreadFloatBar'", SReadFloatBar.class);
        target.mCountWheel = Utils.findRequiredViewAsType(source, R.id.count_wheel, "field 'mCountWheel'", WheelView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSReadBottomTool target = this.target;
        // A second unbind throws, because the first one sets target to null before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the bound views, so the views are
        // not kept alive through the target.
        target.v1 = null;
        target.viewEmpty = null;
        target.layoutTop = null;
        target.imgPlayPaused = null;
        target.bottomSeekProgress = null;
        target.tvCurrent = null;
        target.tvEnd = null;
        target.imgPlaySpeed = null;
        target.imgPlayRepeat = null;
        target.ivChangePronounceType = null;
        target.tvTitle = null;
        target.tvForeignMp3Tip = null;
        target.mSreadFloatBar = null;
        target.mCountWheel = null;
        target.mRlBottom = null;

        // Listeners are removed through the saved views, because the target's own fields were just
        // cleared. Each removal also drops the anonymous listener that holds the target.
        playPausedView.setOnClickListener(null);
        playPausedView = null;
        playSpeedView.setOnClickListener(null);
        playSpeedView = null;
        playRepeatView.setOnClickListener(null);
        playRepeatView = null;
        pronounceTypeView.setOnClickListener(null);
        pronounceTypeView = null;
    }
}
