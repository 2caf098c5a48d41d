/*
 * Binds the listen-words screen's views to ListenWordsActivity2 fields and wires their click
 * handlers, following Butter Knife's binding pattern. The constructor finds each view by id under
 * a root view, casts it to the field's type and assigns it to the target. Seven clickable views
 * are also kept in this object so that unbind() can detach their listeners later: six forward
 * clicks to onViewClick and the play-list icon forwards to onViewClick2. unbind() clears the
 * target's fields and these references, and it may run only once.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import androidx.viewpager2.widget.ViewPager2;

public class ListenWordsActivity2_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set by the constructor and cleared by unbind(), which relies on it
     * being non-null to detect a second call.
     */
    public ListenWordsActivity2 target;

    /**
     * Untyped references to the clickable views. They are kept only so unbind() can remove each
     * listener; all of them are null after unbinding.
     */
    public View playOrPauseView;
    // 播放计时器
    public View playTimingView;
    public View backView;
    public View resourceSettingView;
    public View playListView;
    public View playPreView;
    public View playNextView;

    /**
     * Uses the window's decor view as the search root, so the whole activity hierarchy is
     * searched. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public ListenWordsActivity2_ViewBinding(ListenWordsActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListenWordsActivity2_ViewBinding(final ListenWordsActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call; the description string
        // only appears in the exception thrown when the id is missing or the type does not match.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Lookup and cast are done separately here because the untyped View is needed both for the
        // listener and for the field that unbind() clears.
        playOrPauseView = Utils.findRequiredView(source, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause' and method 'onViewClick'");
        target.mIconTtsPlayOrPause = Utils.castView(playOrPauseView, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause'", ImageView.class);
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClick once.
        playOrPauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Dispatch goes through the final target parameter, not this.target, so clicks
                // still reach the activity after unbind() has cleared the field. unbind() removes
                // the listener for that reason.
                target.onViewClick(view);
            }
        });

        target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.tv_tts_play_timing, "field 'mTxtTiming'", TextView.class);
        // 播放计时器
        playTimingView = Utils.findRequiredView(source, R.id.icon_tts_play_timing, "field 'mIconTtsPlayTiming' and method 'onViewClick'");
        target.mIconTtsPlayTiming = Utils.castView(playTimingView, R.id.icon_tts_play_timing, "field 'mIconTtsPlayTiming'", ImageView.class);
        playTimingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        backView = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClick'");
        target.mImgBack = Utils.castView(backView, R.id.img_back, "field 'mImgBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        resourceSettingView = Utils.findRequiredView(source, R.id.img_resource_setting, "field 'mImgResourceSetting' and method 'onViewClick'");
        // Although it shares the img_ prefix, this view is cast to TextView, so the layout element
        // must be a TextView or subclass or binding throws.
        target.mImgResourceSetting = Utils.castView(resourceSettingView, R.id.img_resource_setting, "field 'mImgResourceSetting'", TextView.class);
        resourceSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
        // The play-list icon is the only view routed to onViewClick2; every other clickable view
        // here goes to onViewClick.
        playListView = Utils.findRequiredView(source, R.id.icon_tts_play_list, "field 'mIconTtsPlayList' and method 'onViewClick2'");
        target.mIconTtsPlayList = Utils.castView(playListView, R.id.icon_tts_play_list, "field 'mIconTtsPlayList'", ImageView.class);
        playListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick2(view);
            }
        });
        playPreView = Utils.findRequiredView(source, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre' and method 'onViewClick'");
        target.mIconTtsPlayPre = Utils.castView(playPreView, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre'", ImageView.class);
        playPreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        playNextView = Utils.findRequiredView(source, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext' and method 'onViewClick'");
        target.mIconTtsPlayNext = Utils.castView(playNextView, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext'", ImageView.class);
        playNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mPlayerControllerContainer = Utils.findRequiredViewAsType(source, R.id.player_controller_container, "field 'mPlayerControllerContainer'", ConstraintLayout.class);
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.listen_words_pager, "field 'mViewPager2'", ViewPager2.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.guideView = Utils.findRequiredView(source, R.id.v_guide_view, "field 'guideView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // second call finds null and throws instead of touching released views.
        ListenWordsActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.mTvTitle = null;
        target.mIconTtsPlayOrPause = null;
        // 播放计时器
        target.mTxtTiming = null;
        target.mIconTtsPlayTiming = null;
        target.mImgBack = null;
        target.mImgResourceSetting = null;
        target.mTitleBar = null;
        target.mIconTtsPlayList = null;
        target.mIconTtsPlayPre = null;
        target.mIconTtsPlayNext = null;
        target.mPlayerControllerContainer = null;
        target.mViewPager2 = null;
        target.tvTip = null;
        target.guideView = null;

        // The listener is removed before the reference is dropped, because the anonymous listener
        // captures the activity and would otherwise stay attached to the view.
        playOrPauseView.setOnClickListener(null);
        playOrPauseView = null;

        // 播放计时器
        playTimingView.setOnClickListener(null);
        playTimingView = null;
        backView.setOnClickListener(null);
        backView = null;
        resourceSettingView.setOnClickListener(null);
        resourceSettingView = null;
        playListView.setOnClickListener(null);
        playListView = null;
        playPreView.setOnClickListener(null);
        playPreView = null;
        playNextView.setOnClickListener(null);
        playNextView = null;
    }
}
