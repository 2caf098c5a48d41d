/*
 * Wires the debug screen's layout to DebugActivity. The two-argument constructor looks up each
 * required view under a root view, stores eighteen of them into the activity's fields, and gives
 * twenty of them a click listener that forwards to the activity's single onViewClick handler. The
 * views that carry listeners are also kept in this object's own fields, because unbind needs them
 * again to detach the listeners after it has cleared the activity's fields. The constructor must
 * run before unbind, and unbind may run only once; target doubles as the flag for that.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class DebugActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; once it is null the binding counts as
     * released, so a second unbind throws.
     */
    public DebugActivity target;

    /**
     * Each View field here keeps a view that received a listener, so unbind can reach it without
     * going through the activity; the first nine also back an activity field, and those from
     * tableLearnData on exist only for their listener.
     */
    public View tablePlan;

    public View tablePlanWord;

    public View tableLearningWord;

    public View tableDayStatus;

    public View tableReviewWord;

    public View speechDifficult;

    public View btnEnvCheck;

    public View btnEveryOptionCorrect;

    public View btnToastCode;

    public View tableLearnData;

    public View collectDetailBean;

    public View resourceWord;

    public View resultWord;

    public View reviewWord;

    public View reviewedWord;

    public View wordBookOverview;

    public View tvLearn;

    public View tvReview;

    public View history;

    public View learntWord;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be inflated; otherwise the first required lookup fails.
     */
    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs at most once per binding: target is read and nulled before anything else, so a repeated
     * call stops at the already-cleared check instead of reaching a null view field.
     */
    @Override
    public void unbind() {
        DebugActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the activity let go of the view tree; after this, reading
        // any of these activity fields gives null until a new binding is made.
        target.mDeviceToken = null;
        target.mTablePlan = null;
        target.mTablePlanWord = null;
        target.mTableLearningWord = null;
        target.mTableDayStatus = null;
        target.mTableReviewWord = null;
        target.mTvOAId = null;
        target.mDeviceID = null;
        target.mUserID = null;
        target.mCompileDate = null;
        target.mGitCommitID = null;
        target.mSpeechDifficult = null;
        target.mBtnEnvChck = null;
        target.mBtnEveryOptionCorrect = null;
        target.mBtnToastCode = null;
        target.mDeviceInfo = null;
        target.mMixRecognize = null;
        target.mTvVersion = null;

        // Every listener is an anonymous DebouncingOnClickListener that captures target. Removing it
        // means the views no longer hold on to the activity. All these fields were assigned in the
        // constructor, so each must be non-null here.
        tablePlan.setOnClickListener(null);
        tablePlan = null;
        tablePlanWord.setOnClickListener(null);
        tablePlanWord = null;
        tableLearningWord.setOnClickListener(null);
        tableLearningWord = null;
        tableDayStatus.setOnClickListener(null);
        tableDayStatus = null;
        tableReviewWord.setOnClickListener(null);
        tableReviewWord = null;
        speechDifficult.setOnClickListener(null);
        speechDifficult = null;
        btnEnvCheck.setOnClickListener(null);
        btnEnvCheck = null;
        btnEveryOptionCorrect.setOnClickListener(null);
        btnEveryOptionCorrect = null;
        btnToastCode.setOnClickListener(null);
        btnToastCode = null;
        tableLearnData.setOnClickListener(null);
        tableLearnData = null;
        collectDetailBean.setOnClickListener(null);
        collectDetailBean = null;
        resourceWord.setOnClickListener(null);
        resourceWord = null;
        resultWord.setOnClickListener(null);
        resultWord = null;
        reviewWord.setOnClickListener(null);
        reviewWord = null;
        reviewedWord.setOnClickListener(null);
        reviewedWord = null;
        wordBookOverview.setOnClickListener(null);
        wordBookOverview = null;
        tvLearn.setOnClickListener(null);
        tvLearn = null;
        tvReview.setOnClickListener(null);
        tvReview = null;
        history.setOnClickListener(null);
        history = null;
        learntWord.setOnClickListener(null);
        learntWord = null;
    }

    /**
     * Lookups run in the order written here; the first id absent from source, or a view of the
     * wrong class, makes ButterKnife throw with the quoted description, and the fields assigned
     * before that point stay set.
     */
    @UiThread
    public DebugActivity_ViewBinding(final DebugActivity target, View source) {
        this.target = target;

        // Display-only fields like this one get no listener and so have no matching View field in
        // this class.
        target.mDeviceToken = Utils.findRequiredViewAsType(source, R.id.device_token, "field 'mDeviceToken'", TextView.class);
        // view is reused for every clickable lookup, so its value is copied into a named field
        // before the next lookup overwrites it.
        View view;
        // The raw view is fetched first so the same instance can be cast into the activity field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.table_plan, "field 'mTablePlan' and method 'onViewClick'");
        target.mTablePlan = Utils.castView(view, R.id.table_plan, "field 'mTablePlan'", TextView.class);
        tablePlan = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before the main thread
        // resets it, then calls doClick; every listener passes the clicked view, so the shared
        // onViewClick can tell which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_plan_word, "field 'mTablePlanWord' and method 'onViewClick'");
        target.mTablePlanWord = Utils.castView(view, R.id.table_plan_word, "field 'mTablePlanWord'", TextView.class);
        tablePlanWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_learning_word, "field 'mTableLearningWord' and method 'onViewClick'");
        target.mTableLearningWord = Utils.castView(view, R.id.table_learning_word, "field 'mTableLearningWord'", TextView.class);
        tableLearningWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_day_status, "field 'mTableDayStatus' and method 'onViewClick'");
        target.mTableDayStatus = Utils.castView(view, R.id.table_day_status, "field 'mTableDayStatus'", TextView.class);
        tableDayStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_review_word, "field 'mTableReviewWord' and method 'onViewClick'");
        target.mTableReviewWord = Utils.castView(view, R.id.table_review_word, "field 'mTableReviewWord'", TextView.class);
        tableReviewWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These five text fields are only displayed, so they are bound by type alone and get no
        // listener.
        target.mTvOAId = Utils.findRequiredViewAsType(source, R.id.tv_oaid, "field 'mTvOAId'", TextView.class);
        target.mDeviceID = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'mDeviceID'", TextView.class);
        target.mUserID = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserID'", TextView.class);
        target.mCompileDate = Utils.findRequiredViewAsType(source, R.id.compile_date, "field 'mCompileDate'", TextView.class);
        target.mGitCommitID = Utils.findRequiredViewAsType(source, R.id.git_commit_id, "field 'mGitCommitID'", TextView.class);
        // The layout id and the field name differ here (btn_stong_difficult into
        // mSpeechDifficult), so the description string names the field to make a failed lookup
        // point at it.
        view = Utils.findRequiredView(source, R.id.btn_stong_difficult, "field 'mSpeechDifficult' and method 'onViewClick'");
        target.mSpeechDifficult = Utils.castView(view, R.id.btn_stong_difficult, "field 'mSpeechDifficult'", TextView.class);
        speechDifficult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Looked up from switch_mode and cast to Button rather than TextView, so a layout that
        // puts a view that is not a Button there fails the cast.
        view = Utils.findRequiredView(source, R.id.switch_mode, "field 'mBtnEnvChck' and method 'onViewClick'");
        target.mBtnEnvChck = Utils.castView(view, R.id.switch_mode, "field 'mBtnEnvChck'", Button.class);
        btnEnvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_every_option_correct, "field 'mBtnEveryOptionCorrect' and method 'onViewClick'");
        target.mBtnEveryOptionCorrect = Utils.castView(view, R.id.btn_every_option_correct, "field 'mBtnEveryOptionCorrect'", Button.class);
        btnEveryOptionCorrect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toast_server_code, "field 'mBtnToastCode' and method 'onViewClick'");
        target.mBtnToastCode = Utils.castView(view, R.id.btn_toast_server_code, "field 'mBtnToastCode'", Button.class);
        btnToastCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Three more display-only fields, looked up the same way as the earlier group.
        target.mDeviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'mDeviceInfo'", TextView.class);
        target.mMixRecognize = Utils.findRequiredViewAsType(source, R.id.tv_mix_recognize, "field 'mMixRecognize'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        // From here on the views only need a click handler, so the description names just the
        // method, and nothing is cast or stored in the activity.
        view = Utils.findRequiredView(source, R.id.table_learn_data, "method 'onViewClick'");
        tableLearnData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_detail_bean, "method 'onViewClick'");
        collectDetailBean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resource_word, "method 'onViewClick'");
        resourceWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result_word, "method 'onViewClick'");
        resultWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.review_word, "method 'onViewClick'");
        reviewWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reviewed_word, "method 'onViewClick'");
        reviewedWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_book_overview, "method 'onViewClick'");
        wordBookOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_learn, "method 'onViewClick'");
        tvLearn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review, "method 'onViewClick'");
        tvReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "method 'onViewClick'");
        history = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Each listener set in this constructor has a matching clear in unbind, so a new clickable
        // view added here needs its own field and its own clear there as well.
        view = Utils.findRequiredView(source, R.id.learnt_word, "method 'onViewClick'");
        learntWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }
}
