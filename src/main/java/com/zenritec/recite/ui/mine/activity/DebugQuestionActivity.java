/*
 * Shows a read-only dump of cached question records for either the learn side or the review side.
 * start passes an int type in the intent, and initView reads it to pick the title. initData uses
 * the same value to choose the word map or the sentence map, prints the question strategy and the
 * enabled type mask, then appends each record as JSON, one per line.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import app.model3.AnswerRecord;
import app.model3.DataCache;

import answer.QuestionTypes;

import text.TextBuilder2;

public class DebugQuestionActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, DebugQuestionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_question_state)
    public TextView textView;

    /**
     * 0 selects learn and words; any other value selects review and sentences, but only 1 makes
     * the settings lookups below use the review flag.
     */
    public int questionType = 0;
    public Map<String, AnswerRecord> questionMap;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_question_debug;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The default of 0 means an intent without the extra opens the learn view.
        questionType = getIntent().getIntExtra("type", 0);
        if (questionType == 0) {
            titleBar.setTitle("learn");
        } else {
            titleBar.setTitle("review");
        }
    }

    @Override
    public void initData() {
        // Relies on questionType having been read in initView; while it is still 0, the word map
        // is shown.
        if (questionType == 0) {
            questionMap = DataCache.getInstance().getWords();
        } else {
            questionMap = DataCache.getInstance().getSentences();
        }

        // A strategy value of 1 prints the first label, and any other value prints the second.
        boolean doAll = UserSettings.getInstance().getQuestionStrategy(questionType == 1) == 1;
        textView.append(TextBuilder2.newBuilder("当前策略:").append(doAll ? "全做" : "随机").toString());
        textView.append("\n");
        // The mask is printed in binary so each set bit shows one enabled type; for example, a
        // mask of 5 prints 101.
        textView.append(TextBuilder2.newBuilder("当前打开题型:").append(Integer.toBinaryString(QuestionTypes.typeMask(questionType == 1))).toString());
        textView.append("\n");

        // Lines come out in the map's own iteration order, since this code does no sorting.
        for (Map.Entry<String, AnswerRecord> entry : questionMap.entrySet()) {
            textView.append(GsonUtils.toJsonSafe(entry.getValue()));
            textView.append("\n");
        }
    }


}
