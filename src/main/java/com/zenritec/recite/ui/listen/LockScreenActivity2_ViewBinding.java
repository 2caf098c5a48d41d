/*
 * Connects a LockScreenActivity2 to its layout. The constructor finds eight views by id under
 * source and stores them in the activity's fields. It gives the previous, play and next image
 * buttons debouncing click listeners that all call onViewClicked(View), where the activity
 * switches on the view id. unbind() may run only once; it nulls those fields and removes the three
 * listeners.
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

public class LockScreenActivity2_ViewBinding implements Unbinder {

    /**
     * Bound activity. It is null after unbind(), which is how a second call is detected.
     */
    private LockScreenActivity2 target;

    /**
     * The three clickable buttons, kept so unbind() can detach their listeners.
     */
    private View ivPreviousView;
    private View ivPlayView;
    private View ivNextView;

    /**
     * Each required lookup throws IllegalStateException naming the field if its id is missing or
     * holds another view type, so the layout must contain all eight ids.
     */
    @UiThread
    public LockScreenActivity2_ViewBinding(LockScreenActivity2 target, View source) {
        this.target = target;

        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);

        ivPreviousView = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onViewClicked'");
        target.mIvPrevious = Utils.castView(ivPreviousView, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
        // The debouncing listener turns a quick double tap into one onViewClicked call, so one
        // press gives one previous, play or next action.
        ivPreviousView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivPlayView = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(ivPlayView, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        ivPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivNextView = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(ivNextView, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        ivNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These four views are bound for display only and get no listener.
        target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", RelativeLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockScreenActivity2 target = this.target;
        // A repeated unbind() lands here, because target was nulled on the first call.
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

        // Removing the listeners drops the references from the buttons back to the activity.
        ivPreviousView.setOnClickListener(null);
        ivPreviousView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
