/*
 * A ConstraintLayout subclass that adds no behavior of its own; each of its three constructors
 * passes straight to the superclass, so it can be created in code or inflated from XML.
 */
package com.zenritec.recite.widget.inspiration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class InspirationRoomHeaderLayout extends ConstraintLayout {
    public InspirationRoomHeaderLayout(Context context) {
        super(context);
    }

    public InspirationRoomHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InspirationRoomHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
