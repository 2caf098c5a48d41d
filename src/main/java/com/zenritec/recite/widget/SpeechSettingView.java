/*
 * Base for a row of speech option items with one selected entry, holding the shared selected and
 * unselected colors and backgrounds for subclasses to apply. The last constructor calls
 * buildItems, and a listener receives the chosen index together with its option.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechOption;

import java.util.List;

public abstract class SpeechSettingView extends LinearLayout {

    List<SpeechOption> options;

    /**
     * Starts on the second option; index 0 is the first.
     */
    int selectedIndex = 1;

    OnItemSelectedListener itemSelectedListener;

    int selectedTextColor = getResources().getColor(R.color.color_7d62e3);
    int unselectedTextColor = getResources().getColor(R.color.color_888998);

    int selectedBgRes = R.drawable.bg_corner_6dp_e2dafb;
    int unselectedBgRes = R.drawable.bg_corner_6dp_f2f4f7;

    int selectedBgColor = getResources().getColor(R.color.color_e2dafb);
    int unselectedBgColor = getResources().getColor(R.color.color_f2f4f7);

    public SpeechSettingView(Context context) {
        this(context, null);
    }


    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    abstract protected void buildItems();

    public SpeechSettingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after this class's field initializers, so the colors are ready, but before any
        // subclass fields are initialized.
        buildItems();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, SpeechOption speechOption);
    }
}
