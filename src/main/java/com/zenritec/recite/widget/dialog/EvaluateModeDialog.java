/*
 * Mode settings dialog: lets the user choose word, sentence, or word-and-sentence evaluation and
 * stores the choice in ReciteSettings. pageFrom decides which setting is read and written: 0 uses
 * the EvaluateMode360 setting, and any other value uses the sentence setting. initView loads the
 * stored mode into both selectedMode and savedMode and highlights it. Taps on the options change
 * selectedMode and the highlight. Confirm dismisses, logs the mode, and only when the mode changed
 * saves it and calls the callback; setPageFrom must come before initView.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.util.HashMap;

import app.analytics.TrackingHelper;

import callback.ValueCallback2;

/**
 * 设置评测模式
 */
public class EvaluateModeDialog extends BaseDialog {

    /**
     * These mode values are written to ReciteSettings and passed to the callback.
     */
    public static final int MODE_WORD = 0;
    public static final int MODE_SENTENCE = 1;
    public static final int MODE_WORD_AND_SENTENCE = 2;
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.word)
    public LearnStatusTextView mWord;
    @BindView(R.id.example)
    public LearnStatusTextView mExample;
    @BindView(R.id.word_and_example)
    public LearnStatusTextView mWordAndExample;
    /**
     * selectedMode follows the user's taps, while savedMode keeps the value loaded in initView so
     * confirm can detect a change.
     */
    public int selectedMode = MODE_WORD;
    public int savedMode = MODE_WORD;
    public int pageFrom;
    public ValueCallback2<Integer> callback;

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_evaluate_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        // pageFrom is read here, so a setPageFrom call made after initView has no effect on which
        // setting was loaded.
        if (pageFrom == 0) {
            selectedMode = savedMode = ReciteSettings.getInstance().getEvaluateMode360();
        } else {
            selectedMode = savedMode = ReciteSettings.getInstance().getSentenceEvaluateMode();
        }
        mDialogTitle.setTitleText("模式设置");
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(v -> {
            // Dismisses first; the event and the save below still run, because the lambda carries
            // on after dismissSelf.
            dismissSelf();
            //上传埋点
            HashMap<String, Object> argMap = new HashMap<>();
            // A stored mode outside 0 to 2 adds no "type" entry, so the event is sent with an
            // empty map.
            switch (selectedMode){
                case MODE_WORD:
                    argMap.put("type", "word");
                    break;
                case MODE_SENTENCE:
                    argMap.put("type", "sentence");
                    break;
                case MODE_WORD_AND_SENTENCE:
                    argMap.put("type", "word_and_sentence");
                    break;
            }
            if (pageFrom == 0) {
                TrackingHelper.uploadEventWithParams("oral_word_mode_setting_confirm_click", argMap);
            } else {
                TrackingHelper.uploadEventWithParams("oral_sentence_mode_setting_confirm_click", argMap);
            }
            //如果模式没变化，则返回
            if (savedMode == selectedMode) {
                return;
            }
            if (pageFrom == 0) {
                ReciteSettings.getInstance().setEvaluateMode360(selectedMode);
            } else {
                ReciteSettings.getInstance().setSentenceEvaluateMode(selectedMode);
            }
            // The callback fires only after a real change and gets the new mode, for example 2
            // after switching from word to word-and-sentence.
            if (callback != null) {
                callback.accept(selectedMode);
            }
        });
        mDialogButton.setNegativeClick(v -> {
            dismissSelf();
        });
        // Any mode other than 0 or 1 highlights the word-and-example option.
        selectView(selectedMode == MODE_WORD ? mWord : (selectedMode == MODE_SENTENCE ? mExample : mWordAndExample));
    }

    /**
     * Called through the binder's debounced listeners; the id decides the mode, and the view is
     * passed on to be highlighted.
     */
    @OnClick({R.id.word, R.id.example, R.id.word_and_example})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.example) {
            selectedMode = MODE_SENTENCE;
            selectView(view);
        } else if (viewId == R.id.word) {
            selectedMode = MODE_WORD;
            selectView(view);
        } else if (viewId == R.id.word_and_example) {
            selectedMode = MODE_WORD_AND_SENTENCE;
            selectView(view);
        }
    }

    /**
     * Clears all three highlights, then enables only the one that matches; a view that is none of
     * the three leaves every option unhighlighted.
     */
    public final void selectView(View view) {
        mWord.setWidgetEnabled(false);
        mExample.setWidgetEnabled(false);
        mWordAndExample.setWidgetEnabled(false);
        if (view == mWord) {
            mWord.setWidgetEnabled(true);
        } else if (view == mExample) {
            mExample.setWidgetEnabled(true);
        } else if (view == mWordAndExample){
            mWordAndExample.setWidgetEnabled(true);
        }
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setCallback(ValueCallback2<Integer> callback) {
        this.callback = callback;
    }
}
