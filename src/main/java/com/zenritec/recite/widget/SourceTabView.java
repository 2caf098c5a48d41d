/*
 * A vertical tab with a text label and an indicator view, inflated from its own layout.
 * setTabSelected shows the indicator and uses the main title colour when the tab is selected, and
 * otherwise hides the indicator and greys the text. The child lookups in init and onFinishInflate
 * must both find the two ids, since setText and setTabSelected use the fields without null checks.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;

public class SourceTabView extends LinearLayout {
    public View indicatorView;

    public TextView tabTextView;

    public SourceTabView(Context context) {
        this(context, null);
    }

    public SourceTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.VERTICAL);
        // Children are looked up here after inflating, and again in onFinishInflate when this view is
        // inflated from XML. setText and setTabSelected rely on those lookups.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_source_tab_view, this);
        indicatorView = findViewById(R.id.view_tab_indicator);
        tabTextView = findViewById(R.id.tv_tab_text);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        indicatorView = findViewById(R.id.view_tab_indicator);
        tabTextView = findViewById(R.id.tv_tab_text);

    }

    public void setText(String text) {
        // A null label becomes empty text instead of being passed to the TextView.
        if (text == null){
            text = "";
        }

        tabTextView.setText(text);
    }

    public void setTabSelected(boolean isSelected) {
        if (isSelected) {
            indicatorView.setVisibility(VISIBLE);
            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab keeps its height
            // when the selection changes.
            indicatorView.setVisibility(INVISIBLE);
            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1));
        }
    }

    public String getText() {
        return (String) tabTextView.getText();
    }
}
