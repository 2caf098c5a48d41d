/*
 * Lays out two MnemonicSquareItem tiles from one MnemonicPair. The tiles are bound from the layout
 * in onFinishInflate, so bindPair works only on an inflated instance. Each non-null half of the
 * pair is passed, together with the click listener, to its own tile's bindItem.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.utils.ResourceUtils;

import app.model2.MnemonicPair;

public class MnemonicPairItem extends LinearLayout {
    @BindView(R.id.mnemonic_view_1)
    public MnemonicSquareItem squareItemView1;
    @BindView(R.id.mnemonic_view_2)
    public MnemonicSquareItem squareItemView2;

    public MnemonicPairItem(Context context) {
        // A view created this way in code is not inflated, so onFinishInflate never binds the two
        // tile fields.
        super(context);
    }

    /**
     * A null half loses its background and is hidden, so it neither shows nor reports what it
     * last held. A bound half is made visible again.
     */
    public void bindPair(MnemonicPair mnemonicPair, MnemonicRecyclerAdapter2.OnItemClickListener onItemClickListener) {
        // The pair itself must be non-null; each half is checked on its own.
        if (mnemonicPair.first != null) {
            this.squareItemView1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_meaning_card_write_mnemonic));
            this.squareItemView1.bindItem(mnemonicPair.first, onItemClickListener);
            this.squareItemView1.setVisibility(View.VISIBLE);
        } else {
            this.squareItemView1.setBackground(null);
            // INVISIBLE rather than GONE keeps the empty tile's space, so the other tile keeps its
            // place in the row.
            this.squareItemView1.setVisibility(View.INVISIBLE);
        }
        if (mnemonicPair.second != null) {
            this.squareItemView2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_meaning_card_write_mnemonic));
            this.squareItemView2.bindItem(mnemonicPair.second, onItemClickListener);
            this.squareItemView2.setVisibility(View.VISIBLE);
            // Returns early so the reset below applies only when the second half is null.
            return;
        }
        this.squareItemView2.setBackground(null);
        this.squareItemView2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills squareItemView1 and squareItemView2 through the generated
        // MnemonicPairItem_ViewBinding; it must run before any bindPair call.
        ButterKnife.bind(this);
    }

    public MnemonicPairItem(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MnemonicPairItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
