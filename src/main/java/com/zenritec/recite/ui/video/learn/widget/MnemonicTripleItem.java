/*
 * Lays out a row with one text card followed by two square cards. bindData sets each child's
 * visibility from whether its slot is filled, then binds each filled slot to its child with the
 * same click listener. The three children are filled in by ButterKnife in onFinishInflate, which
 * must run before bindData.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter2;
import app.model2.MnemonicTripleItem2;

/**
 * describe: 一行三列的item，
 * 依次显示一个口诀文字项和两个方形口诀项
 */
public class MnemonicTripleItem extends ConstraintLayout {
    /**
     * Text card in the first column; it holds up to three lines of mnemonic text.
     */
    @BindView(R.id.mnemonic_text_view)
    MnemonicTextItem mnemonicTextItemView;
    @BindView(R.id.mnemonic_view_1)
    MnemonicSquareItem squareItemView1;
    @BindView(R.id.mnemonic_view_2)
    MnemonicSquareItem squareItemView2;

    public MnemonicTripleItem(Context context) {
        super(context);
    }

    public MnemonicTripleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MnemonicTripleItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * mnemonicTriple must be non-null, but each slot may be null. A null slot is not re-bound and
     * is hidden, so nothing it was last bound with stays shown.
     */
    public void bindData(MnemonicTripleItem2 mnemonicTriple, MnemonicRecyclerAdapter2.OnItemClickListener listener) {
        // INVISIBLE rather than GONE keeps an empty slot's place, so the cards after it stay in
        // their own columns.
        mnemonicTextItemView.setVisibility(mnemonicTriple.first != null ? VISIBLE : INVISIBLE);
        squareItemView1.setVisibility(mnemonicTriple.second != null ? VISIBLE : INVISIBLE);
        squareItemView2.setVisibility(mnemonicTriple.third != null ? VISIBLE : INVISIBLE);
        if (mnemonicTriple.first != null) {
            this.mnemonicTextItemView.bindItems(mnemonicTriple.first, listener);
        }
        if (mnemonicTriple.second != null) {
            squareItemView1.bindItem(mnemonicTriple.second, listener);
        }
        if (mnemonicTriple.third != null) {
            squareItemView2.bindItem(mnemonicTriple.third, listener);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the three child fields. Before this call they are null, and bindData would throw.
        ButterKnife.bind(this);
    }


}
