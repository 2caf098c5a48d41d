package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

import app.recite.model.WordEntry;
import throttle.ClickThrottle;

/**
 * Row of the unrecognised-word list: shows the word as it was read, and the edit icon opens the
 * modify dialog for it.
 */
public class ModifyWordItemLayout extends ConstraintLayout {
    public TextView wordText;
    public ImageView editIcon;

    public ModifyWordItemLayout(Context context) {
        super(context);
    }

    public ModifyWordItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        wordText = findViewById(R.id.tv_word);
        editIcon = findViewById(R.id.iv_edit_word);
    }

    /**
     * The corrected word is added to the book collectId; the listener gets this row's position.
     */
    public void bindWord(WordEntry wordDeform,
                         BaseActivity activity,
                         String collectId,
                         int position,
                         WordBookManager.OnWordAddListener onWordAddListener) {
        String word = wordDeform.getBaseWord() == null ? "" : wordDeform.getBaseWord().getWord();
        wordText.setText(word);
        editIcon.setOnClickListener(v -> {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            WordBookManager.getInstance().showModifyWordDialog(activity, collectId, word, position, onWordAddListener);
        });
    }
}
