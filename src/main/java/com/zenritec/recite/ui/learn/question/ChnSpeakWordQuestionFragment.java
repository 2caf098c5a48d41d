/*
 * Runs one spoken-answer question. The Chinese meaning and option texts are shown, the learner
 * taps to record themselves saying the word, and a speech evaluator scores the recording. An
 * attempt flows through four steps: startRecording starts it, progressRunnable ticks once a second
 * and auto-stops at the bar's maximum, stopRecording shows a delayed loading animation, and
 * speechListener ends the attempt with a result or an error. showResult reveals and submits the
 * answer once per question. resetState, called after the options load, clears the shared flags so
 * the next question can record again. The "can't remember" button, auto-pronunciation and page
 * hiding cut an attempt short through cancelEvaluation or showResult.
 */
package com.zenritec.recite.ui.learn.question;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.torlalin.enviornment.rxbus.RxBus;
import core.recite.app.event.ChnSpeakClickEvent;
import core.recite.app.event.SpeechErrorEvent;
import app.lifecycle.AutoDisposeUtils;
import core.recite.app.helper.ApiClient;
import app.text2.TextSpanUtils;
import app.analytics.TrackingHelper;
import core.recite.app.ui.speech.SpeechEvaluateListener;
import core.recite.app.ui.speech.evaluate.result.EvaluationResult;
import com.zenritec.recite.utils.ToastHelper;
import permission2.PermissionHelper;
import com.zenritec.recite.db.cedict.DictionaryHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.ani.PerfectResultAni;
import com.zenritec.recite.ui.learn.detail.LearnDetailActivity;
import com.zenritec.recite.ui.learn.detail.ReviewDetailActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 中文-说英文，输入问题
 */
public class ChnSpeakWordQuestionFragment extends BaseWordQuestionFragment {

    public static final String TAG = ChnSpeakWordQuestionFragment.class.getSimpleName();
    /**
     * Checked before each recording start; when any is missing, the tap re-requests them instead
     * of recording.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.tv_answer)
    public GifTextView tvAnswer;
    @BindView(R.id.tv_meaning)
    public TextView tvMeaning;
    @BindView(R.id.tv_option1)
    public TextView tvOption1;
    @BindView(R.id.tv_option2)
    public TextView tvOption2;
    @BindView(R.id.tv_option3)
    public TextView tvOption3;
    @BindView(R.id.tv_option4)
    public TextView tvOption4;
    @BindView(R.id.tip_container)
    public ConstraintLayout tipContainer;
    @BindView(R.id.tv_speech_tip)
    public TextView tvSpeechTip;
    @BindView(R.id.img_speech)
    public ImageView imgSpeech;
    @BindView(R.id.begin_speech_container)
    public ConstraintLayout beginSpeechContainer;
    @BindView(R.id.img_answer)
    public ImageView imgAnswer;
    @BindView(R.id.tv_answer_tip)
    public TextView tvAnswerTip;
    @BindView(R.id.answer_container)
    public ConstraintLayout answerContainer;
    @BindView(R.id.stop_speech_container)
    public ConstraintLayout stopSpeechContainer;
    @BindView(R.id.load_speech)
    public LottieAnimationView loadSpeech;
    @BindView(R.id.load_speech_container)
    public ConstraintLayout loadSpeechContainer;
    @BindView(R.id.mRoundProgressBar)
    public RoundProgressBar mRoundProgressBar;
    @BindView(R.id.left_img)
    public SimpleDraweeView leftImg;
    @BindView(R.id.right_img)
    public SimpleDraweeView rightImg;
    @BindView(R.id.img_cannot_remember_clearly)
    public View imgCannotRememberClearly;
    @BindView(R.id.mQuestionBar)
    public QuestionBarLayout mQuestionBar;
    @BindView(R.id.mIconStopRecord)
    public ImageView mIconStopRecord;
    @BindView(R.id.mTvStopSpeech)
    public TextView mTvStopSpeech;
    @BindView(R.id.mTvLoadSpeech)
    public TextView mTvLoadSpeech;
    @BindView(R.id.root)
    public ConstraintLayout root;
    @BindView(R.id.v_good)
    public PerfectResultAni vGood;

    public Word word;
    /**
     * Created in initRoot, then released and nulled in onDestroy, which is why stop and cancel
     * null-check it.
     */
    public SpeechEvaluator speechEvaluator; // 语音测评
    public PermissionHelper permissionHelper;
    /**
     * Verdict of the last evaluation; forwarded in ChnSpeakClickEvent when the result area is
     * tapped.
     */
    public boolean passed; // 通过测评
    public boolean loadingSpeech; // 加载上传中
    /**
     * Seconds counted by progressRunnable since the last startRecording, compared against the
     * progress bar maximum.
     */
    public long elapsedSeconds = 0;
    /**
     * Cleared for two seconds by onBeforeSpeak; while false, the "can't remember" button does
     * nothing.
     */
    public boolean clickable = true;
    public long lastClickTime = 0;
    /**
     * Set once an attempt ends by a result, an error or cancelEvaluation; progressRunnable stops
     * ticking and stopRecording and cancelEvaluation return early while it is true.
     */
    public boolean evaluationStopped; //是否停止录音
    /**
     * Makes showResult one-shot per question; only resetState clears it, and onError leaves the
     * screen alone once it is set.
     */
    public boolean resultShown; //是否展示答案

