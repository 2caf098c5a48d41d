/*
 * Binds the activity's view fields by id from a root view and attaches debounced click listeners
 * to the close button and the read container, both of which call btnClick. unbind reverses this:
 * it clears the fields and listeners and throws if it is called a second time.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.scene.ExampleTipView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;

/**
 * Performs view {@link ButterKnife binding} on a VideoLanguageEnvironmentActivity.
 */
public class VideoLanguageEnvironmentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; the null value marks a binding that has
     * already been released.
     */
    public VideoLanguageEnvironmentActivity target;

    public View closeButtonView;

    public View readContainerView;

    @UiThread
    public VideoLanguageEnvironmentActivity_ViewBinding(VideoLanguageEnvironmentActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLanguageEnvironmentActivity_ViewBinding(final VideoLanguageEnvironmentActivity target,
      View source) {
        this.target = target;

        // Each findRequiredView call throws if the id is missing or has the wrong type; the string
        // names the field in that error.
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", ActivityDragLayout.class);
        target.vGuideView = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideView'");
        target.videoBgView = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBgView'", SimpleDraweeView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PWPlayerView.class);
        target.exampleTipView = Utils.findRequiredViewAsType(source, R.id.example_tip, "field 'exampleTipView'", ExampleTipView.class);
        target.meaningContainer = Utils.findRequiredViewAsType(source, R.id.meaning_container, "field 'meaningContainer'", ConstraintLayout.class);
        target.mNorsaRia = Utils.findRequiredViewAsType(source, R.id.word_caption, "field 'mNorsaRia'", WordCaptionsTextView.class);
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
        target.tvWordMeaning = Utils.findRequiredViewAsType(source, R.id.tv_word_meaning, "field 'tvWordMeaning'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mVideoCover = Utils.findRequiredView(source, R.id.video_cover, "field 'mVideoCover'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        // This view is kept so its listener can be removed in unbind.
        closeButtonView = Utils.findRequiredView(source, R.id.btn_close, "method 'btnClick'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled; this comes on top of ClickThrottle in btnClick.
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        readContainerView = Utils.findRequiredView(source, R.id.ll_read_container, "method 'btnClick'");
        readContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLanguageEnvironmentActivity target = this.target;
        // target is cleared first, so a second call fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dragLayout = null;
        target.vGuideView = null;
        target.videoBgView = null;
        target.playerView = null;
        target.exampleTipView = null;
        target.meaningContainer = null;
        target.mNorsaRia = null;
        target.tvPhonetic = null;
        target.tvWordMeaning = null;
        target.progressBar = null;
        target.mVideoCover = null;
        target.titleBar = null;

        // Removing the listeners means these views no longer reference the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        readContainerView.setOnClickListener(null);
        readContainerView = null;
    }
}
