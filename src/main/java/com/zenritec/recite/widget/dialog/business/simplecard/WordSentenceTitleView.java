/*
 * Title row that shows one meaning with its part of speech, an exam-frequency rating and a leading
 * spacer. Child views are looked up once in onFinishInflate, so bindWordMeaning works only on a
 * view inflated from XML.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import app.recite.model.WordMeanItem;

public class WordSentenceTitleView extends ConstraintLayout {
    public TextView examTimesView;
    public TextView meaningView;
    public RatingBar ratingBar;
    public LinearLayout frequencyLayout;
    public View spaceView;

    public WordSentenceTitleView(Context context) {
        super(context);
    }

    public WordSentenceTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordSentenceTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        examTimesView = findViewById(R.id.tv_exame_times);
        meaningView = findViewById(R.id.tv_meaning);
        ratingBar = findViewById(R.id.rating_bar);
        frequencyLayout = findViewById(R.id.frequency_layout);
        spaceView = findViewById(R.id.v_space);
    }

    public void bindWordMeaning(WordMeanItem data, boolean darkMode, int adapterPos, boolean filterShow) {
        // A null or empty part becomes an empty string, so the joined text never reads null.
        String character = TextUtils.isEmpty(data.getCharacter()) ? "" : data.getCharacter();  //词性
        String meaningCn = TextUtils.isEmpty(data.getMeaningCn()) ? "" : data.getMeaningCn();   //释义
        // Colors change only in dark mode; otherwise the layout's own colors stay.
        if (darkMode) {
            meaningView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80));
            examTimesView.setTextColor(ResourceUtils.getColor(R.color.color_737086));
        }
        meaningView.setText(character + meaningCn);
        // Frequency maps to a rating: 1 gives 1, 2 to 3 give 1.5, 4 to 5 give 2, 6 to 9 give 2.5,
        // and above 9 gives 3; for example, 4 gives 2. A negative value keeps the starting value
        // of 1.
        if (data.getFrequency() != 0) { //有出考频率
            frequencyLayout.setVisibility(View.VISIBLE);
            float radioRating = 1.0f;
            if (data.getFrequency() == 1) {
                radioRating = 1.0f;
            } else if (data.getFrequency() > 1 && data.getFrequency() <= 3) {
                radioRating = 1.5f;
            } else if (data.getFrequency() > 3 && data.getFrequency() <= 5) {
                radioRating = 2f;
            } else if (data.getFrequency() > 5 && data.getFrequency() <= 9) {
                radioRating = 2.5f;
            } else if (data.getFrequency() > 9) {
                radioRating = 3f;
            }
            ratingBar.setRating(radioRating);
        } else {
            frequencyLayout.setVisibility(View.GONE);
        }
        //展示区间 排除掉第一个
        if (filterShow) {
            spaceView.setVisibility(adapterPos == 0 ? GONE : VISIBLE);
        } else {
            spaceView.setVisibility(VISIBLE);
        }
    }
}
