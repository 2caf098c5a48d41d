/*
 * Binds notification messages into one of two layouts, chosen by template_type. fillData first
 * fills the time, the title and the holder view's bean. It then styles the row by whether a
 * system-message payload is present and by its view_status. The expired check runs last, so it can
 * override the red dot set before it.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageBean;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MessageHolderView;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.widget.RedPointView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * 通知消息列表adapter
 */
public class MessageAdapter extends BGARecyclerViewAdapter<MessageBean> {

    public MessageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }


    @Override
    public void fillData(BGAViewHolderHelper helper, int position, MessageBean model) {
        String dateFormat = TimeUtils.formatDateAuto(model.publish_time);
        TextView time = helper.getTextView(R.id.time);
        time.setText(dateFormat);
        TextView title = helper.getTextView(R.id.title);
        View tvExpiredLabel = helper.getTextView(R.id.tv_expired_label);
        // A null title is shown as empty text.
        title.setText(model.title != null ? model.title : "");
        SimpleDraweeView imageView = helper.getView(R.id.iv_image);
        RedPointView redPointView = helper.getView(R.id.red_point);
        TextView content = helper.getView(R.id.content);
        MessageHolderView holderView = (MessageHolderView) helper.getConvertView();
        holderView.setNoticeBean(model);
        if (model.mSystemMessage != null) {
            // A view_status of 0 gets the main title colour and a visible dot. Any other value
            // greys the title and hides the dot while keeping its space.
            if (model.view_status == 0) {
                redPointView.setVisibility(View.VISIBLE);
                redPointView.setShowCount(-1);
                title.setTextColor(title.getResources().getColor(R.color.color_text_title_main));
            } else {
                title.setTextColor(title.getResources().getColor(R.color.color_text_grey_lv1));
                redPointView.setVisibility(View.INVISIBLE);
            }
            content.setText(model.mSystemMessage.msg_content != null ? model.mSystemMessage.msg_content : "");
            if (imageView != null) {
                // The image shows only when the payload has a non-empty image address; otherwise
                // it is removed from the layout.
                if (!TextUtils.isEmpty(model.mSystemMessage.msg_img)) {
                    imageView.setImageURI(model.mSystemMessage.msg_img);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            // Without a system-message payload the dot is removed entirely, not just hidden.
            redPointView.setVisibility(View.GONE);
        }
        // An expired value of 2 shows the expired label and hides the dot, whatever the earlier
        // branches set.
        if (model.expired == 2) {
            tvExpiredLabel.setVisibility(View.VISIBLE);
            redPointView.setVisibility(View.INVISIBLE);
        } else {
            tvExpiredLabel.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        MessageBean messageBean = getData().get(position);
        // Template type 2 uses the pure layout; every other value uses the standard system-message
        // layout.
        if (messageBean.template_type == 2) {
            return R.layout.layout_system_pure_message;
        } else {
            return R.layout.layout_system_message;
        }
    }

}
