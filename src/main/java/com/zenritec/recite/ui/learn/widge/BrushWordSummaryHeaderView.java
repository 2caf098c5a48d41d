/*
 * Builds the statistics header for the quick-review summary: it inflates its layout, binds three
 * views through ButterKnife, then fills them from setLearnResult and setStatData. setLearnResult
 * splits a duration in seconds into whole hours and minutes, rounding the leftover seconds up. It
 * then rebuilds the used-time row from scratch with number views and unit labels, sized
 * differently for phone and pad.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 速刷完成后汇总界面的统计头View
 */
public class BrushWordSummaryHeaderView extends LinearLayout {

    @BindView(R.id.word_num_view)
    public BrushWordResultNumView wordNumView;
    @BindView(R.id.used_time_layout)
    public LinearLayout usedTimeLayout;
    @BindView(R.id.tv_stat)
    public TextView tvStat;

    public Context context;

    public BrushWordSummaryHeaderView(Context context) {
        this(context, null, 0);
    }

    public BrushWordSummaryHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance is inflated and bound before any
     * setter can be called.
     */
    public BrushWordSummaryHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 设置学习结果
     *
     * @param number              单词个数
     * @param useTimeWithDuration 用时（秒）
     */
    public void setLearnResult(int number, long useTimeWithDuration) {
        wordNumView.setLearnNumber(number);
        int hour = 0;
        int min = 0;
        // Zero and negative durations also land here and show as 1 minute.
        if (useTimeWithDuration <= 60) // 不足一分钟按一分计算
        {
            min = 1;
        } else if (useTimeWithDuration > 60 && useTimeWithDuration < 3600) {
            // Example: 125 s gives ceil(2.08) = 3 minutes; 3599 s gives ceil(59.98) = 60, which
            // the carry below turns into 1 hour.
            min = (int) (Math.ceil((double) useTimeWithDuration / (double) 60));// 秒数向上取整为分钟
        } else {
            // Example: 3700 s gives hour 1 and ceil(100 / 60) = 2 minutes; 7200 s gives hour 2 and
            // 0 minutes.
            hour = (int) (useTimeWithDuration / 3600);
            min = (int) (Math.ceil((double) (useTimeWithDuration - hour * 3600L) / (double) 60));// 剩余秒数向上取整为分钟
        }
        // Rounding up can reach 60 in either branch above. For example, 7199 s gives hour 1 plus
        // ceil(59.98) = 60, which becomes 2 hours with no minutes part.
        if (min == 60) { // 满60分钟进位为1小时
            hour++;
            min = 0;
        }
        // Clearing first lets setLearnResult be called again without old number views and labels
        // piling up.
        usedTimeLayout.removeAllViews();
        // This one bottom-aligned params object is reused for every number view and unit label
        // added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;

        // 字号图标大小依赖屏幕大小
        int timeNumImgHeight = 25;
        int timeNumImgWidth = 16;
        int intSize = 11;
        int unitSize = 11;
        if (ScreenUtil.isPadDevice()) {
            timeNumImgHeight = 30;
            timeNumImgWidth = 20;
            intSize = 14;
            unitSize = 14;
        }

        // A zero part is skipped entirely, so 7200 s shows only hours and anything under an hour
        // shows only minutes.
        if (hour != 0) { // 小时
            BrushWordResultNumView hourNumView = new BrushWordResultNumView(getContext(), null);
            hourNumView.setImageHeight(ScreenUtils2.dp2px(timeNumImgHeight)); // 高度
            hourNumView.setImageWidth(ScreenUtils2.dp2px(timeNumImgWidth)); // 宽度
            hourNumView.setResColor(2);
            hourNumView.setLearnNumber(hour);
            usedTimeLayout.addView(hourNumView, layoutParams);
            TextView hourUnit = new TextView(getContext());
            hourUnit.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            hourUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, intSize);
            hourUnit.setText("时");
            usedTimeLayout.addView(hourUnit, layoutParams);
        }

        if (min != 0) {//分钟
            BrushWordResultNumView minNumView = new BrushWordResultNumView(getContext(), null);
            minNumView.setImageHeight(ScreenUtils2.dp2px(timeNumImgHeight)); // 高度
            minNumView.setImageWidth(ScreenUtils2.dp2px(timeNumImgWidth)); // 宽度
            minNumView.setResColor(2);
            minNumView.setLearnNumber(min);
            usedTimeLayout.addView(minNumView, layoutParams);
            TextView minUnit = new TextView(getContext());
            minUnit.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            minUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unitSize);
            minUnit.setText("分");
            usedTimeLayout.addView(minUnit, layoutParams);
        }
    }

    /**
     * Must run before any setter: ButterKnife.bind fills wordNumView, usedTimeLayout and tvStat
     * from the inflated layout, and they are null until then.
     */
    public final void initView() {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.layout_brush_word_summary_header, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置统计信息
     */
    public void setStatData(CharSequence stat) {
        // Null hides the line; an empty but non-null text keeps it visible and blank.
        if (stat == null) {
            tvStat.setVisibility(GONE);
        } else {
            tvStat.setVisibility(VISIBLE);
            tvStat.setText(stat);
        }
    }
}
