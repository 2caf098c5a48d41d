/*
 * Lays out up to two square mnemonic cards side by side in one row. The two square children are
 * filled in by ButterKnife in onFinishInflate, so bindData may only run after inflation. bindData
 * gives each half of the pair to one square, with the shared click listener and the card
 * background.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter2;
import app.model2.MnemonicPair;
import com.zenritec.recite.utils.ResourceUtils;

/**
 * describe: 显示一行两列的view
 */
public class MnemonicPairItem extends LinearLayout {

    /**
     * Left square, filled from the pair's first half. It stays null until ButterKnife.bind runs.
     */
    @BindView(R.id.mnemonic_view_1)
    MnemonicSquareItem squareItemView1;
    @BindView(R.id.mnemonic_view_2)
    MnemonicSquareItem squareItemView2;
    public MnemonicPairItem(Context context) {
        super(context);
    }

    public MnemonicPairItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MnemonicPairItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Both the pair and the listener may be null. A null half loses its background and is
     * hidden, so it neither shows nor reports what it last held. A bound half is made visible.
     */
    public void bindData(MnemonicPair mnemonicPair, MnemonicRecyclerAdapter2.OnItemClickListener listener) {
        // mnemonicPair is read directly, so it must be non-null even though each half may be null.
        if (mnemonicPair.first != null) {
            squareItemView1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_meaning_card_write_mnemonic));
            squareItemView1.bindItem(mnemonicPair.first, listener);
            squareItemView1.setVisibility(VISIBLE);
        } else {
            squareItemView1.setBackground(null);
            // INVISIBLE rather than GONE keeps the empty half's space in the row, so the other
            // square does not move into it.
            squareItemView1.setVisibility(INVISIBLE);
        }
        if (mnemonicPair.second != null) {
            squareItemView2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_meaning_card_write_mnemonic));
            squareItemView2.bindItem(mnemonicPair.second, listener);
            squareItemView2.setVisibility(VISIBLE);
        } else {
            squareItemView2.setBackground(null);
            squareItemView2.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, after the children exist, fills both square fields. Before this call they
        // are null.
        ButterKnife.bind(this);
    }
}
