/*
 * A list adapter for the words being played, where each row shows the word and a meaning line. The
 * row equal to playingWord is coloured and shows an animated reading icon, and every other row is
 * reset to the normal colours with the icon hidden. setPlayingWord moves that highlight by
 * redrawing all rows, and scrollToCurrent keeps the playing row in view with some rows after it.
 * briefMeaningMode chooses between the primary meaning alone and the full meaning text.
 */
package com.zenritec.recite.ui.listen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import text.TextBuilder2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.facebook.common.util.UriUtil;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.review.model.WordMeaning;

import question.Word;

public final class TtsItemAdapter extends BGARecyclerViewAdapter<Word> {

    public TtsItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Compared with each row's Word through equals. A null value matches no row, so nothing is
     * highlighted.
     */
    public Word playingWord;
    /**
     * Only the value 1 selects the short primary-meaning line; any other value uses the full
     * meaning text.
     */
    public int briefMeaningMode;

    public TtsItemAdapter(RecyclerView recyclerView, Word playingWord,int briefMeaningMode) {
        super(recyclerView, R.layout.list_tts_play_item);
        this.playingWord = playingWord;
        this.briefMeaningMode = briefMeaningMode;
    }

    public final void showPlayingIcon(SimpleDraweeView imageView) {
        final int resId = R.drawable.gif_icon_word_reading;
        // Builds a new Fresco controller that plays the bundled animated drawable automatically.
        // This runs on every bind of the playing row.
        imageView.setController(Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(resId)).setAutoPlayAnimations(true).build());
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Word model) {
        final TextView txtWordView = helper.getTextView(R.id.txt_word);
        txtWordView.setText(model.getWord());

        final TextView txtMeaningView = helper.getTextView(R.id.txt_meanings);
        txtMeaningView.setText(buildMeaning(model));

        final SimpleDraweeView playingIcon = helper.getView(R.id.icon_playing);

        if (model.equals(playingWord)) {
            txtWordView.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));
            txtMeaningView.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));

            playingIcon.setVisibility(View.VISIBLE);
            showPlayingIcon(playingIcon);
        } else {
            // Both colours and the icon's visibility are reset on this branch because recycled
            // views may still carry the playing row's styling.
            txtWordView.setTextColor(mContext.getResources().getColor(R.color.color_text_title_main));
            txtMeaningView.setTextColor(mContext.getResources().getColor(R.color.color_text_grey_lv1));

            playingIcon.setVisibility(View.GONE);
        }
    }

    public final String buildMeaning(@NonNull Word model) {
        if(1== briefMeaningMode){
            //显示第一个意思
            String meaning = "";
            // With no primary meaning the result is an empty string. Otherwise it is the character
            // text, when present, followed by the Chinese meaning, with a null meaning treated as
            // empty.
            final WordMeaning primaryMeaning = WordUtils.getPrimaryMeaning(model);
            if(primaryMeaning != null){
                final String notNullStringNoNull = (!TextUtils.isEmpty(primaryMeaning.getCharacter())) ? primaryMeaning.getCharacter()+"" : "";
                final String meaningCn = primaryMeaning.getMeaningCn();
                meaning = TextBuilder2.newBuilder(notNullStringNoNull).append(meaningCn != null ? meaningCn : "").toString();
            }
            return meaning;
        }
        return WordUtils.getMeaningOptionText(model);
    }

    public void scrollToCurrent(int i) {
        // Indexes up to 3 scroll to the top. Larger ones scroll two rows past the current index so
        // that rows after it are visible, clamped to the last row. For example, index 10 in a
        // 12-item list targets 11.
        int targetPosition = 0;
        if (i > 3) {
            targetPosition = i + 2;
        }
        if (targetPosition > getItemCount()-1) {
            targetPosition = getItemCount()-1;
        }

        mRecyclerView.scrollToPosition(targetPosition);
    }

    public void setPlayingWord(Word playingWord) {
        this.playingWord = playingWord;
        // Every row is rebound so the old playing row loses its highlight and the new one gains
        // it.
        this.notifyDataSetChanged();
    }
}
