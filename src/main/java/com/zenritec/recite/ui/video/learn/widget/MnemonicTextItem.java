/*
 * Shows the text of up to three mnemonic items in three stacked text views that share the card's
 * line space. bindItems reads the item's info as a list of items. It turns each of the first three
 * into styled text with MnemonicRecyclerAdapter.createMnemonicText and sets each view's max lines
 * from the count. With two items, the first text is measured at the small card width to decide
 * which view gets two lines. Views for missing items are hidden. Clicks report this view and the
 * outer item.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import app.reading.TextMeasureUtils;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

/**
 * describe: 显示最多3段口诀文字
 * 如果有1个的话，最多显示3行
 * 如果有2个的话，根据第一个的行数分配两段的最大行数
 * 如果有3个的话，每段显示1行
 */
public class MnemonicTextItem extends LinearLayout {
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    private MnemonicRecyclerAdapter2.OnItemClickListener listener;

    public MnemonicTextItem(Context context) {
        super(context);
    }

    public MnemonicTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MnemonicTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItems(MnemonicItem mnemonicItem, MnemonicRecyclerAdapter2.OnItemClickListener listener) {
        // A null info or an empty list returns before anything changes, so the texts and click
        // handler from an earlier bind remain.
        Object mnemonicInfo = mnemonicItem.getMnemonicInfo();
        if (mnemonicInfo == null) {
            return;
        }
        // Unchecked cast: an info that is not a List throws ClassCastException here. Element types
        // are only checked when each item is read.
        List<MnemonicItem> mnemonicItems = (List<MnemonicItem>) mnemonicInfo;
        if (CollectionUtils.isEmpty(mnemonicItems)) {
            return;
        }
        this.listener = listener;
        this.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(this, mnemonicItem);
                    }
                }
        );
        // 两段文字时按第一段的行数分配最大行数
        boolean needCutContent;
        // Stays 1 unless exactly two items are measured below.
        int textLines = 1;
        int maxLines;
        if (mnemonicItems.size() == 1) {
            maxLines = 3;
            needCutContent = false;
        } else {
            if (mnemonicItems.size() == 2) {
                SpannableStringBuilder text = MnemonicRecyclerAdapter.createMnemonicText(mnemonicItems.get(0));
                float cardSmallWidth = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_small_width);
                float smallPaddingLeft = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_paddingLeft);
                float smallPaddingRight = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_paddingRight);
                float textSize = DensityUtils.spToPx(14f);
                // The measuring width is the small card width minus the left and right paddings,
                // truncated to int. For example, a 120px card with 12px on each side measures the
                // first text against 96px at 14sp.
                textLines = TextMeasureUtils.measureLineCount(text, textSize, 1.1f, 0,
                        (int) (cardSmallWidth - smallPaddingLeft - smallPaddingRight));
                needCutContent = true;
            } else {
                needCutContent = false;
            }
            // 3行文字时每段1行
            maxLines = 1;
        }

        if (mnemonicItems.size() >= 1) {
            SpannableStringBuilder mnemonicText = MnemonicRecyclerAdapter.createMnemonicText(mnemonicItems.get(0));
            mTv1.setText(mnemonicText);


            // With two items, a first text measured at exactly 2 lines gives 2 lines then 1. Any
            // other count gives 1 then 2. For example, a 3-line first text is cut to 1 line and
            // the second gets 2.
            if (needCutContent) {
                if (textLines == 2) {
                    mTv1.setMaxLines(2);
                } else {
                    mTv1.setMaxLines(1);
                }
            } else {
                mTv1.setMaxLines(maxLines);
            }
            // mTv1 is never hidden here, because every list that reaches this point has at least
            // one item.
            mTv1.setVisibility(VISIBLE);
        }
        if (mnemonicItems.size() >= 2) {
            SpannableStringBuilder mnemonicText = MnemonicRecyclerAdapter.createMnemonicText(mnemonicItems.get(1));
            mTv2.setText(mnemonicText);

            if (needCutContent) {
                if (textLines == 2) {
                    mTv2.setMaxLines(1);
                } else {
                    mTv2.setMaxLines(2);
                }
            } else {
                mTv2.setMaxLines(maxLines);
            }
            mTv2.setVisibility(VISIBLE);
        } else {
            mTv2.setVisibility(GONE);
        }
        // Views beyond the item count are hidden, so nothing from an earlier bind stays visible.
        if (mnemonicItems.size() >= 3) {
            SpannableStringBuilder mnemonicText = MnemonicRecyclerAdapter.createMnemonicText(mnemonicItems.get(2));
            mTv3.setText(mnemonicText);
            // Three items use the shared maxLines of 1, so each text gets a single line.
            mTv3.setMaxLines(maxLines);
            mTv3.setVisibility(VISIBLE);
        } else {
            mTv3.setVisibility(GONE);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the three text fields. bindItems needs them, so it may only run after inflation.
        ButterKnife.bind(this);
    }

}
