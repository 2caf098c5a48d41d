/*
 * A layout that records a show event for the message set through setNoticeBean whenever the view
 * itself becomes visible. lastMessageId makes sure the same message id is not reported twice in a
 * row, even across repeated visibility changes.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;
import app.message.MessageBean;

public class MessageHolderView extends LinearLayout {
    public MessageBean noticeBean;
    public long lastMessageId;

    public MessageHolderView(Context context) {
        super(context);
    }

    public MessageHolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageHolderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoticeBean(MessageBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Messages whose expired value is 2 are never reported.
        if (noticeBean != null && noticeBean.expired == 2) {
            return;
        }
        // Changes reported for ancestors are ignored; only this view turning VISIBLE while holding
        // a system message counts.
        if (changedView == this
                && visibility == VISIBLE
                && noticeBean != null
                && noticeBean.mSystemMessage != null) {
            //需要曝光埋点
            if (lastMessageId != noticeBean.msg_id) {
                lastMessageId = noticeBean.msg_id;
                TrackingHelper.trackEvent("message_onemessage_show", "title", noticeBean.title, "messageid", noticeBean.msg_id);
            }
        }
    }
}
