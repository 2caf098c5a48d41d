/*
 * Shows up to three mnemonic lines in one card and reports taps on the card to a listener.
 * bindData takes a list out of the item's mnemonic info and puts one tag-styled line into each
 * text view. It picks each view's line limit from how many entries there are. The view fields are
 * filled only when inflation finishes, so bindData must run after that.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.reading.TextMeasureUtils;

import java.util.List;

public class MnemonicTextItem extends LinearLayout {
    @BindView(R.id.tv_1)
    public TextView mTv1;
    @BindView(R.id.tv_2)
    public TextView mTv2;
    @BindView(R.id.tv_3)
    public TextView mTv3;

    /**
     * Holds the listener from the latest bindData call. The click lambda uses the parameter it
     * captured, not this field.
     */
    public MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener;

    public MnemonicTextItem(Context context) {
        super(context);
    }

    public MnemonicTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MnemonicTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(MnemonicItem mnemonicItem, MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener) {
        // The info is an untyped object that is cast to a list of MnemonicItem. A null or empty
        // list returns early and leaves both the views and the click listener as they were.
        Object mnemonicItemList = mnemonicItem.getMnemonicInfo();
        if (mnemonicItemList == null) {
            return;
        }
        List<MnemonicItem> list = (List<MnemonicItem>)mnemonicItemList;
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        this.itemClickListener = itemClickListener;
        // Each bind replaces the previous click listener, so a reused view reports the item it now
        // shows.
        setOnClickListener(v -> {
            onItemClick(itemClickListener, mnemonicItem, v);
        });
        boolean isBig = false;
        int line = 0;
        int tvLine = 1;
        // A single entry may wrap to three lines. With three or more entries tvLine stays 1, so
        // every view gets one line.
        if (list.size() == 1) {
            tvLine = 3;
        } else if (list.size() == 2) {
            // 两条时测量第一条文本在小卡片宽度内的行数
            SpannableStringBuilder ssb = MnemonicRecyclerAdapter.buildTagSpannable(list.get(0));
            // The usable width is the small card width minus the big-card side paddings. The first
            // entry is measured at 14dp text with 1.1 line spacing to count its lines in that
            // width.
            float smallCardWidth = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_small_width);
            float paddingLeft = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_paddingLeft);
            float paddingRight = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_paddingRight);
            int width = (int) (smallCardWidth - paddingLeft - paddingRight);
            line = TextMeasureUtils.measureLineCount(ssb, ScreenUtils2.dp2px(14f), 1.1f, 0, width);
            tvLine = 1;
            isBig = true;
        }
        // Views past the list size are hidden, so nothing from an earlier bind stays visible.
        if (list.size() >= 1) {
            SpannableStringBuilder first = MnemonicRecyclerAdapter.buildTagSpannable(list.get(0));
            mTv1.setText(first);
            // With two entries the views share three lines. If the first entry measures exactly
            // two lines, it keeps two and the second gets one; otherwise the first gets one and
            // the second gets two. For example, a first entry measured at 3 lines is not 2, so it
            // is cut to one line and the second entry gets two.
            if (isBig) {
                if (line == 2) {
                    mTv1.setMaxLines(2);
                } else {
                    mTv1.setMaxLines(1);
                }
            } else {
                mTv1.setMaxLines(tvLine);
            }
            mTv1.setVisibility(View.VISIBLE);
        }
        if (list.size() >= 2) {
            SpannableStringBuilder first = MnemonicRecyclerAdapter.buildTagSpannable(list.get(1));
            mTv2.setText(first);
            if (isBig) {
                if (line == 2) {
                    mTv2.setMaxLines(1);
                } else {
                    mTv2.setMaxLines(2);
                }
            } else {
                mTv2.setMaxLines(tvLine);
            }
            mTv2.setVisibility(View.VISIBLE);
        } else {
            mTv2.setVisibility(View.GONE);
        }

        if (list.size() >= 3) {
            SpannableStringBuilder first = MnemonicRecyclerAdapter.buildTagSpannable(list.get(2));
            mTv3.setText(first);
            mTv3.setMaxLines(tvLine);
            mTv3.setVisibility(View.VISIBLE);
        } else {
            mTv3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields once the layout's children exist. Until then the three text
        // view fields are null.
        ButterKnife.bind(this);
    }

    private void onItemClick(MnemonicRecyclerAdapter2.OnItemClickListener onItemClickListener, MnemonicItem mnemonicItem, View v) {
        // A null listener makes taps do nothing. The listener receives this card, not the clicked
        // view v.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, mnemonicItem);
        }
    }
}
