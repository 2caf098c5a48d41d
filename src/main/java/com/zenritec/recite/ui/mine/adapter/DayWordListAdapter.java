/*
 * Lists Word items with the word, a meaning text from WordUtils, and a sound icon that animates
 * while the word's isReading flag is set. One soundAnimation field, shared by all rows, holds the
 * animation started most recently.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;

import org.jetbrains.annotations.NotNull;

import question.Word;

public class DayWordListAdapter extends BaseQuickAdapter<Word, BaseViewHolder> {
    public AnimationDrawable soundAnimation;

    public DayWordListAdapter() {
        super(R.layout.layout_day_word_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Word word) {
        TextView wordView = baseViewHolder.getView(R.id.tv_word);
        TextView chineseView = baseViewHolder.getView(R.id.tv_word_chn);
        ImageView soundView = baseViewHolder.getView(R.id.iv_sound);
        wordView.setText(word.getWord());
        chineseView.setText(WordUtils.getMeaningOptionText(word));
        if (word.isReading()) {
            soundView.setImageResource(R.drawable.icon_word_reading);
            soundView.setImageResource(R.drawable.gif_iv_sound_green);
            // The cast assumes the drawable set just before is an AnimationDrawable; any other
            // drawable type throws ClassCastException here.
            soundAnimation = (AnimationDrawable) soundView.getDrawable();
            soundAnimation.start();
        } else {
            // Because the field is shared, binding any row that is not reading stops the last
            // started animation, even if it belongs to another row.
            if (soundAnimation != null) {
                soundAnimation.stop();
            }
            soundView.setImageResource(R.drawable.icon_word_read);
        }
    }
}
