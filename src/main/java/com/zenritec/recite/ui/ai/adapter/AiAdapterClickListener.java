/*
 * Forwards a click to AiChatAdapter.handleAiTranslateClick, along with the two flags, view
 * binding, adapter and chat message captured when the listener was built.
 */
package com.zenritec.recite.ui.ai.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ai.ChatMessage;

/**
 * Click listener generated from a lambda in AiChatAdapter.
 */
public final class AiAdapterClickListener implements View.OnClickListener {
    /**
     * These five values are fixed at construction and are read again on every click, so repeated
     * clicks reuse the same message and binding.
     */
    public final boolean firstFlag;
    public final ViewBinding viewBinding;
    public final boolean secondFlag;
    public final AiChatAdapter aiChatAdapter;
    public final ChatMessage.AiChat aiChat;

    public AiAdapterClickListener(boolean firstFlag, ViewBinding viewBinding, boolean secondFlag, AiChatAdapter aiChatAdapter, ChatMessage.AiChat aiChat) {
        this.firstFlag = firstFlag;
        this.viewBinding = viewBinding;
        this.secondFlag = secondFlag;
        this.aiChatAdapter = aiChatAdapter;
        this.aiChat = aiChat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Arguments go in constructor order, with the clicked view last.
        AiChatAdapter.handleAiTranslateClick(this.firstFlag, this.viewBinding, this.secondFlag, this.aiChatAdapter, this.aiChat, view);
    }
}
