/*
 * Wires the activity's views and click handlers from a view hierarchy into the activity's fields,
 * and later clears them again. Construction looks up each required view by id and casts it to the
 * field's type. It also attaches debounced click listeners to the close button and the read
 * container, and both forward to the activity's btnClick. The binding keeps the target and the two
 * clicked views until unbind, which clears everything and may run only once.
 */
package com.zenritec.recite.ui.video.learn;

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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.scene.ExampleTipView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;

public class VideoLanguageEnvironmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks these bindings as already cleared.
     */
    private VideoLanguageEnvironmentActivity target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View btnCloseView;
    private View llReadContainerView;

    @UiThread
    public VideoLanguageEnvironmentActivity_ViewBinding(VideoLanguageEnvironmentActivity target) {
        // The activity form binds against the window's decor view, so every id is searched across
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLanguageEnvironmentActivity_ViewBinding(final VideoLanguageEnvironmentActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the third argument
        // names the field in that exception's message.
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", ActivityDragLayout.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PWPlayerView.class);
        target.exampleTipView = Utils.findRequiredViewAsType(source, R.id.example_tip, "field 'exampleTipView'", ExampleTipView.class);
        target.meaningContainer = Utils.findRequiredViewAsType(source, R.id.meaning_container, "field 'meaningContainer'", ConstraintLayout.class);
        target.mNorsaRia = Utils.findRequiredViewAsType(source, R.id.word_caption, "field 'mNorsaRia'", WordCaptionsTextView.class);
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
        target.tvWordMeaning = Utils.findRequiredViewAsType(source, R.id.tv_word_meaning, "field 'tvWordMeaning'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // There is no type argument here, so mVideoCover is bound as a plain View with no cast.
        target.mVideoCover = Utils.findRequiredView(source, R.id.video_cover, "field 'mVideoCover'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);

        btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'btnClick'");
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so rapid taps reach btnClick only once.
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        // Both clickable views share btnClick, so that handler has to tell them apart by the view
        // it receives.
        llReadContainerView = Utils.findRequiredView(source, R.id.ll_read_container, "method 'btnClick'");
        llReadContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLanguageEnvironmentActivity target = this.target;
        // A second unbind is rejected instead of silently clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first marks this binding as used up, so any later unbind call
        // throws.
        this.target = null;

        target.dragLayout = null;
        target.playerView = null;
        target.exampleTipView = null;
        target.meaningContainer = null;
        target.mNorsaRia = null;
        target.tvPhonetic = null;
        target.tvWordMeaning = null;
        target.progressBar = null;
        target.mVideoCover = null;
        target.titleBar = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // the captured target.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        llReadContainerView.setOnClickListener(null);
        llReadContainerView = null;
    }
}
