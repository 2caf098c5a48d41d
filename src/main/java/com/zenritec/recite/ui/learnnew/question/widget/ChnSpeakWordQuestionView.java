/*
 * Shows a speaking question: the Chinese meaning of a word is displayed while the word itself sits
 * under a cover, three option texts are filled in asynchronously, and the learner reads the word
 * aloud into FollowSpeechView to be scored. initViews must run before setData, because it creates
 * the view models, the speech-result handlers and the hint callback. setData then loads a
 * Question, applies the day or night layout and binds evaluation. When a speech result arrives,
 * the word is revealed and its audio plays. The first of these to arrive reports the answer
 * through answerListener: the next button, audio completion, audio error, skip or unknown. runOnce
 * and the actionDone flag ensure only one report per question, and setData resets that flag.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.audio.SpeechGifManager;
import callback.ValueCallback2;
import view2.GestureHandler;
import view2.SingleTapListener;
import app.lifecycle.AutoDisposeUtils;
import listener.HintVisibilityCallback;
import app.player3.PlaybackCallback;
import app.question.Question;
import question.Word;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.config2.QuameRoHelper;
import answer.QuestionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 给出中文 语音回答 单词拼写
 */
public class ChnSpeakWordQuestionView extends BaseQuestionView {

    //. 选项的个数
    public static final int OPTION_COUNT = 3;

    @BindView(R.id.title_question_view)
    public TitleQuestionView mTitleQuestionView;

    @BindView(R.id.tv_meaning)
    public TextView mTvMeaning;

    /**
     * Covers the word until a result arrives. Its child views tv_hint and img_hint are toggled by
     * hintController, and the backgrounds of its children v_fake1 and v_fake2 change with the
     * theme.
     */
    @BindView(R.id.fake_view)
    public View fakeView;

    /**
     * vFake1 and vFake2 are tap targets wired in setData. A single tap shows the hint and a double
     * tap goes to doubleClickListener.
     */
    @BindView(R.id.v_fake1)
    public View vFake1;

    @BindView(R.id.v_fake2)
    public View vFake2;

    @BindView(R.id.wordtext)
    public WordTextView mWordText;

    @BindView(R.id.tv_option_1)
    public AppCompatTextView mTvOption1;

    @BindView(R.id.tv_option_2)
    public AppCompatTextView mTvOption2;

    @BindView(R.id.tv_option_3)
    public AppCompatTextView mTvOption3;

    @BindView(R.id.ll_tip)
    public LinearLayout mLlTip;

    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    @BindView(R.id.rl_tip)
    public RelativeLayout mRlTip;

    @BindView(R.id.follow_speech_view)
    public FollowSpeechView mFollowSpeechView;

    @BindView(R.id.opt_wrapper)
    public FrameLayout mOptWrapper;

    @BindView(R.id.chn_speak_content)
    public ConstraintLayout chnSpeakContent;

    @BindView(R.id.anim_perfect_view)
    public PerfectTextView questionPerfectResultAni;

    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;

    //. ViewModel
    public WordQuestionViewModel wordQuestionViewModel;

    /**
     * The current question, set by setData. onResult later reads its word to build the audio URL,
     * and onPrepareNext passes it to familiarBtn.
     */
    public Question question;

    /**
     * The word of the current question. The theme methods read it to rebuild the meaning text, so
     * setData assigns it before it applies a theme.
     */
    public Word baseWord;

    /**
     * The last result string from FollowSpeechView. Every answer check scores it with
     * QuameRoHelper.getOverallScore, and a score of 60 or more counts as correct.
     */
    public String recognizedText;

    /**
     * Stays null when the context is not a BaseActivity. onPrepareNext and setData read isReview
     * from it.
     */
    public ParentSimpleCardViewModel parentCardViewModel;

    /**
     * Sent as the type code in every QuestionStateImpl this view reports, and passed to
     * onQuestionTypeChanged on skip.
     */
    public final int resultCode = 2048;

    /**
     * The highlight color for the meaning text. Both theme methods overwrite it, and setData then
     * uses whatever value the theme it just applied left behind.
     */
    public int textColorRes = R.color.fast_learn_word_color;

    //.防止重复回调
    public boolean actionDone;

    /**
     * Created in initViews from the cover's hint views. setData hides the hint on each call, and a
     * single tap on either mask shows it again.
     */
    public HintVisibilityCallback hintController;

    public ChnSpeakWordQuestionView(@NonNull Context context) {
        super(context);
    }

