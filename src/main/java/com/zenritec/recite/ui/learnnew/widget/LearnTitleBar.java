/*
 * Top bar of the learning screens, holding a back button, title, more-settings button, collect and
 * familiar buttons, a video switch and a red dot. The host passes in state through setters:
 * question, learn flow, learn type, question type and video availability. Styling goes through
 * postLightStyle or postDarkStyle, which read that state together with the global learn mode and
 * night mode at the moment they run. Taps on back, settings and collect reach onViewClicked
 * through the view binding. That method logs analytics, then hands off to the activity, the
 * settings popup or CollectManager. Child views are bound in initViews, so setters must not run
 * before the constructor finishes.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import app.event.CollectWordEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ValueCallback2;

import collect2.CollectManager;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

import app.question.Question;
import throttle.ClickThrottle;

public class LearnTitleBar extends ConstraintLayout {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_title_bar)
    public LinearLayout mllTitleBar;
    //设置入口
    @BindView(R.id.settings)
    public ImageView mSettings;
    /**
     * Shown or hidden by setLastWordVisibility, which also takes the user's registration time into
     * account.
     */
    @BindView(R.id.v_last_word)
    public View lastWord;
    @BindView(R.id.iv_title_collect)
    public CollectImageView mCollectImageView;
    @BindView(R.id.iv_title_familiar)
    public FamiliarBtn mFamiliarView;
    @BindView(R.id.fl_familiar_container)
    public FrameLayout mFamiliarContainer;
    @BindView(R.id.img_complete_master)
    public ImageView mImgCompleteMaster;
    @BindView(R.id.familiar_lottie_anim)
    public LottieAnimationView mFamiliarLottie;
    @BindView(R.id.iv_red_tip)
    public ImageView redImg;
    /**
     * Its image comes from videoSwitchOnRes or videoSwitchOffRes, and its clickability from
     * shouldShowRealVideo; see updateVideoSwitch.
     */
    @BindView(R.id.iv_video_switch)
    public ImageView ivVideoSwitch;
    /**
     * Called with true each time the settings button is tapped, before the popup is built.
     */
    public ValueCallback2<Boolean> menuClickCallback;
    /**
     * Passed to the settings popup and also receives video switch taps; while it is null the video
     * switch does nothing.
     */
    public LearnSettingPopup.LearnSettingListener menuActionClickListener;

    @BindView(R.id.learn_title_bar_root)
    public ConstraintLayout learnTitleBarRoot;

    public Handler handler;
    /**
     * Read when a style pass runs; a null question hides the familiar, collect and video-switch
     * buttons.
     */
    public Question currentQuestion;
    public boolean showRedTip;
    public boolean enabled;
    /**
     * When false, the video switch is drawn at 0.3 alpha and ignores taps.
     */
    public boolean shouldShowRealVideo;
    /**
     * Written by updateWordVisibility; true only after a VISIBLE request that was not filtered
     * out.
     */
    public boolean wordVisible;
    /**
     * Swapped between light and dark drawables by the style passes; updateVideoSwitch reads them
     * through the getters, so they must be set before it runs.
     */
    public int videoSwitchOnRes = R.drawable.icon_learn_title_video_on;
    public int videoSwitchOffRes = R.drawable.icon_learn_title_video_off;
    /**
     * Flow code set by setLearnFlow; it selects analytics labels, the close icon and the popup's
     * isNotRead flag.
     */
    public int learnFlow;

    /**
     * Copied into ReciteSettings by applySettingsIcon.
     */
    public int learnType;

    /**
     * With the value 256, the back icon also depends on the learn mode; see the style methods.
     */
    public int questionType;

    public boolean isAvailable(){
        return true;
    }

    /**
     * Last settings popup created, kept so dismissPopup can close it; each settings tap replaces
     * it.
     */
    public PopupWindow popupWindow;

    public LearnTitleBar(Context context) {
        this(context, null);
    }

    public LearnTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initViews inflates and binds every child before anything touches them. The
     * top padding equal to the status bar height pushes the bar's content below the status bar.
     */
    public LearnTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(getContext().getMainLooper());
        enabled = true;
        initViews();
        setPadding(0, ScreenUtils2.getStatusBarHeight(null), 0, 0);
    }

    /**
     * Throws on a null question, since mBaseWord is read. The theme refresh is only posted, so it
     * runs after the collect word is set and sees this question.
     */
    public void setCurrentQuestion(Question question) {
        this.currentQuestion = question;
        refreshThemeByMode();
        mCollectImageView.setWord(question.mBaseWord.getWord());
    }

    public void setAutoHide(boolean autoHide) {
    }

    public Question getCurrentQuestion() {
        return currentQuestion;
    }


    public final void initViews() {
        // Clipping is turned off on this view and its padding so children such as the familiar
        // animation can draw past the bar's bounds.
        setClipChildren(false);//设置不继承裁切
        setClipToPadding(false);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_learn_title_bar, this);

        // ButterKnife.bind fills the @BindView fields and wires the three @OnClick views; the
        // lines below rely on these fields being non-null.
        ButterKnife.bind(this);

        // The animation view is visible only while it plays: shown on start, removed again on end
        // or cancel.
        mFamiliarLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFamiliarLottie.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFamiliarLottie.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mFamiliarLottie.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });

        // Taps do nothing until a menuActionClickListener is set. The logged status is the state
        // being switched to: learn mode 1 logs 0, any other mode logs 1.
        ivVideoSwitch.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                if (menuActionClickListener != null) {
                    TrackingHelper.trackEvent("set_turnon_video_click", "status", ReciteSettings.getInstance().getLearnMode() == 1 ? 0 : 1);
                    menuActionClickListener.onRealVideoToggle(null, ivVideoSwitch);
                }
            }
        });
    }

    /**
     * Shared handler for back, collect and settings; the settings values are read once here, so
     * every branch sees the same snapshot.
     */
    @OnClick({R.id.iv_back, R.id.iv_title_collect, R.id.settings})
    public void onViewClicked(View view) {
        int learnType = ReciteSettings.getInstance().getLearnType();
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        int enterTestState = ReciteSettings.getInstance().getEnterTestState();
        boolean isDarkModeNow = false;
        switch (view.getId()) {
            case R.id.iv_back:
                // A time-based throttle on top of the binding's debouncing, so quick repeat taps
                // are dropped before any logging.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }

                // When the activity reports canBack, only no_net_click is logged; otherwise an
                // event is built from learn type and flow.
                if (getContext() instanceof BaseLearnActivity && ((BaseLearnActivity) getContext()).canBack()) {
                    TrackingHelper.trackEvent("no_net_click", "position", "home");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // Learn types other than 2 and 3 label the source by the enter-test state; a
                    // state other than 1, 2 or 3 uploads the event with an empty map.
                    if (learnType != 2 && learnType != 3) {
                        if (enterTestState == 1) {
                            map.put("source", "firs_learn");
                        } else if (enterTestState == 2) {
                            map.put("source", "second_learn");
                        } else if (enterTestState == 3) {
                            map.put("source", "sentence");
                        }

                        TrackingHelper.uploadEventWithParams("learn_home_click", map);
                    } else {
                        map.put("position", "home");

                        if (learnMode == 1) {
                            map.put("type", "video_learn");
                        } else {
                            map.put("type", "quick_learn");
                        }
                        // Flow 32768 gets no "from" key; flow 32 gives strengthen, and every other
                        // flow gives review.
                        if (learnFlow != 32768) {
                            if (learnFlow == 32) {
                                map.put("from", "strengthen");
                            } else {
                                map.put("from", "review");
                            }
                        }
                        // Inside SpiralLearnActivity the map is built but not uploaded.
                        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
                            TrackingHelper.uploadEventWithParams("exercise_button_click", map);
                        }
                    }
                }

                ((BaseLearnActivity) getContext()).onBackPressed();
                break;

            case R.id.settings:
                // The callback fires before the popup is created, so during this tap popupWindow
                // still holds the previous popup or null.
                if (menuClickCallback != null) {
                    menuClickCallback.accept(true);
                }
                // isNotRead is true only when the activity is none of LearnActivity,
                // SpiralLearnActivity or ReviewActivity and the flow is not 2097152.
                Activity activity = ViewUtils.getActivity(this);
                boolean isNotRead = !(activity instanceof LearnActivity) && !(activity instanceof SpiralLearnActivity)
                        && learnFlow != 2097152 && !(activity instanceof ReviewActivity);
                // The new popup replaces any earlier reference; shouldShowRealVideo is passed so
                // the popup matches the bar's video availability.
                popupWindow = LearnSettingPopup.createSettingPopup(mSettings, learnFlow, isNotRead, menuActionClickListener, true, shouldShowRealVideo);
                reportMoreClick();
                break;
            case R.id.iv_title_collect:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                // Taps are dropped while the familiar animation runs or when no question is set.
                if (mFamiliarView.isFamiliarRunning()) return;
                if (currentQuestion == null) return;
                // The event goes out before CollectManager toggles the collected state.
                RxBus.getDefault().post(new CollectWordEvent());
                BaseActivity activity2 = (BaseActivity) ViewUtils.getAppCompatActivity(getContext());
                // The dark flag passed is true only in learn mode 1; otherwise it is
                // isDarkModeNow, which stays false in this method.
                CollectManager.toggleCollect(activity2, mCollectImageView, mCollectImageView.getCollectedState(),
                        ReciteSettings.getInstance().getLearnMode() == 1 ? true : isDarkModeNow, currentQuestion.mBaseWord);

                break;
        }
    }

    /**
     * Maps the learn flow to a page_source label for more_click. Example: flow 32 gives
     * strength_page, and flow 1 inside LearnActivity gives learn_page. Flow 1 in another activity,
     * or any unmapped flow, leaves the label empty, so nothing is logged.
     */
    public final void reportMoreClick() {
        String str = "";

        if (learnFlow == 1) {
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                str = "intensive";
            } else if (ViewUtils.getAppCompatActivity(getContext()) instanceof LearnActivity) {
                str = "learn_page";
            }
        } else if (learnFlow == 32) {
            str = "strength_page";
        } else if (learnFlow == 32768) {
            str = "gym";
        } else if (learnFlow == 16384 || learnFlow == 1048576 || learnFlow == 524288) {
            str = "review_page";
        }

        if (!TextUtils.isEmpty(str)){
            EventLogger.trackWithParam("page_source", str, "more_click");
        }
    }

    /**
     * Shows the title and settings button and restores the red dot from the user setting. Learn
     * mode 1 is always dark; other modes follow night mode.
     */
    public void showTitleContent() {
        mTvTitle.setVisibility(VISIBLE);
        mSettings.setVisibility(VISIBLE);
        setShowRedTip(UserSettingsKt.isLearningSettingsShowRedDot());
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            postDarkStyle();
        } else if (NightModeUtils.getInstance().isNightModeEnabled()) {
            postDarkStyle();
        } else {
            postLightStyle();
        }
    }

    /**
     * Mode 2 follows night mode; every other mode, including 1, gets the dark style.
     */
    public void refreshThemeByMode() {
        int mode = ReciteSettings.getInstance().getLearnMode();
        if (mode == 2) {
            if (NightModeUtils.getInstance().isNightModeEnabled()) {
                postDarkStyle();
            } else {
                postLightStyle();
            }
        } else {
            postDarkStyle();
        }
    }

    /**
     * Returns the mode a toggle would switch to: 1 becomes 2, anything else becomes 1.
     */
    public int getNewMode() {
        int newMode = ReciteSettings.getInstance().getLearnMode() == 1 ? 2 : 1;
        return newMode;
    }

    /**
     * Same choice as refreshThemeByMode, but for the mode passed in rather than the stored one.
     */
    public void applyThemeForMode(int mode){
        if (mode == 2) {
            if (NightModeUtils.getInstance().isNightModeEnabled()) {
                postDarkStyle();
            } else {
                postLightStyle();
            }
        } else {
            postDarkStyle();
        }
    }



    /**
     * The image reflects learnMode, with 1 showing the on image, using whichever light or dark
     * pair the last style pass stored. Availability is applied separately, so an unavailable
     * switch can still show the on image, dimmed.
     */
    public final void updateVideoSwitch(int learnMode) {
        if (learnMode == 1) {
            ivVideoSwitch.setImageResource(getVideoSwitchOnRes());
        } else {
            ivVideoSwitch.setImageResource(getVideoSwitchOffRes());
        }
        if (shouldShowRealVideo) {
            ivVideoSwitch.setClickable(true);
            ivVideoSwitch.setAlpha(1f);
        } else {
            ivVideoSwitch.setClickable(false);
            ivVideoSwitch.setAlpha(0.3f);
        }
    }

    /**
     * Does nothing if the settings button was never tapped.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * A null title leaves the current text unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            mTvTitle.setText(title);
        }
    }

    public void hide() {

    }

    public void updateWordVisibility(int visibility) {
        // While the activity runs a mix check, VISIBLE requests are ignored and wordVisible keeps
        // its value; GONE and INVISIBLE always set it to false.
        if (ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity && ((BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext())).isHandleMixCheck() && visibility == View.VISIBLE) {
            return;
        }
        wordVisible = visibility == View.VISIBLE ? true : false;
    }

    /**
     * Unlike showTitleContent, the learn mode is not consulted: the style follows night mode only.
     * The red dot is hidden without touching the stored setting.
     */
    public void hideTitleContent() {
        mTvTitle.setVisibility(GONE);
        mSettings.setVisibility(GONE);
        setShowRedTip(false);
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            postDarkStyle();
        } else {
            postLightStyle();
        }
    }

    public void setLastWordVisibility(boolean visibility) {
        // Users whose registration time is at or after a fixed cutoff never see the last-word
        // view; for earlier users it follows the argument. registerTime must parse as a long, or
        // parseLong throws.
        String registerTime = UserSession.getInstance().getRegisterTime();
        if (Long.parseLong(registerTime) >= TimeUtils.parseTimeMillis("yyyy-MM-dd", "2022-9-1")) {
            lastWord.setVisibility(GONE);
        } else {
            if (visibility) {
                lastWord.setVisibility(VISIBLE);
            } else {
                lastWord.setVisibility(GONE);
            }
        }
    }

    /**
     * Both style methods post to the view's queue instead of styling at once, so they run on the
     * UI thread after the current work. When several are posted, they run in order and the last
     * one decides the look.
     */
    public final void postLightStyle() {
        post(new Runnable() {
            @Override
            public void run() {
                applyLightStyle();
            }
        });
    }

    public final void postDarkStyle() {
        post(new Runnable() {
            @Override
            public void run() {
                applyDarkStyle();
            }
        });
    }


    private void applyLightStyle() {
        // Reads learn mode and currentQuestion when it runs, not when posted. With question type
        // 256 the back icon depends on the mode; every other type uses the standard back icon.
        int mode = ReciteSettings.getInstance().getLearnMode();

        if(questionType == 256){

            if (mode == 1) {
                mIvBack.setImageResource(R.drawable.icon_back_white);

            }else if (mode == 2) {
                mIvBack.setImageResource(R.drawable.icon_back_btn_black);
            }else {
                mIvBack.setImageResource(R.drawable.icon_learning_back);
            }

        }else {
            mIvBack.setImageResource(R.drawable.icon_learning_back);
        }

        // Also writes learnType into ReciteSettings as a side effect.
        applySettingsIcon(false);

        mTvTitle.setTextColor(ResourceUtils.getColor(R.color.color_19263A));
        // Set after applySettingsIcon, so this more icon is the one mSettings shows.
        mSettings.setImageResource(R.drawable.nav_icon_more_black);
        // The on/off pair must be stored before updateVideoSwitch at the end reads it.
        videoSwitchOnRes = R.drawable.icon_learn_title_video_on;
        videoSwitchOffRes = R.drawable.icon_learn_title_video_off;
        // Without a question, the word-specific buttons are hidden.
        if (currentQuestion != null) {
            mFamiliarView.setVisibility(VISIBLE);
            mCollectImageView.setVisibility(VISIBLE);
            mCollectImageView.setResIdsAndUpdateImage(R.drawable.icon_study_collect,
                    R.drawable.icon_tools_collect);
            // The second argument differs between passes: false here, true in the dark pass.
            mFamiliarView.loadFamiliarState(currentQuestion, false, false);
            ivVideoSwitch.setVisibility(VISIBLE);
        } else {
            mFamiliarView.setVisibility(GONE);
            mCollectImageView.setVisibility(GONE);
            ivVideoSwitch.setVisibility(GONE);
        }
        updateVideoSwitch(mode);
    }

    /**
     * Mirror of applyLightStyle with dark drawables and a light title color. With question type
     * 256, modes 1 and 2 both use the white back icon.
     */
    private void applyDarkStyle() {
        int mode = ReciteSettings.getInstance().getLearnMode();

        if(questionType == 256){
            if (mode == 1) {
                mIvBack.setImageResource(R.drawable.icon_back_white);
            }else if (mode == 2) {
                mIvBack.setImageResource(R.drawable.icon_back_white);
            }else {
                mIvBack.setImageResource(R.drawable.icon_learning_back_dark);
            }
        }else {
            mIvBack.setImageResource(R.drawable.icon_learning_back_dark);
        }

        applySettingsIcon(true);

        mTvTitle.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));

        mSettings.setImageResource(R.drawable.nav_icon_more_white);
        videoSwitchOnRes = R.drawable.icon_learn_title_video_on_dark;
        videoSwitchOffRes = R.drawable.icon_learn_title_video_off_dark;
        if (currentQuestion != null) {
            mFamiliarView.setVisibility(VISIBLE);
            mCollectImageView.setVisibility(VISIBLE);
            ivVideoSwitch.setVisibility(VISIBLE);
            mCollectImageView.setResIdsAndUpdateImage(R.drawable.icon_study_collect_d,
                    R.drawable.icon_tools_collect);
            mFamiliarView.loadFamiliarState(currentQuestion, true, false);
        } else {
            mFamiliarView.setVisibility(GONE);
            mCollectImageView.setVisibility(GONE);
            ivVideoSwitch.setVisibility(GONE);
        }
        updateVideoSwitch(mode);
    }

    public int getVideoSwitchOnRes() {
        return videoSwitchOnRes;
    }

    public int getVideoSwitchOffRes() {
        return videoSwitchOffRes;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
        // Flow 32768 swaps the back icon for a close icon straight away.
        if (learnFlow == 32768) {

            mIvBack.setImageResource(R.drawable.icon_close_practice);

        }
    }

    public void setMenuClickCallback(ValueCallback2<Boolean> menuClickCallback) {
        this.menuClickCallback = menuClickCallback;
    }

    /**
     * Stores the type and refreshes the settings icon, treating learn mode 1 as dark.
     */
    public void setLearnType(int learnType) {
        this.learnType = learnType;
        applySettingsIcon(ReciteSettings.getInstance().getLearnMode() == 1 ? true : false);
    }

    /**
     * Writes learnType to ReciteSettings on every call, and onViewClicked reads it back. Types 1,
     * 2 and 3 get the same more icon at full alpha; any other type leaves the icon and alpha as
     * they were.
     */
    public void applySettingsIcon(boolean isDarkModeNow){
        ReciteSettings.getInstance().setLearnType(learnType);

        switch (learnType){
            case 1:
                mSettings.setImageResource(isDarkModeNow ? R.drawable.learn_setting_more_white : R.drawable.learn_setting_more);
                mSettings.setAlpha(1.0f);
                break;
            case 2:
            case 3:
                mSettings.setImageResource(isDarkModeNow ? R.drawable.learn_setting_more_white : R.drawable.learn_setting_more);
                mSettings.setAlpha(1.0f);
                break;
            default:
                break;
        }
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public void setMenuActionClickListener(LearnSettingPopup.LearnSettingListener menuActionClickListener) {
        this.menuActionClickListener = menuActionClickListener;
    }

    /**
     * Toggles visibility only; hiding uses GONE, which frees the button's space.
     */
    public void setSettingEnabled(boolean visible) {
        mSettings.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * true makes the button visible and enabled; false disables it and uses INVISIBLE, so the bar
     * keeps its space.
     */
    public void setSettingInvisible(boolean visible) {
        mSettings.setEnabled(visible);
        mSettings.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Refreshes the switch at once with the stored learn mode, so the dimming matches.
     */
    public void setShouldShowRealVideo(boolean shouldShow) {
        this.shouldShowRealVideo = shouldShow;
        updateVideoSwitch(ReciteSettings.getInstance().getLearnMode());
    }

    /**
     * Updates only the red dot view; the stored user setting is untouched.
     */
    public void setShowRedTip(boolean isShow) {
        showRedTip = isShow;
        redImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setFamiliarVisible(int visible) {
        mFamiliarView.setVisibility(visible);
    }

    public void setCollectImageViewVisible(int visible) {
        mCollectImageView.setVisibility(visible);
    }

    public void setTitleVisible(boolean visible) {
        mTvTitle.setVisibility(visible ? View.VISIBLE : GONE);
    }

    /**
     * Stored only; it takes effect on the next style pass.
     */
    public void setCurrentQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void forbidCancelMaster() {
        mFamiliarView.setForbiddenCancelMaster(true);
    }
}
