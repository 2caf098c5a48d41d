package com.melmemex.chatroom.widget.messagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;

import java.util.List;

import chatmessage.ChatMessage;
import chatmessage.ChatMessageListListener;

public class ChatMessageView extends RelativeLayout {
    private static final String TAG = "ChatMessageView";

    private ChatMessageList messageList;
    private boolean autoScroll =  true;
    private TextView newMessageCountView;
    private int lastVisiblePosition;
    private int newMessageCount;
    private boolean scrollEnabled = true;


    public ChatMessageView(Context context) {
        super(context);
        initView(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            // While disabled, every touch is consumed here, so neither the list nor the
            // new-message label receives it.
            return true; // 拦截触摸事件
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_chat_message_view, this, true);

        newMessageCountView = findViewById(R.id.tv_new_message_count);
        newMessageCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This jump is instant, not smooth, and the saved position is reset along with the
                // label.
                autoScroll = true;
                messageList.scrollToPosition(getChatMessageListItemCount() - 1);
                lastVisiblePosition = 0;
                updateNewMessageCount(0);
            }
        });
        messageList = view.findViewById(R.id.chat_message_list);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A finger drag stops auto-follow. Going idle while still following snaps to the
                // newest row.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // 手指拖动列表时
                    autoScroll = false;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && autoScroll) {
                    scrollToBottom();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A partly visible last row already counts as seen.
                int lastCompletelyVisibleItemPosition = messageList.getLayoutManager().findLastVisibleItemPosition();

                // Reaching the bottom turns auto-scroll back on.
                if (!recyclerView.canScrollVertically(1)) {
                    autoScroll = true;
                    scrollToBottom();
                } else {
                    // The count is only recomputed when the user reaches a row further down than
                    // before. Offset is the number of rows below the last visible one. Example: 50
                    // rows with row 40 visible gives 9.
                    if (!autoScroll && lastCompletelyVisibleItemPosition > lastVisiblePosition) {
                        int offset = getChatMessageListItemCount() - 1 - lastCompletelyVisibleItemPosition;
                        updateNewMessageCount(offset);
                        lastVisiblePosition = lastCompletelyVisibleItemPosition;
                    }
                }
            }
        });
        messageList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // This only reacts to flings with no horizontal speed. Returning false leaves the
                // fling itself to the default handling.
                if (velocityX == 0) {
                    if (!messageList.canScrollVertically(1)) {
                        autoScroll = true;
                        scrollToBottom();
                    } else {
                        int lastCompletelyVisibleItemPosition = messageList.getLayoutManager().findLastVisibleItemPosition();
                        if (lastCompletelyVisibleItemPosition > lastVisiblePosition) {
                            int offset = getChatMessageListItemCount() - 1 - lastCompletelyVisibleItemPosition;
                            updateNewMessageCount(offset);
                            lastVisiblePosition = lastCompletelyVisibleItemPosition;
                        }
                    }
                }
                return false;
            }
        });

        messageList.setChatMessageListListener(new ChatMessageListListener() {
            @Override
            public void onMessagesTrimmed() {
                autoScroll = true;
                messageList.scrollToPosition(getChatMessageListItemCount() - 1);
                lastVisiblePosition = 0;
                updateNewMessageCount(0);
            }
        });
    }

    private int getChatMessageListItemCount() {
        // The adapter is set in the list's init(), so it is present here.
        return messageList.getAdapter().getItemCount();
    }

    private void scrollToBottom() {
        if (getChatMessageListItemCount() > 0) {
            messageList.smoothScrollToPosition(getChatMessageListItemCount() - 1);
            lastVisiblePosition = getChatMessageListItemCount() - 1;
        } else {
            lastVisiblePosition = 0;
        }
    }

    private void updateNewMessageCount(int count) {
        newMessageCount = count;
        if (count > 0) {
            // Counts above 99 show a fixed "99+" text.
            if (count > 99) {
                newMessageCountView.setText("99+条新消息");
            } else {
                newMessageCountView.setText(count + "条新消息");
            }
            newMessageCountView.setVisibility(VISIBLE);
        } else {
            newMessageCountView.setVisibility(GONE);
        }
    }

    public void addEnterMessage(String id, String name) {
        // The current unread count is passed down, because it decides how much the list trims.
        messageList.addMessage(2, id, name, "", newMessageCount);
        if (autoScroll) {
            messageList.smoothScrollToPosition(getChatMessageListItemCount() - 1);
        } else {
            // Rows added after the saved position count as unread. Example: 120 rows with 100 seen
            // gives 19.
            int offset = getChatMessageListItemCount() - 1 - lastVisiblePosition;
            updateNewMessageCount(offset);
        }
    }

    public void addChatMessage(String id, String name, String message) {
        messageList.addMessage(1, id, name, message, newMessageCount);
        if (autoScroll) {
            messageList.smoothScrollToPosition(getChatMessageListItemCount() - 1);
        } else {
            int offset = getChatMessageListItemCount() - 1 - lastVisiblePosition;
            updateNewMessageCount(offset);
        }
    }

    public void addMessages(List<ChatMessage> messages) {
        messageList.addMessages(messages);
        if (autoScroll) {
            if (getChatMessageListItemCount() > 0) {
                messageList.smoothScrollToPosition(getChatMessageListItemCount() - 1);
            }
        } else {
            int offset = getChatMessageListItemCount() - 1 - lastVisiblePosition;
            updateNewMessageCount(offset);
        }
    }

    public void setMessageItemClickListener(OnMessageClickListener listener) {
        // messageList is assigned in initView, so it is non-null after any constructor.
        if (messageList != null) {
            messageList.setMessageItemClickListener(listener);
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick(String id, String name, String message);
    }

    public void clearMessages() {
        messageList.clearMessages();
    }

    public void setScrollVisible(boolean isVisible) {
        this.scrollEnabled = isVisible;
    }
}
