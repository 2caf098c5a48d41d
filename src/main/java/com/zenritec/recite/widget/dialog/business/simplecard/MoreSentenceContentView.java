/*
 * Shows one example sentence card: the English sentence with highlighting, its translation, a
 * source label, a play button, an evaluate entry and a like toggle. onFinishInflate caches the
 * child views, so applyDarkTheme and bindExample work only after inflation. bindExample fills the
 * views and wires the click handlers. The playback callback it builds sets audioPlaying, and
 * stopAudio checks that flag before stopping the shared focus player. The disposable field is
 * never assigned in this class; cancelRequest only disposes whatever a holder stored there.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import app.model2.WordExampleItem;
import app.navigation.ActivityLauncher;
import app.player3.PlaybackCallback;
import app.question.PlanWord;
import app.recite.model.ExampleSentence2;
import app.text2.TextSpanUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;

import io.reactivex.disposables.Disposable;
import throttle.ClickThrottle;

public class MoreSentenceContentView extends ConstraintLayout {
    public TextView tvSentenceEng;
    public TextView tvSentenceChn;
    public TextView tvSentenceFrom;
    public TextView evaluateIcon;

    public SentenceUsefulTextView usefulText;
    public SoundView soundView;

    /**
     * Holds a request owned by whoever binds this card; cancelRequest is its only use here.
     */
    public Disposable disposable;

    /**
     * tts播放标志
     */
    public boolean audioPlaying;
    public MoreSentenceContentView(Context context) {
        super(context);
    }

    public MoreSentenceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSentenceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each lookup returns null if the inflated layout lacks that id, and the later bind or theme
     * calls would then fail on that view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvSentenceEng = findViewById(R.id.tv_sentence_eng);
        tvSentenceChn = findViewById(R.id.tv_sentence_chn);
        tvSentenceFrom = findViewById(R.id.sentence_from);
        evaluateIcon = findViewById(R.id.evaluate_icon);
        soundView = findViewById(R.id.img_tts);
        usefulText = findViewById(R.id.tv_sentence_useful);
    }


    /**
     * Only goes from light to dark: no method here restores the light colors, so a reused card
     * stays dark once this has run.
     */
    public final void applyDarkTheme() {
        tvSentenceEng.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        tvSentenceChn.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
        soundView.useDarkIcon();
        tvSentenceFrom.setTextColor(ResourceUtils.getColor(R.color.color_737086));
        setBackground(ResourceUtils.getDrawable(R.drawable.meaning_sentence_bg_dark));
        usefulText.applyTextStyle(R.color.color_99ffffff, R.drawable.sentence_useful_dark);
        evaluateIcon.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        ViewUtils.setCompoundDrawablesSafe(evaluateIcon, null, null
                , ResourceUtils.getDrawable(R.drawable.more_sentence_record_icon_dark), null);
    }

    /**
     * Safe to call repeatedly or before anything is stored, because null and already-disposed
     * requests are skipped.
     */
    public void cancelRequest(){
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    public void bindExample(PlanWord word, ExampleSentence2 example, boolean darkMode, WMTextListener wmTextListener) {
        // A null example returns early, so text and listeners from an earlier bind stay on the
        // card.
        if (example == null) {
            return;
        }
        // The title color becomes the highlight color for the English sentence; dark mode swaps it
        // and restyles the whole card first.
        int color = R.color.color_text_title_main;
        if (darkMode) {
            color = R.color.color_F2F3F9;
            applyDarkTheme();
        }

        // Empty or null labels fall back to an empty string, so the views never receive null text.
        String text = "";
        if(!TextUtils.isEmpty(example.getExampleEnLabel())){
            text = example.getExampleEnLabel();
        }
        TextSpanUtils.setHighlightedText(tvSentenceEng, text, true, color, true);
        tvSentenceEng.setOnTouchListener(wmTextListener);

        String textCn = "";
        if(!TextUtils.isEmpty(example.getExampleCn())){
            textCn = example.getExampleCn();
        }
        tvSentenceChn.setText(textCn);

        String sentenceFrom = "";
        // Type 2 shows the origin alone. Type 4 shows the label alone. Any other type shows the
        // label, a space, then the origin. For example, label "Daily" with origin "Press" on type
        // 3 gives "Daily Press".
        if (example.getType() == 2) {
            if (!TextUtils.isEmpty(example.getOrigin())) {
                sentenceFrom = sentenceFrom + example.getOrigin();
            }
        } else {
            String labelText = WordExampleItem.getLabelText(example.getType());
            sentenceFrom = !TextUtils.isEmpty(labelText) ? sentenceFrom + labelText : labelText;

            if (!TextUtils.isEmpty(example.getOrigin()) && example.getType() != 4) {
                sentenceFrom = sentenceFrom + " " + example.getOrigin();
            }
        }
        tvSentenceFrom.setText(sentenceFrom);

        // audioPlaying is true only between onStart and the next onComplete, onError or onStop.
        // Each of those three also detaches this callback from soundView, so a finished playback
        // leaves no listener behind.
        PlaybackCallback playbackCallback = new PlaybackCallback() {
            @Override
            public void onStart() {
                audioPlaying = true;
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            }

            @Override
            public void onComplete() {
                soundView.setAudioListener(null);
                audioPlaying = false;
            }

            @Override
            public void onError(int errorCode, Bundle errorData) {
                soundView.setAudioListener(null);
                audioPlaying = false;
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                soundView.setAudioListener(null);
                audioPlaying = false;
            }

            @Override
            public void onPrepared() {

            }
        };

        // Each bind captures its own word, example and callback, replacing the listener from any
        // earlier bind.
        soundView.setOnClickListener(v -> {
            //播放例句音频
            playExampleAudio(word, example, playbackCallback, v);
        });

        evaluateIcon.setOnClickListener(v -> {
            openShorthandWindow(word, v);
        });

        usefulText.bindData(word.getWord(), example.getExampleId(), example.getThumbAlready(), darkMode);
        usefulText.setOnClickListener(v -> onLikeClick(v));
    }

    private void playExampleAudio(PlanWord word, ExampleSentence2 example,
                                  PlaybackCallback playbackCallback, View view) {
        // The listener is attached right after play starts, so the callback tracks only this
        // card's sentence audio.
        soundView.play(WordUtils.buildWordAudioUrl(word.getWord(), example.getExampleEn(), 4));
        soundView.setAudioListener(playbackCallback);
    }

    private void openShorthandWindow(PlanWord word, View view) {
        // Rapid repeat clicks inside the throttle interval are dropped before any tracking or
        // navigation.
        if(ClickThrottle.isWithinInterval()) {
            return;
        }
        TrackingHelper.trackEvent("shorthand_more_sentence_window_click", "position", "correct");
        // Passes the sentence text as currently displayed, not the raw example field.
        ActivityLauncher.openEvaluateWithAnchor(getContext(), word, tvSentenceEng.getText().toString(), 3, "shorthand");
    }

    private void onLikeClick(View v) {
        // The event reflects the state before toggling: a value of 1 means the sentence is already
        // liked, so the click is logged as turning the like off.
        if (usefulText.getThumbAlready() == 1) {
            TrackingHelper.trackEvent("shorthand_more_sentence_window_click", "position", "like_off");
        } else {
            TrackingHelper.trackEvent("shorthand_more_sentence_window_click", "position", "like_on");
        }
        usefulText.toggleThumb();
    }

    /**
     * 停止播放
     */
    public void stopAudio(){
        // The shared focus player is stopped only while this card's playback is active, so
        // stopping this card does not cut off audio that another view started. The sound view is
        // reset either way.
        if (audioPlaying) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        }
        soundView.stopAndReset();
    }

    /**
     * 返回该例句音频是否正在播放
     */
    public boolean isAudioPlaying() {
        return audioPlaying;
    }

}
