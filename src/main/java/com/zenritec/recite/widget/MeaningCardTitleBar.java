package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Title row of the meaning card (layout_meaning_card_container). The card lays its tag, collect
 * and share views out with ConstraintLayout params and only pads, shows/hides and measures this
 * bar, so it adds nothing to ConstraintLayout.
 */
public class MeaningCardTitleBar extends ConstraintLayout {

    public MeaningCardTitleBar(Context context) {
        super(context);
    }

    public MeaningCardTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
