/*
 * A text-only tab that is set up like SourceTabView but inflates its own layout. Selection is
 * shown by swapping the label's text colour and background drawable instead of toggling an
 * indicator.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

public class SourceTabViewLV3 extends LinearLayout {
    public TextView tabTextView;

    public SourceTabViewLV3(Context context) {
        this(context, null);
    }

    public SourceTabViewLV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceTabViewLV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Children are looked up here after inflating the layout, so this view may be built in code
     * or come from a layout file.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_source_tab_view_lv3, this);
        tabTextView = findViewById(R.id.tv_tab_text);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looks the label up again once XML inflation has finished, matching init; setText and
        // setTabSelected use tabTextView without null checks.
        tabTextView = findViewById(R.id.tv_tab_text);
    }

    public void setText(String text) {
        // Null is shown as empty text.
        if (text == null){
            text = "";
        }

        tabTextView.setText(text);
    }

    /**
     * Each call sets both the colour and the background, so a tab can switch between the two
     * states any number of times without leftover styling.
     */
    public void setTabSelected(boolean isSelected) {
        if (isSelected) {
            tabTextView.setTextColor(ResourceUtils.getColor(R.color.color_tv_tab_lv3_selected));
            tabTextView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_tab_lv3_selected));
        } else {
            tabTextView.setTextColor(ResourceUtils.getColor(R.color.color_tv_tab_lv3_normal));
            tabTextView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_tab_lv3_normal));
        }
    }
}