    public SpeechEvaluateListener speechListener = new SpeechEvaluateListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(EvaluationResult result, String sn) {
            // Only a non-null result whose code is the string "0" is scored; anything else counts
            // as failed. With the threshold of 60, a score of 59 fails and 60 passes.
            if (result != null && result.code.equals("0")) { // 语音测评成功
                int score = ApiClient.getScore(result);
                passed = score >= 60;
            } else {
                // 测评失败
                passed = false;
            }
            if (passed) {
                TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.right_2_);
            }
            // Clearing loadingSpeech here means a loadingRunnable still pending from stopRecording
            // finds it false and never starts the animation.
            loadingSpeech = false;
            evaluationStopped = true;
            showResult(passed, false, false);
        }

        @Override
        public void onError(SpeechError error) {
            loadingSpeech = false;
            evaluationStopped = true;
            mHandler.removeCallbacks(progressRunnable);
            // If the answer is already on screen, the recording controls stay hidden; otherwise
            // the start and "can't remember" buttons return so the learner can retry.
            if (!resultShown) {
                if (loadSpeech != null && loadSpeech.isAnimating()) {
                    loadSpeech.cancelAnimation();
                }
                loadSpeechContainer.setVisibility(GONE);
                stopSpeechContainer.setVisibility(GONE);
                beginSpeechContainer.setVisibility(VISIBLE);
                imgCannotRememberClearly.setVisibility(VISIBLE);
            }
            ToastHelper.showResourceIn(getContext(), R.string.unknow_error);
            // Broadcast on the RxBus subject so subscribers elsewhere can react to the failure.
            RxBus.getDefault().subject
                    .onNext(new SpeechErrorEvent(0));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chn_speak_word;
    }

    @Override
    public void initRoot() {
        // A nonzero code from the evaluator's init callback only shows a toast; the evaluator is
        // kept and used anyway.
        speechEvaluator = ApiClient.createEvaluator(getContext(), result -> {
            if (result != 0) {
                ToastHelper.showMessage(getContext(), "语音评测初始化失败");
            }
        });
        permissionHelper = new PermissionHelper(getContext());
        permissionHelper.requestPermissions(PERMISSIONS);
        // progressRunnable ticks once a second, so a maximum of 5 ends a recording about five
        // seconds after it starts.
        mRoundProgressBar.setMax(5);
        bindRootView(root);
    }

    @OnClick({R.id.img_speech, R.id.img_cannot_remember_clearly, R.id.mIconStopRecord, R.id.answer_container, R.id.tip_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_container: {
                // Stops any pronunciation still playing and hands the verdict on through the bus;
                // this fragment does not move to the next question itself.
                TTSAudioPlayer.getFocusPlayer().stop();
                ChnSpeakClickEvent event = new ChnSpeakClickEvent();
                event.passed = passed;
                RxBus.getDefault().subject.onNext(event);
                break;
            }
            case R.id.img_speech: {
                if (permissionHelper.hasPermissions(PERMISSIONS)) {
                    startRecording();
                    int mode = this.learnMode;
                    String s = "";
                    // Only learnMode values 32, 32768 and 16384 map to a tracking name; any other
                    // mode sends no event.
                    if (mode == 32) {
                        s = "start_strengthen_s_test_record_click";
                    } else if (mode == 32768) {
                        s = "gym_s_test_record_click";
                    } else if (mode == 16384) {
                        s = "review_s_test_record_click";
                    }
                    if (!TextUtils.isEmpty(s)) {
                        TrackingHelper.trackEvent(s);
                    }

                } else {
                    permissionHelper.requestPermissions(PERMISSIONS);
                }
                break;
            }
            case R.id.tip_container: {
                // Starts a recording only while the start button is showing, so taps during
                // recording or after the result do nothing.
                if (beginSpeechContainer.getVisibility() == VISIBLE) {
                    if (permissionHelper.hasPermissions(PERMISSIONS)) {
                        ToastHelper.showSafely("请说出正确的单词");
                        startRecording();
                    } else {
                        permissionHelper.requestPermissions(PERMISSIONS);
                    }
                }
                break;
            }
            case R.id.img_cannot_remember_clearly: {
                // Ignored entirely while the host activity reports that it is speaking.
                if (getActivity() instanceof LearnDetailActivity && ((LearnDetailActivity) getActivity()).isSpeaking ||
                        getActivity() instanceof ReviewDetailActivity && ((ReviewDetailActivity) getActivity()).isSpeaking) {
                    return;
                }
                // A tap within 800 ms of the last accepted one, or any tap while clickable is
                // false, is dropped. For example, taps at 1000 ms and 1500 ms differ by 500, which
                // is not above 800, so the second is ignored.
                if ((System.currentTimeMillis() - lastClickTime) > 800L && clickable) { //限制点击间隔
                    lastClickTime = System.currentTimeMillis();
                    //点击不能确保按钮
                    cancelEvaluation();
                    // With invite set, showResult submits the answer as wrong without showing the
                    // result area, even though correct is passed as true.
                    showResult(true, true, false);

                    int mode = this.learnMode;
                    String s = "";
                    if (mode == 32) {
                        s = "start_strengthen_blur_click";
                    } else if (mode == 32768) {
                        s = "gym_blur_click";
                    } else if (mode == 16384) {
                        s = "review_blur_click";
                    }
                    if (!TextUtils.isEmpty(s)) {
                        TrackingHelper.trackEvent(s);
                    }
                }
                // Resets the shared streak counter even when the tap itself was dropped by the
                // debounce.
                WordQuestionContentFragment.sCount = 0;
                break;
            }
            case R.id.mIconStopRecord: {
                stopRecording();
                break;
            }
        }
    }

    @Override
    public void showQuestion() {
        // The assignment runs first, so word holds the object from getCurrentBaseWord, and setWord
        // then overwrites its text with the display form; that text is what recording evaluates
        // against and what the answer shows.
        String displayWord = WordUtils.getDisplayText(DictionaryHelper.toQuestionWord(this.word = getCurrentBaseWord()), 0, true);
        word.setWord(displayWord);
        mQuestionBar.setQuestion(question, questionType);
        tvMeaning.setText(WordUtils.getMeaning(word));
        // Options load only after question data succeeds; errors in either step are logged and
        // leave the previous state in place. Both subscriptions end at ON_DESTROY.
        loadPresetWords().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(target -> {
                    initOptionTexts(false, tvOption1, tvOption2, tvOption3, tvOption4);
                    pickDistractors().compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(options -> {
                                bindOptions(options);
                                // resetState runs only after the options bind, so a failure in
                                // either load leaves the flags and views as they were.
                                resetState();
                            }, ex -> {
                                Log.e(TAG, "Failed to load distractor words", ex);
                            });
                }, ex -> {
                    Log.e(TAG, "Failed to load preset words", ex);
                });

    }

    @Override
    public void refreshQuestionBar() {
        if (this.mQuestionBar != null) {
            this.mQuestionBar.setQuestion(this.question, this.questionType);
        }
    }

    /**
     * 开始录音评测
     */
    public final void startRecording() {
        // 无网络时，进行友好提醒
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showResourceIn(getContext(), R.string.no_network);
            return;
        }
        // The current word text is the reference for the evaluator; a nonzero code means recording
        // never started, so the screen is left unchanged.
        int code = ApiClient.startEvaluating(getContext(), speechEvaluator, word.getWord(), speechListener, 0);
        if (code != 0) {
            ToastHelper.showMessage(getContext(), "开启录音失败");
            return;
        }
        beginSpeechContainer.setVisibility(GONE);
        mRoundProgressBar.setProgress(0);
        stopSpeechContainer.setVisibility(VISIBLE);
        imgCannotRememberClearly.setVisibility(GONE);
        setAnimatedImage(leftImg, R.drawable.load_sphere_animation);
        setAnimatedImage(rightImg, R.drawable.load_sphere_animation);
        // The counter and stopped flag must be reset before posting progressRunnable, which does
        // nothing while evaluationStopped is true.
        elapsedSeconds = 0;
        evaluationStopped = false;
        mHandler.post(progressRunnable);
    }

    /**
     * 停止录音
     */
    public final void stopRecording() {
        // Returns early once a result, an error or a cancel has already ended the attempt.
        if (evaluationStopped) {
            return;
        }
        if (speechEvaluator != null) {
            speechEvaluator.stopEvaluating();
        }
        mHandler.removeCallbacks(progressRunnable);
        // The stop controls disappear after 100 ms and the loading animation appears after 500 ms;
        // if the result arrives first, loadingSpeech is already false and the animation is
        // skipped.
        stopSpeechContainer.postDelayed(() -> {
            stopSpeechContainer.setVisibility(GONE);
        }, 100);
        // evaluationStopped is not set here; it becomes true when speechListener reports a result
        // or an error.
        loadingSpeech = true;
        loadSpeechContainer.postDelayed(loadingRunnable, 500);
    }

    /**
     * Builds a fresh Fresco controller that plays the resource as an auto-playing animated image.
     */
    public final void setAnimatedImage(final SimpleDraweeView draweeView, final int resId) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(resId))
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }

    @Override
    public void onBeforeSpeak() {
        // 自动发音完毕后  过2秒才允许点击
        clickable = false;
        // autoPronounce makes showResult reveal the word only, with no tracking or submission. It
        // still sets resultShown, so later results for this question are ignored until resetState.
        showResult(true, false, true);
        // Bound to the fragment lifecycle; if the timer is disposed first, onComplete never runs
        // and clickable stays false.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.observeOnMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        clickable = true;
                    }
                });
    }

    @Override
    public void onPageHide() {
        cancelEvaluation();
    }

    /**
     * 取消评测
     */
    public final void cancelEvaluation() {
        // Ends the attempt through cancel rather than stopEvaluating and restores the start button
        // at once. Clearing loadingSpeech also turns a pending loadingRunnable into a no-op.
        if (evaluationStopped) {
            return;
        }
        // 表示停止评测
        evaluationStopped = true;
        // 表示没有在加载中.
        loadingSpeech = false;
        // 加载动画播放结束
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        if (speechEvaluator != null) {
            speechEvaluator.cancel();
        }
        // 关闭计时器
        mHandler.removeCallbacks(progressRunnable);
        // 设置显示状态
        loadSpeechContainer.setVisibility(GONE);
        stopSpeechContainer.setVisibility(GONE);
        beginSpeechContainer.setVisibility(VISIBLE);
    }

    @Override
    public void clearQuestionBar() {
        if (this.mQuestionBar != null) {
            this.mQuestionBar.refreshQuestionStatus();
        }
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run updates the bar, then either stops at the maximum or reschedules itself one
            // second later. With a maximum of 5, the runs at 0 to 4 s set progress 0 to 4 and
            // count up, and the run at 5 s sets progress 5 and calls stopRecording.
            if (!evaluationStopped) {
                if (mRoundProgressBar.getVisibility() == VISIBLE) {
                    mRoundProgressBar.setProgress((int) elapsedSeconds);
                }
                if (elapsedSeconds >= mRoundProgressBar.getMax()) {
                    stopRecording();
                } else {
                    elapsedSeconds++;
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    // 显示加载动画
    public Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the animation if the attempt ended during the 500 ms delay.
            if (loadingSpeech) {
                if (loadSpeech.isAnimating()) {
                    loadSpeech.cancelAnimation();
                }
                loadSpeech.setRepeatMode(LottieDrawable.RESTART);
                loadSpeech.playAnimation();
                loadSpeechContainer.setVisibility(VISIBLE);
            }
        }
    };

    public final void showResult(final boolean correct, final boolean invite, final boolean autoPronounce) {
        // Only the first call per question has any effect, whichever path makes it.
        if (resultShown) return;
        resultShown = true;

        tipContainer.setVisibility(INVISIBLE);
        beginSpeechContainer.setVisibility(GONE);
        loadSpeechContainer.setVisibility(GONE);
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        stopSpeechContainer.setVisibility(GONE);

        tvAnswer.setVisibility(VISIBLE);
        TextSpanUtils.appendSoundIcon(tvAnswer, word.getWord(), 19, R.drawable.ic_speaker_word);
        // The auto-pronounce path ends after showing the word, with no tracking, no result area
        // and no submitted answer.
        if (autoPronounce) { // 自动发准确的音
            return;
        }
        int mode = this.learnMode;
        String s = "";
        if (mode == 32) {
            s = "start_strengthen_s_test_result_show";
        } else if (mode == 32768) {
            s = "gym_s_test_result_show";
        } else if (mode == 16384) {
            s = "review_s_test_result_show";
        }
        if (!TextUtils.isEmpty(s)) {
            TrackingHelper.trackEvent(s);
        }
        if (!invite) {
            answerContainer.setVisibility(VISIBLE);
            if (correct) {
                // sCount is a streak shared through WordQuestionContentFragment. Each correct
                // answer raises it and sets the perfect animation level; a wrong answer or a
                // "can't remember" tap resets it to 0.
                WordQuestionContentFragment.sCount++;
                vGood.setVisibility(VISIBLE);
                vGood.showPerfect(WordQuestionContentFragment.sCount);

                imgAnswer.setVisibility(GONE);
                tvAnswerTip.setText(R.string.speech_passed);
            } else {
                WordQuestionContentFragment.sCount = 0;
                imgAnswer.setVisibility(VISIBLE);
                imgAnswer.setImageResource(R.drawable.ic_wrong_ji);
                tvAnswerTip.setText(R.string.speech_not_passed);
            }
            s = "";
            if (correct) {
                if (mode == 32) {
                    s = "start_strengthen_s_test_right_show";
                } else if (mode == 32768) {
                    s = "gym_s_test_right_show";
                } else if (mode == 16384) {
                    s = "review_s_test_right_show";
                }
            } else {
                if (mode == 32) {
                    s = "start_strengthen_s_test_wrong_show";
                } else if (mode == 32768) {
                    s = "gym_s_test_wrong_show";
                } else if (mode == 16384) {
                    s = "review_s_test_wrong_show";
                }
            }
            if (!TextUtils.isEmpty(s)) {
                TrackingHelper.trackEvent(s);
            }
            // Evaluated answers are submitted with their real verdict; the invite path below
            // always submits a wrong answer.
            submitAnswer(correct, true, true);
        } else {
            submitAnswer(false, true, true);
        }
    }

    public final void resetState() {
        loadingSpeech = false;
        passed = false;
        clickable = true;
        evaluationStopped = false;
        resultShown = false;
        // Removing a pending loadingRunnable keeps a delayed animation from the earlier attempt
        // off the new question.
        loadSpeechContainer.removeCallbacks(loadingRunnable);

        vGood.setVisibility(INVISIBLE);

        ViewUtils.setVisible(imgCannotRememberClearly, beginSpeechContainer, tipContainer);
        ViewUtils.setGone(tvAnswer, answerContainer, stopSpeechContainer, loadSpeechContainer);

        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
    }

    public final void bindOptions(@NonNull List<Word> mWordList) {
        ArrayList<String> wordStrings = new ArrayList<>(4);
        // At most the first four words become options; a shorter list gives fewer, and an empty
        // list gives none. The correct answer passed along is the current base word's text.
        int size = Math.min(mWordList.size(), 4);
        for (int i = 0; i < size; i++) {
            Word item = mWordList.get(i);
            wordStrings.add(item.getWord());
        }
        showOptions(wordStrings, getCurrentBaseWord().getWord());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling lets any later stop or cancel call skip the released evaluator.
        ApiClient.releaseEvaluator(speechEvaluator);
        speechEvaluator = null;
    }
}
