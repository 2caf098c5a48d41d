package com.melmemex.chatroom.widget.messagelist;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

import chatmessage.ChatMessage;
import chatmessage.ChatMessageListListener;

public class ChatMessageList extends RecyclerView {
    private static final int MAX_MESSAGE_COUNT = 500;

    private MessageAdapter adapter;
    private LayoutInflater inflater;
    private SmoothLinearLayoutManager layoutManager;
    private ChatMessageView.OnMessageClickListener itemClickListener;
    private ChatMessageListListener listener;
    private int newMessageCount;
    private boolean messagesTrimmed = false;
    private static final int ITEM_SPACING = 5;

    public ChatMessageList(@NonNull Context context) {
        super(context);
        init();
    }

    public ChatMessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatMessageList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflater = LayoutInflater.from(getContext());
        adapter = new MessageAdapter();
        layoutManager = new SmoothLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        addItemDecoration(new MessageSpacingDecoration());
    }

    @Override
    public SmoothLinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // Only the top edge fades. The bottom, where new messages appear, never fades.
        return 0f;
    }

    public void addMessages(List<ChatMessage> messages) {
        adapter.appendMessages(messages);
    }

    public void addMessage(int type, String id, String name, String message, int newMessageCount) {
        ChatMessage chatMessage = new ChatMessage(type, id, name, message);
        // Store the caller's unread count first, because the adapter's trimming rule reads this
        // field.
        this.newMessageCount = newMessageCount;
        adapter.addMessage(chatMessage);
    }

    public void setChatMessageListListener(ChatMessageListListener listener) {
        this.listener = listener;
    }

    public void setMessageItemClickListener(ChatMessageView.OnMessageClickListener listener) {
        this.itemClickListener = listener;
    }

    public void clearMessages() {
        adapter.clear();
        // clear() only empties the list, so the refresh has to be requested here.
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        private ArrayList<ChatMessage> messages = new ArrayList<>();

        @Override
        @NonNull
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(inflater.inflate(R.layout.layout_chat_message_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            ChatMessage message = messages.get(position);
            // Type 1 is a chat line and type 2 is an entry notice. Other types set no text on the
            // holder.
            if (message.type == 1) {
                holder.showChatMessage(message.name, message.content);
            } else if (message.type == 2) {
                holder.showEnterMessage(message.name);
            }

            // The listener is read at click time, so one set after binding still applies.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMessageClick(message.id, message.name, message.content);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // The view type equals the message type, but every type inflates the same layout.
            return messages.get(position).type;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        public void appendMessages(List<ChatMessage> messages) {
            // Only entries beyond 500 are trimmed, and that happens before the batch is added.
            // Example: 620 entries lose the oldest 120. The list can still exceed 500 after
            // addAll.
            if (this.messages.size() > MAX_MESSAGE_COUNT) {
                this.messages.subList(0, this.messages.size() - MAX_MESSAGE_COUNT).clear();

                layoutManager.scrollToPosition(this.messages.size());
            }

            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

        public void addMessage(ChatMessage message) {
            // Trimming reads newMessageCount, so it must be set before this call. Above 500
            // entries it trims only while that count is over 200, and then keeps the newest 200.
            // Above 500 with a count of 200 or less, nothing is removed.
            if (messages.size() > MAX_MESSAGE_COUNT && newMessageCount > 200) {
                Log.e("addMessage1111", "mMessageList.size() = " + messages.size() + " newMessageCount = " + newMessageCount);
                int index = messages.size() - 200;
                messages.subList(0, index).clear();
                messagesTrimmed = true;
            } else if (messages.size() == MAX_MESSAGE_COUNT) {
                Log.e("addMessage2222", "mMessageList.size() = " + messages.size() + " newMessageCount = " + newMessageCount);
                messages.subList(0, 300).clear();
                messagesTrimmed = true;
            }
            this.messages.add(message);
            notifyDataSetChanged();

            // This runs after notifyDataSetChanged so the listener's scroll uses the trimmed size.
            // If no listener is set, the flag stays true and fires on a later add.
            if (listener != null && messagesTrimmed) {
                listener.onMessagesTrimmed();
                messagesTrimmed = false;
            }
        }

        public void clear() {
            messages.clear();
        }
    }

    public static class MessageSpacingDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // These are 5 raw pixels, not dp, on each side, so adjacent rows end up 10 px apart.
            outRect.top = ITEM_SPACING;
            outRect.bottom = ITEM_SPACING;
        }
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imageView;
        private AppCompatTextView textView;
        private RelativeLayout itemLayout;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.live_message_item_text);
            itemLayout = itemView.findViewById(R.id.live_message_item_layout);
        }

        public void showEnterMessage(String name) {
            // The whole line, including the fixed suffix, is bold and in the name colour.
            String content = name + "来了";

            int color1 = getResources().getColor(R.color.message_list_name);
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color1), 0, content.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(spannableString);
        }

        public void showChatMessage(String name, String message) {
            int color1 = getResources().getColor(R.color.message_list_name);
            int color2 = getResources().getColor(R.color.message_list_content);
            // The text reads "name:  message". The name colour and bold cover the name plus the
            // colon. The content colour starts at name.length()+2. Example: name "Al" gives "Al:
            // hi", with spans 0–3 "Al:" and 4–7 " hi". The first space is left unstyled.
            String text = name + ":" + "  " + message;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length() + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color1), 0, name.length() + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color2), name.length() + 2, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(spannableString);
        }
    }
}
