/*
 * Binds a list of related words, one row each holding the word, its part of speech joined to its
 * meaning, colors picked from the highlight state, and a sound icon. Tapping a row looks the word
 * up through WordSearcher, then either opens the word page or shows a toast. Tapping the sound
 * icon stops current focus playback, points the shared soundIcon at that row and plays the word's
 * audio. The single ttsListener animates soundIcon when playback starts and restores it on stop,
 * completion or error.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

import ui.summary.TextStyleHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import question.Word;

import app.player3.PlaybackCallback;

import app.text2.TextSpanUtils;

import app.navigation.ActivityLauncher;

import app.recite.model.WordRelation;

import app.wordbook.WordSearcher;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

public class WordOrderAdapter extends BaseQuickAdapter<WordRelation, BaseViewHolder> {
    public BaseFragment fragment;
    public boolean inLearning = false;
    // 当前高亮的单词
    public String selectedWord;
    /**
     * Icon of the row whose audio was last requested. It is set on a sound-icon tap and set back
     * to null by resetPlayback, so callbacks that arrive with no pending tap change no icon.
     */
    public ImageView soundIcon;
    /**
     * Started in onStart; resetPlayback stops it but keeps the reference.
     */
    public AnimationDrawable animationDrawable;
    public boolean fromSimpleCard;
    public boolean simpleModeEnabled;
    public TextStyleHelper viewHelper;

    public WordOrderAdapter(@Nullable List<WordRelation> data, BaseFragment fragment, boolean fromSimpleCard) {
        super(R.layout.list_item_word_order, data);
        this.fragment = fragment;
        this.fromSimpleCard = fromSimpleCard;
        // Learn mode is read once here, so a later mode change applies only to adapters built
        // afterwards.
        this.simpleModeEnabled = ReciteSettings.getInstance().getLearnMode() == 1;
        this.viewHelper = new TextStyleHelper();
    }

    /**
     * Despite the name, this plays no audio. A true hasCache opens the word learning page for this
     * word; false shows a toast instead.
     */
    private void speakWord(WordRelation wordRelation, Boolean hasCache) throws Exception {
        if (hasCache) {
            ActivityLauncher.openWordLearningBelong(getContext(), wordRelation.getWord(), "", 3, -1);
        } else {
            ToastHelper.showSafely("本地词典中查不到该单词");
        }
    }

    private void onWordClicked(final WordRelation wordRelation, View view) {
        // The lookup maps to true only when a word came back with non-empty text and the pair's
        // Boolean flag is false. For example, a found word with the flag true still gives the
        // toast. The subscription is tied to the fragment's lifecycle through AutoDisposeUtils,
        // and errors go to ignoreError.
        WordSearcher.observeWord(wordRelation.getWord())
                .map(new Function<Pair<Word, Boolean>, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Pair<Word, Boolean> wordBooleanPair) throws Exception {
                        return wordBooleanPair.first != null && !TextUtils.isEmpty(wordBooleanPair.first.getWord())
                                && !wordBooleanPair.second;
                    }
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(hasCache -> speakWord(wordRelation, hasCache)
                        , WordOrderAdapter::ignoreError);
    }

    /**
     * Does nothing, so a failed lookup neither opens a page nor shows a toast.
     */
    public static void ignoreError(Throwable e) throws Exception {
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, WordRelation wordRelation) {
        TextView textWord = viewHolder.getView(R.id.txt_word);
        TextView meanWord = viewHolder.getView(R.id.mean_word);
        ImageView ttsIcon = viewHolder.getView(R.id.icon_tts);
        LinearLayout layout = viewHolder.getView(R.id.word_layout);
        String blank = "";
        textWord.setText(wordRelation.getWord());
        String mean = wordRelation.getMeaningCn();
        // A null character becomes empty, so character "n." and meaning "fruit" read "n.fruit". A
        // null meaning would format as "null", but the view is then hidden just below.
        String character = wordRelation.getCharacter() == null ? blank : wordRelation.getCharacter();
        meanWord.setText(String.format("%s%s", character, mean));
        if (TextUtils.isEmpty(mean)) {
            meanWord.setVisibility(View.GONE);
        } else {
            meanWord.setVisibility(View.VISIBLE);
        }
        boolean shouldHighlight = shouldHighlight();
        // A null selectedWord simply gives false; getWord() itself must not be null here.
        boolean isCurWord = wordRelation.getWord().equals(selectedWord);
        // Both colors come from viewHelper with the same three flags, so the word and its meaning
        // switch together when the row becomes the selected word.
        int wordTextColor = viewHelper.getWordColorRes(fromSimpleCard, shouldHighlight, isCurWord);
        int meaningTextColor = viewHelper.getMeaningColorRes(fromSimpleCard, shouldHighlight, isCurWord);
        TextViewKt.setTextColorRes(textWord, wordTextColor);
        TextViewKt.setTextColorRes(meanWord, meaningTextColor);
        ViewKt.setVisible(ttsIcon, !fromSimpleCard);
        TextSpanUtils.setHighlightTextDefault(textWord, new SpannableStringBuilder(wordRelation.getWord()), Collections.<String>emptySet());

        // The listener captures this bind's wordRelation, so a recycled holder always opens the
        // word it currently shows.
        layout.setOnClickListener((view) -> onWordClicked(wordRelation, view));

        ttsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any current audio first, then points soundIcon at this row so the next
                // onStart animates this row's icon.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                soundIcon = ttsIcon;
                TTSAudioPlayer.FocusPlayerHolder.INSTANCE.addListener(ttsListener);
                String audioUrl = WordUtils.buildWordAudioUrl(wordRelation.getWord(), wordRelation.getWord(), 0);
                playUrl(audioUrl);
            }
        });
    }

    /**
     * Registers ttsListener, starts the URL on the focus player and logs a sound-click event. The
     * event is logged on every call, whether or not playback later succeeds.
     */
    public final void playUrl(String wordUrl) {

        TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
        TTSAudioPlayer.FocusPlayerHolder.INSTANCE.playUrl(wordUrl, true);
        reportSoundClick();
    }

    /**
     * One listener serves all rows and acts only on soundIcon, so the icon it animates follows the
     * last tap.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            if (soundIcon != null) {
                soundIcon.setImageResource(R.drawable.gif_iv_sound_green);
                // The cast needs gif_iv_sound_green to be an animation drawable; any other
                // drawable type here throws ClassCastException.
                animationDrawable = (AnimationDrawable) soundIcon.getDrawable();
                animationDrawable.start();
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            // The listener removes itself on stop and on completion, so later playback does not
            // drive this adapter's icons.
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            resetPlayback();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            resetPlayback();
        }

        @Override
        public void onError(final int code, final Bundle extra) {
            // Every error resets the icon, but only the no-network code shows a toast; other codes
            // end silently.
            resetPlayback();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            if (code == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }

        }
    };

    /**
     * Nulling soundIcon after restoring the static image makes a second call, such as from both
     * stop and error, change nothing.
     */
    public final void resetPlayback() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        if (soundIcon != null) {
            soundIcon.setImageResource(R.drawable.icon_sound);
            soundIcon = null;
        }
    }

    public final void reportSoundClick() {
        EventLogger.trackWithParam("source", "correlation", "sound_click");
    }

    public void setInLearning(boolean inLearning) {
        this.inLearning = inLearning;
    }

    /**
     * Only stores the value; rows show the new highlight after the caller triggers a rebind.
     */
    public void setSelectedWord(String wordCode) {
        selectedWord = wordCode;
    }

    public boolean shouldHighlight() {
        return simpleModeEnabled && fromSimpleCard;
    }

}
