/*
 * Row that shows a word, its meaning option text, per-skill proficiency scores and a first-wrong
 * badge for one ResultWord. bindWord derives every displayed value from the word and hands them to
 * updateMasterInfo and updateFirstWrong, both of which receive the WordUtils.isLearnBit17Set
 * result as isMaster and hide the score block and the badge when it is true. Clicks on the word
 * area and the score area reach onViewClicked through the ButterKnife binding and are forwarded to
 * an optional ClickListener.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.review.ResultWord;

public class LearnResultWordItemView extends RelativeLayout {

    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_translation)
    public TextView mTvTranslation;
    @BindView(R.id.img_first_wrong)
    public ImageView imgFirstWrong;
    @BindView(R.id.tv_master_read)
    public TextView tvMasterRead;
    @BindView(R.id.tv_master_listen)
    public TextView tvMasterListen;
    @BindView(R.id.rl_master_info)
    public RelativeLayout rlMasterInfo;
    @BindView(R.id.rl_master_container)
    public RelativeLayout rlMasterContainer;
    @BindView(R.id.tv_master_speech)
    public TextView tvMasterSpeech;

    public ClickListener clickListener;
    /**
     * Kept for the dp-to-px conversion of the translation padding.
     */
    public Context context;

    public LearnResultWordItemView(Context context) {
        this(context, null);
    }

    public LearnResultWordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnResultWordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_learn_result_word_item, this);
        ButterKnife.bind(this);
    }

    public final void updateMasterInfo(boolean isMaster, boolean isKnowMaster, String knowDegree, String listenDegree, String speechDegree) {
        // The container is made visible on every call, while the score block inside it toggles.
        rlMasterContainer.setVisibility(View.VISIBLE);
        if (isMaster){
            rlMasterInfo.setVisibility(GONE);
            mTvTranslation.setPadding(0,0,0,0);
        }else {
            if (isKnowMaster){
                // When isKnowMaster is true the read score shows 100 regardless of knowDegree.
                tvMasterRead.setText("100");
            }else {
                tvMasterRead.setText(knowDegree);
            }
            tvMasterListen.setText(listenDegree);
            tvMasterSpeech.setText(speechDegree);
            rlMasterInfo.setVisibility(VISIBLE);
            // Reserves 28dp on the right of the translation while the score block is shown; a
            // later call with isMaster true sets the padding back to zero.
            mTvTranslation.setPadding(0,0, ScreenUtils2.dp2pxWithContext(context,28.0F), 0);
        }
    }

    public final void updateFirstWrong(boolean isMaster, boolean isFirstWrong){
        if (isMaster){
            imgFirstWrong.setVisibility(GONE);
        }else {
            // The badge shows only for a non-master word that was first wrong; every other case
            // hides it.
            if (isFirstWrong){
                imgFirstWrong.setVisibility(VISIBLE);
            }else {
                imgFirstWrong.setVisibility(GONE);
            }
        }
    }

    public void bindWord(ResultWord word){
        // A null word text shows as an empty string, and in the score call below a null AnkiData
        // makes every proficiency score format from 0.0.
        mTvWord.setText(word.getWord() != null? word.getWord():"");
        mTvTranslation.setText(WordUtils.getMeaningOptionText(word));

        //熟识度
        updateMasterInfo(WordUtils.isLearnBit17Set(word), WordUtils.isSpecialStateSet(word), NumberFormatUtils.formatDouble(word.getAnkiData() == null? 0.0: word.getAnkiData().getProficiencyScore_know()), NumberFormatUtils.formatDouble(word.getAnkiData() == null? 0.0:word.getAnkiData().getProficiencyScore_listen()), NumberFormatUtils.formatDouble(word.getAnkiData() == null? 0.0:word.getAnkiData().getProficiencyScore_speech()));

        //一遍错
        updateFirstWrong(WordUtils.isLearnBit17Set(word), word.isFirstWrong());



    }

    @OnClick({R.id.rl_master_container, R.id.word_container})
    public void onViewClicked(View view) {
        // Routed by view id; a click with no listener set does nothing.
        switch (view.getId()) {
            case R.id.rl_master_container:
                if(clickListener != null){
                    clickListener.onMasterClick();
                }
                break;
            case R.id.word_container:
                if(clickListener != null){
                    clickListener.onWordClick();
                }
                break;
        }

    }

    public interface ClickListener{
        void onWordClick();
        void onMasterClick();
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}
