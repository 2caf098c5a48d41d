/*
 * Explains a word's memory number and review state from a WordReviewInfo. newInstance stores the
 * data as a Serializable argument, and initView reads it back into memoryNumberData. onViewCreated
 * returns early while that field is null, so it relies on readArguments having run first. If both
 * review times are zero, it shows only a wrong count or a restore note. Otherwise it fills in a
 * description by memory number range, the wrong count and rounds still needed, the last answer
 * date, and the best review date.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.review2.ReviewMath;
import app.review.AnkiData;
import app.review.WordReviewInfo;
import text.TextBuilder2;

public class MemoryNumberTipDialog extends BaseDialog {
    public final static String MEMORY_DATA_KEY = "memory_data";
    /**
     * Null until readArguments finds a bundle holding it. onViewCreated shows nothing new while it
     * is null.
     */
    public WordReviewInfo memoryNumberData ;

    @BindView(R.id.tv_memory_number)
    public MemoryNumberTagTextView tvMemoryNumber;
    @BindView(R.id.tv_memory_number_desc)
    public TextView tvMemoryNumberDesc;

    @BindView(R.id.tv_history_wrong_count)
    public TextView tvHistoryWrongCount;     // 历史答题错误次数
    @BindView(R.id.tv_last_answer_time)
    public TextView tvLastAnswerTime;     //上次答题时间
    @BindView(R.id.tv_prefect_review_time)
    public TextView tvPrefectReviewTime;       // 最佳复习时间
    @BindView(R.id.tv_restore_des)
    public TextView tvRestoreDes;

    /**
     * Fragment arguments are kept across recreation, so the data is passed there rather than held
     * in a field.
     */
    public static MemoryNumberTipDialog newInstance(WordReviewInfo memoryNumberData ) {
        MemoryNumberTipDialog dialog = new MemoryNumberTipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMORY_DATA_KEY, memoryNumberData );
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_memory_number_tip;
    }

    @Override
    public void initView() {
        super.initView();
        readArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (memoryNumberData  == null){
            return;
        }

        tvMemoryNumber.bindMemoryNumberData(memoryNumberData ,true,false);
        AnkiData ankiData = memoryNumberData .getAnkiData();
        int memoryNumber = memoryNumberData .getMemoryNumber();

        // Zero for both the last and next review time counts as no answer history, so the date
        // lines are hidden.
        if (ankiData.getLastReviewTime_know()==0&& ankiData.getNextReviewTime_know()==0) {
            //无答题记录tv区域
            tvLastAnswerTime.setVisibility(View.GONE);
            tvPrefectReviewTime.setVisibility(View.GONE);
            int wrongCount = memoryNumberData.getWrongCount();
            // A positive wrong count replaces the restore note. Otherwise only the restore note
            // shows.
            if (wrongCount > 0) {
                tvHistoryWrongCount.setVisibility(View.VISIBLE);
                String wrongDes = "历史答错" + wrongCount + "次(学习+复习)";
                tvRestoreDes.setVisibility(View.GONE);
                tvHistoryWrongCount.setText(""+wrongDes);
            } else {
                tvRestoreDes.setVisibility(View.VISIBLE);
                tvHistoryWrongCount.setVisibility(View.GONE);
            }
        }else{
            // The description picks a range: below 60, then 60 to 79, then 80 and up. A number
            // below 60 has two texts. For example, 59 with a last-round wrong count of 2 gets the
            // "over 2 wrong" text, and 59 with 1 gets the overdue text.
            tvRestoreDes.setVisibility(View.GONE);
            //记忆号描述区域
            if (memoryNumber<60) {
                //看上次答错数量， 大于等于2则修改文案；
                if(ankiData.getLastReviewWrongCount_know()>=2){
                    tvMemoryNumberDesc.setText("上轮答错次数超过2次，需要着重加强记忆的单词");
                }else{
                    tvMemoryNumberDesc.setText("逾期未复习过久，需要着重加强记忆的单词");
                }
            }else  if (memoryNumber>=60 && memoryNumber <80) {
                tvMemoryNumberDesc.setText("根据智能算法将要遗忘的单词，按时复习，事半功倍哦~");
            } else {
                tvMemoryNumberDesc.setText("经过多轮复习，该单词已基本认识，再巩固一下，强化记忆");
            }

            //历史答错及剩余复习轮数tv区域
            int wrongCount = memoryNumberData.getWrongCount();
            // The remaining review rounds feed the line below together with the wrong count.
            int countStepsToMastery = ReviewMath.countStepsToMastery(ankiData);
            StringBuilder sb = new StringBuilder();
            // The line is hidden only if both values are at most zero. Wrong count 3 with 2 rounds
            // gives "·历史答错3次 (学习+复习), 预计仍需复习2轮". Wrong count 0 with 2 rounds gives "· 预计仍需复习2轮".
            if (wrongCount <= 0 && countStepsToMastery <= 0) {
                tvHistoryWrongCount.setVisibility(View.GONE);
            } else {
                tvHistoryWrongCount.setVisibility(View.VISIBLE);
                sb.append("·");
                if (wrongCount > 0) {
                    sb.append("历史答错" + wrongCount + "次 (学习+复习)");
                }

                if (wrongCount > 0 && countStepsToMastery > 0) {
                    sb.append(",");
                }

                if (countStepsToMastery > 0) {
                    sb.append(" 预计仍需复习" + countStepsToMastery + "轮");
                }
                tvHistoryWrongCount.setText(sb.toString());
            }


            //上次答题时间tv区域

            long lastReviewTime_know = ankiData.getLastReviewTime_know();
            StringBuilder sb2 = new StringBuilder();
            // In this branch, a zero last time means the next time is set. For getD_know of 3, the
            // shown date is now minus 259,200,000 ms.
            if (lastReviewTime_know == 0) {
                // 无上次答题时间时按 d_know 天数倒推 (8.64E07 为一天的毫秒数)
                long lastReviewTime =(long) (System.currentTimeMillis()- ankiData.getD_know()*8.64E07);
                sb2.append(TextBuilder2.newBuilder("·上次答题时间").append(TimeUtils.formatWithBusinessDay("yyyy.MM.dd", lastReviewTime))
                        .toString());
            } else {
                sb2.append(TextBuilder2.newBuilder("·上次答题时间").append(TimeUtils.formatWithBusinessDay("yyyy.MM.dd", lastReviewTime_know))
                        .toString());
            }
            // 上轮答错
            if (ankiData.getLastReviewWrongCount_know() > 0) {
                // Appended after the date whenever the last round had any wrong answer.
                sb2.append("「答错」");
            }

            tvLastAnswerTime.setText(sb2.toString());


            //最佳复习时间tv区域

            long nextReviewTime_know = ankiData.getNextReviewTime_know();
            StringBuilder sb3 = new StringBuilder();
            long nowTime = System.currentTimeMillis();
            // Same business day is tested first, so a time earlier today reads as today, not
            // overdue. A past day adds an overdue day count, and a future day is shown as the next
            // round's date.
            if (nextReviewTime_know != 0) {
                if (TimeUtils.isSameBusinessDay(nowTime, nextReviewTime_know)) {
                    sb3.append("· 根据单词历史学习情况，本轮最佳复习时间为今天");
                } else if (nowTime > nextReviewTime_know) {
                    sb3.append("· 根据单词历史学习情况，本轮最佳复习时间");
                    sb3.append(TimeUtils.formatWithBusinessDay("yyyy.MM.dd", nextReviewTime_know));
                    sb3.append(", 已逾期" + TimeUtils.getDaysBetween(nowTime, nextReviewTime_know) + "天");
                } else {
                    sb3.append("· 根据单词历史学习情况，下轮最佳复习时间");
                    sb3.append(TimeUtils.formatWithBusinessDay("yyyy.MM.dd", nextReviewTime_know));
                }

                tvPrefectReviewTime.setText(sb3.toString());
                tvPrefectReviewTime.setVisibility(View.VISIBLE);
            } else {
                tvPrefectReviewTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If there is no bundle, memoryNumberData keeps its current value.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        memoryNumberData = (WordReviewInfo) bundle.getSerializable(MEMORY_DATA_KEY);
    }
}
