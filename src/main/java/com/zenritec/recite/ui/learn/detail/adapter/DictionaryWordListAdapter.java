/*
 * Binds WordRelation rows to a RecyclerView, showing each word with its meaning line, colouring
 * the row whose word equals highlightWord, and playing the word's audio from a speaker icon. All
 * rows share one playingIcon field and one playCallback. A click stores the tapped icon and
 * registers the callback on the focus TTSAudioPlayer. The callback turns that icon green on start,
 * and on complete, error or stop restores the plain icon and unregisters itself.
 */
package com.zenritec.recite.ui.learn.detail.adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player3.PlaybackCallback;
import app.recite.model.WordRelation;

import text.TextBuilder2;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

public class DictionaryWordListAdapter extends BGARecyclerViewAdapter<WordRelation> {

    /**
     * The speaker icon of the row now playing, or null when none; only one icon is tracked, so
     * each new click replaces it.
     */
    public ImageView playingIcon;
    /**
     * Each ending callback (complete, error, stop) resets the icon, clears playingIcon and removes
     * itself from the focus player, so the listener is attached only for one click-started
     * playback.
     */
    public PlaybackCallback playCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onComplete() {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_sound);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int what, Bundle extra) {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_sound);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onStart() {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_sound_green_3);
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_sound);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }
    };
    public String highlightWord;

    public DictionaryWordListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_dictionary_word_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, WordRelation model) {
        TextView tvWord = helper.getTextView(R.id.tv_word);
        TextView tvTranslation = helper.getTextView(R.id.tv_translation);
        tvWord.setText(model.getWord());
        String character = model.getCharacter();
        // The meaning line is the character text, or empty when it is null, followed directly by
        // the Chinese meaning with no separator; for example character "A" and meaning "B" give
        // "AB".
        String displayedMeans = TextBuilder2.newBuilder(character == null ? "" : character).append(model.getMeaningCn()).toString();
        tvTranslation.setText(displayedMeans);
        // Both branches set colours because rows are reused: without the else a recycled row would
        // stay green. A null highlightWord matches no word, and a null word here would throw.
        if (model.getWord().equals(highlightWord)) {
            tvWord.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
            tvTranslation.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
        } else {
            tvWord.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            tvTranslation.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        }
        helper.getView(R.id.iv_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping before playingIcon changes means any stop callback still registered
                // resets the previously tapped icon rather than the new one.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                playingIcon = (ImageView) v;
                TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                // The callback is added on every click and removed again by the ending callbacks.
                player.addListener(playCallback);
                player.playUrlAllowOffline(WordUtils.buildWordAudioUrl(model.getWord(), model.getWord(), 0));
            }
        });
    }

    public void setHighlightWord(String highlightWord) {
        this.highlightWord = highlightWord;
    }
}
