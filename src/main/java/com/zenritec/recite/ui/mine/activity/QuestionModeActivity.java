/*
 * Lets the user pick how questions are generated. It reads the current mode from LearnSettings on
 * load and writes a change through UserSettings. initView finds the views and wires the two rows,
 * and initData then draws the check marks. In this class only selectMode changes state: it stores
 * the mode, redraws the marks, then posts the event.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.ui.mine.bean.QuestionMode;
import com.zenritec.recite.utils.LearnSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.TitleBar;

/**
 * 出题模式: the choice mode (2) or the random mode (1), one row each with a check mark. A new
 * choice is stored and posted as a QuestionMode event, which QuestionTypeSettingActivity receives.
 */
public class QuestionModeActivity extends BaseActivity {

    public TitleBar titleBar;
    public ImageView choiceModeSelected;
    public ImageView randomModeSelected;

    /**
     * Starts the page with no extras, since nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_question_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title);
        choiceModeSelected = findViewById(R.id.choice_mode_selected);
        randomModeSelected = findViewById(R.id.random_mode_selected);
        titleBar.setLeftImageClickListener(v -> finish());
        // The rows take the taps, not the check-mark icons; 2 and 1 are the same values showMode
        // tests.
        findViewById(R.id.mode_choice).setOnClickListener(v -> selectMode(2));
        findViewById(R.id.mode_random).setOnClickListener(v -> selectMode(1));
    }

    @Override
    public void initData() {
        showMode(LearnSettings.getInstance().getQuestionMode());
    }

    /**
     * For 1 or 2 exactly one mark is visible, and any other value hides both. INVISIBLE rather
     * than GONE keeps the rows' layout from shifting.
     */
    public final void showMode(int mode) {
        choiceModeSelected.setVisibility(mode == 2 ? View.VISIBLE : View.INVISIBLE);
        randomModeSelected.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Choosing the mode already set changes nothing.
     */
    public final void selectMode(int mode) {
        // With 2 already stored, tapping the choice row returns here: nothing is written or
        // redrawn, and no event is posted.
        if (mode == LearnSettings.getInstance().getQuestionMode()) {
            return;
        }
        UserSettings.getInstance().setQuestionMode(mode, false);
        showMode(mode);
        // Posted last, after the value is stored and the marks are redrawn.
        RxBus.getDefault().post(new QuestionMode(mode));
    }
}
