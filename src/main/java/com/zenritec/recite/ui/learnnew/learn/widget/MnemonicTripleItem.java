/*
 * Lays out one text mnemonic card and two square cards and fills them from a MnemonicTripleItem2.
 * The first slot goes to the text card, and the second and third slots go to the two square cards.
 * The card fields are set only when inflation finishes, so bind must not run before that.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter2;

import app.model2.MnemonicTripleItem2;

public class MnemonicTripleItem extends ConstraintLayout {

    @BindView(R.id.mnemonic_view_1)
    public MnemonicSquareItem squareItemView1;
    @BindView(R.id.mnemonic_view_2)
    public MnemonicSquareItem squareItemView2;
    @BindView(R.id.mnemonic_text_view)
    public MnemonicTextItem mnemonicTextItemView;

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
     * Each slot is bound only when it is non-null. A null slot hides that card so nothing it was
     * last bound with stays shown. All three cards share the same click listener.
     */
    public void bind(MnemonicTripleItem2 tripleMnemonicBean, MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener) {
        // Visibility is set before any content is bound. INVISIBLE rather than GONE keeps an empty
        // card's space in the layout, so the other cards keep their places.
        mnemonicTextItemView.setVisibility(tripleMnemonicBean.first != null ? View.VISIBLE : View.INVISIBLE);
        squareItemView1.setVisibility(tripleMnemonicBean.second != null ? View.VISIBLE : View.INVISIBLE);
        squareItemView2.setVisibility(tripleMnemonicBean.third != null ? View.VISIBLE : View.INVISIBLE);
        if (tripleMnemonicBean.first != null) {
            mnemonicTextItemView.bindData(tripleMnemonicBean.first, itemClickListener);
        }
        // 设置正方形卡片内容
        if (tripleMnemonicBean.second != null) {
            // Only non-null slots are passed on, so neither card receives a null item.
            squareItemView1.bindItem(tripleMnemonicBean.second, itemClickListener);
        }
        if (tripleMnemonicBean.third != null) {
            squareItemView2.bindItem(tripleMnemonicBean.third, itemClickListener);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the three child cards exist only once inflation has
        // finished.
        ButterKnife.bind(this);
    }
}
