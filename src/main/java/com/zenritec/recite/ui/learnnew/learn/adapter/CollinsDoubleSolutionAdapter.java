/*
 * Renders Collins bilingual meaning groups. Each row shows its number, part of speech and Chinese
 * meaning, an optional clickable English definition, and an example container rebuilt on every
 * bind with the group's type-3 sentences. Speaker icons on the definition and on each example
 * build an audio URL from the current word and play it through the shared TTS focus player.
 * playerCallback animates whichever icon was tapped last, and stopSound restores it. soundIcon,
 * soundText and soundAnimation track one playing item at a time. setWord and setTextListener feed
 * the bind and click handlers, so they belong before rows are bound or tapped.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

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
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.learn.widget.CollinsItemRootView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;

import app.recite.model.WordMeanGroup;
import app.recite.model.WordMeanItem;
import app.recite.model.ExampleSentence2;
import app.question.PlanWord;
import question.Word;
import app.player3.PlaybackCallback;
import app.analytics.TrackingHelper;
import app.text2.TextSpanUtils;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 柯林斯双解adapter
 */

public class CollinsDoubleSolutionAdapter extends BaseQuickAdapter<WordMeanGroup, BaseViewHolder> {

    /**
     * Current word: example views capture it when bound, while meaning sound clicks read this
     * field at click time.
     */
    public PlanWord word;
    /**
     * Icon of the item now playing, shared by both kinds of sound click; stopSound puts back the
     * idle icon and clears it.
     */
    public ImageView soundIcon;
    /**
     * Text whose highlight stopSound redraws from its tag_read_content tag once playback ends.
     */
    public TextView soundText;
    /**
     * Taken from soundIcon's drawable in onStart; stopSound stops it but keeps the reference.
     */
    public AnimationDrawable soundAnimation;
    public String source;
    public boolean darkMode;
    /**
     * Touch listener attached to every definition and example English text; if it is null, those
     * texts get no touch handling.
     */
    public WMTextListener textListener;

    public CollinsDoubleSolutionAdapter(@Nullable List<WordMeanGroup> data, boolean darkMode, String source) {
        super(R.layout.layout_explain_add_example_item, data);
        this.darkMode = darkMode;
        this.source = source;
    }

