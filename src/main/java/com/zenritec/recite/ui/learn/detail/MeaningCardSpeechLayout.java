/*
 * Shows a speaking-practice card with a word or sentence and its translation, records the user
 * reading it aloud and shows the returned score. setData stores the fields and builds the recorder
 * settings, and refreshCard draws them. Pressing the begin icon checks permissions and network,
 * then SpeechRecorder reports back through speechListener, which drives the recording UI, the
 * progress ticker that stops recording when the bar fills, and setResultText, which colours the
 * text, shows the score and plays a right or wrong sound. Reference audio and the user's recording
 * play through TTSAudioPlayer with per-play listeners that keep the playing flags and icon
 * animations in step. The host calls pauseSpeech, refreshOnResume and resumePendingReplay around
 * its own lifecycle.
 */
package com.zenritec.recite.ui.learn.detail;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.SpeechControlHelper;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.zenritec.recite.widget.RoundProgressBar;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.stkouyu.setting.RecordSetting;

import java.util.List;

import app.audio.SpeechGifManager;
import audioplayer.AudioFocusHelper;
import app.config2.QuameRoHelper;
import app.config2.SpeechRecorder;
import permission2.PermissionHelper;
import app.player3.PlaybackCallback;
import app.text.filter.ExampleTextHelper;
import app.text2.TextSpanUtils;
import throttle.ClickThrottle;
import java.io.File;

