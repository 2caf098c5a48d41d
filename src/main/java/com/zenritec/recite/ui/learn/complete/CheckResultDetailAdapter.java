/*
 * Binds each ResultWord of a check result list into a LearnResultWordItemView: word, meaning, a
 * block of three proficiency scores and a first-wrong marker. Mastery decides the layout: a
 * mastered word hides the score block and drops the translation's right padding, otherwise the
 * scores are shown and 28dp of padding keeps the translation clear of them. Taps on the mastery
 * area are passed on by position to the ResultDetailListener set through setListener.
 */
package com.zenritec.recite.ui.learn.complete;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.utils.NumberFormatUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.LearnResultWordItemView;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zenritec.recite.R;

public class CheckResultDetailAdapter extends BGARecyclerViewAdapter<ResultWord> {
    /**
     * May stay null, in which case mastery taps do nothing.
     */
    public ResultDetailListener listener;

    public CheckResultDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, 2131493206);
    }

    @Override
    public void fillData(BGAViewHolderHelper recycleViewHolder, final int position, final ResultWord item) {
        LearnResultWordItemView view = (LearnResultWordItemView) recycleViewHolder.getView(R.id.view_result_word);
        view.mTvWord.setText(item.getWord() != null ?  item.getWord() : "");
        view.mTvTranslation.setText(WordUtils.getMeaning(item));

        boolean wordMaster = WordUtils.isWordMastered(item);
        // A word counts as mastered outright, or by read mastery alone when its ability mode is 1;
        // oneMasterNumMaster is true only in that second case.
        boolean oneMasterNumMaster = !wordMaster && (item.getAbilityMode() == 1 && (WordUtils.isReadMastered(item)));
        boolean isMaster = wordMaster || oneMasterNumMaster;

        boolean assess655Mastered = WordUtils.isReadMastered(item);
        // Without Anki data every score falls back to 0 and is formatted like any other score.
        double know = item.getAnkiData() == null ? 0 : item.getAnkiData().getProficiencyScore_know();
        double listen = item.getAnkiData() == null ? 0 : item.getAnkiData().getProficiencyScore_listen();
        double speak = item.getAnkiData() == null ? 0 : item.getAnkiData().getProficiencyScore_speech();
        String knowScore = NumberFormatUtils.formatDouble(know);
        String listenScore = NumberFormatUtils.formatDouble(listen);
        String speakScore = NumberFormatUtils.formatDouble(speak);

        //显示掌握程度
        view.rlMasterContainer.setVisibility(View.VISIBLE);
        if (isMaster) {
            view.rlMasterInfo.setVisibility(View.GONE);
            view.mTvTranslation.setPadding(0, 0, 0, 0);
        } else {
            // A read-mastered word shows 100 for reading whatever its stored know score is, while
            // listen and speech still show their stored scores.
            if (assess655Mastered) {
                view.tvMasterRead.setText(100 + "");
            } else {
                view.tvMasterRead.setText(knowScore);
            }
            view.tvMasterListen.setText(listenScore);
            view.tvMasterSpeech.setText(speakScore);
            view.rlMasterInfo.setVisibility(View.VISIBLE);
            view.mTvTranslation.setPadding(0, 0, ScreenUtils2.dp2pxWithContext(view.context, 28.f), 0);
        }

        // 是否是单词首次错误
        boolean isFirstWrong = WordUtils.isWordMastered(item)   || (item.getAbilityMode() == 1 && WordUtils.isReadMastered(item));
        boolean firstWrong = item.getFirstWrong();
        if (isFirstWrong || !firstWrong) {
            view.imgFirstWrong.setVisibility(View.GONE);
        } else {
            view.imgFirstWrong.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so a recycled view reports the position it was last
        // bound to; word taps do nothing.
        view.setClickListener(new LearnResultWordItemView.ClickListener() {
            @Override
            public void onWordClick() {
            }

            @Override
            public void onMasterClick() {
                if (listener != null) {
                    listener.onMasterClick(position);
                }
            }
        });
    }

    public void setListener(ResultDetailListener listener) {
        this.listener = listener;
    }

    public interface ResultDetailListener {
        void onMasterClick(int position);
    }
}
