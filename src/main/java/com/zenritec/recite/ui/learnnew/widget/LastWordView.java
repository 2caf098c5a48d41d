/*
 * Horizontal row that shows the previously learned word with its plain Chinese meaning. It
 * inflates its layout and binds its child views when constructed. setLastWord picks the night or
 * light colors from the learn mode and hides the row when there is no word. It also hides the row
 * for users registered at or after a cut-off time fixed in the code.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.question.PlanWord;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;

/**
 * 上一个单词
 */

public class LastWordView extends LinearLayout {


    /**
     * Filled by ButterKnife.bind in initView; all three stay null until then.
     */
    @BindView(R.id.iv_last_word)
    public ImageView mIvLastWord;
    @BindView(R.id.tv_last_word)
    public TextView mTvLastWord;
    @BindView(R.id.tv_last_word_cn_explain)
    public TextView mTvLastWordCnExplain;

    public LastWordView(Context context) {
        this(context, null);
    }

    public LastWordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound before any other method can
     * touch the fields.
     */
    public LastWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Chosen by setLastWord when the learn mode is 1; otherwise applyLightStyle runs.
     */
    public void applyNightStyle() {
        mIvLastWord.setImageResource(R.drawable.icon_last_word_night);
        mTvLastWord.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv2_night));
        mTvLastWordCnExplain.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv2_night));
    }

    public void applyLightStyle() {
        mIvLastWord.setImageResource(R.drawable.icon_last_word_light);
        mTvLastWord.setTextColor(ResourceUtils.getColor(R.color.last_view_text_color));
        mTvLastWordCnExplain.setTextColor(ResourceUtils.getColor(R.color.last_view_text_color));
    }

    /**
     * Inflating with this as parent attaches the children first. ButterKnife.bind must come after,
     * because its required lookups throw when an id is not in the tree.
     */
    public final void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_last_word, this);
        ButterKnife.bind(this);

    }

    /**
     * The row starts hidden and stays hidden for a null word. For a word it is styled and shown,
     * and the meaning line is hidden when the plain meaning is empty. The registration check below
     * runs last and overrides all of this.
     */
    public void setLastWord(PlanWord word) {
        setVisibility(GONE);
        if (word == null) {
            //设置隐藏
            setVisibility(GONE);
        } else {
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                applyNightStyle();
            } else {
                applyLightStyle();
            }
            setEnabled(true);
            setVisibility(VISIBLE);
            mTvLastWord.setText(word.getWord());
            String cnExplain = WordUtils.getMeaningCnPlain(word);
            if (TextUtils.isEmpty(cnExplain)) {
                mTvLastWordCnExplain.setVisibility(GONE);
            } else {
                mTvLastWordCnExplain.setText(cnExplain);
                mTvLastWordCnExplain.setVisibility(VISIBLE);
            }
        }
        // The register time must be a numeric millisecond string, or parseLong throws. When it is
        // at or after the cut-off, everything is hidden, but the word text set above remains.
        if ((Long.parseLong(UserSession.getInstance().getRegisterTime()) >= TimeUtils.parseTimeMillis("yyyy-MM-dd", "2022-9-1"))) {
            setVisibility(GONE);
            mTvLastWord.setVisibility(GONE);
            mTvLastWordCnExplain.setVisibility(GONE);
        }
    }

    /**
     * Tests the text, not visibility, so it can be true while the row is hidden by the
     * registration check.
     */
    public boolean hasWord() {
        return !TextUtils.isEmpty(mTvLastWord.getText().toString());
    }

    /**
     * Casts the CharSequence from getText straight to String.
     */
    public String getLastWordString() {
        return (String) mTvLastWord.getText();
    }
}
