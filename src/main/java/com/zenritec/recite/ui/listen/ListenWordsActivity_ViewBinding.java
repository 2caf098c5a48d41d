/*
 * Connects the views of the listen-words screen to fields of a ListenWordsActivity, and routes
 * taps on fourteen of those views to the activity's single onViewClick handler. The constructor
 * looks up every view by resource id under a root view, casts it to the field's declared type and
 * assigns it straight into the activity's fields. For each clickable view it also keeps its own
 * reference, so that unbind can later detach the listener. The calls must go in order: construct
 * once after the activity's layout is in place, then call unbind exactly once; a second unbind
 * throws.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all bindings through the one unbind
 * call without knowing which views were bound.
 */
public class ListenWordsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is null only after unbind, and unbind checks
     * this to tell whether it has already run.
     */
    private ListenWordsActivity target;
    /**
     * This field and the thirteen below hold each view that received a click listener, so unbind
     * can remove the listener even after the activity's own fields have been nulled. Views bound
     * without a listener are not kept here, because unbind has nothing to undo on them.
     */
    private View viewIconTtsPlayOrPause;
    private View viewIconTtsPlayRepeat;
    private View viewIconTtsPlayTiming;
    private View viewIconTtsPlaySpeed;
    private View viewIconTtsContentShow;
    private View viewWordContentContainer;
    private View viewWordHiddenContentContainer;
    private View viewSetting;
    private View viewImgBack;
    private View viewImgResourceSetting;
    private View viewIconTtsPlayList;
    private View viewIconTtsPlayPre;
    private View viewIconTtsPlayNext;
    private View viewLlContent;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content view therefore has to be set before this runs, or the
     * required lookups fail.
     */
    @UiThread
    public ListenWordsActivity_ViewBinding(ListenWordsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The root view passed in bounds every lookup; any id not found beneath it makes a required
     * lookup fail. Runs on the UI thread because it touches views and installs listeners.
     */
    @UiThread
    public ListenWordsActivity_ViewBinding(final ListenWordsActivity activity, View view) {
        // The target is recorded first so that unbind can later find the activity and clear the
        // fields assigned below.
        this.target = activity;
        // findRequiredViewAsType fails with an exception, instead of returning null, when the id
        // is missing or the view is not of the given class. The quoted text names the field in
        // that error message.
        activity.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Clickable views take two steps: findRequiredView fetches the untyped view, which is kept
        // for listener removal, and castView then checks and narrows its type for the activity
        // field. The description names both the field and the method because a missing view breaks
        // both bindings.
        View playOrPauseView = Utils.findRequiredView(view, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause' and method 'onViewClick'");
        activity.mIconTtsPlayOrPause = Utils.castView(playOrPauseView, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause'", ImageView.class);
        this.viewIconTtsPlayOrPause = playOrPauseView;
        // DebouncingOnClickListener blocks a rapid second tap from reaching doClick while an
        // earlier one is still being dispatched. This guards actions such as play/pause against
        // firing twice from one double tap.
        playOrPauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All fourteen listeners forward the tapped view to the same onViewClick. The
                // activity therefore has to tell the buttons apart by the view it receives, for
                // example by its id.
                activity.onViewClick(view);
            }
        });
        activity.mExPlainDesc = Utils.findRequiredViewAsType(view, R.id.ex_plain_desc, "field 'mExPlainDesc'", TextView.class);
        activity.mExampleDesc = Utils.findRequiredViewAsType(view, R.id.example_desc, "field 'mExampleDesc'", TextView.class);
        // The repeat, timing, speed and content-show icons follow the same two-step pattern as
        // play/pause, each with its own debounced listener.
        View repeatView = Utils.findRequiredView(view, R.id.icon_tts_play_repeat, "field 'iconTtsPlayRepeat' and method 'onViewClick'");
        activity.iconTtsPlayRepeat = Utils.castView(repeatView, R.id.icon_tts_play_repeat, "field 'iconTtsPlayRepeat'", ImageView.class);
        this.viewIconTtsPlayRepeat = repeatView;
        repeatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View timingView = Utils.findRequiredView(view, R.id.icon_tts_play_timing, "field 'iconTtsPlayTiming' and method 'onViewClick'");
        activity.iconTtsPlayTiming = Utils.castView(timingView, R.id.icon_tts_play_timing, "field 'iconTtsPlayTiming'", ImageView.class);
        this.viewIconTtsPlayTiming = timingView;
        timingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View speedView = Utils.findRequiredView(view, R.id.icon_tts_play_speed, "field 'iconTtsPlaySpeed' and method 'onViewClick'");
        activity.iconTtsPlaySpeed = Utils.castView(speedView, R.id.icon_tts_play_speed, "field 'iconTtsPlaySpeed'", ImageView.class);
        this.viewIconTtsPlaySpeed = speedView;
        speedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View contentShowView = Utils.findRequiredView(view, R.id.icon_tts_content_show, "field 'iconTtsContentShow' and method 'onViewClick'");
        activity.iconTtsContentShow = Utils.castView(contentShowView, R.id.icon_tts_content_show, "field 'iconTtsContentShow'", ImageView.class);
        this.viewIconTtsContentShow = contentShowView;
        contentShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        // The word content container is a ConstraintLayout, not an icon, yet it is also made
        // clickable and sends its taps to onViewClick.
        View wordContentView = Utils.findRequiredView(view, R.id.word_content_container, "field 'wordContentContainer' and method 'onViewClick'");
        activity.wordContentContainer = Utils.castView(wordContentView, R.id.word_content_container, "field 'wordContentContainer'", ConstraintLayout.class);
        this.viewWordContentContainer = wordContentView;
        wordContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        // This view is bound with findRequiredViewAsType and no listener, so no reference to it is
        // kept on the binding.
        activity.wordCloseStatus = Utils.findRequiredViewAsType(view, R.id.word_close_status, "field 'wordCloseStatus'", SimpleDraweeView.class);
        // The hidden-content container gets its own listener, separate from the visible word
        // container above, so taps on either one reach onViewClick.
        View wordHiddenView = Utils.findRequiredView(view, R.id.word_hidden_content_container, "field 'wordHiddenContentContainer' and method 'onViewClick'");
        activity.wordHiddenContentContainer = Utils.castView(wordHiddenView, R.id.word_hidden_content_container, "field 'wordHiddenContentContainer'", ConstraintLayout.class);
        this.viewWordHiddenContentContainer = wordHiddenView;
        wordHiddenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        // The fields from here to the setting icon are display-only: text views and the example
        // and explanation containers, looked up and typed but given no listener.
        activity.mTxtTiming = Utils.findRequiredViewAsType(view, R.id.tv_tts_play_timing, "field 'mTxtTiming'", TextView.class);
        activity.mNoExPlain = Utils.findRequiredViewAsType(view, R.id.no_ex_plain, "field 'mNoExPlain'", TextView.class);
        activity.mNoExample = Utils.findRequiredViewAsType(view, R.id.no_example, "field 'mNoExample'", TextView.class);
        activity.mExampleContainer = Utils.findRequiredViewAsType(view, R.id.example_container, "field 'mExampleContainer'", LinearLayout.class);
        activity.mExplainContainer = Utils.findRequiredViewAsType(view, R.id.explain_container, "field 'mExplainContainer'", LinearLayout.class);
        // The setting, back and resource-setting images below are title-area controls. Each is
        // clickable and kept in its own field for unbind.
        View settingView = Utils.findRequiredView(view, R.id.img_setting, "field 'mSettingView' and method 'onViewClick'");
        activity.mSettingView = Utils.castView(settingView, R.id.img_setting, "field 'mSettingView'", ImageView.class);
        this.viewSetting = settingView;
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.img_back, "field 'mImgBack' and method 'onViewClick'");
        activity.mImgBack = Utils.castView(backView, R.id.img_back, "field 'mImgBack'", ImageView.class);
        this.viewImgBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View resourceSettingView = Utils.findRequiredView(view, R.id.img_resource_setting, "field 'mImgResourceSetting' and method 'onViewClick'");
        activity.mImgResourceSetting = Utils.castView(resourceSettingView, R.id.img_resource_setting, "field 'mImgResourceSetting'", ImageView.class);
        this.viewImgResourceSetting = resourceSettingView;
        resourceSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        // The title bar itself is only typed as a ConstraintLayout. Its clickable children are the
        // images bound around it.
        activity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
        View playListView = Utils.findRequiredView(view, R.id.icon_tts_play_list, "field 'mIconTtsPlayList' and method 'onViewClick'");
        activity.mIconTtsPlayList = Utils.castView(playListView, R.id.icon_tts_play_list, "field 'mIconTtsPlayList'", ImageView.class);
        this.viewIconTtsPlayList = playListView;
        playListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View playPreView = Utils.findRequiredView(view, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre' and method 'onViewClick'");
        activity.mIconTtsPlayPre = Utils.castView(playPreView, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre'", ImageView.class);
        this.viewIconTtsPlayPre = playPreView;
        playPreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        View playNextView = Utils.findRequiredView(view, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext' and method 'onViewClick'");
        activity.mIconTtsPlayNext = Utils.castView(playNextView, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext'", ImageView.class);
        this.viewIconTtsPlayNext = playNextView;
        playNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        activity.mPlayerControllerContainer = Utils.findRequiredViewAsType(view, R.id.player_controller_container, "field 'mPlayerControllerContainer'", ConstraintLayout.class);
        // The line view is bound through findRequiredView with no cast, so the activity field
        // receives a plain View.
        activity.mLine = Utils.findRequiredView(view, R.id.line, "field 'mLine'");
        activity.mPlayerSettingContainer = Utils.findRequiredViewAsType(view, R.id.player_setting_container, "field 'mPlayerSettingContainer'", ConstraintLayout.class);
        activity.mTvSpelling = Utils.findRequiredViewAsType(view, R.id.tv_spelling, "field 'mTvSpelling'", BoldFontTextView.class);
        activity.mTvSpellingTip = Utils.findRequiredViewAsType(view, R.id.tv_spelling_tip, "field 'mTvSpellingTip'", TextView.class);
        // The content LinearLayout is the last clickable view. Taps on it go to onViewClick like
        // the icons above.
        View llContentView = Utils.findRequiredView(view, R.id.ll_content, "field 'mLlContent' and method 'onViewClick'");
        activity.mLlContent = Utils.castView(llContentView, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        this.viewLlContent = llContentView;
        llContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });
        // The remaining bindings (scroll container, root frame and the word, phonetic, explanation
        // and example texts) are display-only and are never kept on the binding.
        activity.mContentContainer = Utils.findRequiredViewAsType(view, R.id.content_container, "field 'mContentContainer'", ScrollView.class);
        activity.mRootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'mRootView'", FrameLayout.class);
        activity.mTxtWord = Utils.findRequiredViewAsType(view, R.id.tv_word, "field 'mTxtWord'", TextView.class);
        activity.mTxtPhonetic = Utils.findRequiredViewAsType(view, R.id.tv_phonetic, "field 'mTxtPhonetic'", TextView.class);
        activity.mTxtCnExplain = Utils.findRequiredViewAsType(view, R.id.tv_cn_explain, "field 'mTxtCnExplain'", TextView.class);
        activity.mTxtEnExplain = Utils.findRequiredViewAsType(view, R.id.tv_ex_plain, "field 'mTxtEnExplain'", TextView.class);
        activity.mTxtEnExample = Utils.findRequiredViewAsType(view, R.id.tv_en_example, "field 'mTxtEnExample'", TextView.class);
        activity.mTxtCnExample = Utils.findRequiredViewAsType(view, R.id.tv_cn_example, "field 'mTxtCnExample'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the method test for null and clear the field
        // before doing any other work.
        ListenWordsActivity listenWordsActivity = this.target;
        // A null target means unbind has already run. Control then falls through to the throw at
        // the end, so a repeated unbind fails loudly instead of passing silently.
        if (listenWordsActivity != null) {
            // Clearing target before anything else means a second call, even one made from within
            // this method, sees null and throws.
            this.target = null;
            // Every activity field assigned in the constructor is nulled, so the activity holds no
            // references to views from the released layout.
            listenWordsActivity.mStatusLayout = null;
            listenWordsActivity.mTvTitle = null;
            listenWordsActivity.mIconTtsPlayOrPause = null;
            listenWordsActivity.mExPlainDesc = null;
            listenWordsActivity.mExampleDesc = null;
            listenWordsActivity.iconTtsPlayRepeat = null;
            listenWordsActivity.iconTtsPlayTiming = null;
            listenWordsActivity.iconTtsPlaySpeed = null;
            listenWordsActivity.iconTtsContentShow = null;
            listenWordsActivity.wordContentContainer = null;
            listenWordsActivity.wordCloseStatus = null;
            listenWordsActivity.wordHiddenContentContainer = null;
            listenWordsActivity.mTxtTiming = null;
            listenWordsActivity.mNoExPlain = null;
            listenWordsActivity.mNoExample = null;
            listenWordsActivity.mExampleContainer = null;
            listenWordsActivity.mExplainContainer = null;
            listenWordsActivity.mSettingView = null;
            listenWordsActivity.mImgBack = null;
            listenWordsActivity.mImgResourceSetting = null;
            listenWordsActivity.mTitleBar = null;
            listenWordsActivity.mIconTtsPlayList = null;
            listenWordsActivity.mIconTtsPlayPre = null;
            listenWordsActivity.mIconTtsPlayNext = null;
            listenWordsActivity.mPlayerControllerContainer = null;
            listenWordsActivity.mLine = null;
            listenWordsActivity.mPlayerSettingContainer = null;
            listenWordsActivity.mTvSpelling = null;
            listenWordsActivity.mTvSpellingTip = null;
            listenWordsActivity.mLlContent = null;
            listenWordsActivity.mContentContainer = null;
            listenWordsActivity.mRootView = null;
            listenWordsActivity.mTxtWord = null;
            listenWordsActivity.mTxtPhonetic = null;
            listenWordsActivity.mTxtCnExplain = null;
            listenWordsActivity.mTxtEnExplain = null;
            listenWordsActivity.mTxtEnExample = null;
            listenWordsActivity.mTxtCnExample = null;
            // Each stored clickable view loses its listener before its field is nulled. Otherwise
            // the view would keep an anonymous listener that holds the activity, and it could
            // still forward taps to onViewClick after unbinding.
            this.viewIconTtsPlayOrPause.setOnClickListener(null);
            this.viewIconTtsPlayOrPause = null;
            this.viewIconTtsPlayRepeat.setOnClickListener(null);
            this.viewIconTtsPlayRepeat = null;
            this.viewIconTtsPlayTiming.setOnClickListener(null);
            this.viewIconTtsPlayTiming = null;
            this.viewIconTtsPlaySpeed.setOnClickListener(null);
            this.viewIconTtsPlaySpeed = null;
            this.viewIconTtsContentShow.setOnClickListener(null);
            this.viewIconTtsContentShow = null;
            this.viewWordContentContainer.setOnClickListener(null);
            this.viewWordContentContainer = null;
            this.viewWordHiddenContentContainer.setOnClickListener(null);
            this.viewWordHiddenContentContainer = null;
            this.viewSetting.setOnClickListener(null);
            this.viewSetting = null;
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewImgResourceSetting.setOnClickListener(null);
            this.viewImgResourceSetting = null;
            this.viewIconTtsPlayList.setOnClickListener(null);
            this.viewIconTtsPlayList = null;
            this.viewIconTtsPlayPre.setOnClickListener(null);
            this.viewIconTtsPlayPre = null;
            this.viewIconTtsPlayNext.setOnClickListener(null);
            this.viewIconTtsPlayNext = null;
            this.viewLlContent.setOnClickListener(null);
            this.viewLlContent = null;
            // The return after the last listener removal keeps the successful path from reaching
            // the throw below.
            return;
        }
        // Reached only when target was already null, that is, on a second or later unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