    /**
     * Registered with the focus player in playSound and removed in stopSound, which runs on error,
     * stop and completion.
     */
    public PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onError(int code, Bundle extra) {
            stopSound();
            // Only the no-network error shows a toast; any other error just resets the sound
            // views.
            if (code == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStart() {
            if (soundIcon != null) {
                // The drawable is cast to AnimationDrawable, so both the dark and light resources
                // must be animation drawables.
                if (darkMode) {
                    soundIcon.setImageResource(R.drawable.gif_iv_sound_green_scene);
                } else {
                    soundIcon.setImageResource(R.drawable.gif_iv_sound_green2);
                }
                soundAnimation = (AnimationDrawable) soundIcon.getDrawable();
                soundAnimation.start();
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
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

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WordMeanGroup wordMeanExample) {
        // Row numbers start at 1, e.g. position 0 shows "1".
        int position = getItemPosition(wordMeanExample);
        View lineTop = baseViewHolder.findView(R.id.v_line_top);
        View lineBottom = baseViewHolder.findView(R.id.v_line_bottom);
        baseViewHolder.setText(R.id.position, String.valueOf(position + 1));
        TextView character = baseViewHolder.findView(R.id.txt_character);
        LinearLayout characterLayout = baseViewHolder.findView(R.id.character_layout);
        TextView cnExplain = baseViewHolder.findView(R.id.txt_cn_explain);
        TextView enExplain = baseViewHolder.findView(R.id.txt_en_explain);
        ImageView soundIcon = baseViewHolder.findView(R.id.iv_sound);
        LinearLayout exampleContainer = baseViewHolder.findView(R.id.example_container);
        View enExplainLayout = baseViewHolder.findView(R.id.en_explain_layout);
        TextView enExplainTag = baseViewHolder.findView(R.id.txt_en_explain_tag);
        TextView txtExampleTag = baseViewHolder.findView(R.id.txt_example_tag);
        lineTop.setVisibility(wordMeanExample.isShowLineTop() ? View.VISIBLE : View.GONE);
        lineBottom.setVisibility(wordMeanExample.isShowLineBottom() ? View.VISIBLE : View.GONE);
        WordMeanItem wordMeanItem = wordMeanExample.getWordMean();
        // The header is hidden only when part of speech, its Chinese name and the Chinese meaning
        // are all empty.
        if (TextUtils.isEmpty(wordMeanItem.getCharacter()) && TextUtils.isEmpty(wordMeanItem.getCharacterCn()) && TextUtils.isEmpty(wordMeanItem.getMeaningCn())) {
            characterLayout.setVisibility(View.GONE);
        } else {
            characterLayout.setVisibility(View.VISIBLE);
            String characterStr = wordMeanItem.getCharacter();
            character.setText(characterStr);
            String cnExplainStr = wordMeanItem.getMeaningCn();
            cnExplain.setText(cnExplainStr);
        }
        String enExlain = wordMeanItem.getMeaningEnLabel();
        if (!TextUtils.isEmpty(enExlain)) {
            // Definitions carry no word tag, unlike examples; tag_read_content keeps the text that
            // stopSound later re-highlights.
            enExplain.setTag(R.id.tag_read_word, null);
            enExplain.setTag(R.id.tag_read_content, enExlain);
            TextSpanUtils.setClickableHighlightText(enExplain, enExlain, getExplainColorRes(), true);
            enExplain.setOnTouchListener(textListener);
            enExplainLayout.setVisibility(View.VISIBLE);
            enExplainTag.setVisibility(View.VISIBLE);
        } else {
            enExplainLayout.setVisibility(View.GONE);
            enExplainTag.setVisibility(View.GONE);
        }
        // Clearing old example views first stops a recycled row from piling up examples of earlier
        // groups.
        exampleContainer.removeAllViews();
        List<ExampleSentence2> exampleList = wordMeanExample.getExamples();
        if (!CollectionUtils.isEmpty(exampleList)) {
            int size = exampleList.size();
            for (int j = 0; j < size; j++) {
                // Only examples of type 3 are shown; if none remain, the child count check below
                // hides the example tag.
                if (exampleList.get(j).getType() != 3) {
                    continue;
                }
                LinearLayout.LayoutParams exampleLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View exampleView = createExampleView(getContext(), word, exampleList.get(j), Math.max(position, j));

                exampleContainer.addView(exampleView, exampleLp);
            }
            if (exampleContainer.getChildCount() > 0) {
                txtExampleTag.setVisibility(View.VISIBLE);
            } else {
                txtExampleTag.setVisibility(View.GONE);
            }
        } else {
            txtExampleTag.setVisibility(View.GONE);
        }
        // Set again on every bind, so the click uses this row's icon, definition and meaning item.
        soundIcon.setOnClickListener(v -> onMeaningSoundClick(soundIcon, enExplain, wordMeanItem, v));
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Root view setup runs once per created holder with dark mode, view type and source, not
        // on each bind.
        CollinsItemRootView rootView = viewHolder.findView(R.id.collins_item_root);
        rootView.bind(darkMode, viewType, source);
    }

    /**
     * Builds one example view: dark mode recolors the texts and uses the dark speaker icon; the
     * English part, icon and layout show only when the plain English text is non-empty, while the
     * label is what gets highlighted and tagged; the Chinese text is always set.
     */
    public final View createExampleView(@NonNull Context context, @NonNull Word word, @NonNull ExampleSentence2 info, int position) {
        ExampleHolder holder = createExampleHolder(context);
        if (darkMode) {
            holder.cnText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
        }
        if (!TextUtils.isEmpty(info.getExampleEn())) {
            if (darkMode) {
                holder.enText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
                holder.ttsIcon.setImageResource(R.drawable.icon_sound_dark);
            }
            TextSpanUtils.setClickableHighlightText(holder.enText, info.getExampleEnLabel(), getExplainColorRes(), true);
            holder.enText.setTag(R.id.tag_read_word, word);
            holder.enText.setTag(R.id.tag_read_content, info.getExampleEnLabel());
            holder.enText.setOnTouchListener(textListener);
            holder.ttsIcon.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            holder.ttsIcon.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);
        }

        holder.ttsIcon.setOnClickListener(v -> onExampleSoundClick(holder, word, info, v));
        holder.cnText.setText(info.getExampleCn());
        return holder.root;
    }

    private void onExampleSoundClick(ExampleHolder holder, Word word, ExampleSentence2 info, View v) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        soundIcon = holder.ttsIcon;
        soundText = holder.enText;
        // The URL uses the example's plain English text, not the highlighted label, together with
        // the word.
        String audioUrl = WordUtils.buildWordAudioUrl(word.getWord(), info.getExampleEn(), 4);
        playSound(audioUrl);

        TrackingHelper.uploadEvent3("study_horn_click");
    }

    private void onMeaningSoundClick(ImageView soundIcon, TextView enExplain, WordMeanItem wordMeanItem, View v) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        this.soundIcon = soundIcon;
        this.soundText = enExplain;
        // Reads the word field at click time, so setWord must have been called first or this
        // throws NullPointerException.
        String audioUrl = WordUtils.buildWordAudioUrl(word.getWord(), wordMeanItem.getMeaningEn(), 4);
        playSound(audioUrl);
        TrackingHelper.uploadEvent3("study_horn_click");
    }

