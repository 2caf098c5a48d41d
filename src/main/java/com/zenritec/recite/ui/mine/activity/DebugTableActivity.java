/*
 * Opens a debug view of one named data table. launchTable starts the activity with the table name
 * as an extra; initData reads it back, and showFragment asks createFragment for the matching
 * fragment and adds it to the content container. Names with their own fragment class get that
 * class, while the word-list tables share BaseWordFragment, told apart by a "table" argument.
 * Unknown names fall back to the plan fragment; a missing name, or the history table when
 * AppEnvironment.isDebug() is false, yields null, which closes the activity.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.fragment.AnkiDataFragment;
import com.zenritec.recite.ui.mine.fragment.BaseWordFragment;
import com.zenritec.recite.ui.mine.fragment.DayStatusFragment;
import com.zenritec.recite.ui.mine.fragment.LearningWordFragment;
import com.zenritec.recite.ui.mine.fragment.PlanFragment;
import com.zenritec.recite.ui.mine.fragment.PlanWordFragment;
import com.zenritec.recite.ui.mine.fragment.ReviewWordFragment;

import app.env.AppEnvironment;

public final class DebugTableActivity extends BaseActivity {

    /**
     * Intent extra key shared by launchTable, which writes it, and initData, which reads it.
     */
    public static final String KEY_TABLE_NAME = "key_table_name";

    /**
     * Null until initData runs, and stays null if the activity was started without the extra.
     */
    public String tableName;

    // 允许调试的表
    public static final String TABLE_PLAN = "plan";

    public static final String TABLE_PLAN_WORD = "plan_word";

    public static final String TABLE_LEARNING_WORD = "learning_word";

    public static final String TABLE_DAY_STATUS = "day_status";

    public static final String TABLE_REVIEW_WORD = "review_word";

    public static final String TABLE_LEARN_DATA = "learn_data";

    public static final String TABLE_COLLECT_DETAIL = "collect_detail";

    public static final String TABLE_RESOURCE_WORD = "resource_word";

    public static final String TABLE_RESULT_WORD = "result_word";

    public static final String TABLE_REVIEWED_WORD = "reviewed_word";

    public static final String TABLE_WORD_BOOK_OVERVIEW = "word_book_overview";

    public static final String TABLE_HISTORY = "history";

    public static final String TABLE_LEARNT_WORD = "learnt_word";

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * A null or empty name returns false without starting anything; any other string returns true
     * even if no table has that name, so "plans", for example, still opens and shows the plan
     * fragment.
     */
    public static boolean launchTable(Context context, String table) {
        if (!TextUtils.isEmpty(table)) {
            Intent intent = new Intent(context, DebugTableActivity.class);
            intent.putExtra(KEY_TABLE_NAME, table);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public final Fragment createFragment() {
        // Switching on a null String would throw NullPointerException, so a missing name returns
        // null here and the activity then closes.
        if (tableName == null) {
            return null;
        }
        switch (tableName) {
            case TABLE_PLAN_WORD:
                return new PlanWordFragment();
            case TABLE_LEARNING_WORD:
                return new LearningWordFragment();
            case TABLE_DAY_STATUS:
                return new DayStatusFragment();
            case TABLE_REVIEW_WORD:
                return new ReviewWordFragment();
            case TABLE_LEARN_DATA:
                return new AnkiDataFragment();
            case TABLE_COLLECT_DETAIL:
                // The shared BaseWordFragment cases differ only in the table constant they put
                // under the "table" key.
                BaseWordFragment collectDetailFragment = new BaseWordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("table", TABLE_COLLECT_DETAIL);
                collectDetailFragment.setArguments(bundle);
                return collectDetailFragment;
            case TABLE_RESOURCE_WORD:
                BaseWordFragment resourceWordFragment = new BaseWordFragment();
                Bundle argsResourceWord = new Bundle();
                argsResourceWord.putString("table", TABLE_RESOURCE_WORD);
                resourceWordFragment.setArguments(argsResourceWord);
                return resourceWordFragment;
            case TABLE_RESULT_WORD:
                BaseWordFragment resultWordFragment = new BaseWordFragment();
                Bundle argsResultWord = new Bundle();
                argsResultWord.putString("table", TABLE_RESULT_WORD);
                resultWordFragment.setArguments(argsResultWord);
                return resultWordFragment;
            case TABLE_REVIEWED_WORD:
                BaseWordFragment reviewedWordFragment = new BaseWordFragment();
                Bundle reviewWord = new Bundle();
                reviewWord.putString("table", TABLE_REVIEWED_WORD);
                reviewedWordFragment.setArguments(reviewWord);
                return reviewedWordFragment;
            case TABLE_WORD_BOOK_OVERVIEW:
                BaseWordFragment wordBookFragment = new BaseWordFragment();
                Bundle argsWordBook = new Bundle();
                argsWordBook.putString("table", TABLE_WORD_BOOK_OVERVIEW);
                wordBookFragment.setArguments(argsWordBook);
                return wordBookFragment;
            case TABLE_HISTORY:
                // Only in a debug environment; otherwise null is returned and showFragment
                // finishes the activity, so the history view never opens there.
                if (AppEnvironment.isDebug()) {
                    BaseWordFragment historyFragment = new BaseWordFragment();
                    Bundle args = new Bundle();
                    args.putString("table", TABLE_HISTORY);
                    historyFragment.setArguments(args);
                    return historyFragment;
                }
                return null;
            case TABLE_LEARNT_WORD:
                BaseWordFragment learnWordFragment = new BaseWordFragment();
                Bundle learnWordArgs = new Bundle();
                learnWordArgs.putString("table", TABLE_LEARNT_WORD);
                learnWordFragment.setArguments(learnWordArgs);
                return learnWordFragment;
            // TABLE_PLAN shares the default branch, so any non-null name that matches no case also
            // gets PlanFragment.
            case TABLE_PLAN:
            default:
                return new PlanFragment();
        }
    }

    public final void showFragment() {
        // A null fragment means there is nothing to show, so the activity finishes rather than
        // staying empty.
        Fragment fragment = createFragment();
        if (fragment == null) {
            finish();
            return;
        }
        // The fragment is placed in the R.id.content container; commit schedules the transaction
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).show(fragment).commit();
    }

    @Override
    public void initData() {
        // Must come before showFragment, because createFragment switches on tableName.
        tableName = getIntent().getStringExtra(KEY_TABLE_NAME);
        showFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_table_debug;
    }
}
