/*
 * Binds TheatreWordVideoActivity's video card and close icon from a source view, and forwards
 * clicks on the close icon to the activity's close method. unbind clears both fields and the
 * listener, and can succeed only once per binding.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.VideoLearnCardView;

public class TheatreWordVideoActivity_ViewBinding implements Unbinder {
    public TheatreWordVideoActivity target;
    public View ivCloseView;

    @UiThread
    public TheatreWordVideoActivity_ViewBinding(TheatreWordVideoActivity target) {
        // The decor view is the lookup root, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheatreWordVideoActivity_ViewBinding(final TheatreWordVideoActivity target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_card, "field 'mVideoPlayer'", VideoLearnCardView.class);
        View view;
        // The close icon is found once and reused for the field, the listener and ivCloseView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TheatreWordVideoActivity target = this.target;
        // A second unbind throws here, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVideoPlayer = null;
        target.ivClose = null;

        // Removing the listener drops its captured reference to the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
