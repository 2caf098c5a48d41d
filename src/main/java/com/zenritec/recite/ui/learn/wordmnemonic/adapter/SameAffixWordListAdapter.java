/*
 * Fills each row of a RecyclerView list of WordMnemonicInfo.MnemonicWord items: the word with an
 * optional highlighted keyword, its part of speech and meaning, a frequency rating, and a sound
 * button. The keyword set through setHighlightKeyword applies to rows bound after it is set.
 * Pressing a row's sound icon stops the shared focus TTS player, records that icon in
 * playingSoundView and attaches soundPlayListener. The listener swaps the icon on start and
 * restores it on stop, completion or error before detaching itself.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.recite.model.WordMnemonicInfo;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.player3.PlaybackCallback;

public class SameAffixWordListAdapter extends BGARecyclerViewAdapter<WordMnemonicInfo.MnemonicWord> {
    /**
     * Null or empty turns highlighting off for rows bound later.
     */
    public String highlightKeyword;
    /**
     * The icon of the row now playing, or null when nothing plays; shared by every row through
     * soundPlayListener.
     */
    public ImageView playingSoundView;

    public SameAffixWordListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_same_suffix_item);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, WordMnemonicInfo.MnemonicWord model) {
        final TextView txtWord = helper.getTextView(R.id.tv_word);
        TextView txtDesc = helper.getTextView(R.id.tv_translation);
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        final TextView tvFrenquency = helper.getTextView(R.id.tv_frenquency);

        // Both strings must be non-empty; an empty keyword would match at index 0 and color
        // nothing useful.
        if (!TextUtils.isEmpty(highlightKeyword) && !TextUtils.isEmpty(model.word)) {
            txtWord.setText(buildHighlightedText(model.word, highlightKeyword));
        } else {
            txtWord.setText(model.word);
        }
        txtDesc.setText(model.character + model.meaningCn);

        // -1 stays when frequency is null or not a number, because parseInt throws; for example
        // "2" gives 2 and "abc" leaves -1.
        int level = -1;
        try {
            level = Integer.parseInt(model.frequency);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A negative level hides both the stars and the label.
        if (level < 0) {
            ratingBar.setVisibility(View.GONE);
            tvFrenquency.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(level);
            // Levels 1 to 3 pick a label text; other positive values keep whatever text the
            // recycled row had.
            if (level > 0) {
                switch (level) {
                    case 1:
                        tvFrenquency.setText(R.string.frenquency_low);
                        break;
                    case 2:
                        tvFrenquency.setText(R.string.frenquency_medium);
                        break;
                    case 3:
                        tvFrenquency.setText(R.string.frenquency_high);
                        break;
                }
                // The label starts hidden and is revealed only by touching the rating bar.
                tvFrenquency.setVisibility(View.GONE);
            }
        }
        tvFrenquency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFrenquency.setVisibility(View.GONE);
            }
        });

        // Copied into a final local so the anonymous touch listener can read the level.
        final int frequencyLevel = level;
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only levels above 1 reveal the label and consume the touch; otherwise false
                // passes the touch on to the rating bar.
                if (frequencyLevel > 1) {
                    tvFrenquency.setVisibility(View.VISIBLE);
                    return true;
                }

                return false;
            }
        });

        helper.getView(R.id.iv_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any playback before the new icon is recorded, so the listener tracks only
                // one icon.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                playingSoundView = (ImageView) v;
                TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                // Added on every tap; each ending callback removes it again.
                player.addListener(soundPlayListener);
                String text = model.word;
                String url = WordUtils.buildWordAudioUrl(text, text, 0);
                player.playUrlAllowOffline(url);
            }
        });
    }

    public PlaybackCallback soundPlayListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (playingSoundView != null) {
                playingSoundView.setImageResource(R.drawable.icon_sound_green2_3);
            }
        }

        @Override
        public void onStop() {
            if (playingSoundView != null) {
                playingSoundView.setImageResource(R.drawable.icon_sound);
            }
            playingSoundView = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        // Pausing leaves the playing icon in place.
        @Override
        public void onPause() {
        }

        @Override
        public void onComplete() {
            if (playingSoundView != null) {
                playingSoundView.setImageResource(R.drawable.icon_sound);
            }
            playingSoundView = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int what, Bundle extra) {
            if (playingSoundView != null) {
                playingSoundView.setImageResource(R.drawable.icon_sound);
            }
            playingSoundView = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public void onPrepared() {
        }
    };

    /**
     * Colors only the first match; for "unhappy" and "happy", indexOf gives 2 and the span covers
     * 2 to 7. With no match the text is returned unstyled.
     */
    public SpannableStringBuilder buildHighlightedText(String sourceText, String highlightedText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sourceText);

        int startIndex = sourceText.indexOf(highlightedText);
        if (startIndex != -1) {
            try {
                int endIndex = startIndex + highlightedText.length();
                InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.app_color_green));
                spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable ignored) {
            }
        }

        return spannableStringBuilder;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }
}
