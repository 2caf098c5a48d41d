/*
 * Shows one video-backed word question and turns the learner's answer into a LearnCache result for
 * the hosting screen. initView inflates the layout, binds the views, and borrows the familiar
 * button and Lottie from the activity's title bar. showQuestion resets the per-question state and
 * fills the caption, phonetic, background and example sentence. The answer callbacks (onFinish,
 * onContinue and onStateChanged from the familiar button) then write into a LearnCache fetched
 * lazily from cacheCallback and hand it, wrapped in an AnswerEvent, to the context through
 * postLearnResult. The callbacks read currentQuestion, so showQuestion must run first, and
 * setCreateCacheCallback and setHandleMixClickListener must be called before answers arrive.
 */
package com.zenritec.recite.ui.learnnew.scene;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import app.event.OnFlag;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.EntryTestFragment;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.question.QuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnContract;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.DoubleTapHintView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewHelper;
import com.tencent.bugly.crashreport.CrashReport;

import com.torlalin.enviornment.rxbus.RxBus;
import callback.ValueCallback2;

import app.config.env.EnvironmentManager;

import answer.AnswerEvent;
import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import app.question.Question;

import app.recite.model.WordResource;

import app.learn.flow.ReviewPlanManager;

import app.listener.ResultListener;
import app.listener.Validatable;

import app.analytics.TrackingHelper;

import app.model2.WordVideoModel;
import app.model2.ExampleVideoInfo;
import app.model2.WordExampleItem;

import sound.SoundResultCallBack;

import ui.toast.CustomToast;

import app.review.model.PictureExampleList.PictureExample;

import dormetia.DormeTiaBinder;

import java.util.HashMap;

import view2.DisposableContainer;
import view2.DoubleClickListener;
import view2.GestureHandler;
import view2.SingleTapListener;

import norsaria.PronounceTipHelper;

/*
* 场景学习View
* */
public class SceneLearnView extends RelativeLayout implements OptionTextQuestionView.OptionSelectListener, Validatable, FamiliarBtn.MasterClickListener, QuestionView {
    // The page state of the hosting EntryTestFragment (its setPageState keeps this copy in sync).
    public int pageState;