    public final void playSound(String url) {
        // The callback is added before playback starts so that onStart can animate the tracked
        // icon.
        TTSAudioPlayer.getFocusPlayer().addListener(playerCallback);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", url,true);
        reportSoundClick();
    }

    public final void stopSound() {
        // stopSound may run when nothing is tracked, so each step is null-checked.
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        if (soundIcon != null) {
            soundIcon.setImageResource(darkMode ? R.drawable.icon_sound_dark : R.drawable.icon_sound);
            // With the icon cleared, a later onStart animates nothing until another click sets a
            // new icon.
            soundIcon = null;
        }
        // Texts without a String content tag are skipped; soundText itself is not cleared.
        if (soundText != null && soundText.getTag(R.id.tag_read_content) instanceof String) {
            String content = (String) soundText.getTag(R.id.tag_read_content);
            TextSpanUtils.setClickableHighlightText(soundText, content, getExplainColorRes(), true);
        }
        TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
    }

    public final void reportSoundClick() {
        EventLogger.trackWithParam("source", "collins", "sound_click");
    }

    /**
     * Highlight color resource for the definition and example text, one for dark mode and one for
     * light.
     */
    public final int getExplainColorRes() {
        return darkMode ? R.color.color_FFCF72 : R.color.color_C4824B;
    }

    /**
     * References to the parts of one inflated example view, filled by createExampleHolder.
     */
    public static class ExampleHolder {
        public View root;
        public View layout;
        public ImageView ttsIcon;
        public TextView cnText;
        public TextView enText;
    }

    /**
     * Inflates with no parent, so the layout's own root params are dropped and the caller supplies
     * them when adding the view, as convert does with full width.
     */
    public static ExampleHolder createExampleHolder(@NonNull Context context) {
        Objects.requireNonNull(context);
        View root = View.inflate(context, R.layout.layout_word_example_item,null);
       ExampleHolder holder = new ExampleHolder();
       holder.root = root;
        holder.layout = root.findViewById(R.id.example_layout);
        holder.cnText = root.findViewById(R.id.txt_cn_example);
        holder.enText = root.findViewById(R.id.txt_en_example);
        holder.ttsIcon = root.findViewById(R.id.img_tts);
        return holder;
    }

    public PlanWord getWord() {
        return word;
    }

    public void setWord(PlanWord word) {
        this.word = word;
    }

    public void setTextListener(WMTextListener textListener) {
        this.textListener = textListener;
    }

}
