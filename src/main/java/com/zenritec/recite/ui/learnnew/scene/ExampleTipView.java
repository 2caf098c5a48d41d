/*
 * Shows one example sentence as a tip card. It inflates its own layout and binds its child views
 * through ButterKnife. The English sentence is shown highlighted and the Chinese translation below
 * it, and a sound icon is placed just after the end of the English text. The Chinese line's
 * visibility starts from a user setting and can later be toggled or forced on. The sound icon
 * switches between a still image and an animation that is stopped on reset and on detach.
 */
package com.zenritec.recite.ui.learnnew.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.avatar.RoundImageView;

import app.review.model.SentenceExample;

import app.question.PlanWord;
import com.zenritec.recite.db.bean.Example;
import com.zenritec.recite.db.learn.word.BaseWord;

import app.text2.TextSpanUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class ExampleTipView extends RelativeLayout {

    @BindView(R.id.iv_tip_sound)
    public ImageView mIvTipSound;
    @BindView(R.id.tv_tip_en_example)
    public TextView mTvTipEnExample;
    @BindView(R.id.tv_tip_cn_example)
    public TextView mTvTipCnExample;
    @BindView(R.id.bg_example_tip)
    public RoundImageView mBgExampleTip;
    @BindView(R.id.example_en_layout)
    public ConstraintLayout exampleEnLayout;

    /**
     * Loaded on the first playSound and reused afterwards; resetSound and onDetachedFromWindow
     * stop it.
     */
    public AnimationDrawable soundAnimation;

    public ExampleTipView(Context context) {
        this(context, null);
    }

    public ExampleTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExampleTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflating into this view must come before binding, since ButterKnife.bind(this) looks
        // the ids up among this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_example_tip, this);
        ButterKnife.bind(this);
    }

    public void resetSound() {
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        // The still image is set in both cases, so this also works before any playSound has run.
        mIvTipSound.setImageResource(R.drawable.icon_eng_write_tip_default_dark_theme);
    }

    public void playSound() {
        if (soundAnimation == null) {
            soundAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_iv_sound);
        }
        mIvTipSound.setImageDrawable(soundAnimation);
        soundAnimation.start();
    }

    public void toggleCnExample() {
        if (mTvTipCnExample.getVisibility() == View.VISIBLE) {
            mTvTipCnExample.setVisibility(View.GONE);
        } else {
            mTvTipCnExample.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示例句
     */
    public void bindExample(PlanWord baseWord, SentenceExample example) {
        TextSpanUtils.setClickableHighlightText(mTvTipEnExample, example.example_en, R.color.color_10CB7D, true);
        String cnExample = example.example_cn;
        // A null translation is shown as empty text rather than passed to setText.
        if (cnExample == null) {
            cnExample = "";
        }
        mTvTipCnExample.setText(cnExample);

        // 中文例句是否显示与设置项有关，如果没打开，就不显示
        boolean exampleVideoCnOpen = ReciteSettings.getInstance().isExampleVideoCnOpen();
        // Visibility is set from the setting on every bind, so an earlier toggle does not carry
        // over to the next example.
        mTvTipCnExample.setVisibility(exampleVideoCnOpen ? VISIBLE : GONE);

        mTvTipEnExample.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mTvTipEnExample.getLayout();
                if (layout == null) return;
                float lastLineWidth = layout.getLineWidth(layout.getLineCount() - 1);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvTipSound.getLayoutParams();
                layoutParams.leftMargin = (int) (lastLineWidth + ScreenUtils2.dp2px(3f) + ScreenUtils2.dp2px(20f));
                layoutParams.leftToLeft = exampleEnLayout.getId();
                mIvTipSound.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * bindExample for the old beans (db.learn BaseWord, db.bean Example): the example's texts, type
     * and source are copied; the word is not shown, as in bindExample.
     */
    public void setData(BaseWord baseWord, Example example) {
        SentenceExample sentenceExample = new SentenceExample();
        sentenceExample.example_en = example.example_en;
        sentenceExample.example_cn = example.example_cn;
        sentenceExample.example_type = example.example_type;
        sentenceExample.example_source = example.example_source;
        bindExample(null, sentenceExample);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the card leaves the window, so it does not keep running off
        // screen.
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
    }

    public void setBg(Bitmap bgEx) {
        // A null bitmap falls back to the bg_option drawable.
        if (bgEx == null) {
            mBgExampleTip.setImageResource(R.drawable.bg_option);
        } else {
            mBgExampleTip.setImageBitmap(bgEx);
        }
    }

    public boolean isCnExampleVisible() {
        // Null-checked so it can be called before the views are bound, in which case it returns
        // false.
        return mTvTipCnExample != null && mTvTipCnExample.getVisibility() == VISIBLE;
    }

    public void showCnExample() {
        mTvTipCnExample.setVisibility(VISIBLE);
    }

    public ImageView getBgView() {
        return mBgExampleTip;
    }

    public TextView getTvTipEnExample() {
        return mTvTipEnExample;
    }

}
