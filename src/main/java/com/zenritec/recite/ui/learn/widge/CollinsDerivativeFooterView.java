/*
 * Shows the derived word forms under a word card, one inflated row per WordCharacterInfo with part
 * of speech, word, phonetic, an optional example sentence and a speaker icon. Tapping a row's icon
 * stops any current audio, builds an audio URL from the word and its English example, and plays it
 * through the shared focus player. While that plays, playerCallback animates that row's icon.
 * soundIcon and soundAnimation hold the state of the one row that is playing. stopSound restores
 * the static icon and detaches the callback when playback stops, completes or fails. The text
 * listener must be set before setContent, because each row reads it when it is built.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.ExampleSentence2;
import app.recite.model.WordCharacterInfo;

import java.util.List;
import java.util.Objects;

import app.player3.PlaybackCallback;

import app.text2.TextSpanUtils;

public class CollinsDerivativeFooterView extends LinearLayout {

    public Context context;

    @BindView(R.id.derivative_container)
    public LinearLayout derivativeContainer;
    @BindView(R.id.tv_derivative_tag)
    public TextView tvTag;

    @BindView(R.id.tv_tag)
    public TextView tvTagFrom;

    /**
     * Read only when a row is created, so a later change leaves rows already built with the old
     * value; null leaves the English example with no touch listener.
     */
    public WMTextListener textListener;

    /**
     * The icon of the row whose audio is playing. It is a single field, so only one row animates
     * at a time and each new tap retargets it.
     */
    public ImageView soundIcon;
    public AnimationDrawable soundAnimation;


    /**
     * Plain holder for one inflated derivative row. createViewHolder fills it, and it is used
     * while the row is populated and again when the row's icon is clicked.
     */
    public static class DerivativeViewHolder {
        public View root;
        public TextView character;
        public TextView characterCn;
        public TextView word;
        public TextView phonetic;
        public TextView exampleTag;
        public LinearLayout exampleEnContainer;
        public TextView cnExample;
        public TextView enExample;
        public ImageView ttsIcon;
    }

    public CollinsDerivativeFooterView(Context context) {
        this(context, null, 0);
    }

    public CollinsDerivativeFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollinsDerivativeFooterView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflates a row with no parent, so its layout params come from the caller's addView. A null
     * context throws NullPointerException before anything is inflated.
     */
    public static DerivativeViewHolder createViewHolder(@NonNull Context context) {
        Objects.requireNonNull(context);
        View viewRoot = View.inflate(context, R.layout.layout_collins_derivative_item, null);
        DerivativeViewHolder holder = new DerivativeViewHolder();
        holder.root = viewRoot;
        holder.character = viewRoot.findViewById(R.id.txt_character);
        holder.characterCn = viewRoot.findViewById(R.id.txt_character_cn);
        holder.word = viewRoot.findViewById(R.id.txt_word);
        holder.phonetic = viewRoot.findViewById(R.id.txt_phonetic);
        holder.exampleTag = viewRoot.findViewById(R.id.txt_example_tag);
        holder.exampleEnContainer = viewRoot.findViewById(R.id.example_en_container);
        holder.cnExample = viewRoot.findViewById(R.id.txt_cn_example);
        holder.enExample = viewRoot.findViewById(R.id.txt_en_example);
        holder.ttsIcon = viewRoot.findViewById(R.id.img_tts);
        return holder;
    }

    public final View createDerivativeView(@NonNull Context context, @NonNull WordCharacterInfo derivativeBean) {
        DerivativeViewHolder viewHolder = createViewHolder(context);
        viewHolder.character.setText(derivativeBean.getCharacter());
        viewHolder.characterCn.setText(derivativeBean.getCharacterCn());
        viewHolder.word.setText(derivativeBean.getWord());
        // A phonetic type of 1 shows getPhoneticEn; any other value shows getPhoneticUs.
        final int phoneticType = ReciteSettings.getInstance().getPhoneticType();

        if (phoneticType == 1) {
            viewHolder.phonetic.setText(derivativeBean.getPhoneticEn());
        } else {
            viewHolder.phonetic.setText(derivativeBean.getPhoneticUs());
        }
        final ExampleSentence2 exampleSentence = derivativeBean.getExample();
        // Without an example, the tag, the Chinese line and the English container are hidden. The
        // speaker icon still gets its click handler, which then builds the URL with a null
        // example.
        if (exampleSentence != null) {
            viewHolder.exampleTag.setVisibility(VISIBLE);
            TextSpanUtils.setClickableHighlightText(viewHolder.enExample, exampleSentence.getExampleEnLabel(), R.color.color_C4824B, true);
            viewHolder.enExample.setOnTouchListener(textListener);
            viewHolder.cnExample.setVisibility(VISIBLE);
            viewHolder.exampleEnContainer.setVisibility(VISIBLE);
            viewHolder.cnExample.setText(exampleSentence.getExampleCn());
        } else {
            viewHolder.exampleTag.setVisibility(GONE);
            viewHolder.cnExample.setVisibility(GONE);
            viewHolder.exampleEnContainer.setVisibility(GONE);
        }
        // The lambda captures this row's holder and data, so each icon plays its own word even
        // though all rows share playerCallback.
        viewHolder.ttsIcon.setOnClickListener(view -> {
            onExampleClick(viewHolder, derivativeBean, exampleSentence, view);
        });

        return viewHolder.root;
    }


    /**
     * The focus player is stopped before soundIcon is reassigned. If that stop reaches
     * playerCallback, stopSound resets the previous row's icon rather than the new one.
     */
    private void onExampleClick(DerivativeViewHolder viewHolder, WordCharacterInfo derivativeBean, ExampleSentence2 exampleSentence, View view) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        soundIcon = viewHolder.ttsIcon;
        String word = derivativeBean.getWord();
        String eg = exampleSentence != null ? exampleSentence.getExampleEn() : null;
        String audioUrl = WordUtils.buildWordAudioUrl(word, eg, 4);
        playExample(audioUrl);
    }

    public final void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_collins_derivative_footer_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Each step checks for null, so this can run when nothing is playing. It also unregisters
     * playerCallback, which playExample adds again on the next tap.
     */
    public final void stopSound() {
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        if (soundIcon != null) {
            soundIcon.setImageResource(R.drawable.icon_sound);
            soundIcon = null;
        }
        TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
    }

    public PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            if (soundIcon != null) {
                // 播放动画
                soundIcon.setImageResource(R.drawable.gif_iv_sound_green);
                // The cast relies on gif_iv_sound_green inflating to an AnimationDrawable; the
                // animation is kept so stopSound can stop it later.
                soundAnimation = (AnimationDrawable) soundIcon.getDrawable();
                soundAnimation.start();
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onError(int errCode, Bundle errData) {
            stopSound();
            // Every error resets the icon; only the no-network code also shows a toast.
            if (errCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        @Override
        public void onStop() {
            stopSound();
        }

        @Override
        public void onComplete() {
            stopSound();
        }
    };


    /**
     * Registers playerCallback on the focus player first, then plays the URL under the page key
     * given as the first argument.
     */
    public final void playExample(String audioUrl) {
        TTSAudioPlayer.getFocusPlayer().addListener(playerCallback);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", audioUrl, true);
    }

    /**
     * Rebuilds the whole list on each call; a null or empty list leaves the container empty and
     * the derivative tag hidden. Example: three items get top margins of 0, 20 dp and 20 dp.
     */
    public void setContent(List<WordCharacterInfo> collinsDerivativeList) {
        derivativeContainer.removeAllViews();
        tvTag.setVisibility(GONE);
        if (!CollectionUtils.isEmpty(collinsDerivativeList)) {
            tvTag.setVisibility(VISIBLE);
            for (int index = 0; index < collinsDerivativeList.size(); index++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (index != 0) {
                    layoutParams.topMargin = ScreenUtils2.dp2px(20.0F);
                } else {
                    layoutParams.topMargin = 0;
                }
                derivativeContainer.addView(createDerivativeView(getContext(), collinsDerivativeList.get(index)), layoutParams);
            }
        }
    }

    public void setWMTextListener(WMTextListener textListener) {
        this.textListener = textListener;
    }

    public void setTagContent(String tagContent) {
        // Null or empty text hides the source tag.
        if (!TextUtils.isEmpty(tagContent)) {
            tvTagFrom.setVisibility(VISIBLE);
            tvTagFrom.setText(tagContent);
        } else {
            tvTagFrom.setVisibility(GONE);
        }
    }
}