public class MeaningCardSpeechLayout extends FrameLayout implements PermissionHelper.PermissionListener {
    @BindView(R.id.icon_begin)
    ImageView mIconBegin;
    @BindView(R.id.wave1)
    SoundEffectView mWave1;
    @BindView(R.id.wave2)
    SoundEffectView mWave2;
    @BindView(R.id.round_progress_bar)
    RoundProgressBar mRoundProgressBar;
    @BindView(R.id.icon_standard)
    ImageView iconStandard;
    @BindView(R.id.begin_speech_container)
    ConstraintLayout beginSpeechContainer;
    @BindView(R.id.icon_restart_standard)
    ImageView iconRestartStandard;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.restart_speech_container)
    ConstraintLayout restartSpeechContainer;
    @BindView(R.id.icon_restart_mine)
    ImageView iconRestartMine;
    @BindView(R.id.load_speech)
    LottieAnimationView loadSpeech;
    @BindView(R.id.load_speech_container)
    ConstraintLayout loadSpeechContainer;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.tv_content)
    GifTextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stop_speech_container)
    ConstraintLayout stopSpeechContainer;
    /**
     * Card content set by setData; readContent is stored with HTML tags stripped, while
     * referenceText is built from the unstripped text.
     */
    private String word;
    private String readContent;
    private String meaning;
    private String referenceText;
    /**
     * Checked together in startSpeakFlow; all three must be held before recording starts.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set true by stopRecording and cleared by onResult and resetUi; showLoadingDelayed reads it
     * to decide whether the result is still pending after 500 ms.
     */
    private boolean isRecording;
    /**
     * True whenever no recording is in progress: startRecordingUi clears it, while onResult and
     * resetUi set it. progressRunnable and stopRecording both return early while it is true.
     */
    private boolean finished = false;
    private long lastVolumeTime = 0L;
    private AudioFocusHelper recordController;
    /**
     * Set true when an automatic (alterReplay false) reference playback starts, and false when it
     * ends; pauseSpeech copies it into replayPending.
     */
    private boolean pendingReplay;
    /**
     * Set by pauseSpeech if an automatic playback was running, and consumed by resumePendingReplay
     * to play it again.
     */
    private boolean replayPending;
    /**
     * Score from the last onResult; setResultText and showScoreText read it after it is stored.
     */
    private int score;
    private boolean sentencePlaying;
    private boolean wordPlaying;

    /**
     * 0 selects the single-word layout and scoring path; any other value is treated as a sentence.
     */
    private int cardType;

    private RecordSetting recordSetting;
    private SpeechControlHelper scoreCalculator;

    private PermissionHelper speechRecognizer;


    public MeaningCardSpeechLayout(@NonNull Context context) {
        this(context, null);
    }

    public MeaningCardSpeechLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeaningCardSpeechLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_meaning_card_speech, this);
        ButterKnife.bind(this);

        // Shared audio-focus instance; its focus is requested in speechListener.onStart before the
        // recording UI appears.
        recordController = AudioFocusHelper.Holder.instance;
        scoreCalculator = new SpeechControlHelper();

        // The permission helper reports to this view, whose onGranted, onDenied and onCancel do
        // nothing.
        speechRecognizer = new PermissionHelper(getContext());
        speechRecognizer.setListener(this);

        tvContent.setTypeface(FontManager.getInstance().getDayFont());

        // Recording starts on finger down rather than on click; returning true consumes every
        // touch event, so the icon never sees a click.
        mIconBegin.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startSpeakFlow();
                }
                return true;
            }
        });
    }

    /**
     * Stores the card and prepares the recorder settings; it only redraws when the stripped
     * readContent is non-empty, otherwise the views keep whatever they showed before.
     */
    public void setData(ReadWord readWord) {
        this.cardType = readWord.type;
        this.word = readWord.word;
        this.readContent = readWord.readContent;
        this.meaning = readWord.meaning_cn;
        // Built before stripping, so the audio URL uses readContent as it arrived.
        this.referenceText = WordUtils.buildWordAudioUrl(word, readContent, cardType);

        readContent = ExampleTextHelper.stripHtmlTags(readContent);


        // Type 0 uses the setting from createAutoSetting, and other types use the sentence
        // setting, both from the stripped text that the recorder will compare against.
        if (cardType == 0) {
            recordSetting = QuameRoHelper.createAutoSetting(readContent);
        } else {
            recordSetting = QuameRoHelper.createSentenceSetting(readContent);
        }

        if (TextUtils.isEmpty(readContent)) {
            return;
        }

        refreshCard();
    }

    /**
     * Redraws the card from the stored fields and resets the result badges; it is called from
     * setData and refreshOnResume.
     */
    private void refreshCard() {
        tvTitle.setText(WordCardViewModel.getTypeLabel(cardType));
        // Words get 33dp text, and sentences 20dp.
        if (cardType == 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
        } else {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }

        if (!TextUtils.isEmpty(readContent)) {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(readContent);
            // Appends the animated sound icon after the text, so the icon follows the content.
            TextSpanUtils.appendSoundIcon(tvContent, readContent, 20, R.drawable.gif_meaning_card_speeching);
        } else {
            tvContent.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(meaning)) {
            tvTranslation.setText(meaning);
            tvTranslation.setVisibility(VISIBLE);
        } else {
            tvTranslation.setVisibility(GONE);
        }

        // The progress bar max is the per-type recording length; progressRunnable adds 16 each
        // tick and stops recording once it reaches this value.
        int delay = scoreCalculator.getDelayForType(cardType);

        mRoundProgressBar.setMax(delay);

        tvGood.setVisibility(GONE);
        tvBad.setVisibility(GONE);
    }

    @Override
    public void onGranted(List<String> permissions) {

    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * All five buttons go through one handler, which drops taps that arrive within the throttle
     * interval.
     */
    @OnClick({R.id.icon_standard, R.id.icon_stop_record, R.id.icon_restart_standard, R.id.icon_restart_mine, R.id.icon_restart})
    public void onViewClicked(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.icon_standard) {
            // Both reference buttons pass alterReplay true, so a manual playback never changes
            // pendingReplay.
            playSentenceAudio(true);
        } else if (id == R.id.icon_stop_record) {
            stopRecording();
        } else if (id == R.id.icon_restart_standard) {
            playSentenceAudio(true);
        } else if (id == R.id.icon_restart_mine) {
            // Plays back the user's own recorded file.
            playWordAudio();
        } else if (id == R.id.icon_restart) {
            restartSpeech();
        }
    }

    /**
     * Ends a recording early or on timeout; the finished guard makes a second call, or a call
     * after resetUi or onResult, do nothing.
     */
    private void stopRecording() {
        if (finished) return;
        SpeechRecorder.getInstance().stopRecording();

        // Marks the result as pending so the delayed loader can tell whether onResult has already
        // arrived.
        isRecording = true;

        // Stops the progress ticker so it cannot call stopRecording again.
        removeCallbacks(progressRunnable);

        // The stop button is hidden 100 ms later rather than at once.
        stopSpeechContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSpeechContainer.setVisibility(GONE);
            }
        }, 100);

        showLoadingDelayed();

    }

    /**
     * Logs the press, then records only if all PERMISSIONS are held; otherwise it requests them,
     * and since onGranted is empty, recording starts on the next press.
     */
    private void startSpeakFlow() {
        EventLogger.trackWithParam("type", "start_speak", "card_speak_click");
        if (speechRecognizer.hasPermissions(PERMISSIONS)) {
            startEvaluate();
        } else {
            speechRecognizer.requestPermissions(PERMISSIONS);
        }
    }

    /**
     * Without a connection it shows a toast and returns before touching any player or the
     * recorder.
     */
    private void startEvaluate() {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showResourceIn(getContext(), R.string.speech_net_error);
            return;
        }

        // Stops all playback and resets the reference icon so nothing keeps playing while the
        // microphone records.
        scoreCalculator.stopAllPlayers();
        stopStandardAnim();

        try {
            // The recording does not stop on its own; it ends through stopRecording from the stop
            // button or when the progress bar fills. Exceptions are printed and the UI stays in
            // its current state.
            SpeechRecorder.getInstance().startRecordingWithoutAutoStop(recordSetting, speechListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int DELAY_SHOW_LOADING = 500;


    /**
     * Receives the recorder's events: start switches the UI into recording, error resets it,
     * result shows the score, and volume updates the waves.
     */
    private SpeechRecorder.OnSpeechRecordListener speechListener = new SpeechRecorder.OnSpeechRecordListener() {
        @Override
        public void onStart() {
            if (recordController != null) {
                recordController.requestFocus();
            }
            startRecordingUi();
        }

        @Override
        public void onError(String errMsg) {
            resetUi();
        }

        @Override
        public void onAutoStop() {

        }

        // The score parameter shadows the field, hence the qualified assignment. finished is set
        // before setResultText so the progress ticker and stopRecording stop acting on this
        // session.
        @Override
        public void onResult(int score, String result) {
            MeaningCardSpeechLayout.this.score = score;
            isRecording = false;
            finished = true;
            setResultText(result);
        }

        @Override
        public void onVolumeChanged(int volume) {
            // lastVolumeTime of 0 lets the first reading through; later readings are dropped until
            // 200 ms have passed, e.g. readings at 0, 120 and 210 ms after the last draw update
            // only at 0 and 210.
            long currentTime = TimeUtils.getNowMillis();
            // refresh the waves at most every 200 ms
            if (lastVolumeTime == 0L || currentTime - lastVolumeTime >= 200) {
                updateVolume(volume);
                lastVolumeTime = currentTime;
            }
        }

        @Override
        public void onRecodStateChange(int status) {
            LogUtil.error("speech code: " + status);
        }
    };

    /**
     * Switches to the result panel, recolours the text by score, shows the good or bad badge and
     * plays a feedback sound that can chain into replaying the user's recording.
     */
    private void setResultText(String result) {

        beginSpeechContainer.setVisibility(GONE);

        stopSpeechContainer.setVisibility(GONE);

        // loadSpeech is null-checked before cancelling in case its animation is still running from
        // showLoadingDelayed.
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        loadSpeechContainer.setVisibility(GONE);
        restartSpeechContainer.setVisibility(VISIBLE);

        // Words are coloured whole by band: for example 72 falls in 60 to 84 and turns amber, 90
        // turns green, and 45 turns red.
        if (cardType == 0) {
            int color;
            if (score >= 60 && score < 85) {
                color = R.color.color_ffb757;
            } else if (score >= 85) {
                color = R.color.color_10CB7D;
            } else {
                color = R.color.colo_fa645f;
            }
            InnateForegroundColorSpan newSpan = new InnateForegroundColorSpan(getResources().getColor(color));
            SpannableStringBuilder newBuilder = SpannableStringBuilder.valueOf(readContent);
            newBuilder.setSpan(newSpan, 0, readContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextSpanUtils.appendSoundIcon(tvContent, newBuilder, 20, R.drawable.gif_meaning_card_speeching);

        } else {
            // Sentences are coloured from the recorder's result string through QuameRoHelper
            // rather than by the single score.
            SpannableStringBuilder builder = QuameRoHelper.buildColoredText(result);

            TextSpanUtils.appendSoundIcon(tvContent, builder, 20, R.drawable.gif_meaning_card_speeching);
        }

        int rawId;
        // The same 60 and 85 cut-offs pick the sound and badge: 72 plays speech_right with
        // bg_speech_normal, 90 uses bg_speech_good, and 45 plays speech_wrong and shows tvBad
        // instead.
        if (score >= 60) {
            rawId = R.raw.speech_right;
            if (score < 85) {
                tvGood.setBackgroundResource(R.drawable.bg_speech_normal);
            } else {
                tvGood.setBackgroundResource(R.drawable.bg_speech_good);
            }
            // Score text is only set on the good badge; tvBad keeps its layout text.
            showScoreText();
            tvBad.setVisibility(GONE);
            tvGood.setVisibility(VISIBLE);
            AnimUtils.animateAlpha(tvGood, 500, 0f, 1f);
        } else {
            rawId = R.raw.speech_wrong;
            tvGood.setVisibility(GONE);
            tvBad.setVisibility(VISIBLE);
            AnimUtils.animateAlpha(tvBad, 500, 0f, 1f);
        }

        // The listener is added before playback starts so its completion is caught. It removes
        // itself on stop, completion or error, so each result adds one listener that lasts for one
        // sound.
        TTSAudioPlayer.getPlainPlayer().addListener(new PlaybackCallback() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {
                TTSAudioPlayer.getPlainPlayer().removeListener(this);
            }

            @Override
            public void onComplete() {
                TTSAudioPlayer.getPlainPlayer().removeListener(this);
                // With the auto-read setting on, the user's recording plays right after the
                // feedback sound.
                if (UserSettings.getInstance().isAutoReadMine()) {
                    playWordAudio();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {

            }

            @Override
            public void onError(int errCode, Bundle bundle) {
                TTSAudioPlayer.getPlainPlayer().removeListener(this);

            }
        });
        TTSAudioPlayer.PlainPlayerHolder.INSTANCE.playRawResource(rawId);
    }

    /**
     * Elapsed recording progress in the bar's units, reset to 0 by startRecordingUi.
     */
    private long progress = 0L;


    /**
     * Tick period in milliseconds, also added to progress each tick, so the bar max is roughly a
     * recording length in milliseconds; Handler delays are minimums, so real time can run longer.
     */
    private static final long desInterval = 16L;

    /**
     * Ticks while recording: it draws progress and then either stops recording or schedules itself
     * again. With a max of 3000, progress reaches 3008 after 188 ticks and then calls
     * stopRecording.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits once a result or reset has set finished, ending the self-posting chain.
            if (finished) return;
            if (mRoundProgressBar.getVisibility() == VISIBLE) {
                mRoundProgressBar.setProgress((int) progress);
            }

            if (progress >= mRoundProgressBar.getMax()) {
                stopRecording();
            } else {
                progress += desInterval;
                postDelayed(progressRunnable, desInterval);
            }
        }
    };

    /**
     * Called from the recorder's onStart. finished must be cleared before posting, because
     * progressRunnable returns at once while it is true.
     */
    private void startRecordingUi() {
        mRoundProgressBar.setProgress(0);
        beginSpeechContainer.setVisibility(GONE);
        restartSpeechContainer.setVisibility(GONE);
        stopSpeechContainer.setVisibility(VISIBLE);

        finished = false;
        progress = 0L;
        post(progressRunnable);
    }

    /**
     * Shows the loading animation only if the result is still pending 500 ms after recording
     * stops, so a quick result skips the spinner.
     */
    private void showLoadingDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    if (loadSpeech.isAnimating()) {
                        loadSpeech.cancelAnimation();
                    }
                    // Cancels any running animation first so playback restarts from the first
                    // frame.
                    loadSpeech.setRepeatMode(ValueAnimator.RESTART);
                    loadSpeech.playAnimation();
                    loadSpeechContainer.setVisibility(VISIBLE);
                }
            }
        }, DELAY_SHOW_LOADING);

    }


    /**
     * Maps volume to wave amplitude: up to 5 gives 0, 6 to 10 gives 1, 11 to 20 gives 2, and above
     * 20 gives 3; for example 15 gives 2.
     */
    public void updateVolume(int volume) {
        if (volume <= 5) {
            updateWaves(0);
        } else if (volume > 20) {
            updateWaves(3);
        } else if (volume > 10) {
            updateWaves(2);
        } else if (volume > 5) {
            updateWaves(1);
        }
    }

    private void updateWaves(int amp) {
        mWave1.startWave(amp);
        mWave2.startWave(amp);
    }

    private AnimationDrawable beginStandardAnim;
    private AnimationDrawable restartStandardAnim;
    private AnimationDrawable restartMineAnim;

    /**
     * Toggles reference playback: while sentencePlaying is true it stops everything, otherwise it
     * stops other players and plays referenceText. alterReplay false marks an automatic playback
     * that pauseSpeech can queue for replay.
     */
    public void playSentenceAudio(boolean alterReplay) {
        if (sentencePlaying) {
            sentencePlaying = false;
            scoreCalculator.stopAllPlayers();
            stopStandardAnim();
        } else {
            scoreCalculator.stopAllPlayers();
            // A new listener is added for each playback and removes itself on stop, completion or
            // error; sentencePlaying only becomes true in onStart.
            TTSAudioPlayer.getFocusPlayer().addListener(new PlaybackCallback() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStop() {
                    if (!alterReplay) {
                        pendingReplay = false;
                    }

                    sentencePlaying = false;
                    stopStandardAnim();
                    // Stop, completion and error each restore the text colour and pause the text's
                    // sound GIF, so the card looks the same however playback ended.
                    tvContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                    SpeechGifManager.getInstance().pauseAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    if (!alterReplay) {
                        pendingReplay = false;
                    }
                    sentencePlaying = false;
                    stopStandardAnim();

                    tvContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                    SpeechGifManager.getInstance().pauseAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onStart() {
                    if (!alterReplay) {
                        pendingReplay = true;
                    }
                    sentencePlaying = true;
                    startStandardAnim();
                }

                @Override
                public void onBufferingUpdate(MediaPlayer player, int percent) {

                }

                @Override
                public void onError(int errCode, Bundle bundle) {
                    if (!alterReplay) {
                        pendingReplay = false;
                    }
                    sentencePlaying = false;
                    stopStandardAnim();
                    tvContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                    SpeechGifManager.getInstance().pauseAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }
            });
            TTSAudioPlayer.FocusPlayerHolder.INSTANCE.playUrlAllowOffline(referenceText);
        }
    }


    /**
     * Toggles playback of the user's recording, mirroring playSentenceAudio with wordPlaying and
     * the mine icon animation.
     */
    private void playWordAudio() {
        if (wordPlaying) {
            wordPlaying = false;
            scoreCalculator.stopAllPlayers();
            stopMineAnim();
        } else {
            scoreCalculator.stopAllPlayers();
            TTSAudioPlayer.getFocusPlayer().addListener(new PlaybackCallback() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStop() {
                    wordPlaying = false;
                    stopMineAnim();

                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    wordPlaying = false;
                    stopMineAnim();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onStart() {
                    wordPlaying = true;
                    startMineAnim();
                }

                @Override
                public void onBufferingUpdate(MediaPlayer player, int percent) {

                }

                @Override
                public void onError(int errCode, Bundle bundle) {
                    wordPlaying = false;
                    stopMineAnim();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }
            });
            // plays back the user's own recording
            TTSAudioPlayer.FocusPlayerHolder.INSTANCE.playFile(
                    recordSetting.getRecordFilePath() + File.separator + recordSetting.getRecordName());
        }
    }

    /**
     * Resets to the begin state, cancelling any recording, then runs the network check and starts
     * a new recording.
     */
    private void restartSpeech() {
        resetUi();
        startEvaluate();
    }

    /**
     * For the host to call when the card is paused. It queues an automatic replay if one was
     * playing, stops all audio and abandons an unfinished recording.
     */
    public void pauseSpeech() {
        if (pendingReplay) {
            replayPending = true;
        }
        scoreCalculator.stopAllPlayers();

        if (!finished) {
            resetUi();
        }
    }

    /**
     * For the host to call when the card is shown again; it returns doing nothing when tvTitle is
     * null. It resets and redraws the card, then plays the reference automatically if the
     * auto-read setting is on.
     */
    public void refreshOnResume() {
        if (tvTitle == null) return;
        scoreCalculator.stopAllPlayers();
        resetUi();
        refreshCard();

        if (UserSettings.getInstance().isAutoReadMine()) {
            playSentenceAudio(false);
        }
    }

    /**
     * Replays the automatic playback queued by pauseSpeech at most once, since the flag is cleared
     * first.
     */
    public void resumePendingReplay() {
        if (replayPending) {
            replayPending = false;
            playSentenceAudio(false);
        }
    }

    /**
     * Returns to the begin state: it stops the ticker, cancels the recorder and sets finished so
     * late ticks and stopRecording do nothing, then shows only the begin container.
     */
    private void resetUi() {
        removeCallbacks(progressRunnable);
        SpeechRecorder.getInstance().cancelRecording();
        isRecording = false;
        finished = true;
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        loadSpeechContainer.setVisibility(GONE);
        restartSpeechContainer.setVisibility(GONE);
        stopSpeechContainer.setVisibility(GONE);
        beginSpeechContainer.setVisibility(VISIBLE);
    }


    /**
     * Animates the reference icon in whichever container is visible; stopStandardAnim makes the
     * same visibility test to pick the icon it resets.
     */
    private void startStandardAnim() {
        if (beginSpeechContainer.getVisibility() == VISIBLE) {
            iconStandard.setImageResource(R.drawable.gif_meaning_card_standard_speeching);
            // The cast relies on the GIF drawable being an AnimationDrawable.
            beginStandardAnim = (AnimationDrawable) iconStandard.getDrawable();
            beginStandardAnim.start();
        } else {
            iconRestartStandard.setImageResource(R.drawable.gif_meaning_card_standard_speeching);
            restartStandardAnim = (AnimationDrawable) iconRestartStandard.getDrawable();
            restartStandardAnim.start();
        }
    }

    private void stopStandardAnim() {
        if (beginSpeechContainer.getVisibility() == VISIBLE) {
            if (beginStandardAnim != null) {
                beginStandardAnim.stop();
            }
            iconStandard.setImageResource(R.drawable.icon_meaning_card_speech_standard);
        } else {
            if (restartStandardAnim != null) {
                restartStandardAnim.stop();
            }
            iconRestartStandard.setImageResource(R.drawable.icon_meaning_card_speech_standard);
        }

    }

    private void startMineAnim() {
        iconRestartMine.setImageResource(R.drawable.gif_meaning_card_mine_speeching);
        restartMineAnim = (AnimationDrawable) iconRestartMine.getDrawable();
        restartMineAnim.start();

    }

    /**
     * Stops the animation if one was started and puts back the static clickable icon.
     */
    private void stopMineAnim() {
        if (restartMineAnim != null) {
            restartMineAnim.stop();
        }

        iconRestartMine.setImageResource(R.drawable.icon_meaning_card_speech_mine_clickable);
    }

    /**
     * Sets the good badge text to the score followed by 分, with the suffix shrunk to 12dp; for 87
     * the text is "87分" and the span covers index 2 to 3.
     */
    private void showScoreText() {
        String scoreText = score + "分";
        SpannableString spannedString = new SpannableString(scoreText);
        int index = scoreText.indexOf("分");
        if (index == -1) {
            return;
        }
        AbsoluteSizeSpan scorePointSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2pxWithContext(getContext(), 12));
        spannedString.setSpan(scorePointSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGood.setText(spannedString);

    }
}
