/*
 * Lists words related to the current word, one row each, showing the word, its part of speech
 * joined with its Chinese meaning, and a speaker. Rows whose word equals wordContent are drawn in
 * color_34D290. A speaker tap stores that row's icon and plays the word's audio through one shared
 * listener. The listener animates the icon and, on stop, completion or error, unregisters itself
 * and restores the icon. Tapping a row looks the word up with WordSearcher and opens its learning
 * page only when the lookup succeeds, with the subscription tied to the fragment passed to the
 * constructor.
 */
package com.zenritec.recite.ui.video.learn.adapter;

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
import com.zenritec.recite.base.common.ActivityModel;
import app.wordbook.WordSearcher;
import com.zenritec.recite.db.learn.word.Word;
import app.recite.model.WordRelation;
import com.zenritec.recite.ui.listen.player.PlayerListenerDefaults;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import app.text2.TextSpanUtils;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Collections;
import java.util.List;

import app.analytics.TrackingHelper;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 关联单词列表适配器
 */
public class WordOrderAdapter extends BaseQuickAdapter<WordRelation, BaseViewHolder> {
    /**
     * Fragment used only to bind each word lookup's subscription to its lifecycle.
     */
    private BaseFragment lifecycle;

    public WordOrderAdapter(@Nullable List<WordRelation> data, BaseFragment lifecycle) {
        super(R.layout.list_item_word_order, data);
        this.lifecycle = lifecycle;
    }

    private boolean isInLearning;
    /**
     * Word of the current card; rows whose word equals it are colored, and a null value colors
     * none.
     */
    private String wordContent;

    //播放例句相关
    private ImageView mCurrentReadingImg;
    private AnimationDrawable animationDrawable;

    public void setIsInLearning(boolean isInLearning) {
        this.isInLearning = isInLearning;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, WordRelation item) {
        TextView textView = helper.getView(R.id.txt_word);
        TextView wordMean = helper.getView(R.id.mean_word);
        ImageView iv_listen_ = helper.getView(R.id.icon_tts);
        LinearLayout linearLayout = helper.getView(R.id.word_layout);
        textView.setText(item.getWord()); // 词汇


        String meaningCn = item.getMeaningCn();
        // Part of speech and meaning are joined with no separator, e.g. v. and 跑 give v.跑, and a
        // null part of speech is dropped. An empty or null meaning hides the whole line, even when
        // a part of speech exists.
        wordMean.setText(String.format("%s%s", item.getCharacter() == null ? "" : item.getCharacter(), meaningCn));
        if (TextUtils.isEmpty(meaningCn)) {    // 意思获取不到则隐藏
            wordMean.setVisibility(View.GONE);
        } else {
            wordMean.setVisibility(View.VISIBLE);
        }
        // getWord must be non-null, since equals is called on it.
        if (item.getWord().equals(wordContent)) { // 是当前单词
            textView.setTextColor(ResourceUtils.getColor(R.color.color_34D290));
            wordMean.setTextColor(ResourceUtils.getColor(R.color.color_34D290));
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            wordMean.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        }

        // The word is passed to setHighlightTextDefault with an empty set, so no part of it is
        // highlighted.
        SpannableStringBuilder word = new SpannableStringBuilder(item.getWord()); // 关联词
        TextSpanUtils.setHighlightTextDefault(textView, word, Collections.emptySet());
        wordLayout(linearLayout, item);
        // Stops the current audio before this row's icon takes over the shared field. The audio
        // url is built from the word alone, passed as both text arguments.
        iv_listen_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTSAudioPlayer.getFocusPlayer().stop();
                mCurrentReadingImg = iv_listen_;
                TTSAudioPlayer.getFocusPlayer().addListener(mAudioListener);
                readExample(WordUtils.buildWordAudioUrl(item.getWord(), item.getWord(), 0));
            }
        });

    }

    /**
     * Shared by all rows and driven by mCurrentReadingImg; each ending callback removes the
     * listener itself, since the reset method does not.
     */
    private TTSPlayerListener mAudioListener = new TTSPlayerListener() {

        @Override
        public void onPlayerStateChanged(MediaPlayer mMediaPlayer, int status) {
            PlayerListenerDefaults.onPlayerStateChanged(this, mMediaPlayer, status);
        }

        @Override
        public void onStart() {
            if (null != mCurrentReadingImg) {
                mCurrentReadingImg.setImageResource(R.drawable.gif_iv_sound_green);
                // gif_iv_sound_green must be an animation drawable for this cast; the instance is
                // kept for the reset to stop.
                animationDrawable = (AnimationDrawable) mCurrentReadingImg.getDrawable();
                animationDrawable.start();
            }
        }

        @Override
        public void onStop() {
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            resetCurrentReadingImg();
        }

        @Override
        public void onPause() {
            PlayerListenerDefaults.onPause(this);
        }

        @Override
        public void onResume() {
            PlayerListenerDefaults.onResume(this);
        }

        @Override
        public void onComplete() {
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            resetCurrentReadingImg();
        }

        @Override
        public void onError(int code, Bundle bundle) {
            resetCurrentReadingImg();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
            if (code == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }
    };

    /**
     * 播放例句
     */
    private void readExample(String text) {
        // Registers the listener, plays the url, then records a sound_click event for every play.
        TTSAudioPlayer.getFocusPlayer().addListener(mAudioListener);
        TTSAudioPlayer.getFocusPlayer().playUrl(text, true);
        statisticSound();
    }

    /**
     * 恢复当前播放句子的控件
     */
    private void resetCurrentReadingImg() {
        // Resets only the animation and icon; listener removal is left to the ending callbacks.
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
        if (null != mCurrentReadingImg) {
            mCurrentReadingImg.setImageResource(R.drawable.icon_sound);
            mCurrentReadingImg = null;
        }
    }

    private void wordLayout(LinearLayout linearLayout, WordRelation item) {
        // Each bind replaces the row's click listener. The lookup result maps to true only when a
        // word came back with non-empty text and the pair's second value is false. For example,
        // (apple, false) opens the learning page, while (apple, true), a null word or any error
        // shows the not-found toast.
        linearLayout.setOnClickListener(v -> {
            WordSearcher.observeWord(item.getWord())
                    .map(new Function<Pair<question.Word, Boolean>, Boolean>() {
                        @Override
                        public Boolean apply(@NonNull Pair<question.Word, Boolean> pair) throws Exception {
                            if (pair.first != null && !TextUtils.isEmpty(pair.first.getWord()) && !pair.second) {
                                return true;
                            }
                            return false;
                        }
                    })
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(lifecycle))
                    .subscribe(res -> {
                        if (res) {
                            ActivityModel.openWordLearningWithOriginId(getContext(), item.getWord(), "", 3, -1);
                        } else {
                            ToastHelper.showSafely("本地词典中查不到该单词");
                        }
                    }, error -> {
                        ToastHelper.showSafely("本地词典中查不到该单词");

                    });
        });
    }

    /**
     * Called from readExample, so it fires once per speaker tap with source correlation.
     */
    private void statisticSound() {
        //点击发音统计
        TrackingHelper.trackEvent("sound_click",
                "source",
                "correlation");
    }
}
