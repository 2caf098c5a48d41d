/*
 * Binds LockScreenActivity's word, description, container and three control views, in the same way
 * as the other binding classes here. The previous, play and next buttons all forward debounced
 * clicks to onViewClicked, which switches on the view id. Their untyped references are kept so
 * unbind() can remove the listeners; unbind() also clears the activity's fields and throws if
 * called twice.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null and uses that null to reject a second call.
     */
    public LockScreenActivity target;

    /**
     * Kept only so unbind() can remove the click listeners.
     */
    public View previousView;
    public View playView;
    public View nextView;

    @UiThread
    public LockScreenActivity_ViewBinding(LockScreenActivity target) {
        // Searches from the decor view, so the layout must already be inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
        this.target = target;

        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        // Each required lookup throws, naming the field, if the id is missing from the layout.
        previousView = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onViewClicked'");
        target.mIvPrevious = Utils.castView(previousView, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
        // All three buttons share onViewClicked; the activity tells them apart by view id.
        previousView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        playView = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(playView, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(nextView, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The non-clickable views are looked up and cast in one step, with no reference kept here.
        target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", RelativeLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind() throw instead of running twice.
        LockScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWord = null;
        target.mIvPrevious = null;
        target.mIvPlay = null;
        target.mIvNext = null;
        target.mRlOperate = null;
        target.mContent = null;
        target.mTvDesc = null;
        target.mRootView = null;

        // Removing each listener drops the view's link to the anonymous listener, which captures
        // the activity.
        previousView.setOnClickListener(null);
        previousView = null;

        playView.setOnClickListener(null);
        playView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
