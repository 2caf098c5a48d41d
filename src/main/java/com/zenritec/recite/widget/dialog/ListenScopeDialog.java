/*
 * Dialog for choosing which words a listening session covers: either word-status options plus a
 * time range, or, for the record source, today's new-learn and reviewed records. onViewCreated
 * reads the saved choice from the arguments, and initStatus restores the option widgets from it.
 * Clicks then go through onViewClicked to toggleStatus, toggleRecord or selectTime, which keep the
 * widgets in step with the selectedStatus and timeRange strings. Confirm passes those two strings
 * to the ScopeListener, and only on a match does it log a tracking event and close the dialog;
 * cancel notifies the listener and closes.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.util.HashMap;

public class ListenScopeDialog extends BaseDialog {

    @BindView(R.id.tv_review_content)
    TextView mTvReviewContent;
    @BindView(R.id.all_words)
    LearnStatusTextView mAllWords;
    @BindView(R.id.mastered_word)
    LearnStatusTextView mMasteredWord;
    @BindView(R.id.reviewing)
    LearnStatusTextView mReviewing;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;
    @BindView(R.id.time_undefined)
    LearnStatusTextView mTimeUndefined;
    @BindView(R.id.time_today)
    LearnStatusTextView mTimeToday;
    @BindView(R.id.time_week)
    LearnStatusTextView mTimeWeek;
    @BindView(R.id.ll_time_select)
    LinearLayout mLlTimeSelect;
    @BindView(R.id.time_month)
    LearnStatusTextView mTimeMonth;
    @BindView(R.id.ll_time_select2)
    LinearLayout mLlTimeSelect2;
    @BindView(R.id.time_display_1)
    LearnStatusTextView mTimeDisplay1;
    @BindView(R.id.time_display_2)
    LearnStatusTextView mTimeDisplay2;
    @BindView(R.id.not_learned)
    LearnStatusTextView mNotLearned;
    @BindView(R.id.ll_master_layout)
    LinearLayout mMasterLayout;
    @BindView(R.id.ll_not_learn)
    LinearLayout mLlNotLearn;
    @BindView(R.id.learnt_master_word)
    LearnStatusTextView mLearntMasterWord;
    @BindView(R.id.dialog_title)
    DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    DialogContainerView mRootView;
    @BindView(R.id.ll_record_select)
    LinearLayout mRecordSelectLayout;
    @BindView(R.id.learn_record)
    LearnStatusTextView mLearnRecordTv;
    @BindView(R.id.review_record)
    LearnStatusTextView mReviewRecordTv;

    /**
     * Display text of the chosen options, joined with "、" in a fixed order (for example
     * "已掌握、复习中"), or "全部". In record mode it holds the record labels instead. It is null when the
     * arguments carry no state, and later code treats null as all.
     */
    private String selectedStatus;
    /**
     * Holds "今天", "一周内", "一月内" or "不限" once selectTime has run. Any other value, including null,
     * is sent as unlimited on confirm.
     */
    private String timeRange;
    private String title;
    /**
     * Comes from the "id" argument. "id_record" switches the dialog to record mode, and
     * "id_learnt" hides the not-learned option.
     */
    private String sourceType;

    /**
     * Receives the selection on confirm and the cancel notice. When it is null, confirm just
     * closes the dialog.
     */
    ScopeListener listener;
    /**
     * Comes from the "isCreate" argument and only decides the tracking position value: start or
     * change.
     */
    private boolean isCreate;

    public interface ScopeListener {
        /**
         * Returns whether the given state and time would select any words. Returning false keeps
         * the dialog open and shows a toast.
         */
        boolean matches(String selectedState, String selectedTime);

        void onCancel();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_listen_scope;
    }

    /**
     * Goes ahead only if the listener accepts the selection. The tracking type lists one token for
     * each status word found in selectedStatus, in the fixed order grasp, master, review, unlearn
     * (or all for null or "全部"), followed by one time token. Example: "已标熟、复习中" with "一周内" and
     * isCreate false gives position change and type master,review,week.
     */
    private void confirmSelection() {
        if (listener != null) {
            if (listener.matches(selectedStatus, timeRange)) {
                HashMap<String, Object> hashMap = new HashMap<>();

                if (isCreate) {
                    hashMap.put("position", "start");
                } else {
                    hashMap.put("position", "change");
                }
                // Each append adds a comma only when the builder is not empty, so tokens have no
                // leading comma. A status text that contains none of the words below, such as an
                // empty one or the record labels, yields just the time token.
                StringBuilder typeBuilder = new StringBuilder();
                if (selectedStatus == null || selectedStatus.contains("全部")) {
                    typeBuilder.append("all");
                } else {
                    if (selectedStatus.contains("已掌握")) {
                        if (typeBuilder.length() > 0) {
                            typeBuilder.append(",");
                        }
                        typeBuilder.append("grasp");
                    }
                    if (selectedStatus.contains("已标熟")) {
                        if (typeBuilder.length() > 0) {
                            typeBuilder.append(",");
                        }
                        typeBuilder.append("master");
                    }
                    if (selectedStatus.contains("复习中")) {
                        if (typeBuilder.length() > 0) {
                            typeBuilder.append(",");
                        }
                        typeBuilder.append("review");
                    }
                    if (selectedStatus.contains("未学习")) {
                        if (typeBuilder.length() > 0) {
                            typeBuilder.append(",");
                        }
                        typeBuilder.append("unlearn");
                    }
                }
                if ("今天".equals(timeRange)) {
                    if (typeBuilder.length() > 0) {
                        typeBuilder.append(",");
                    }
                    typeBuilder.append("today");
                } else if ("一周内".equals(timeRange)) {
                    if (typeBuilder.length() > 0) {
                        typeBuilder.append(",");
                    }
                    typeBuilder.append("week");
                } else if ("一月内".equals(timeRange)) {
                    if (typeBuilder.length() > 0) {
                        typeBuilder.append(",");
                    }
                    typeBuilder.append("month");
                } else {
                    if (typeBuilder.length() > 0) {
                        typeBuilder.append(",");
                    }
                    typeBuilder.append("unlimited");
                }
                hashMap.put("type", typeBuilder.toString());
                TrackingHelper.uploadEventWithParams("change_resource_click", hashMap);
                // The dialog closes only after a successful match. The else branch below shows a
                // toast and leaves it open for another choice.
                dismiss();
            } else {
                ToastHelper.showMessage(LearnApp.getInstance(), "没有筛到单词哦，请重新选择");
            }
        } else {
            dismiss();
        }
    }

    // 切换单词状态选项，并记录选中的状态文字
    private void toggleStatus(LearnStatusTextView textView) {
        // 切换全部TextView状态
        if (textView == mAllWords) {
            // When the all option is off, clicking it first clears the four specific options so
            // that all becomes the only choice.
            if (!mAllWords.isWidgetEnabled()) {
                mReviewing.setWidgetEnabled(false);
                mNotLearned.setWidgetEnabled(false);
                mLearntMasterWord.setWidgetEnabled(false);
                mMasteredWord.setWidgetEnabled(false);
            }
        }

        // All is cleared before the toggle. So a click on a specific option replaces all, while a
        // click on all (cleared, then toggled) always ends with all on; clicking it never
        // deselects it.
        mAllWords.setWidgetEnabled(false);
        // 切换状态
        textView.setWidgetEnabled(!textView.isWidgetEnabled());
        // 确定时间选项的可见性
        String selectedStatus = "";
        // needPop stays true only when none of all, 已标熟 and 复习中 is chosen. In that case, choosing
        // 已掌握 or 未学习 hides the time options. Example: 已掌握 alone hides them, and adding 复习中 shows
        // them again.
        boolean needPop = true;
        if (mAllWords.isWidgetEnabled()) {
            selectedStatus = "全部";
            needPop = false;
        } else {
            // The text is built in this fixed order whatever the click order. If every option ends
            // up off, the text is empty.
            if (mLearntMasterWord.isWidgetEnabled()) {
                selectedStatus = "已掌握";
            }

            if (mMasteredWord.isWidgetEnabled()) {
                if (selectedStatus.length() > 0) {
                    selectedStatus += "、";
                }

                needPop = false;
                selectedStatus += "已标熟";
            }

            if (mReviewing.isWidgetEnabled()) {
                if (selectedStatus.length() > 0) {
                    selectedStatus += "、";
                }
                needPop = false;
                selectedStatus += "复习中";
            }

            if (mNotLearned.isWidgetEnabled()) {
                if (selectedStatus.length() > 0) {
                    selectedStatus += "、";
                }
                selectedStatus += "未学习";
            }
        }

        if ((mNotLearned.isWidgetEnabled() || mLearntMasterWord.isWidgetEnabled()) && needPop) {
            // INVISIBLE keeps the rows' layout space. timeRange keeps its value while the rows are
            // hidden and is still sent on confirm.
            setTimeVisibility(View.INVISIBLE);
        } else {
            setTimeVisibility(View.VISIBLE);
        }

        // The field is written only here, after the local variable with the same name has been
        // fully built.
        this.selectedStatus = selectedStatus;
    }

    // 按已保存的状态选中选项
    private void selectStatus(LearnStatusTextView textView) {
        // 切换全部TextView状态
        if (textView == mAllWords) {
            // Unlike toggleStatus, this clears the specific options unconditionally, and the
            // target is then forced on rather than toggled.
            mReviewing.setWidgetEnabled(false);
            mNotLearned.setWidgetEnabled(false);
            mLearntMasterWord.setWidgetEnabled(false);
            mMasteredWord.setWidgetEnabled(false);
        }

        // Because all is cleared on every call, initStatus can call this once per saved option and
        // the choices add up. selectedStatus is not rebuilt here because it already holds the
        // saved text.
        mAllWords.setWidgetEnabled(false);
        // 选中
        textView.setWidgetEnabled(true);
        // 确定时间选项的可见性
        boolean needPop = false;
        // Uses the same rule as toggleStatus. Each call recomputes the visibility, so the last
        // call during restore decides it.
        if (!mAllWords.isWidgetEnabled()) {
            needPop = true;
            if (mMasteredWord.isWidgetEnabled()) {
                needPop = false;
            }

            if (mReviewing.isWidgetEnabled()) {
                needPop = false;
            }
        }

        if ((mNotLearned.isWidgetEnabled() || mLearntMasterWord.isWidgetEnabled()) && needPop) {
            setTimeVisibility(View.INVISIBLE);
        } else {
            setTimeVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the time heading and both option rows together.
     */
    private void setTimeVisibility(int visibility) {
        mTvTimeSelect.setVisibility(visibility);
        mLlTimeSelect.setVisibility(visibility);
        mLlTimeSelect2.setVisibility(visibility);
    }


    /**
     * Keeps at least one record option on: a click on an option that is on returns early unless
     * both are on. Example: with both on, clicking new-learn turns it off and leaves "今日已复习", and
     * a later click on review does nothing. If both were off after restore, a click turns one on.
     */
    private void toggleRecord(LearnStatusTextView textView) {
        // 至少保留一个记录选项处于选中状态
        if (textView.isWidgetEnabled() && !(mLearnRecordTv.isWidgetEnabled() && mReviewRecordTv.isWidgetEnabled())) {
            return;
        }
        // 切换状态
        textView.setWidgetEnabled(!textView.isWidgetEnabled());
        // Rebuilds selectedStatus from the record options, new-learn first, joined with "、".
        // Record mode reuses the status field rather than a separate one.
        String record = "";
        if (mLearnRecordTv.isWidgetEnabled()) {
            record = "今日新学";
        }
        if (mReviewRecordTv.isWidgetEnabled()) {
            if (record.length() > 0) {
                record += "、";
            }
            record += "今日已复习";
        }
        this.selectedStatus = record;
    }

    /**
     * Works like radio buttons. All four options are cleared, the clicked one is turned on, and
     * timeRange takes its label. Any view other than today, week or month counts as "不限".
     */
    private void selectTime(LearnStatusTextView textView) {
        mTimeToday.setWidgetEnabled(false);
        mTimeMonth.setWidgetEnabled(false);
        mTimeUndefined.setWidgetEnabled(false);
        mTimeWeek.setWidgetEnabled(false);
        textView.setWidgetEnabled(true);
        if (textView == mTimeToday) {
            timeRange = "今天";
        } else if (textView == mTimeMonth) {
            timeRange = "一月内";
        } else if (textView == mTimeWeek) {
            timeRange = "一周内";
        } else {
            timeRange = "不限";
        }

    }

    @OnClick({R.id.all_words, R.id.learn_record ,R.id.learnt_master_word, R.id.mastered_word, R.id.not_learned
            , R.id.review_record, R.id.reviewing, R.id.time_month, R.id.time_today
            , R.id.time_undefined, R.id.time_week})
    public void onViewClicked(View view) {
        // Each click updates the widgets and the matching field at once. Nothing reaches the
        // listener until confirm.
        switch (view.getId()) {
            case R.id.all_words:
                toggleStatus(mAllWords);
                break;
            case R.id.mastered_word:
                toggleStatus(mMasteredWord);
                break;
            case R.id.reviewing:
                toggleStatus(mReviewing);
                break;
            case R.id.time_undefined:
                selectTime(mTimeUndefined);
                break;
            case R.id.time_today:
                selectTime(mTimeToday);
                break;
            case R.id.time_week:
                selectTime(mTimeWeek);
                break;
            case R.id.time_month:
                selectTime(mTimeMonth);
                break;
            case R.id.not_learned:
                toggleStatus(mNotLearned);
                break;
            case R.id.learnt_master_word:
                toggleStatus(mLearntMasterWord);
                break;
            case R.id.learn_record:
                toggleRecord(mLearnRecordTv);
                break;
            case R.id.review_record:
                toggleRecord(mReviewRecordTv);
                break;
        }
    }

    /**
     * Without a listener, both buttons only close the dialog.
     */
    public void setListener(ScopeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, every field stays null. Status is then restored as all, time as "不限",
        // and the title passed on is null.
        if (getArguments() != null) {
            selectedStatus = getArguments().getString("state");
            timeRange = getArguments().getString("time");
            // Bundle.getString with a default returns "听词范围" when the key is missing or mapped to
            // null.
            title = getArguments().getString("title", "听词范围");
            sourceType = getArguments().getString("id");
            isCreate = getArguments().getBoolean("isCreate");
        }
        // The specific options start off so that selectStatus turns on only the saved ones. The
        // all option is set during that restore.
        mReviewing.setWidgetEnabled(false);
        mNotLearned.setWidgetEnabled(false);
        mLearntMasterWord.setWidgetEnabled(false);
        mMasteredWord.setWidgetEnabled(false);
        mDialogTitle.setTitleText(title);
        mDialogButton.setButtonType(2);
        mDialogButton.setNegativeText(R.string.cancel);
        mDialogButton.setPositiveText(R.string.ok);
        // Confirm does not close the dialog directly; confirmSelection decides whether to close.
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes, and notifies the listener first when one is set.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        // Runs last because restoring reads selectedStatus, timeRange and sourceType, which were
        // just loaded.
        initStatus();
    }

    private void initStatus() {
        // Record mode hides the review heading, status and time sections with GONE, so they take
        // no space, and restores the two record options instead.
        if ("id_record".equals(sourceType)) {
            mTvReviewContent.setVisibility(View.GONE);
            mMasterLayout.setVisibility(View.GONE);
            mLlNotLearn.setVisibility(View.GONE);
            mTvTimeSelect.setVisibility(View.GONE);
            mLlTimeSelect.setVisibility(View.GONE);
            mLlTimeSelect2.setVisibility(View.GONE);
            initRecordState();
        } else {
            mRecordSelectLayout.setVisibility(View.GONE);
            // Matching uses contains, so every saved option found in the text is restored. Null,
            // or text containing "全部", restores all.
            if (selectedStatus == null || selectedStatus.contains("全部")) {
                selectStatus(mAllWords);
            } else {
                if (selectedStatus.contains("已掌握")) {
                    selectStatus(mLearntMasterWord);
                }

                if (selectedStatus.contains("已标熟")) {
                    selectStatus(mMasteredWord);
                }

                if (selectedStatus.contains("复习中")) {
                    selectStatus(mReviewing);
                }
                if (selectedStatus.contains("未学习")) {
                    selectStatus(mNotLearned);
                }
            }

            // Restores exactly one time option. Null or unknown values select the unlimited
            // option, which also sets timeRange to "不限".
            if ("今天".equals(timeRange)) {
                selectTime(mTimeToday);
            } else if ("一周内".equals(timeRange)) {
                selectTime(mTimeWeek);
            } else if ("一月内".equals(timeRange)) {
                selectTime(mTimeMonth);
            } else {
                selectTime(mTimeUndefined);
            }
            // INVISIBLE keeps the row's layout space. Any saved selection on this option stays as
            // restored.
            if ("id_learnt".equals(sourceType)) {
                mNotLearned.setVisibility(View.INVISIBLE);
            } else {
                mNotLearned.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Starts with both record options off, then turns on each one named in the saved text. Null or
     * "全部" turns both on. Text naming neither leaves both off.
     */
    private void initRecordState() {
        mLearnRecordTv.setWidgetEnabled(false);
        mReviewRecordTv.setWidgetEnabled(false);
        if (selectedStatus == null || selectedStatus.contains("全部")) {
            mLearnRecordTv.setWidgetEnabled(true);
            mReviewRecordTv.setWidgetEnabled(true);
        } else {
            if (selectedStatus.contains("今日新学")) {
                mLearnRecordTv.setWidgetEnabled(true);
            }

            if (selectedStatus.contains("今日已复习")) {
                mReviewRecordTv.setWidgetEnabled(true);
            }
        }
    }
}
