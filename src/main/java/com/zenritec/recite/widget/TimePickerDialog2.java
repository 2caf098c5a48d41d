/*
 * A picker dialog built on BasePickerView for choosing a date and time. The constructor inflates
 * the time layout into contentContainer, sizes the card to two thirds of the screen width and
 * centres it, sets a default title, and creates a WheelTimePicker of the given type preset to the
 * current moment. The two buttons share onClick and are told apart by their tags. Submit parses
 * the picker's time string with WheelTimePicker.DATE_FORMAT, hands the Date to the listener if one
 * is set, and dismisses. The setters change the range, selection, wrap-around and title after
 * construction.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils;

import com.bigkoo.pickerview.TimeType;
import picker.BasePickerView;
import picker.WheelTimePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog2 extends BasePickerView implements View.OnClickListener {
    /**
     * onClick treats every tag other than CANCEL_TAG as submit.
     */
    public static final String SUBMIT_TAG = "submit";
    public static final String CANCEL_TAG = "cancel";

    public WheelTimePicker timePicker;

    public TextView titleView;
    public OnTimeSelectListener timeSelectListener;

    public TimePickerDialog2(Context context, TimeType type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        View rightV = findView(R.id.tv_rightBtn);
        rightV.setTag(SUBMIT_TAG);

        View leftV = findView(R.id.tv_leftBtn);
        leftV.setTag(CANCEL_TAG);

        rightV.setOnClickListener(this);
        leftV.setOnClickListener(this);
        LinearLayout ll = (LinearLayout) findView(R.id.ll);
        // Setting a listener makes the card clickable, so taps on it are consumed here instead of
        // reaching the views behind it.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击空白处不要关闭
            }
        });
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
        // The division happens first on integers. A width of 1080 gives 360 times 2, which is 720,
        // and so does a width of 1081.
        mLayoutParams.width = ScreenUtils.getScreenWidth(context)/3 * 2;
        ll.setBackgroundResource(R.drawable.bg_corner_20dp_white);
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.CENTER;
        ll.setLayoutParams(mLayoutParams);
        titleView = (TextView) findView(R.id.tvTitle);
        titleView.setText("日历");
        timePicker = new WheelTimePicker(findView(R.id.timepicker),type);

        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, and the value is passed to setPicker
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setPicker(year,month,day,hour,minute);

    }


    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // The cast assumes only the two tagged buttons use this listener. A view without a String
        // tag would fail here.
        if (tag.equals(CANCEL_TAG)) {
            dismiss();
        } else {
            if (timeSelectListener != null) {
               try {
                    // If parsing fails, the trace is printed and the listener is skipped, but the
                    // dialog still dismisses below.
                    Date date = WheelTimePicker.DATE_FORMAT.parse(timePicker.getTime());
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        }
    }

    //设置可以选择的时间范围
    public void setYearRange(int startYear, int endYear) {
        // Only forwards the bounds to the picker. This does not change the time that is already
        // selected.
        timePicker.setStartYear(startYear);

        timePicker.setEndYear(endYear);
    }

    /**
     * 设置选中的时间点
     * @param date
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date selects the current time, as the constructor does.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setPicker(year,month,day,hour,minute);
    }

    //设置是否循环滚动
    public void setCyclic(boolean cyclic) {
        timePicker.setCyclic(cyclic);
    }
    //时间选择后回调
    public void setTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }
    public void setTitle(String title){
        titleView.setText(title);
    }
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
