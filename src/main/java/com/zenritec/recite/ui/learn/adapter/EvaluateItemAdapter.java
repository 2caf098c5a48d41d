/*
 * Lists words in a playback queue, one row per word showing the word and its meaning. The row
 * whose word equals the currently playing word is tinted green and shows an auto-playing reading
 * GIF; every other row gets the normal colours and a hidden icon. updatePlayingWord swaps the
 * highlighted word and redraws every row. smoothScrollToPostion moves the list so that the playing
 * row sits a little above the bottom of the visible area. The meaning shown is either the first
 * brief meaning or the full meaning list, chosen by a flag set at construction.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.db.bean.Meaning;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.bean.PlayingWordBean;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

import io.reactivex.annotations.NonNull;

public final class EvaluateItemAdapter extends BGARecyclerViewAdapter<PlayingWordBean> {

    /**
     * Word to highlight; null means no row is highlighted.
     */
    private PlayingWordBean mPlayingWord;
    /**
     * Meaning mode: 1 shows only the first brief meaning, any other value shows all meanings.
     */
    private int showFirstBriefMeaning;

    public EvaluateItemAdapter(RecyclerView recyclerView, PlayingWordBean playingWordBean, int showFirstBriefMeaning) {
        // Every row uses the same fixed layout, so the private constructor only forwards the
        // layout id.
        this(recyclerView, R.layout.list_tts_play_item);
        mPlayingWord = playingWordBean;
        this.showFirstBriefMeaning = showFirstBriefMeaning;
    }

    private EvaluateItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }


    private void animatePlayingGif(SimpleDraweeView simpleDraweeView) {
        int imgResId = R.drawable.gif_icon_word_reading;
        // 控制图片的类
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(imgResId))
                // 自动播放
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(draweeController);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PlayingWordBean wordBean) {
        Word word = wordBean.getWord();
        TextView txtWord = helper.getTextView(R.id.txt_word);
        txtWord.setText(word.getWord());

        TextView txtMeaning = helper.getTextView(R.id.txt_meanings);
        txtMeaning.setText(readMean(word));

        SimpleDraweeView fvPlaying = (SimpleDraweeView) helper.getView(R.id.icon_playing);
        // Rows are compared by Word.equals against the playing bean's word, so the match depends
        // on how Word defines equality.
        if (mPlayingWord != null && word.equals(mPlayingWord.getWord())) {
            txtWord.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));
            txtMeaning.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));
            fvPlaying.setVisibility(View.VISIBLE);
            animatePlayingGif(fvPlaying);
        } else {
            // Colours and visibility are reset in this branch because recycled views would
            // otherwise keep the highlight from a previous row.
            txtWord.setTextColor(mContext.getResources().getColor(R.color.color_text_title_main));
            txtMeaning.setTextColor(mContext.getResources().getColor(R.color.color_text_grey_lv1));
            fvPlaying.setVisibility(View.GONE);
        }
    }

    private String readMean(@NonNull Word word) {
        // In brief mode the part of speech comes first, followed by a space. For example,
        // character "n." gives "n. " plus the formatted Chinese meaning. An empty character gives
        // only the meaning.
        if (showFirstBriefMeaning == 1) {
            Meaning meaning = WordUtils.getFirstBriefMeaning(word);
            String meanings = "";
            if (meaning != null) {
                if (!TextUtils.isEmpty(meaning.getCharacter())) {
                    meanings = meaning.getCharacter() + " ";
                }
                return new StringBuilder(meanings).append(WordUtils.formatMeaning(meaning.getMeaningCn())).toString();
            } else {
                // No brief meaning yields an empty text rather than null.
                return "";
            }
        } else {
            return WordUtils.getWordMeanings(word);
        }
    }


    /**
     * Positions 0–3 scroll to the top. Larger positions aim two rows further, for example 5 gives
     * 7. Any position past the end is clamped to the last row, for example 12 with 10 items gives
     * 9. The method jumps with scrollToPosition rather than animating.
     */
    public void smoothScrollToPostion(int position) {
        int scrollPosition = 0;
        if (position > 3) {
            scrollPosition = position + 2;
        }
        if (position > getItemCount() - 1) {
            scrollPosition = getItemCount() - 1;
        }
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    public void updatePlayingWord(PlayingWordBean playingWordBean) {
        // A full refresh is used so that the previously highlighted row is redrawn in normal
        // colours too.
        mPlayingWord = playingWordBean;
        notifyDataSetChanged();
    }
}
