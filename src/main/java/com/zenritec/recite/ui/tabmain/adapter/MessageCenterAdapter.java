/*
 * Binds message-centre notices to rows that share one layout. Each row shows a publish time
 * formatted by year and a title. Notices carrying a system message also get content text, an
 * image, an unread dot and colours. Notices whose expired value is 2 are dimmed and show an extra
 * tip view.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.net.bean.message.MessageNoticeBean;
import com.zenritec.recite.widget.RedPointView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.Calendar;
import java.util.Date;

public class MessageCenterAdapter extends BGARecyclerViewAdapter<MessageNoticeBean> {

    public MessageCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports the same view type, so all rows share one layout.
        return 2131493435;
    }


    @Override
    public void fillData(BGAViewHolderHelper holder, int position, MessageNoticeBean model) {
        TextView time = holder.getTextView(R.id.time);
        String timeStr = "";
        // Despite its name, this holds the notice's publish time.
        long currentTimeMillis = model.publish_time;
        // Any exception leaves timeStr empty, so the row shows no time instead of failing.
        try {
            StringBuilder builder = new StringBuilder();
            long currentTime = TimeUtils.getNowMillis();
            Calendar currentCal = Calendar.getInstance();
            Calendar inputCal = Calendar.getInstance();
            Date finishData = new Date(currentTimeMillis);
            Date currentData = new Date(currentTime);
            inputCal.setTime(finishData);
            currentCal.setTime(currentData);
            int inputY = inputCal.get(Calendar.YEAR);
            int currentY = currentCal.get(Calendar.YEAR);
            // A time in the current calendar year uses the Chinese month-day-time format; any
            // other year uses the date-hour-minute format.
            if (inputY == currentY) {
                timeStr = builder.append(TimeUtils.formatChineseMonthDayTime(currentTimeMillis)).toString();
            } else {
                timeStr = builder.append(TimeUtils.formatDateHourMinute(currentTimeMillis)).toString();
            }
        } catch (Exception e) {
        }

        time.setText(timeStr);
        TextView title = holder.getTextView(R.id.title);
        TextView finishTips =holder.getTextView(2131298321);
        title.setText(model.title == null ? "" : model.title);
        SimpleDraweeView image = (SimpleDraweeView) holder.getView(2131297140);
        RedPointView redPointView = (RedPointView) holder.getView(2131297694);
        TextView content = (TextView) holder.getView(R.id.content);
        if (model.mSystemMessage != null) {
            // A view_status of 0 shows the dot with setShowCount(-1); any other value hides the
            // dot but keeps its space.
            if (model.view_status == 0) {
                redPointView.setVisibility(View.VISIBLE);
                redPointView.setShowCount(-1);
            } else {
                redPointView.setVisibility(View.INVISIBLE);
            }
            content.setText(model.mSystemMessage.msg_content == null ? "" : model.mSystemMessage.msg_content);
            int titleColor = Color.parseColor("#FF808090");
            // An expired value of 2 dims the title and content by lowering the alpha of their
            // colours.
            if (model.expired == 2) {
                titleColor = Color.parseColor("#4D808090");
                content.setTextColor(Color.parseColor("#4D1D1C25"));
            }else {
                content.setTextColor(Color.parseColor("#FF808090"));
            }
            title.setTextColor(titleColor);
            if (!TextUtils.isEmpty(model.mSystemMessage.msg_img)) {
                image.setImageURI(model.mSystemMessage.msg_img);
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
        } else {
            // Notices without a system message hide both the image and the dot.
            image.setVisibility(View.GONE);
            redPointView.setVisibility(View.GONE);
        }
        // This runs after the system-message branch, so an expired notice always hides the dot,
        // even when it is unread.
        if (model.expired == 2) {
            finishTips.setVisibility(View.VISIBLE);
            redPointView.setVisibility(View.INVISIBLE);
        } else {
            finishTips.setVisibility(View.GONE);
        }
    }
}
