/*
 * Hosts one quick-learn word question inside a learning activity: a word card on top and a text
 * option list below, plus the title bar's "familiar" button and its animation. A caller gives it a
 * result-cache factory, then calls bindQuestion for each word, which resets answer state, rebinds
 * child views, wires tap and double-tap gestures and sends a show event. The option view reports
 * back through the OptionSelectListener methods, and the familiar button through onStateChanged.
 * Each path fills the shared learnResult cache through prepareResult or applyFamiliarState and
 * hands it to the hosting activity in postLearnResult, which then drops the cache so the next word
 * starts fresh.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;

import answer.AnswerEvent;

import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.EntryTestFragment;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.question.QuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnContract;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.DoubleTapHintView;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.event.OnFlag;

import dormetia.DormeTiaBinder;

import view2.DisposableContainer;
import view2.DoubleClickListener;
import view2.GestureHandler;
import view2.SingleTapListener;

import listener.HintVisibilityCallback;

import app.question.Question;
import question.Word;

import app.listener.ResultListener;
import app.listener.Validatable;

import app.learn.flow.ReviewPlanManager;

import sound.SoundResultCallBack;

import java.util.HashMap;

/**
 * Acts as the option view's listener, the familiar button's listener and a QuestionView the
 * activity can show, hide and query for its word position.
 */