    /**
     * Parent that ensurePerfectTextView adds the PerfectTextView to; its id is also the anchor for
     * that view's constraints in onFinish.
     */
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.ll_scene_eng_select_chn_container)
    public LinearLayout mContainer;
    @BindView(R.id.word_caption)
    public WordTextView mNorsaRia;//单词字幕
    @BindView(R.id.tv_phonetic_symbol)
    public TextView mTvPhoneticSymbol;//音标/美/

    @BindView(R.id.learn_progress)
    public SpiralLearnQuestionProgressView progressView; //螺旋学习专用进度（其他模式不展示）
    @BindView(R.id.scene_question_view)
    public OptionTextQuestionView mSceneQuestionView;//答题布局
    @BindView(R.id.learn_pronounce_tip)
    public TextView learnPronounceTip;//记发音 发音同步布局


    /**
     * Filled lazily from cacheCallback.get() by setWordAnswerStatus, obtainLearnWord and
     * updateFamiliarState, and set back to null by resetState and postLearnResult, so each
     * question writes to a freshly obtained cache.
     */
    public LearnCache currentLearnWord;//当前保存的答题数据保存

    @BindView(R.id.sentence_example)
    public SoundSentenceView soundSentenceView;

    @BindView(R.id.scroll_view)
    public NestedScrollView mNestedScrollView;
    /**
     * mode gates two things: caption sync in onPlayProgress runs only in MODE_NORMAL, and sentence
     * playback control in setImgageByPlayState runs only in MODE_SOUND. resetState puts it back to
     * MODE_NORMAL for every question.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SOUND = 1;
    //当前答题情况
    public int mode = MODE_NORMAL;
    /**
     * True until an answer path (onFinish, onContinue, handleClickContinue, marking familiar) sets
     * it false; isValid reports it, and resetQuestionView only resets the option view once it is
     * false.
     */
    public boolean isAnswering = true;
    public View contentView;
    /**
     * Taken from the activity-scoped ViewModelProviders, so it is shared with other views of the
     * same activity; showQuestion installs a new gesture DisposableContainer in it and onProgress
     * disposes it.
     */
    public SimpleCardViewModel cardViewModel;
    public PerfectTextView perfectTextView;
    /**
     * Set by showQuestion together with exampleVideoInfo; showExampleVideo does nothing while it
     * is false.
     */
    public boolean hasExample = false;//是否包含出现例句题型

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView; //Pad横屏模式的虚拟按键view
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView; //Pad横屏模式的虚拟按键view
    /**
     * loadBackground draws through it, and stopCaption cancels its pending clear.
     */
    public ImageLoadHelper imageLoader = new ImageLoadHelper();
    /**
     * Must be set with setCreateCacheCallback before any answer callback runs, because the lazy
     * paths call get() on it; postLearnResult calls clear() on it after each delivered result.
     */
    public EntryTestFragment.CacheCallback<LearnCache> cacheCallback;  //外部创建Cache的callback
    /**
     * Called with null from onProgress, so it has to be set through setHandleMixClickListener
     * before the first option is chosen.
     */
    public ValueCallback2 mixClickCallback;

    /**
     * 双击
     */
    public DoubleTapHintView tipView; //双击气泡view
    /**
     * Double tap on the container, on this view or on the example sentence. The tap is ignored
     * while the familiar button is disabled (after an answer or an unfamiliar mark), and only a
     * toast is shown if the word is already marked familiar. Otherwise the option touches and the
     * familiar button are locked before either branch runs.
     */
    public DoubleClickListener doubleClickListener = new DoubleClickListener() {
        @Override
        public void onDoubleClick(int[] position) {
            //标为不熟悉状态时，不能操作双击事件，只能操作取消按钮
            if (familiarBtn != null && !familiarBtn.isEnabled()) {
                return;
            }
            if (familiarBtn != null && familiarBtn.isMaster()) {
                ToastHelper.showSafely("你已经标过熟了哦~");
                return;
            }
            // Chooses the branch. For example, a setting of 1 makes clickDirectly false and shows
            // the hint bubble; 0 or any other value clicks the familiar button directly.
            int behavior = DialogSettings.getDialogSetting("add_to_master_new");
            boolean clickDirectly = behavior != 1;
            mSceneQuestionView.lockTouch();  //锁定题库交互
            familiarBtn.setFamiliarRunnning(true);//禁止用户操作标熟和触摸
            //埋点：快捷键双击
            HashMap<String, Object> data = new HashMap<>();
            data.put("source", "learn");
            TrackingHelper.uploadEventWithParams("shu_double_click", data);

            if (!clickDirectly) {
                if (tipView == null) {
                    tipView = new DoubleTapHintView(getContext());
                }
                // The bubble is drawn over the activity's content view at the tapped position. Its
                // runnable clicks the familiar button with update state switched off around
                // performClick, then switches it back on. The locks set above are not released in
                // this branch.
                tipView.show((ViewGroup) contentView, position, new Runnable() {
                    @Override
                    public void run() {
                        familiarBtn.setUpdateState(false);
                        familiarBtn.performClick();
                        familiarBtn.setUpdateState(true);
                    }
                });
                // Restarts the Lottie from the beginning if it is already playing, so a quick
                // second double tap does not leave it mid-way.
                if (familiarLottie != null) {
                    if (familiarLottie.isAnimating()) {
                        familiarLottie.cancelAnimation();
                    }
                    familiarLottie.setVisibility(VISIBLE);
                    familiarLottie.playAnimation();
                }
            } else {
                // Direct branch: the click and the animation happen at once, so the locks taken
                // above are released straight away.
                familiarBtn.performClick();
                familiarLottie.playAnimation();
                mSceneQuestionView.unlockTouch();
                familiarBtn.setFamiliarRunnning(false);
            }
        }
    };
    public FamiliarBtn familiarBtn;
    public LottieAnimationView familiarLottie;
    public PronounceTipHelper pronounceHelper = new PronounceTipHelper(); //发音辅助类

    public SceneLearnView(Context context) {
        this(context, null);
    }

    public SceneLearnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the bound views are non-null once construction finishes;
     * initView needs a context that resolves to an AppCompatActivity.
     */
    public SceneLearnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 场景学习设置单词答题状态
     */
    private void setWordAnswerStatus(int status) {
        if (currentLearnWord == null) {
            currentLearnWord = cacheCallback.get();
        }
        currentLearnWord.setAnswerStatus(status);
    }

    /**
     * The wrapper tolerates a null listener when the click happens; the listener captured at call
     * time is the one used.
     */
    public void setHintClickListener(View.OnClickListener listener) {
        mSceneQuestionView.setHintClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Fired by single taps on mContainer and on this view (via GestureHandler) and by the sentence
     * view's TTS click.
     */
    public OnClickListener replayListener;

    public void setReplayListener(OnClickListener listener) {
        replayListener = listener;
    }

    private void runReplayClick(View view) {
        if (replayListener != null) {
            replayListener.onClick(view);
        }
    }

    /**
     * Keeps the word caption in step with video playback, in normal mode only. The default
     * syllable time point is used unless both the entry-test URL and a specific time point exist.
     * For example, with syllableMiddleTs 800 and endTs 1500: position 500 does nothing, 900 pauses
     * the captions, and 1600 stops them.
     */
    public void onPlayProgress(long position, long duration) {
        if (mode == MODE_NORMAL) {
            SyllableTimePoint syllableTimePoint;
            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl()) || currentQuestion.getWordExampleVideo().getSyllableTimePoint() == null) {
                syllableTimePoint = currentQuestion.getWordExampleVideo().getDefaultSyllableTimePoint();
            } else {
                syllableTimePoint = currentQuestion.getWordExampleVideo().getSyllableTimePoint();
            }
            LogUtil.debug("time ->" + syllableTimePoint.toString());
            if (position > syllableTimePoint.endTs) {
                mNorsaRia.stopCaptions();
            } else if (position > syllableTimePoint.syllableMiddleTs) {
                mNorsaRia.pauseCaptions();
            }
        }
    }

    public void hideView() {
        this.setVisibility(GONE);
    }

    public boolean hasExample() {
        return hasExample;
    }

    /**
     * Swaps the caption and phonetic for the sentence view. The example video is played with its
     * cover when it has a URL; otherwise the sentence audio is played. exampleVideoInfo is
     * non-null here because showQuestion sets it whenever it sets hasExample to true.
     */
    public void showExampleVideo(PWPlayerView mPlayer) {
        if (hasExample) {
            mNorsaRia.setVisibility(GONE);
            mTvPhoneticSymbol.setVisibility(GONE);
            soundSentenceView.setVisibility(VISIBLE);
            WordVideoModel model = new WordVideoModel();
            if (!TextUtils.isEmpty(exampleVideoInfo.getExampleVideoUrl())) {
                model.url = exampleVideoInfo.getExampleVideoUrl();
                model.cover_vertical = exampleVideoInfo.getCoverUrl();
                mPlayer.updateCover(model);
                mPlayer.playWithModel(model);
            } else {
                if (soundSentenceView != null) {
                    soundSentenceView.playSentenceAudio();
                }
            }
        }
    }

    /**
     * 停止字幕
     */
    public void stopCaption() {
        // The pending image clear is cancelled even when no caption is playing.
        imageLoader.cancelPendingClear();
        if (mNorsaRia != null && mNorsaRia.isCaptionsPlaying()) {
            mNorsaRia.stopCaptions();
        }
    }

    /**
     * 重置状态
     */
    public final void resetState() {
        mode = MODE_NORMAL;
        isAnswering = true;
        currentLearnWord = null;
    }

    /*
     * 还原题型状态
     * */
    public void resetQuestionView() {
        if (!isAnswering) {
            mSceneQuestionView.reset();
        }
    }

    public void startCaptionAnimation() {
        mNorsaRia.setShouldAnimate(true);
        mNorsaRia.resetCaptions();
    }

    /**
     * 螺旋学习进度清0
     */
    public final void updateSpiralProgress(Question question) {
        AppCompatActivity appCompatActivity = ViewUtils.getAppCompatActivity(getContext());
        if (appCompatActivity instanceof SpiralLearnActivity) {
            progressView.setVisibility(VISIBLE);
            progressView.updateProgress(0, true);
            currentQuestion.mBaseWord.setSpiralProgress(0);
            progressView.applyNightStyle();
            mNorsaRia.setDarkMode();
        }
    }

    /**
     * 未提示过时弹出提示
     */
    public final void showSoundTipOnce() {
        // The toast uses the application context from EnvironmentManager and sits 45dp from the
        // top; the current time is stored through setLearnReadEnglishTipTime after it is shown.
        if (!ReciteSettings.getInstance().isReadEnglishTipShown()) {
            CustomToast toast = new CustomToast(EnvironmentManager.getInstance().getContext(),
                    Gravity.TOP, ScreenUtils2.dp2px(45));
            toast.setTitleAndIcon("音形义同步学，记忆更牢固", R.drawable.icon_tips_new);
            toast.show();
            ReciteSettings.getInstance().setLearnReadEnglishTipTime(TimeUtils.getNowMillis());
        }
    }

    /**
     * 记录答题结果
     */
    public final void recordAnswerResult(boolean isKnow) {
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        if (activity != null) {
            BaseLearnActivity baseLearnActivity = (BaseLearnActivity) activity;
            baseLearnActivity.addOneLearnCount(isKnow);
            baseLearnActivity.recordWordResult(currentQuestion.mBaseWord.getWord(), isKnow);
        }

        String correct = isKnow ? "right" : "wrong";
        HashMap<String, Object> map = new HashMap<>();
        map.put("correctness", correct);
        map.put("type", "video_learn");

        if (currentQuestion != null && currentQuestion.mBaseWord != null) {
            map.put("word", currentQuestion.mBaseWord.getWord());
        }
        if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
            TrackingHelper.trackEvent("intensive_learn_answer_click", "correctness", correct, "question_type", "english", "word", currentQuestion.mBaseWord.getWord());

        } else {
            TrackingHelper.uploadEventWithParams("learn_answer_click", map);
        }
    }

    /*
    * 更新题型UI
    * */
    public Question currentQuestion;

    /**
     * Entry point for each new question. Order matters: currentQuestion is set first, because
     * stopCaption, resetState, updateSpiralProgress, updatePronunciation and the later callbacks
     * read it. Then the option view, familiar button, background, caption, phonetic, example
     * sentence, gestures and tablet keys are set up in turn.
     */
    public void showQuestion(Question question) {
        LogUtil.info("***Progress SceneLearnView updateUI " + question.mBaseWord.getWord());
        currentQuestion = question;
        stopCaption();
        resetState();
        // A new container per question; onProgress disposes whatever is stored here once an option
        // is chosen.
        cardViewModel.replaceGestureDisposable(new DisposableContainer());

        mSceneQuestionView.setFromEntryTest(true);
        //是否开启混淆模式
        boolean turnOn = ReciteSettings.getInstance().isLearnMixCheckMode();
        mSceneQuestionView.setQuestion(currentQuestion, 0);
        showSoundTipOnce();
        mSceneQuestionView.applyDarkTheme();
        soundSentenceView.resetColors();
        mNorsaRia.setDarkMode();
        //设置混淆模式
        mSceneQuestionView.setTurnOnShowMixCheckMode(turnOn);
        //显示标熟按钮状态
        if (familiarBtn != null) {
            familiarBtn.setVisibility(VISIBLE);
            // The last argument is true outside spiral learning and false inside it.
            familiarBtn.loadFamiliarState(currentQuestion, true, !(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity));
            familiarBtn.setOnMasterClickListener(this);
        }
        ViewHelper.linkViews(mSceneQuestionView, familiarBtn);
        //加载遮罩背景
        loadBackground(currentQuestion.getWordExampleVideo().getWordVideoBackgroundUrl(), mSceneQuestionView.getBgView());
        //螺旋学习进度=0
        updateSpiralProgress(question);
        //播放单词字幕
        mNorsaRia.setVisibility(VISIBLE);
        // The syllable string from the video resource drives how the caption is split and
        // animated.
        String syllable = currentQuestion.getWordExampleVideo().getSyllable();
        mNorsaRia.setWordAndSyllable(currentQuestion.mBaseWord.getWord(), syllable, Gravity.CENTER, true);
        mNorsaRia.setShouldAnimate(true);
        if (!TextUtils.isEmpty(WordUtils.getBracketedPhoneticAlt(currentQuestion.mBaseWord))) {
            mTvPhoneticSymbol.setVisibility(VISIBLE);
            mTvPhoneticSymbol.setText(WordUtils.getBracketedPhoneticAlt(currentQuestion.mBaseWord));
        } else {
            // INVISIBLE rather than GONE keeps the phonetic row's space, so the layout does not
            // shift when a word has no alternative phonetic.
            mTvPhoneticSymbol.setVisibility(INVISIBLE);
        }
        updatePronunciation();
        ViewHelper.resetView(perfectTextView);
        //埋点
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "video_learn");
        data.put("isconfusemode", ReciteSettings.getInstance().isLearnMixCheckMode() ? 1 : 0);
        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
            // network_status is "1" when offline, "2" on 2G or 3G, and "0" otherwise; the
            // learn_show event is only sent outside spiral learning.
            if (!NetworkUtils2.isConnected()) {
                data.put("network_status", "1");
            } else if ((NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_3G) || (NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_2G)) {
                data.put("network_status", "2");
            } else {
                data.put("network_status", "0");
            }
            TrackingHelper.uploadEventWithParams("learn_show", data);
        }
        ReciteSettings.getInstance().setEnterTestState(1);


        //获取词汇例句
        PictureExample pictureExample = WordUtils.getPictureExample(question.mBaseWord);
        WordResource wordExampleVideo = question.getWordExampleVideo();
        WordExampleItem itemBean = new WordExampleItem();
        // Cleared here so that showExampleVideo never uses the previous question's example.
        exampleVideoInfo = null;
        //优先展示视频资源的例句
        soundSentenceView.setVisibility(GONE);
        if (wordExampleVideo != null) {
            String exampleEn = wordExampleVideo.getExampleEnLabeled();
            String exampleCn = wordExampleVideo.getExampleCn();
            //没有时才用词汇的例句
            if (TextUtils.isEmpty(exampleEn) && pictureExample != null) {
                exampleEn = pictureExample.getExampleEn();
                exampleCn = pictureExample.getExampleCn();
            }
            if (!TextUtils.isEmpty(exampleEn)) {
                exampleVideoInfo = new ExampleVideoInfo();
                itemBean.example_en = exampleEn;
                itemBean.example_cn = exampleCn;
                exampleVideoInfo.setSelectExampleBean(itemBean);
                // The scene tip URL and the example cover are what showExampleVideo later plays
                // and shows.
                exampleVideoInfo.setExampleVideoUrl(wordExampleVideo.getSceneTipUrl());
                exampleVideoInfo.setCoverUrl(wordExampleVideo.getExampleVideoCover());
                soundSentenceView.setFamiliarDoubleClickListener(doubleClickListener);
                soundSentenceView.bindData(itemBean, question);
                mSceneQuestionView.setHintVisibility(true);
                hasExample = true;
            } else {
                soundSentenceView.setVisibility(GONE);
                mSceneQuestionView.setHintVisibility(false);
                hasExample = false;
            }
            SceneEngSelectChnQuestionView.resetReadState(getContext());
        }
        // Single taps replay and double taps go to doubleClickListener, both on the option
        // container and on this whole view.
        GestureHandler.attach(mContainer, new SingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                if (replayListener != null) {
                    replayListener.onClick(view);
                }
            }
        }, doubleClickListener);
        GestureHandler.attach(this, view -> runReplayClick(view), doubleClickListener);
        // Releases any familiar-button lock left by a double tap on the previous question.
        familiarBtn.setFamiliarRunnning(false);

        //Pad横屏模式虚拟按键布局
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);

            DormeTiaBinder.Companion.bindOptionTextKeys(true, mSceneQuestionView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * 点击继续
     *
     * @param isClickContinue
     * @param continueWordPos
     */
    @Override
    public void onContinue(boolean isClickContinue, int continueWordPos) {
        recordAnswerResult(false);
        if (isClickContinue) {
            handleClickContinue();
        } else {//点解不熟悉
            cancelAnimator();
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof LearnActivity) {
                LearnActivity activity = (LearnActivity) ViewUtils.getAppCompatActivity(getContext());
                activity.setTransFormTipGone();
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("position", "unfamiliar");
            data.put("type", "video_learn");
            // The button click is only tracked while the learn state is 1.
            if (ReviewPlanManager.getLearnState() == 1) {
                TrackingHelper.uploadEventWithParams("learn_button_click", data);
            }
            isAnswering = false;
            familiarBtn.setEnabled(false);
            TodayLearningDataManager.sCounter = 0;
            setWordAnswerStatus(3);
            LearnCache entryTestResult = obtainLearnWord(3);
            entryTestResult.setSpiralQuestionAnswerState(3);
            entryTestResult.setClickUnknownFromOption(true);
            postLearnResult(new AnswerEvent(entryTestResult));
        }
    }

    @Override
    public void onProgress(int times, int continueWordPos) {
        cancelAnimator();
        stopCaption();
        mixClickCallback.accept(null);
        familiarBtn.setVisibility(GONE);//隐藏标熟按钮
        AppCompatActivity appCompatActivity = ViewUtils.getAppCompatActivity(getContext());
        if (appCompatActivity instanceof BaseLearnActivity) {
            BaseLearnActivity base = (BaseLearnActivity) appCompatActivity;
            base.setShouldShowChangeMode(false);
        }
        mSceneQuestionView.setHintVisibility(false);
        if (cardViewModel.getGestureDisposable() != null) {
            cardViewModel.getGestureDisposable().dispose();
        }
    }

    @Override
    public void onRightAnswer(int rightIndex) {
    }

    /**
     * 正常答题，点击了正确或错误
     */
    @Override
    public void onFinish(boolean isKnow, int continueWordPos) {
        if (ViewUtils.getAppCompatActivity(getContext()) instanceof LearnActivity) {
            LearnActivity activity = (LearnActivity) ViewUtils.getAppCompatActivity(getContext());
            activity.setTransFormTipGone();
        }
        recordAnswerResult(isKnow);
        cancelAnimator();
        isAnswering = false;
        familiarBtn.setEnabled(false);
        if (isKnow) {
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                progressView.updateProgress(1, true);
                currentQuestion.mBaseWord.setSpiralProgress(1);
            }
            TodayLearningDataManager.sCounter += 1;
            if (TodayLearningDataManager.sCounter > 1) {
                // The bottom margin puts the badge above the chosen option. For example,
                // continueWordPos 1 gives 90 + 3 × 66 = 288dp, and continueWordPos 4 gives 90dp.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
                layoutParams.leftToLeft = R.id.root_view;
                layoutParams.rightToRight = R.id.root_view;
                perfectTextView.setLayoutParams(layoutParams);
                perfectTextView.setVisibility(VISIBLE);
                layoutParams.bottomToBottom = R.id.root_view;
                layoutParams.bottomMargin = ScreenUtils2.dp2px(90 + (4 - continueWordPos) * 66);
                if (mode == MODE_NORMAL && ReviewPlanManager.getLearnState() == 2) {
                    perfectTextView.showResult(TodayLearningDataManager.sCounter, false);
                } else {
                    perfectTextView.showResult(TodayLearningDataManager.sCounter, false);
                }
            }
        } else {
            TodayLearningDataManager.sCounter = 0;
        }
        setWordAnswerStatus(isKnow ? 2 : 4);
        LearnCache learnWord;
        // In spiral learning the spiral answer state is 1 for known and 2 for not known, next to
        // the know state 2 or 4.
        if (isKnow) {
            learnWord = obtainLearnWord(2);
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                learnWord.setSpiralQuestionAnswerState(1);
            }
            postLearnResult(new AnswerEvent(learnWord));
        } else {
            learnWord = obtainLearnWord(4);
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                learnWord.setSpiralQuestionAnswerState(2);
            }
            postLearnResult(new AnswerEvent(learnWord));
        }
    }

    /**
     * 标记熟悉或取消标熟时
     */
    @Override
    public void onStateChanged(int state, boolean isLastStateMaster) {
        int sourceMode = ReciteSettings.getInstance().getLearnMode();
        String type = "";
        if (sourceMode == 1) {
            type = "video_learn";
        } else if (sourceMode == 2) {
            type = "quick_learn";
        }
        if (state == 4) {  //标记为已熟悉
            // The host is cast to BaseLearnActivity here, so marking familiar requires such a
            // host.
            BaseLearnActivity activity = (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
            if (ReviewPlanManager.getLearnState() == 1) {
                TrackingHelper.trackEvent("learn_button_click", "position", "familiar", "type", type);
            }
            mSceneQuestionView.lockTouch();
            isAnswering = false;
            if (activity instanceof SpiralLearnActivity) {
                // Marking familiar fills spiral progress to 3.
                progressView.setProgress(3);
                currentQuestion.mBaseWord.setSpiralProgress(3);
            }
            // When another word follows and the host has a cache for the current one, that cache
            // is marked familiar and the host moves on by itself. On the last word, or with no
            // cache, the result is posted instead, counted as known with runNextImmediately set.
            LearnCache cacheAtPos = activity.getCurrentWordCache();
            if (activity.hasNextWord() && cacheAtPos != null) {
                cacheAtPos.setIsUserOperate(true);
                if (state == 4) {
                    LearnCache.changeWordMasterStateToMaster(cacheAtPos, 4);
                    if (activity instanceof LearnActivity) {
                        ((LearnActivity) activity).nextWord();
                    } else if (activity instanceof SpiralLearnActivity) {
                        ((SpiralLearnActivity) activity).showNextQuestion();
                    }
                } else {
                    cacheAtPos.setFamiliarState(0);
                    cacheAtPos.setCancel(false);
                    int learnState = WordUtils.clearMask(cacheAtPos.getLearnWord().getLearnState(), 65536);
                    cacheAtPos.getLearnWord().setLearnState(learnState);
                }
            } else {
                if (familiarBtn != null) {
                    LearnCache learnWord = updateFamiliarState(state, isLastStateMaster);
                    currentLearnWord.setRunNextImmediately(true);
                    activity.addOneLearnCount(true);
                    activity.recordWordResult(currentLearnWord.getLearnWord().getWord(), true);
                    postLearnResult(new AnswerEvent(learnWord));
                }
            }
        } else {  //取消标熟
            if (ReviewPlanManager.getLearnState() == 1) {
                TrackingHelper.trackEvent("learn_button_click", "position", "cancel_familiar", "type", type);
            }
            updateFamiliarState(state, isLastStateMaster);
        }
    }


    /**
     * Creates the badge once with a fixed id. Removing it before addView keeps repeated calls from
     * failing, because Android throws when adding a view that already has a parent. Only the
     * horizontal constraints are set here; onFinish sets the bottom constraint.
     */
    public void ensurePerfectTextView() {
        if (perfectTextView == null) {
            perfectTextView = new PerfectTextView(getContext());
            perfectTextView.setVisibility(GONE);
            perfectTextView.setId(R.id.perfect_text_view_id);
        }
        rootView.removeView(perfectTextView);

        rootView.addView(perfectTextView);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
        layoutParams.leftToLeft = R.id.root_view;
        layoutParams.rightToRight = R.id.root_view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder.Chain builder = new ConstraintBuilder(rootView).beginBuild();
            int screenWidth = Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth());
            builder.setGuideline(R.id.v_guide_line, screenWidth).apply();

            //Pad横屏模式虚拟按键布局
            DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, true, mSceneQuestionView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.debug("fake scene learn view detach from window");
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHide() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0f);
        animator.setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (float) animation.getAnimatedValue();
                    setAlpha(value);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                resetQuestionView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onShow(Runnable runnable) {
        cancelAnimator();
        alphaAnimator = ValueAnimator.ofFloat(0, 1.0f);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (float) animation.getAnimatedValue();
                    setAlpha(value);
                }
            }
        });
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(VISIBLE);
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Checks this view's own context, not the resolved activity. A ResultListener gets onResult;
     * otherwise a SpiralLearnView gets showWordDetail. If the context is neither, nothing is
     * delivered and the cache is kept. After delivery the held cache and the callback's cache are
     * cleared, so the next answer starts fresh.
     */
    public final void postLearnResult(AnswerEvent event) {
        if (getContext() instanceof ResultListener
                || getContext() instanceof SpiralLearnContract.SpiralLearnView) {
            if (getContext() instanceof ResultListener) {
                ((ResultListener) getContext()).onResult(event);
            } else if (getContext() instanceof SpiralLearnContract.SpiralLearnView) {
                ((SpiralLearnContract.SpiralLearnView) getContext()).showWordDetail(event);
            }

            currentLearnWord = null;
            //清理掉保持的缓存
            if (cacheCallback != null) {
                cacheCallback.clear();
            }
        }
    }

    /**
     * Holds only the fade-in from onShow; cancelAnimator stops it before a new fade-in or when an
     * answer arrives.
     */
    public ValueAnimator alphaAnimator;

    public final void cancelAnimator() {
        if (alphaAnimator != null) {
            if (alphaAnimator.isRunning()) {
                alphaAnimator.cancel();
            }
        }
    }

    /**
     * A missing question is only reported to Bugly as a caught exception, and execution continues.
     * The cache is fetched lazily and given the know state (2 known, 3 unfamiliar and 4 not known
     * in the callers here).
     */
    public final LearnCache obtainLearnWord(int knowResult) {
        if (currentQuestion == null) {
            CrashReport.postCatchedException(new Throwable("question null" + (currentQuestion == null)));
        }
        if (currentLearnWord == null) {
            currentLearnWord = cacheCallback.get();
        }
        currentLearnWord.setKnowState(knowResult);
        return currentLearnWord;
    }


    /**
     * Sound mode only: state 4 or 2 stops the sentence playback, state 1 pauses it, and other
     * states are ignored. stopPlayback passes 2.
     */
    public void setImgageByPlayState(int state) {
        if (mode == MODE_SOUND) {
            if (4 == state || 2 == state) {
                soundSentenceView.stopPlayback();
            } else if (1 == state) {
                soundSentenceView.pausePlayback();
            }
        }
    }

    public void setSceneSoundResultCallBack(SoundResultCallBack callBack) {
        if (mSceneQuestionView != null) {
            mSceneQuestionView.setSoundResultCallBack(callBack);
        }
    }

    public void setHandleMixClickListener(ValueCallback2 mixClickCallback) {
        this.mixClickCallback = mixClickCallback;
    }

    public void setCreateCacheCallback(EntryTestFragment.CacheCallback<LearnCache> callback) {
        cacheCallback = callback;
    }

    /**
     * Updates the cached word for a familiar-button change. State 1 sets familiar state 1 and adds
     * 16384 and 2052 to the word's learn state. State 4 sets familiar state 4 and adds 16384 and
     * 65536; both of these mark the answer incorrect and set answer status 6. Any other state sets
     * know state 5 and familiar state 0, sets cancel to the opposite of isLastStateMaster, and
     * passes 2052 and then 65536 to clearMask.
     */
    public final LearnCache updateFamiliarState(int state, boolean isLastStateMaster) {
        if (currentLearnWord == null) {
            currentLearnWord = cacheCallback.get();
        }
        currentLearnWord.setIsUserOperate(true);
        if (state == 1) { //不熟悉
            currentLearnWord.setAnswerCorrect(false);
            currentLearnWord.setFamiliarState(1);
            WordUtils.addLearnState(currentLearnWord.getLearnWord(), 16384);
            WordUtils.addLearnState(currentLearnWord.getLearnWord(), 2052);
        } else if (state == 4) {//已熟悉
            currentLearnWord.setAnswerCorrect(false);
            currentLearnWord.setFamiliarState(4);
            WordUtils.addLearnState(currentLearnWord.getLearnWord(), 16384);
            WordUtils.addLearnState(currentLearnWord.getLearnWord(), 65536);
        } else {//学习状态
            currentLearnWord.setKnowState(5);
            currentLearnWord.setFamiliarState(0);
            if (isLastStateMaster) {
                currentLearnWord.setCancel(false);
            } else {
                currentLearnWord.setCancel(true);
            }
            int state1 = WordUtils.clearMask(currentLearnWord.getLearnWord().getLearnState(), 2052);
            int state2 = WordUtils.clearMask(state1, 65536);
            currentLearnWord.getLearnWord().setLearnState(state2);
        }

        if (state == 1 || state == 4) {
            currentLearnWord.setAnswerStatus(6);
        }
        return currentLearnWord;
    }

    /**
     * Reports true only until an answer path has run for the current question.
     */
    @Override
    public boolean isValid() {
        return isAnswering;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        mSceneQuestionView.setTurnOnShowMixCheckMode(event.isOn());
    }

    /**
     * Marks the word as not known from a continue click: streak reset, status and know state 4,
     * and the flags for a continue click and for moving on at once, then posts the result.
     */
    public final void handleClickContinue() {
        if (ViewUtils.getAppCompatActivity(getContext()) instanceof LearnActivity) {
            LearnActivity activity = (LearnActivity) ViewUtils.getAppCompatActivity(getContext());
            activity.setTransFormTipGone();
        }
        isAnswering = false;
        familiarBtn.setEnabled(false);
        TodayLearningDataManager.sCounter = 0;
        setWordAnswerStatus(4);
        LearnCache cacheAtPos = obtainLearnWord(4);
        cacheAtPos.setFromClickContinue(true);
        cacheAtPos.setRunNextImmediately(true);
        postLearnResult(new AnswerEvent(cacheAtPos));
    }

    /**
     * Built per question by showQuestion from the chosen example sentence, with the scene tip URL
     * and cover; null when no example was found.
     */
    public ExampleVideoInfo exampleVideoInfo;//词汇例句信息

    /**
     * Runs from the constructor. The layout must be inflated and bound before anything else here
     * touches a view. The context must resolve to an AppCompatActivity, which supplies the content
     * view and the shared view model. The familiar button and Lottie are taken only when that
     * activity is a BaseLearnActivity and stay null otherwise. The scroll view's top margin is
     * 50dp plus the status bar height, the title bar plus the status bar.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_scene_learn, this);
        ButterKnife.bind(this);
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        contentView = activity.findViewById(android.R.id.content);
        cardViewModel = ViewModelProviders.of(activity).get(SimpleCardViewModel.class);
        if (activity instanceof BaseLearnActivity) {
            BaseLearnActivity baseActivity = (BaseLearnActivity) activity;
            familiarBtn = baseActivity.getTitleBar().mFamiliarView;
            familiarLottie = baseActivity.getTitleBar().mFamiliarLottie;
        }
        //标题栏高度+状态栏高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNestedScrollView.getLayoutParams();
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        layoutParams.topMargin = ScreenUtils2.dp2px(50) + statusBarHeight;
        mSceneQuestionView.setOptionSelectListener(this);
        mSceneQuestionView.setHasVideo(true);
        mSceneQuestionView.setUnknownBg(true);
        // Needs rootView, so it can only run after ButterKnife has bound the views.
        ensurePerfectTextView();
        mSceneQuestionView.setHintVisibility(true);
        soundSentenceView.setTtsClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (replayListener != null) {
                    replayListener.onClick(view);
                }
            }
        });
        // On tablets the same guideline rule as in onConfigurationChanged is applied once at
        // creation.
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder.Chain builder = new ConstraintBuilder(rootView).beginBuild();
            int screenWidth = Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth());
            builder.setGuideline(R.id.v_guide_line, screenWidth).apply();
        }
    }

    public final void loadBackground(String url, ImageView iv) {
        imageLoader.displayLearnVideoCover(getContext(), url, iv);
    }

    public void stopPlayback() {
        if (mNorsaRia != null && mNorsaRia.isCaptionsPlaying()) {
            mNorsaRia.stopCaptions();
        }
        setImgageByPlayState(2);
    }

    /**
     * Reads currentQuestion, so it only works after showQuestion has set it.
     */
    public final void updatePronunciation() {
        pronounceHelper.updatePronounceTip(currentQuestion.mBaseWord, this, learnPronounceTip,
                true, false);
    }

    @Override
    public int getWordViewPos() {
        return ScreenUtils2.dp80 + ScreenUtils2.getStatusBarHeight(null);
    }

    /**
     * Left empty; this view acts on the chosen option through onProgress, onFinish and onContinue.
     */
    @Override
    public void onOptionSelected(int selectPosition) {
    }

    /**
     * Left empty; per-question state is reset by showQuestion through resetState, and the option
     * view by resetQuestionView.
     */
    @Override
    public void onQuestionRelease() {

    }

    @Override
    public void onQuestionReset() {

    }
}