    public ChnSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ChnSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The error consumer for the options stream. It drops the throwable, so on failure the option
     * views keep the empty text that setData gave them.
     */
    private static void ignoreError(Throwable unused) throws Exception {

    }

    @Override
    public void initViews() {
        // The parent card view model is obtained only for a BaseActivity context. The question
        // view model below casts the context to FragmentActivity without a check.
        if (getContext() instanceof BaseActivity) {
            parentCardViewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }
        updateContentWidth();
        wordQuestionViewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(WordQuestionViewModel.class);

        mFollowSpeechView.setBizType(19);

        // The next button scores recognizedText again and reports it. A correct answer also
        // advances the title progress by one; a wrong one only reports.
        mFollowSpeechView.setNextClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnce(() -> {
                    final boolean correct = QuameRoHelper.getOverallScore(recognizedText) >= 60;
                    QuestionStateImpl answerInfo = new QuestionStateImpl(correct, resultCode, 0);
                    answerListener.onAnswerEnd(answerInfo);
                    if (correct) {
                        onAnswerSelected(1);
                    }
                });
            }
        });

        // These callbacks drive the answer flow. onBeginEvaluating hides the familiar button while
        // recording, and onResult reveals the word and starts the audio whose end reports the
        // answer.
        mFollowSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {

            @Override
            public void onBeginEvaluating() {
                //.禁用掉底部的
                familiarBtn.setVisibility(View.GONE);
                // Disabled as well as hidden, so it cannot be triggered until the
                // intercepted-evaluation callback set in setData shows and enables it again.
                familiarBtn.setEnabled(false);
            }

            @Override
            public void onResult(String result) {

                // Stored before any scoring, because the next button and ttsListener read it later
                // to decide correctness.
                recognizedText = result;

                mWordText.setVisibility(View.VISIBLE);
                //.盖住的假view也不放
                fakeView.setVisibility(View.INVISIBLE);
                mLlTip.setVisibility(View.GONE);
                mTvTip.setVisibility(View.GONE);

                // For example, a score of 72 is a match and a score of 59 is not. The score only
                // decides whether the perfect animation may play here; the report itself happens
                // later.
                boolean matched = QuameRoHelper.getOverallScore(result) >= 60;
                if (matched) {
                    //需要展示完美特效
                    if (TodayLearningDataManager.sCounter > 1) {
                        // The animation plays only when the shared counter is above 1. It receives
                        // that counter and whether jigsaw collecting is active, and the post below
                        // hides it again after 400 ms.
                        boolean sCollectDoing = JigsawManager.getInstance().isCollecting();
                        questionPerfectResultAni.setVisibility(View.VISIBLE);

                        questionPerfectResultAni.showResult(TodayLearningDataManager.sCounter, sCollectDoing);

                        //延迟400后消失
                        questionPerfectResultAni.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.torlalin.enviornment.utils.ViewUtils.setGone(questionPerfectResultAni);
                            }
                        }, 400);
                    }

                    // Both branches set the same label, so the button text does not depend on the
                    // score.
                    mFollowSpeechView.setNextText("\u7ee7\u7eed");
                } else {
                    mFollowSpeechView.setNextText("\u7ee7\u7eed");
                }

                if (familiarBtn != null) {
                    familiarBtn.setEnabled(false);
                }

                //. 读出单词 触发onComplete 播放完毕
                //.停止自动播放
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

                // Any word already playing is stopped first. Then ttsListener is attached before
                // playback starts, so that onComplete or onError can report the answer.
                TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                player.addListener(ttsListener);

                // The audio URL is built from the current question's word, passed as both text
                // arguments, with 0 as the third argument.
                String playUrl = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(), question.mBaseWord.getWord(), 0);
                player.playUrlAllowOffline(playUrl);
            }

            @Override
            public void onSkip() {
                // Skipping announces a question-type change and advances the progress by one, but
                // sends no onAnswerEnd.
                runOnce(() -> {
                    answerListener.onQuestionTypeChanged(resultCode);
                    onAnswerSelected(1);
                });
            }

            @Override
            public void onUnknown() {
                // Unknown always reports a wrong answer and does not advance the progress.
                runOnce(() -> {
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, resultCode, 0);
                    answerListener.onAnswerEnd(answerInfo);
                });
            }
        });

        mFollowSpeechView.setUnKonwVisible(true);

        mWordText.setTextGravity(Gravity.START);

        // The hint views are looked up once here and captured by the callback. hideHint and
        // showHint toggle both views together.
        TextView tvHint = fakeView.findViewById(R.id.tv_hint);
        ImageView imgHit = fakeView.findViewById(R.id.img_hint);
        hintController = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                tvHint.setVisibility(View.GONE);
                imgHit.setVisibility(View.GONE);
            }

            @Override
            public void showHint() {
                tvHint.setVisibility(View.VISIBLE);
                imgHit.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Puts the correct word at a random slot among the distractor pairs, then writes the first
     * texts to the option views. The correct pair carries null as its second value, which is never
     * read here.
     */
    private void showOptions(Question question, List<Word> list) throws Exception {
        List<Pair<String, String>> options = new ArrayList<>(WordQuestionViewModel.buildWordPairs(list));
        Pair<String, String> correctOpt = new Pair<>(question.mBaseWord.getWord(), null);
        //. 随机选择一个
        int randomPos = new Random().nextInt(Math.min(OPTION_COUNT, options.size() + 1));
        if (randomPos < options.size()) {
            options.set(randomPos, correctOpt);
        } else {
            options.add(correctOpt);
        }

        // The views are filled in order, so the correct word always lands in one of the three
        // visible slots.
        TextView[] optViews = {mTvOption1, mTvOption2, mTvOption3};
        List<TextView> views = Arrays.asList(optViews);
        // At most three options are filled, and fewer if the distractor list is shorter. Any
        // unfilled view stays blank, as setData clears it first.
        final int optSize = Math.min(OPTION_COUNT, Math.min(views.size(), options.size()));
        for (int i = 0; i < optSize; i++) {
            Pair<String, String> opt = options.get(i);
            views.get(i).setText(opt.first);
        }
    }

    @Override
    public void setBlurBg(Bitmap bm) {
        mFollowSpeechView.setBg(bm);
    }

    @Override
    public void setBlurBg(int drawableId) {
        mFollowSpeechView.setBg(drawableId);
    }

    /**
     * Only on pad devices is the content width set to the screen helper's content width; otherwise
     * the layout width is left as it is.
     */
    public void updateContentWidth() {
        if (ScreenUtil.isPadDevice()) {
            chnSpeakContent.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
    }

    /**
     * Reapplies the pad width after a rotation or other configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWidth();
    }

    /**
     * Reloads the familiar button for the current question. The title progress is refreshed only
     * while the title is visible.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadState(question);
        }

        if (mTitleQuestionView.getVisibility() == View.VISIBLE) {
            //.展示进度
            mTitleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentCardViewModel.isReview()));
        }
    }

    /**
     * Resets the per-question state, applies the theme, requests the options, binds evaluation and
     * wires the hint taps. With a null question the whole view is hidden, but the hint and mask
     * wiring below still runs.
     */
    @Override
    public void setData(Question question) {
        if (question != null) {
            this.question = question;
            actionDone = false;
            baseWord = question.mBaseWord;

            //.开启双击
            GestureHandler.attach(this, null, doubleClickListener);

            // The tip label is set to a fixed string on every question.
            mTvTip.setText("\u7b54\u6848\u63d0\u793a");

            //.关闭完美特效
            com.torlalin.enviornment.utils.ViewUtils.setGone(questionPerfectResultAni);

            //.判断是否夜间模式，来决定是否准备黑夜或者白天的资源
            boolean night = ReciteSettings.getInstance().getLearnMode() == 1;

            // Learn mode 1 selects the dark theme. Both theme methods use baseWord, which is
            // already assigned above.
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                applyDarkTheme();
            } else {
                applyNormalTheme();
            }

            //.英语单词展示
            mWordText.setWordAndSyllable(question.mBaseWord.getWord(), null, Gravity.START, night);

            //.下一题是题目的第几个
            mTitleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentCardViewModel.isReview()));

            //.获取干扰项
            mTvOption1.setText(null);
            mTvOption2.setText(null);
            mTvOption3.setText(null);
            // The option texts are cleared first, because the results arrive later on the main
            // thread. AutoDispose ties the subscription to the context's lifecycle.
            wordQuestionViewModel.getOptionsObservable(question)
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(((LifecycleOwner) getContext())))
                    .subscribe(wordList -> showOptions(question, wordList), ChnSpeakWordQuestionView::ignoreError);

            //语音提示决定母按钮是否展示
            mFollowSpeechView.setEvaluateInterceptedListener(new ValueCallback2<Object>() {
                @Override
                public void accept(Object value) {
                    if (familiarBtn != null) {
                        familiarBtn.setVisibility(View.VISIBLE);
                        familiarBtn.setEnabled(true);
                    }
                }
            });

            // Evaluation is bound to the current word, so each new question replaces the text
            // being scored.
            mFollowSpeechView.bindEvaluation(question.mBaseWord.getWord(), 0, 100);

            //.显示按钮
            if (familiarBtn != null) {
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadState(question);
            }

            // The meaning is rendered with the word's first character highlighted in textColorRes,
            // as set by the theme applied above.
            String firstLetter = WordUtils.getFirstCharacter(baseWord);
            setHighlightedText(mTvMeaning, firstLetter, WordUtils.getMixCnExplain(baseWord, true), textColorRes);

            //.每次下一个 全部重置
            familiarBtn.setFamiliarRunnning(false);
        } else {
            setVisibility(GONE);
        }

        // The hint starts hidden on every call, so a hint revealed for the previous word does not
        // carry over.
        if (hintController != null) {
            hintController.hideHint();
        }

        //.点击面具显示提示
        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintController != null) {
                    hintController.showHint();
                }
            }
        }, doubleClickListener);

        GestureHandler.attach(vFake2, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintController != null) {
                    hintController.showHint();
                }
            }
        }, doubleClickListener);
    }

    @Override
    public void onCancelAction() {
        mFollowSpeechView.resetState();
    }

    @Override
    public void onStartFamiliar() {
        mFollowSpeechView.resetState();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chn_speak_word;
    }

    /**
     * The night layout lifts the option area 20 dp from the bottom at 202 dp high, zeroes the
     * speech panel's top and side margins, and switches texts, the word view and the mask
     * backgrounds to dark resources.
     */
    @Override
    public void applyDarkTheme() {
        int bottomGap = ScreenUtils2.dp2px(20);
        if (mOptWrapper.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).bottomMargin = bottomGap;
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).height = ScreenUtils2.dp2px(202);
        }
        // The margins are changed only when the speech panel sits in a FrameLayout; other parents
        // are left as they are.
        if (mFollowSpeechView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFollowSpeechView.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }

        // Set before the meaning is redrawn, so setData's later highlight also uses white.
        textColorRes = R.color.color_ffffff;

        mWordText.setDarkMode();

        mTitleQuestionView.resetProgress();

        //.问题和下标展示
        mTvMeaning.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
        // baseWord must already be set here. setData ensures that, but a call before the first
        // setData would pass null.
        String firstChar = WordUtils.getFirstCharacter(baseWord);
        setHighlightedText(mTvMeaning, firstChar, WordUtils.getMixCnExplain(baseWord, true), R.color.white_ffffff);

        //.答案提示变色
        mTvTip.setTextColor(Color.parseColor("#80ffffff"));
        // An ARGB value with alpha 0x80 gives a half-transparent white for the tip and the three
        // options.
        mTvOption1.setTextColor(Color.parseColor("#80ffffff"));
        mTvOption2.setTextColor(Color.parseColor("#80ffffff"));
        mTvOption3.setTextColor(Color.parseColor("#80ffffff"));

        //.切换夜间模式
        mFollowSpeechView.applyDarkTheme();

        //.面具背景变换
        fakeView.findViewById(R.id.v_fake1).setBackground(getContext().getDrawable(R.drawable.fake_cover_night));
        fakeView.findViewById(R.id.v_fake2).setBackground(getContext().getDrawable(R.drawable.fake_cover_night));
    }

    /**
     * The day layout gives the option area a height of 244 dp with zero bottom and side margins,
     * and sets a 20 dp top margin on the speech panel. It restores the title progress and switches
     * every text, the word view and the mask covers back to their light resources.
     */
    @Override
    public void applyNormalTheme() {
        int fullHeight = ScreenUtils2.dp2px(244);
        if (mOptWrapper.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).bottomMargin = 0;
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).leftMargin = 0;
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).rightMargin = 0;
            ((ConstraintLayout.LayoutParams) mOptWrapper.getLayoutParams()).height = fullHeight;
        }
        if (mFollowSpeechView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFollowSpeechView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils2.dp2px(20);
        }

        textColorRes = R.color.fast_learn_word_color;

        mTitleQuestionView.restoreProgress();

        String firstChar = WordUtils.getFirstCharacter(baseWord);

        //.问题及下标展示
        mTvMeaning.setTextColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
        setHighlightedText(mTvMeaning, firstChar, WordUtils.getMixCnExplain(baseWord, true), textColorRes);

        //.答案提示变色
        mTvTip.setTextColor(ResourceUtils.getColor(R.color.color_text_voice_word_hint));
        mTvOption1.setTextColor(ResourceUtils.getColor(R.color.color_text_voice_word_hint));
        mTvOption2.setTextColor(ResourceUtils.getColor(R.color.color_text_voice_word_hint));
        mTvOption3.setTextColor(ResourceUtils.getColor(R.color.color_text_voice_word_hint));

        //词条单词效果展示
        mWordText.setLightMode();

        //.切换日间模式
        mFollowSpeechView.applyLightTheme();

        //.面具背景变换
        fakeView.findViewById(R.id.v_fake1).setBackground(getContext().getDrawable(R.drawable.fake_cover));
        fakeView.findViewById(R.id.v_fake2).setBackground(getContext().getDrawable(R.drawable.fake_cover));
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    /**
     * Reported as transitioning while the speech panel is recording.
     */
    @Override
    public boolean isTransitioning() {
        return mFollowSpeechView.isRecording();
    }

    @Override
    public int getOptionViewHeight() {
        return mFollowSpeechView.getHeight();
    }

    /**
     * Returns the word view's y position measured relative to this view.
     */
    @Override
    public int getWordViewPos() {
        return ViewUtils.computeBounds(mWordText, this).y;
    }

    /**
     * Advances the title progress by the given count. Every caller in this view passes 1, except
     * onMasterClick, which passes questionCount.
     */
    @Override
    public void onAnswerSelected(int questionCount) {
        mTitleQuestionView.advanceProgress(questionCount);
    }

    public boolean isSpeechActive() {
        return mFollowSpeechView.isRecording();
    }

    /**
     * Wraps the listener so that a state change first stops evaluation and advances progress
     * before being forwarded. Nothing is wired when familiarBtn is null.
     */
    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            familiarBtn.setOnMasterClickListener((state, checked) -> onMasterClick(listener, state, checked));
        }
    }

    public void onMasterClick(FamiliarBtn.MasterClickListener listener, int state, boolean checked) {
        //.非0时停止评测并推进进度
        if (state != 0) {
            // For any non-zero state, recording or evaluation is stopped before the progress
            // moves. State 0 only forwards to the listener.
            mFollowSpeechView.resetState();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, checked);
    }

    /**
     * Stops the shared TTS player when the view leaves the window, so the word audio does not
     * outlive the question.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    /**
     * Runs an action at most once per question. If answerListener is null it returns without
     * marking done, so a later call can still run. The familiar button is disabled before the
     * action runs, and if the action throws, actionDone stays false.
     */
    public final void runOnce(Runnable action) {
        if (actionDone) {
            return;
        }
        if (answerListener == null) {
            return;
        }
        if (familiarBtn != null) {
            familiarBtn.setEnabled(false);
        }
        if (action != null) {
            action.run();
        }
        actionDone = true;
    }

    /**
     * Attached in onResult for a single playback. It animates the speech GIF while playing and
     * reports the answer when playback ends or fails.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onPause() {

        }

        // Stopping releases the GIF and detaches the listener but reports nothing, so the next
        // button is the only remaining way to finish.
        @Override
        public void onStop() {
            SpeechGifManager.getInstance().release();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        private void checkAnswerAfterComplete() {
            final boolean correct = QuameRoHelper.getOverallScore(recognizedText) >= 60;
            QuestionStateImpl answerInfo = new QuestionStateImpl(correct, resultCode, 0);
            answerListener.onAnswerEnd(answerInfo);
            if (correct) {
                onAnswerSelected(1);
            }
        }

        @Override
        public void onComplete() {
            SpeechGifManager.getInstance().release();
            //. 一次
            TTSAudioPlayer.getFocusPlayer().removeListener(this);

            // The listener removes itself before reporting, so a later playback on the shared
            // player cannot trigger a second check for this question.
            runOnce(this::checkAnswerAfterComplete);
        }

        private void checkAnswerAfterError() {
            final boolean correct = QuameRoHelper.getOverallScore(recognizedText) >= 60;
            QuestionStateImpl answerInfo = new QuestionStateImpl(correct, resultCode, 0);
            answerListener.onAnswerEnd(answerInfo);
            if (correct) {
                onAnswerSelected(1);
            }
        }

        // An audio failure still reports the scored answer, so an unplayable word does not block
        // the question.
        @Override
        public void onError(int errorCode, Bundle extra) {
            SpeechGifManager.getInstance().release();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);

            runOnce(this::checkAnswerAfterError);
        }
    };
}
