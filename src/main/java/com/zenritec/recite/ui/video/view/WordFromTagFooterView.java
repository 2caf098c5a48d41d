/*
 * A small gray text footer that starts hidden. setFromTag shows the source, prefixed with 来源：, and
 * the tag, or keeps the footer hidden when both are empty.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * List footer naming where the word comes from (the source, e.g. a book) and its tag. Hidden when
 * both are empty.
 */
public class WordFromTagFooterView extends AppCompatTextView {

    public WordFromTagFooterView(Context context) {
        this(context, null);
    }

    public WordFromTagFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 16 dp of padding at the sides and 12 dp at the top and bottom, truncated to whole
        // pixels; at density 1.5 that is 24 and 18 px.
        setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#999999"));
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
    }

    public void setFromTag(String from, String tag) {
        boolean hasFrom = !TextUtils.isEmpty(from);
        boolean hasTag = !TextUtils.isEmpty(tag);
        if (!hasFrom && !hasTag) {
            setVisibility(GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (hasFrom) text.append("来源：").append(from);
        if (hasTag) {
            // The two-space gap is added only after a source, so a tag alone has no leading
            // spaces; from "Book" and tag "A" give "来源：Book  A".
            if (text.length() > 0) text.append("  ");
            text.append(tag);
        }
        setText(text);
        setVisibility(VISIBLE);
    }
}
