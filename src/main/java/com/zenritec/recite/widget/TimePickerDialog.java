/*
 * Time-picker dialog built on BasePickerView. The constructor inflates pickerview_time into
 * contentContainer and tags the submit and cancel buttons so one onClick can tell them apart. It
 * then wraps the picker area in a WheelTimePicker that starts at the current time. Setters change
 * the year range, the selected date, cyclic scrolling, the title and the listener. On submit, the
 * wheel's time text is parsed with WheelTimePicker.DATE_FORMAT and the resulting Date goes to the
 * listener. Both buttons dismiss the dialog.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.bigkoo.pickerview.TimeType;

import picker.BasePickerView;
import picker.WheelTimePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public final class TimePickerDialog extends BasePickerView implements View.OnClickListener {

    /**
     * Stored as the view tag of each button and compared in onClick. Any tag that does not equal
     * CANCEL_TAG is handled as a submit.
     */
    public static final String SUBMIT_TAG = "submit";

    public static final String CANCEL_TAG = "cancel";


    public OnTimeSelectListener timeSelectListener;

    public TextView titleView;
    // 时间滚轮
    public WheelTimePicker wheelTimePicker;

    public TimePickerDialog(Context context,TimeType nType) {
        super(context);
        // contentContainer comes from BasePickerView. The layout must provide the ids looked up
        // below: btnSubmit, btnCancel, tvTitle and timepicker.
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        //确定按钮
        View btnSubmit = findView(R.id.btnSubmit);
        btnSubmit.setTag(SUBMIT_TAG);
        //取消按钮
        View btnCancel = findView(R.id.btnCancel);
        btnCancel.setTag(CANCEL_TAG);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // 弹出框的组件
        titleView = (TextView)findView(R.id.tvTitle);
        View timePickerView = findView(R.id.timepicker);
        // nType is passed straight to the wheel picker.
        wheelTimePicker = new WheelTimePicker(timePickerView,nType);
        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed on unchanged. In March, for example,
        // setPicker receives 2.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelTimePicker.setPicker(y,m,d,h,min);
    }

    @Override
    public void onClick(View v) {
        // Only the two tagged buttons register this listener, so the tag is one of the two
        // constants.
        String tag = (String) v.getTag();
        if (tag.equals(CANCEL_TAG)) {
            dismiss();
        } else {
            // When no listener is set, submit only dismisses.
            if (timeSelectListener != null) {
                try {
                    // If parsing fails, the stack trace is printed and the listener is not called.
                    // The dialog is still dismissed below.
                    Date date = WheelTimePicker.DATE_FORMAT.parse(wheelTimePicker.getTime());
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        }

    }

    /**
     * 设置可以选择的时间范围
     */
    public void setYearRange(int startYear,int endYear){
        // Both bounds are forwarded to the wheel as given. Nothing here checks that startYear is
        // not after endYear.
        wheelTimePicker.setStartYear(startYear);
        wheelTimePicker.setEndYear(endYear);
    }

    /**
     * 设置选中时间
     */
    public void setDate(Date date){
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current time, the same default the constructor uses.
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelTimePicker.setPicker(y,m,d,h,min);
    }
    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        wheelTimePicker.setCyclic(cyclic);
    }
    /**
     * 设置选择器的监听
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 设置顶部标题
     */
    public void setTitle(String title){
        // Sets the text of tvTitle from the inflated layout.
        titleView.setText(title);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
