/*
 * Finds the JzvdStd player and the description text view in the fragment's layout and assigns them
 * to its fields. unbind nulls both fields, and a second unbind throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import cn.jzvd.JzvdStd;

public final class VideoMnemonicFragment_ViewBinding implements Unbinder  {

    private VideoMnemonicFragment target;

    @UiThread
    public VideoMnemonicFragment_ViewBinding(VideoMnemonicFragment target, View source) {
        this.target = target;
        // The player view must be a JzvdStd, or binding fails right here.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
        target.mVideoInfo = Utils.findRequiredViewAsType(source, R.id.video_info, "field 'mVideoInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoMnemonicFragment target = this.target;
        // The target is checked and cleared before the fields, so only the first unbind does any
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mVideoInfo = null;
    }

}
