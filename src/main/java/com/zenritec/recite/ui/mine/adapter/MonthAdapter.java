/*
 * Renders one calendar day cell per CalendarDay in a RecyclerView through the BGA adapter's
 * fillData hook. A cell's text, text color and circle background depend on whether the day is
 * blank, today, in the future, or in the past with a plan status. A separate view marks the
 * checked day.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.learn.model.CalendarDay;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.Calendar;

public final class MonthAdapter extends BGARecyclerViewAdapter<CalendarDay> {

    public MonthAdapter(RecyclerView recyclerView, int modelViewItem) {
        super(recyclerView, modelViewItem);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHelper, int position, CalendarDay item) {

        TextView textView = (TextView) viewHelper.getView(R.id.txt_date);

        // Blank cells are found by comparing references with CalendarDay.emptyDay(); they only
        // lose their text and background.
        if (item != CalendarDay.emptyDay()) {
            textView.setText(item.getShowContent());
            // The current time is read on each bind and compared with the day's calendar.
            Calendar calendar = Calendar.getInstance();

            //绘制计划背景色
            if (TimeUtils.isSameDay(calendar.getTimeInMillis(), item.getCalendar().getTimeInMillis())) {
                // Today is tested before the future branch, so today's cell keeps its highlight
                // even when its stored time is later than now. The date text is replaced by a
                // single character.
                textView.setText("今");
                textView.setTextColor(ContextCompat.getColor(viewHelper.getConvertView().getContext(), R.color.color_ffffff));
                textView.setBackgroundResource(R.drawable.bg_circle_645ef8);
            } else if (calendar.getTimeInMillis() < item.getCalendar().getTimeInMillis()) {
                // Each branch in this chain sets both background and text color, so a recycled
                // cell does not keep the look of an earlier day.
                textView.setBackground(null);
                textView.setTextColor(ContextCompat.getColor(viewHelper.getConvertView().getContext(), R.color.color_484e5e_alpha_30));
            } else if (item.getPlanStatusInfo() != null && item.getPlanStatusInfo().status == 2) {
                //未达成
                textView.setBackgroundResource(R.drawable.bg_circle_f6f6f8);
                textView.setTextColor(ContextCompat.getColor(viewHelper.getConvertView().getContext(), R.color.color_484e5e));
            } else if (item.getPlanStatusInfo() != null && item.getPlanStatusInfo().status == 3) {
                textView.setTextColor(ContextCompat.getColor(viewHelper.getConvertView().getContext(), R.color.color_ffffff));
                textView.setBackgroundResource(R.drawable.bg_circle_65e1a0);
                //达成
            } else {
                textView.setBackground(null);
                textView.setTextColor(ContextCompat.getColor(viewHelper.getConvertView().getContext(), R.color.color_484e5e));
            }
        } else {
            textView.setText("");
            textView.setBackground(null);
        }

        // INVISIBLE keeps the marker's space in the cell whether or not the day is checked.
        if (item.isChecked()) {
            viewHelper.getView(R.id.clicked).setVisibility(View.VISIBLE);
        }else {
            viewHelper.getView(R.id.clicked).setVisibility(View.INVISIBLE);
        }
    }

}
