/*
 * Renders each WordMeanGroup as a numbered meaning card with an optional character line, the
 * Chinese meaning, a clickable English meaning and the group's type 3 examples. Each example is
 * inflated into a fresh view. Sound icons on the meaning and on each example stop the shared focus
 * TTS player and record which icon and text are reading. They then play a URL built from the word
 * and that text. mAudioListener animates the recorded icon on start and resets it on stop, error
 * or completion. The word and touch listener come from setters and must be set before rows are
 * bound.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import app.recite.model.ExampleSentence2;
import app.recite.model.WordMeanGroup;
import app.recite.model.WordMeanItem;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.listen.player.PlayerListenerDefaults;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollinsDoubleSolutionAdapter extends BaseQuickAdapter<WordMeanGroup, BaseViewHolder> {
    /**
     * Icon and text of the item now being read. A click sets them before playback and
     * resetCurrentReadingImg clears the icon, so only one icon animates at a time.
     */
    private ImageView mCurrentReadingImg;
    private TextView mCurrentReadingTxt;
    /**
     * Animation started in onStart, kept so the reset can stop it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Shared touch listener for clickable English text. If it was never set, null is installed and
     * the texts get no touch handling.
     */
    private WMTextListener wmTextListener;
    /**
     * Word whose audio is built on click; convert reads it both in click handlers and when
     * rendering examples.
     */
    private BaseWord word;
    private TTSPlayerListener mAudioListener = new TTSPlayerListener() {
        @Override
        public void onStart() {
            // Swaps in the green animated drawable and starts it. The cast assumes that drawable
            // resource is an AnimationDrawable.
            if (mCurrentReadingImg != null) {
                mCurrentReadingImg.setImageResource(R.drawable.gif_iv_sound_green);
                animationDrawable = (AnimationDrawable) mCurrentReadingImg.getDrawable();
                animationDrawable.start();
            }
        }

        @Override
        public void onStop() {
            resetCurrentReadingImg();
        }

        @Override
        public void onPrepared() {
            PlayerListenerDefaults.onPrepared(this);
        }

        @Override
        public void onPaused() {
            PlayerListenerDefaults.onPaused(this);
        }

        @Override
        public void onError(int whatError, Bundle extra) {
            resetCurrentReadingImg();
            // Every error resets the icon, but only ERROR_NO_NETWORK also shows a toast.
            if (whatError == TTSAudioPlayer.ERROR_NO_NETWORK) {
                //没网
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }

        }

        @Override
        public void onComplete() {
            resetCurrentReadingImg();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            PlayerListenerDefaults.onBufferingUpdate(this, mp, percent);
        }
    };


    public CollinsDoubleSolutionAdapter(@Nullable List<WordMeanGroup> data) {
        super(R.layout.layout_explain_add_example_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, WordMeanGroup item) {
        // The position is looked up from the item itself, and the shown number is one-based; the
        // first group shows 1.
        int pos = getItemPosition(item);
        helper.setText(R.id.position, String.valueOf(pos + 1));
        TextView txtCharacter = (TextView) helper.findView(R.id.txt_character);
        TextView txtCharacterCn = (TextView) helper.findView(R.id.txt_character_cn);
        LinearLayout characterLayout = (LinearLayout) helper.findView(R.id.character_layout);
        TextView txtCnExplain = (TextView) helper.findView(R.id.txt_cn_explain);
        TextView txtEnExplain = (TextView) helper.findView(R.id.txt_en_explain);

        ImageView soundImg = (ImageView) helper.findView(R.id.iv_sound);

        LinearLayout exampleLayout = (LinearLayout) helper.findView(R.id.example_container);

        View enExplainLayout = helper.findView(R.id.en_explain_layout);//英文释义layout

        TextView txtEnExplainTag = (TextView) helper.findView(R.id.txt_en_explain_tag);
        TextView txtExampleTag = (TextView) helper.findView(R.id.txt_example_tag);
        WordMeanItem wordMean = item.getWordMean();
        // The character row is hidden only when both the character and its Chinese text are empty.
        if (TextUtils.isEmpty(wordMean.getCharacter()) && TextUtils.isEmpty(wordMean.getCharacterCn())) {
            characterLayout.setVisibility(View.GONE);
        } else {
            characterLayout.setVisibility(View.VISIBLE);
            txtCharacter.setText(wordMean.getCharacter());
            txtCharacterCn.setText(wordMean.getCharacterCn());
        }
        txtCnExplain.setText(wordMean.getMeaningCn());

        String enExplain = wordMean.getMeaningEnLabel();
        if (!TextUtils.isEmpty(enExplain)) {
            // The content tag lets resetCurrentReadingImg redraw the highlight after playback. The
            // read-word tag is cleared for meaning text, while example texts carry the word.
            txtEnExplain.setTag(R.id.tag_read_word, null);
            txtEnExplain.setTag(R.id.tag_read_content, enExplain);
            TextSpanUtils.setClickableHighlightText(txtEnExplain, enExplain, R.color.color_C4824B, true);
            txtEnExplain.setOnTouchListener(wmTextListener);
            enExplainLayout.setVisibility(View.VISIBLE);
            txtEnExplainTag.setVisibility(View.VISIBLE);
        } else {
            enExplainLayout.setVisibility(View.GONE);
            txtEnExplainTag.setVisibility(View.GONE);
        }

        // Rows are recycled, so old example views are removed before new ones are added. Each
        // shown example gets a 15dp bottom margin.
        exampleLayout.removeAllViews();
        List<ExampleSentence2> exampleSentenceList = item.getExamples();
        if (!CollectionUtils.isEmpty(exampleSentenceList)) {
            int exampleSize = exampleSentenceList.size();
            for (int i = 0; i < exampleSize; i++) {
                if (exampleSentenceList.get(i).getType() == 3) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = DensityUtils.dp2px(15.0F);
                    View exampleItemView = createAndRenderExample(getContext(), word, exampleSentenceList.get(i), Math.max(pos, i));
                    exampleLayout.addView(exampleItemView, layoutParams);
                }

            }
            // Only type 3 examples add a child, so a group with examples of other types alone
            // still hides the tag.
            if (exampleLayout.getChildCount() > 0) {//如果有例句展示例句tag
                txtExampleTag.setVisibility(View.VISIBLE);
            } else {
                txtExampleTag.setVisibility(View.GONE);
            }
        } else {
            txtExampleTag.setVisibility(View.GONE);
        }

        //播放英文释义
        soundImg.setOnClickListener(v -> {
            // Stops whatever the shared player is reading before recording this icon and text as
            // current. The audio uses the plain English meaning, while the displayed text uses its
            // label form.
            TTSAudioPlayer.getFocusPlayer().stop();
            this.mCurrentReadingImg = soundImg;
            this.mCurrentReadingTxt = txtEnExplain;
            readExplainAndExample(WordUtils.buildWordAudioUrl(word.getWord(), wordMean.getMeaningEn(), 4));
            TrackingHelper.trackEvent("study_horn_click");
        });
    }

    /**
     * Builds one example view. When the English text is empty, the sound icon and English area are
     * hidden. Otherwise the label is made clickable and tagged so it can be redrawn after
     * playback. The sound click mirrors the meaning icon but reads the example sentence.
     */
    private View createAndRenderExample(@NonNull Context context, @NonNull Word word, @NonNull ExampleSentence2 sentence, int pos) {
        ExampleViewHolder holder = createExampleHolder(context);
        if (!TextUtils.isEmpty(sentence.getExampleEn())) {
            TextSpanUtils.setClickableHighlightText(holder.enText, sentence.getExampleEnLabel(), R.color.color_C4824B, true);
            holder.enText.setTag(R.id.tag_read_word, word);
            holder.enText.setTag(R.id.tag_read_content, sentence.getExampleEnLabel());
            holder.enText.setOnTouchListener(wmTextListener);
            holder.soundImage.setVisibility(View.VISIBLE);
            holder.exampleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.soundImage.setVisibility(View.GONE);
            holder.exampleLayout.setVisibility(View.GONE);
        }

        holder.soundImage.setOnClickListener(v -> {
            TTSAudioPlayer.getFocusPlayer().stop();
            this.mCurrentReadingImg = holder.soundImage;
            this.mCurrentReadingTxt = holder.enText;
            readExplainAndExample(WordUtils.buildWordAudioUrl(word.getWord(), sentence.getExampleEn(), 4));
            TrackingHelper.trackEvent("study_horn_click");
        });
        holder.cnText.setText(sentence.getExampleCn());
        return holder.rootView;
    }


    /**
     * Inflates a standalone view with no parent; its layout params come from the addView call in
     * convert.
     */
    private static ExampleViewHolder createExampleHolder(@NonNull Context context) {
        @SuppressLint("InflateParams")
        View view = View.inflate(ViewUtils.getInflateContext(context), R.layout.layout_word_example_item, null);
        ExampleViewHolder holder = new ExampleViewHolder();
        holder.rootView = view;
        holder.exampleLayout = view.findViewById(R.id.example_layout);
        holder.cnText = view.findViewById(R.id.txt_cn_example);
        holder.enText = view.findViewById(R.id.txt_en_example);
        holder.soundImage = view.findViewById(R.id.img_tts);
        holder.labelText = view.findViewById(R.id.txt_lable);
        return holder;
    }

    /**
     * Registers the listener before playing so onStart can animate the recorded icon.
     * resetCurrentReadingImg removes it again when playback ends or fails.
     */
    private void readExplainAndExample(String textArr) {
        TTSAudioPlayer.getFocusPlayer().addListener(mAudioListener);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", textArr, true);
        statisticSound();
    }

    /**
     * Stops the animation, restores the static icon and redraws the text from its content tag,
     * then unregisters the listener.
     */
    private void resetCurrentReadingImg() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (mCurrentReadingImg != null) {
            mCurrentReadingImg.setImageResource(R.drawable.icon_sound);
            mCurrentReadingImg = null;
        }
        // The instanceof check skips a text that never received a content tag, such as a meaning
        // text whose English part was empty.
        if (mCurrentReadingTxt != null && mCurrentReadingTxt.getTag(R.id.tag_read_content) instanceof String) {
            String enContent = (String) mCurrentReadingTxt.getTag(R.id.tag_read_content);
            TextSpanUtils.setClickableHighlightText(mCurrentReadingTxt, enContent, R.color.color_C4824B, true);

        }
        TTSAudioPlayer.getFocusPlayer().removeListener(mAudioListener);
    }

    // 统计音频播放次数
    private void statisticSound() {
        TrackingHelper.trackEvent("sound_click", "source", "collins");
    }

    /**
     * Holds one inflated example's views so createAndRenderExample can fill them without further
     * lookups.
     */
    private static class ExampleViewHolder {
        View rootView;
        View exampleLayout;
        TextView cnText;
        TextView enText;
        ImageView soundImage;
        TextView labelText;
    }

    public BaseWord getWord() {
        return word;
    }

    public void setWmTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }


    /**
     * Must be called before rows are bound or clicked, since convert and the click handlers read
     * this field.
     */
    public void setWord(BaseWord word) {
        this.word = word;
    }
}
