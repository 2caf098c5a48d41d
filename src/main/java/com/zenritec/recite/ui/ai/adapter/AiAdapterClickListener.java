package com.zenritec.recite.ui.ai.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ai.ChatMessage;

/**
 * Click listener generated from a lambda in AiChatAdapter.
 */
public final class AiAdapterClickListener implements View.OnClickListener {
    public final boolean f$0;
    public final ViewBinding f$1;
    public final boolean f$2;
    public final AiChatAdapter f$3;
    public final ChatMessage.AiChat f$4;

    public AiAdapterClickListener(boolean firstFlag, ViewBinding viewBinding, boolean secondFlag, AiChatAdapter aiChatAdapter, ChatMessage.AiChat aiChat) {
        this.f$0 = firstFlag;
        this.f$1 = viewBinding;
        this.f$2 = secondFlag;
        this.f$3 = aiChatAdapter;
        this.f$4 = aiChat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the five captured values in constructor order and then the clicked view.
        // Reordering the fields or parameters would hand the wrong flags to the handler.
        AiChatAdapter.handleAiTranslateClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
