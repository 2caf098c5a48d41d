/*
 * Word row that inflates item_store_word and binds four views. bindData fills them from a
 * PlanWord: the word, the meaning text from WordUtils, a tinted background when the word has wrong
 * answers, and a status label shown only for one learn bit. It resets each visibility on every
 * call, so the same view can be bound again. formatRelativeDate is separate from binding. It turns
 * a timestamp into 明天, 后天 or an MM.dd date, measured against the business day of TimeSync.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;

import app.question.PlanWord;
import app.recite.timesync.TimeSync;

/**
 * 单词展示自定义控件
 */
public class WordView extends FrameLayout {

    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_chinese)
    public TextView mTvChinese;
    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.tv_word_status)
    public TextView mTvWordStatus;

    public WordView(Context context) {
        this(context, null);
    }

    public WordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_store_word, this);
        ButterKnife.bind(this);
    }

    public void bindData(PlanWord data){
        // A null word shows as empty text.
        mTvWord.setText(data.getWord() == null?"":data.getWord());
        mTvChinese.setText(WordUtils.getMeaningOptionText(data));

        // The meaning and the status label are shown again on every bind, and the arrow is always
        // hidden. This undoes state left by an earlier bind that hid the label.
        mTvChinese.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.GONE);
        mTvWordStatus.setVisibility(View.VISIBLE);


        // Any wrong count above zero gives the tinted background. Zero or a negative count gives
        // white.
        if(data.getWrong_count()>0){
            //错误
            setBackgroundResource(R.color.color_fff1db_alpha_20);
        }else{
            setBackgroundResource(R.color.white_ffffff);
        }
        // The status text is set only when the bit is set. Otherwise the status label is hidden.
        if(WordUtils.isLearnBit17Set(data)){
             mTvWordStatus.setText("不再复习");
        }else{
             mTvWordStatus.setVisibility(View.GONE);
        }
    }


    /**
     * 格式化日期
     */
    public final String formatRelativeDate(long ts){
        // A zero timestamp yields an empty string instead of a date.
        if(ts == 0){
            return "";
        }
        String relativeDay = "";
        //今天业务日时间戳
        long timeNowBussinessDay = TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis());
        long timeTomorrowBussinessDay = timeNowBussinessDay+24*3600*1000;
        //时间同步时间戳
        long timeSyncNowTs = TimeSync.currentTime();
        long timeSyncBusinessDay = TimeUtils.getBusinessDayEnd(timeSyncNowTs);
        // 24*3600*1000 is 86,400,000 and still fits in an int before it is added to the long.
        long timeSyncTomorrowBusinessDay = timeSyncBusinessDay + 24*3600*1000;
        long timeSyncTheDayAfterTomorrowBusinessDay = timeSyncTomorrowBusinessDay + 24*3600*1000;

        // Both thresholds use TimeSync. Any ts before
        // synced business-day end plus 86,400,000, including past times, gives "明天". Below the
        // synced end plus 172,800,000 gives "后天".
        if(ts < timeSyncTomorrowBusinessDay){
            relativeDay ="明天";
        }else if(ts < timeSyncTheDayAfterTomorrowBusinessDay) {
            // Example: if the synced business day ends at E, then ts = E + 100,000,000 is not
            // below E + 86,400,000 but is below E + 172,800,000, so the result is 后天.
            relativeDay ="后天";
        }else{
            //  03.13 格式
            relativeDay = TimeUtils.formatWithPatternSafe("MM.dd", ts);
        }
        return relativeDay;
    }

}