public class FastLearnView extends RelativeLayout implements OptionTextQuestionView.OptionSelectListener, Validatable, FamiliarBtn.MasterClickListener, QuestionView {
    public SimpleCardViewModel cardViewModel;
    /**
     * Gate for answering: set true on each bind and false once any result is posted; isValid
     * returns it and resetOption only resets the options while it is false.
     */
    public boolean canAnswer = true;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.fast_question_view)
    public OptionTextQuestionView mFastOptionView;
    @BindView(R.id.fast_learn_question_view)
    public FastLearnQuestionView mFastLearnQuestionView;
    @BindView(R.id.parent_vg)
    public RelativeLayout mScrollContainer;
    public PerfectTextView perfectTextView;
    public FamiliarBtn familiarView;
    public LottieAnimationView familiarLottie;
    @BindView(R.id.layout_fake)
    public View coverView;
    @BindView(R.id.v_fake1)
    public View vFake1;
    public DoubleTapHintView effectView;
    public View contentView;

    /**
     * The question most recently bound or set; reportAnswer reads its word for counters and
     * tracking.
     */
    public Question currentLearning;

    // 结果
    public LearnCache learnResult;
    /**
     * Supplies new caches; it must be set before any answer or familiar action, because
     * prepareResult and applyFamiliarState call get() on it without a null check.
     */
    public EntryTestFragment.CacheCallback<LearnCache> createCacheCallback;
    /**
     * Shows or hides the hint text and image inside the cover layout; created in initView, hidden
     * on each bind, shown on a tap of vFake1.
     */
    public HintVisibilityCallback hintToggle;
    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    public FastLearnView(Context context) {
        this(context, null);
    }

    public FastLearnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastLearnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflates into this view and then binds, so every @BindView field exists before anything
        // below touches it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fast_learn, this);
        ButterKnife.bind(this);
        // The context must be a FragmentActivity, or this cast fails; the view model is shared
        // with anything else using that activity's provider.
        cardViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(SimpleCardViewModel.class);
        mFastOptionView.setOptionSelectListener(this);
        // Needs rootView to be bound, so it must stay after ButterKnife.bind.
        attachPerfectText();
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        contentView = activity.findViewById(android.R.id.content);
        // familiarView and familiarLottie come from the activity's title bar and stay null in any
        // other activity, while bindQuestion and the answer callbacks use familiarView without a
        // check.
        if (activity instanceof BaseLearnActivity) {
            familiarView = ((BaseLearnActivity) activity).getTitleBar().mFamiliarView;
            familiarLottie = ((BaseLearnActivity) activity).getTitleBar().mFamiliarLottie;
        }
        mFastOptionView.hideCover();
        mFastOptionView.setHasVideo(true);
        mFastOptionView.setSoundRes(1);
        // A tap on the option view's hint switches the word card into its spiral mode.
        mFastOptionView.setHintClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFastLearnQuestionView != null) {
                    mFastLearnQuestionView.enterSpiralMode();
                }
            }
        });

        mFastOptionView.setHintVisibility(true);

        // Both hint views are captured once here, so the callback always acts on this cover
        // layout's children.
        TextView hintText = coverView.findViewById(R.id.tv_hint);
        ImageView hintImage = coverView.findViewById(R.id.img_hint);
        hintToggle = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                hintText.setVisibility(GONE);
                hintImage.setVisibility(GONE);
            }

            @Override
            public void showHint() {
                hintText.setVisibility(VISIBLE);
                hintImage.setVisibility(VISIBLE);
            }
        };

        // On tablets the guideline is set to the content width, capped at the screen width;
        // onConfigurationChanged repeats this so the cap follows rotation.
        if (ScreenUtil.isPadDevice()) {
            int guidePercent = ScreenUtil.getContentWidth();
            new ConstraintBuilder(rootView)
                    .beginBuild()
                    .setGuideline(R.id.v_guide_line, Math.min(guidePercent, ScreenUtils.getScreenWidth()))
                    .applyOriginal();
        }
    }

    /**
     * Stores the question and makes the word card read its title aloud again, without rebinding
     * any views.
     */
    public void setCurrentLearning(Question currentLearning) {
        this.currentLearning = currentLearning;
        if (mFastLearnQuestionView != null) {
            mFastLearnQuestionView.autoReadTitle();
        }
    }

    /**
     * Prepares the view for a new word: the answer gate opens, the previous gesture disposable is
     * replaced, the familiar button is reloaded for this question, the word card and options are
     * rebound and the perfect-text badge is hidden.
     */
    public void bindQuestion(Question mQuestion) {
        LogUtil.error("adapter dateUI");
        currentLearning = mQuestion;
        canAnswer = true;
        // Swapping in a new container lets onProgress later dispose of only the gestures made for
        // this word.
        cardViewModel.replaceGestureDisposable(new DisposableContainer());
        com.torlalin.enviornment.utils.ViewUtils.clearFocus(getContext(), mFastOptionView);
        familiarView.setVisibility(VISIBLE);
        // The last flag is false inside SpiralLearnActivity and true in any other activity.
        familiarView.loadFamiliarState(mQuestion, false, !(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity));
        familiarView.setOnMasterClickListener(this);
        LogUtil.error("adapter new adapter");
        mFastLearnQuestionView.setData(mQuestion);
        mFastLearnQuestionView.setFastLearnView(this);
        mFastLearnQuestionView.setSentenceListener(clickListener);
        mFastLearnQuestionView.bindQuestion();
        mFastOptionView.setFromEntryTest(true);
        mFastOptionView.applyNormalTheme();
        mFastOptionView.setQuestion(mQuestion, 0);
        updateMixCheckMode();
        LogUtil.error("perfect dissmiss");
        com.torlalin.enviornment.utils.ViewUtils.setGone(perfectTextView);
        // The show event is tagged with quick_learn and with 1 or 0 for mix-check mode.
        HashMap<String, Object> params = com.torlalin.enviornment.utils.ParamsMaps.of("type", "quick_learn");
        params.put("isconfusemode", ReciteSettings.getInstance().isLearnMixCheckMode() ? 1 : 0);
        // Tracking is skipped inside SpiralLearnActivity. network_status is "1" when offline, "2"
        // on 2G or 3G, and "0" on any other connection.
        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
            if (!NetworkUtils2.isConnected()) {
                params.put("network_status", "1");
            } else {
                if (NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_3G || NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_2G) {
                    params.put("network_status", "2");
                } else {
                    params.put("network_status", "0");
                }
            }
            TrackingHelper.uploadEventWithParams("learn_show", params);
        }


        // A single tap in the scroll area acts as a click on the word text; a double tap goes to
        // clickListener, the shared familiar shortcut.
        GestureHandler.attach(mScrollContainer, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (mFastLearnQuestionView != null) {
                    View view = mFastLearnQuestionView.getmTxtWord();
                    if (view != null) {
                        view.performClick();
                    }
                }
            }
        }, clickListener);

        // The same single-tap and double-tap handling applies to taps on this whole view.
        GestureHandler.attach(this, view -> clickWordText(view), clickListener);

        // Clears any running state left from a double tap on the previous word.
        familiarView.setFamiliarRunnning(false);
        if (hintToggle != null) {
            hintToggle.hideHint();
        }

        // Hints start hidden for each word and reappear only when vFake1 is tapped.
        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintToggle != null) {
                    hintToggle.showHint();
                }
            }
        }, clickListener);

        // The side key views are shown and tied to the options only on landscape tablets;
        // onConfigurationChanged rebinds them without this check.
        if (ScreenUtil.isLandscapeTablet()) {

            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(false, mFastOptionView, leftDormeTiaView, rightDormeTiaView);
        }

    }

    /**
     * Forwards a tap to the word text view if the word card has one.
     */
    private void clickWordText(View view) {
        if (mFastLearnQuestionView != null) {
            View wordView = mFastLearnQuestionView.getmTxtWord();
            if (wordView != null) {
                wordView.performClick();
            }
        }
    }

    /**
     * Double tap as a shortcut to mark the word familiar. Nothing happens while the familiar
     * button is disabled, which it is once an answer is posted, and a toast stops a second
     * marking. Touch on the options is locked while this runs.
     */
    public DoubleClickListener clickListener = new DoubleClickListener() {
        @Override
        public void onDoubleClick(int[] pos) {
            if (familiarView != null && !familiarView.isEnabled()) {
                return;
            }
            if (familiarView != null && familiarView.isMaster()) {
                ToastHelper.showSafely("你已经标过熟了哦~");
                return;
            }
            // A dialog setting of 1 picks the animated path; any other value marks the word at
            // once.
            int setting = DialogSettings.getDialogSetting("add_to_master_new");
            boolean immediateCollect = setting == 1 ? false : true;
            //  双击取消选择
            mFastOptionView.lockTouch();
            familiarView.setFamiliarRunnning(true);

            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("source", "learn");
            TrackingHelper.uploadEventWithParams("shu_double_click", paramsMap);

            // Immediate path: clicks the familiar button, plays the title-bar animation and
            // unlocks the options straight away.
            if (immediateCollect) {
                familiarView.performClick();
                familiarLottie.playAnimation();
                mFastOptionView.unlockTouch();
                familiarView.setFamiliarRunnning(false);
            } else {
                if (effectView == null) {
                    effectView = new DoubleTapHintView(getContext());
                }

                // Animated path: the hint effect is drawn over the activity's content view at the
                // tap position, and the runnable clicks the familiar button with state updates
                // switched off, switching them back on afterwards.
                effectView.show((ViewGroup) contentView, pos, new Runnable() {
                    @Override
                    public void run() {
                        familiarView.setUpdateState(false);
                        familiarView.performClick();
                        familiarView.setUpdateState(true);
                    }
                });

                // A running animation is cancelled first so it restarts from the beginning.
                if (familiarLottie != null) {
                    if (familiarLottie.isAnimating()) {
                        familiarLottie.cancelAnimation();
                    }
                    familiarLottie.setVisibility(VISIBLE);
                    familiarLottie.playAnimation();
                }
            }
        }
    };

    @Override
    public boolean isValid() {
        return canAnswer;
    }


    /**
     * Counts the answer and records the word's result in the host activity, then sends an
     * answer-click event with the correctness and word. Spiral learning uses its own event name
     * and a fixed question type.
     */
    public final void reportAnswer(boolean right) {
        // The host must be a BaseLearnActivity, or this cast fails.
        BaseLearnActivity activity = (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
        if (activity != null) {
            activity.addOneLearnCount(right);
            activity.recordWordResult(currentLearning.mBaseWord.getWord(), right);
        }
        String correctValue = right ? "right" : "wrong";
        HashMap<String, Object> params = com.torlalin.enviornment.utils.ParamsMaps.of("correctness", correctValue, "type", "quick_learn");
        if (currentLearning != null) {
            Word word = currentLearning.mBaseWord;
            if (word != null) {
                params.put("word", word.getWord());
            }
        }
        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
            TrackingHelper.uploadEventWithParams("learn_answer_click", params);
        } else {
            TrackingHelper.trackEvent("intensive_learn_answer_click", "correctness", correctValue, "question_type", "english", "word",
                    currentLearning.mBaseWord.getWord());
        }
    }

    @Override
    public void onRightAnswer(int times) {

    }

    /**
     * Called with isClickContinue true when the user continues after a wrong choice, which becomes
     * continueLearning; otherwise the user chose "unfamiliar". Either way the answer is first
     * counted as wrong.
     */
    @Override
    public void onContinue(boolean isClickContinue, int rightIndex) {
        reportAnswer(false);
        if (isClickContinue) {
            continueLearning();
        } else {
            HashMap<String, Object> params = com.torlalin.enviornment.utils.ParamsMaps.of("position", "unfamiliar", "type", "quick_learn");
            if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
                TrackingHelper.uploadEventWithParams("learn_button_click", params);
            }
            // Unfamiliar closes answering, resets the streak, and posts know and answer state 3
            // with spiral state 3, flagged as chosen from the options.
            canAnswer = false;
            familiarView.setEnabled(false);
            TodayLearningDataManager.sCounter = 0;
            LearnCache learnCache = prepareResult(3);
            learnCache.setSpiralQuestionAnswerState(3);
            learnCache.setClickUnknownFromOption(true);
            postLearnResult(new AnswerEvent(learnCache));
        }
    }

    /**
     * An intermediate step: the cache is marked 4 but not posted, the familiar button and option
     * hint are hidden, the activity is told not to offer a mode change, and this word's gestures
     * are disposed, so tap and double-tap handling stops until the next bind.
     */
    @Override
    public void onProgress(int times, int rightIndex) {
        prepareResult(4);
        familiarView.setVisibility(GONE);
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        if (activity instanceof BaseLearnActivity) {
            ((BaseLearnActivity) activity).setShouldShowChangeMode(false);
        }
        mFastOptionView.setHintVisibility(false);
        if (cardViewModel.getGestureDisposable() != null) {
            cardViewModel.getGestureDisposable().dispose();
        }
    }

    /**
     * Final answer: counts it, closes answering and disables the familiar button so a double tap
     * can no longer mark it, then posts the result.
     */
    @Override
    public void onFinish(boolean right, int rightIndex) {
        reportAnswer(right);
        canAnswer = false;
        familiarView.setEnabled(false);

        if (right) {
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                mFastLearnQuestionView.updateSpiralProgress(1);
            }
            // sCounter is a static streak of right answers that every wrong, unfamiliar or
            // continue result sets back to zero. The badge appears only from the second right
            // answer in a row, so with a streak of 1 nothing is shown.
            TodayLearningDataManager.sCounter += 1;
            if (TodayLearningDataManager.sCounter > 1) {
                ConstraintLayout.LayoutParams perfectTextParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
                perfectTextParams.leftToLeft = R.id.root_view;
                perfectTextParams.rightToRight = R.id.root_view;
                perfectTextParams.bottomToBottom = R.id.root_view;
                // The badge sits higher the lower the right option's index. For example,
                // rightIndex 0 gives (4-0)*66+90 = 354 dp above the bottom, and rightIndex 3 gives
                // 1*66+90 = 156 dp.
                int gap = (4 - rightIndex) * 66 + 90;
                perfectTextParams.bottomMargin = ScreenUtils2.dp2px(gap);
                perfectTextView.setVisibility(VISIBLE);
                boolean isJigsaw = JigsawManager.getInstance().isCollecting();
                // Both branches pass the same streak and jigsaw flag to showResult.
                if (ReviewPlanManager.getLearnState() == 2){
                    perfectTextView.showResult(TodayLearningDataManager.sCounter,isJigsaw);
                }else {
                    perfectTextView.showResult(TodayLearningDataManager.sCounter, isJigsaw);
                }
            }
        } else {
            TodayLearningDataManager.sCounter = 0;
        }
        // A right answer posts status 2 with spiral state 1; a wrong one posts status 4 with
        // spiral state 2.
        int status = right ? 2 : 4;
        LearnCache learnCache = prepareResult(status);
        int state = right ? 1 : 2;
        learnCache.setSpiralQuestionAnswerState(state);
        postLearnResult(new AnswerEvent(learnCache));
    }

    @Override
    public void onMasterClick() {

    }

    @Override
    public void pauseQuestion() {

    }

    /**
     * Handles the familiar button changing state. State 4 marks the word familiar: the options
     * lock, answering closes, spiral progress moves by 3, and the result is posted to go to the
     * next word at once. Any other state only updates the cache and is not posted.
     */
    @Override
    public void onStateChanged(int newState, boolean isFromMaster) {
        // Learn mode 1 tracks as video_learn, mode 2 as quick_learn, and any other mode sends an
        // empty type.
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        String type = "";
        if (learnMode == 1) {
            type = "video_learn";
        } else if (learnMode == 2) {
            type = "quick_learn";
        }
        if (newState == 4) {
            if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
                TrackingHelper.trackEvent("learn_button_click", "position", "familiar", "type", type);
            }
            // 熟了
            mFastOptionView.lockTouch();
            canAnswer = false;
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                mFastLearnQuestionView.updateSpiralProgress(3);
            }
            // When familiarView is null nothing is posted, so the word stays open even though
            // answering is closed.
            if (familiarView != null) {
                applyFamiliarState(newState, isFromMaster);
                learnResult.setRunNextImmediately(true);
                // The learn count goes up as a right answer and the word's result is recorded as
                // right, though applyFamiliarState has set answerCorrect to false.
                BaseLearnActivity activity = (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
                activity.addOneLearnCount(true);
                activity.recordWordResult(learnResult.getLearnWord().getWord(), true);
                postLearnResult(new AnswerEvent(learnResult));
            }
        } else {
            if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
                TrackingHelper.trackEvent("learn_button_click", "position", "cancel_familiar", "type", type);
            }
            applyFamiliarState(newState, isFromMaster);
        }
    }

    /**
     * Creates the perfect-text badge once and puts it back into rootView, removing it first so a
     * repeated call never adds it twice. Only its horizontal constraints are set here; onFinish
     * adds the bottom constraint and margin.
     */
    public void attachPerfectText() {
        if (perfectTextView == null) {
            perfectTextView = new PerfectTextView(getContext());
            perfectTextView.setVisibility(GONE);
            perfectTextView.setId(R.id.perfect_text_view_id);
        }

        // add text view
        rootView.removeView(perfectTextView);
        rootView.addView(perfectTextView);
        ConstraintLayout.LayoutParams perfectTextParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
        perfectTextParams.leftToLeft = R.id.root_view;
        perfectTextParams.rightToRight = R.id.root_view;
    }

    public void setHintVisible(boolean visible) {
        if (visible) {
            mFastOptionView.setHintVisibility(true);
        } else {
            mFastOptionView.setHintVisibility(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        mFastOptionView.setTurnOnShowMixCheckMode(event.isOn());
    }


    public void hideView() {
        setVisibility(View.GONE);
    }

    public void setCreateCacheCallback(EntryTestFragment.CacheCallback<LearnCache> callback) {
        this.createCacheCallback = callback;
    }

    /**
     * Clears the option view only after an answer has closed this word, so a question still being
     * answered keeps its state when hidden.
     */
    public void resetOption() {
        if (!canAnswer) {
            mFastOptionView.reset();
        }
    }

    /**
     * Lets the word card's voice play again and reads the title.
     */
    public void resumeQuestion() {
        if (mFastLearnQuestionView != null) {
            mFastLearnQuestionView.setStopVoice(false);
            mFastLearnQuestionView.autoReadTitle();
        }
    }

    /**
     * Events reach onChangeMixCheckModeEvent only while the view is attached; onDetachedFromWindow
     * unregisters it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenUtil.isPadDevice()) {
            int guidePercent = ScreenUtil.getContentWidth();
            new ConstraintBuilder(rootView)
                    .beginBuild()
                    .setGuideline(R.id.v_guide_line, Math.min(guidePercent, ScreenUtils.getScreenWidth()))
                    .applyOriginal();
        }
        // The side keys are rebound after every configuration change, whatever the device.
        DormeTiaBinder.Companion.bindOptionTextKeys(false, mFastOptionView, leftDormeTiaView, rightDormeTiaView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHide() {
        setVisibility(GONE);
        resetOption();
    }

    @Override
    public void onShow(Runnable afterShow) {
        setVisibility(VISIBLE);
        if (afterShow != null) {
            afterShow.run();
        }
    }

    /**
     * Gets or lazily creates the shared cache and writes the same value into both its know state
     * and its answer status. Callers use 2 for right, 3 for unfamiliar and 4 for wrong, continue
     * and the progress step.
     */
    public final LearnCache prepareResult(int knowResult) {
        if (learnResult == null) {
            learnResult = createCacheCallback.get();
        }
        learnResult.setKnowState(knowResult);
        learnResult.setAnswerStatus(knowResult);
        return learnResult;
    }

    @Override
    public int getWordViewPos() {
        return mFastLearnQuestionView.getScrollOffset(this);
    }

    /**
     * Writes a familiar-button change into the cache and the word's learn-state bits. State 1 and
     * state 4 both add two mask values, and state 4 sets answerCorrect false. Any other state
     * clears two masks and marks the word as a "cancel" unless the previous state was master. The
     * cache is returned but not posted.
     */
    public final LearnCache applyFamiliarState(int newState, boolean isLastStateMaster) {
        if (learnResult == null) {
            learnResult = createCacheCallback.get();
        }
        learnResult.setIsUserOperate(true);
        if (newState == 1) {
            learnResult.setAnswerCorrect(false);
            learnResult.setFamiliarState(1);
            WordUtils.addLearnState(learnResult.getLearnWord(), 2052);
            WordUtils.addLearnState(learnResult.getLearnWord(), 16384);
        } else if (newState == 4) {
            // 熟了
            learnResult.setAnswerCorrect(false);
            learnResult.setFamiliarState(4);
            WordUtils.addLearnState(learnResult.getLearnWord(), 16384);
            WordUtils.addLearnState(learnResult.getLearnWord(), 65536);
        } else {
            // 取消熟了
            learnResult.setKnowState(5);
            // The know state 5 written here stays in the cache until another result overwrites it.
            learnResult.setFamiliarState(0);
            if (isLastStateMaster) {
                learnResult.setCancel(false);
            } else {
                learnResult.setCancel(true);
            }
            // Both masks are cleared from one copy of the state and written back in a single call.
            int learnState = learnResult.getLearnWord().getLearnState();
            learnState = WordUtils.clearMask(learnState, 2052);
            learnState = WordUtils.clearMask(learnState, 65536);
            learnResult.getLearnWord().setLearnState(learnState);
        }
        return learnResult;
    }

    /**
     * Sends the result to the host activity: onResult when it is a ResultListener, and the word
     * detail as well when it is a spiral learn view. Then the cache is dropped and the factory
     * cleared, so the next prepareResult or applyFamiliarState call creates a new one.
     */
    public final void postLearnResult(AnswerEvent learnResultEvent) {
        if (getContext() instanceof ResultListener) {
            ((ResultListener) getContext()).onResult(learnResultEvent);
        }
        if (getContext() instanceof SpiralLearnContract.SpiralLearnView) {
            ((SpiralLearnContract.SpiralLearnView) getContext()).showWordDetail(learnResultEvent);
        }
        this.learnResult = null;
        if (createCacheCallback != null) {
            createCacheCallback.clear();
        }
    }

    public void reloadQuestion() {
        mFastLearnQuestionView.stopVoice();
    }

    public void setSceneSoundResultCallBack(SoundResultCallBack soundResultCallBack) {
        if (mFastOptionView != null) {
            mFastOptionView.setSoundResultCallBack(soundResultCallBack);
        }
    }


    /**
     * Posts status 4 with spiral state 2, marked as coming from the continue button, and asks the
     * activity to move on at once. learnResult and learnCache are the same object here.
     */
    public final void continueLearning() {
        canAnswer = false;
        familiarView.setEnabled(false);
        TodayLearningDataManager.sCounter = 0;
        LearnCache learnCache = prepareResult(4);
        learnCache.setSpiralQuestionAnswerState(2);
        learnCache.setFromClickContinue(true);
        learnResult.setRunNextImmediately(true);
        postLearnResult(new AnswerEvent(learnCache));
    }

    /**
     * Copies the saved mix-check setting onto the options; later changes arrive through
     * onChangeMixCheckModeEvent.
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            mFastOptionView.setTurnOnShowMixCheckMode(true);
        } else {
            mFastOptionView.setTurnOnShowMixCheckMode(false);
        }
    }
}
