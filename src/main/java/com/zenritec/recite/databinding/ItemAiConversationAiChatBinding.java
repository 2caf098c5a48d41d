/*
 * Wraps the item_ai_conversation_ai_chat layout, used as one row of a chat list, in an object with
 * a typed field per child view. Inflate builds the view tree from the layout resource and hands
 * its root to bind. Bind finds eighteen child views by id, stopping at the first one it cannot
 * find, and passes them all to the private constructor. Getters and fields only read what bind
 * stored, and nothing is shared between instances.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Typed handles to the views of item_ai_conversation_ai_chat. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ItemAiConversationAiChatBinding implements ViewBinding {
  /**
   * Root of the row. Bind requires the view it receives to be a ConstraintLayout and casts it, so
   * another root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiAiHint;

  @NonNull
  public final ImageView ivAiAiSpeechVoice;

  @NonNull
  public final ImageView ivAiHintLoading;

  /**
   * Declared as TextView, so the layout view with id iv_ai_name must be a TextView or a subclass.
   * Bind's assignment enforces this with ClassCastException.
   */
  @NonNull
  public final TextView ivAiName;

  @NonNull
  public final ImageView ivAiPicture;

  @NonNull
  public final ImageView ivAiSpeechError;

  @NonNull
  public final ImageView ivAiTipVoice;

  @NonNull
  public final ImageView ivAiTranslate;

  @NonNull
  public final ImageView ivAiTranslateLoading;

  @NonNull
  public final LinearLayout llAiConversationContent;

  @NonNull
  public final LinearLayout llAiConversationContentNormal;

  @NonNull
  public final LinearLayout llAiHint;

  @NonNull
  public final LinearLayout llAiSpeechFunction;

  @NonNull
  public final TextView tvAiAiHint;

  @NonNull
  public final TextView tvAiHintText;

  @NonNull
  public final TextView tvAiMessageContent;

  @NonNull
  public final TextView tvAiTranslateText;

  /**
   * Typed as plain View, so the layout may use any view class for view_ai_hint without breaking
   * bind, but callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewAiHint;

  /**
   * Private, so bind is the only caller. The arguments arrive in the same order bind lists them
   * and are stored as given.
   */
  private ItemAiConversationAiChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAiAiHint, @NonNull ImageView ivAiAiSpeechVoice, @NonNull ImageView ivAiHintLoading, @NonNull TextView ivAiName, @NonNull ImageView ivAiPicture, @NonNull ImageView ivAiSpeechError, @NonNull ImageView ivAiTipVoice, @NonNull ImageView ivAiTranslate, @NonNull ImageView ivAiTranslateLoading, @NonNull LinearLayout llAiConversationContent, @NonNull LinearLayout llAiConversationContentNormal, @NonNull LinearLayout llAiHint, @NonNull LinearLayout llAiSpeechFunction, @NonNull TextView tvAiAiHint, @NonNull TextView tvAiHintText, @NonNull TextView tvAiMessageContent, @NonNull TextView tvAiTranslateText, @NonNull View viewAiHint) {
    this.rootView = rootView;
    this.ivAiAiHint = ivAiAiHint;
    this.ivAiAiSpeechVoice = ivAiAiSpeechVoice;
    this.ivAiHintLoading = ivAiHintLoading;
    this.ivAiName = ivAiName;
    this.ivAiPicture = ivAiPicture;
    this.ivAiSpeechError = ivAiSpeechError;
    this.ivAiTipVoice = ivAiTipVoice;
    this.ivAiTranslate = ivAiTranslate;
    this.ivAiTranslateLoading = ivAiTranslateLoading;
    this.llAiConversationContent = llAiConversationContent;
    this.llAiConversationContentNormal = llAiConversationContentNormal;
    this.llAiHint = llAiHint;
    this.llAiSpeechFunction = llAiSpeechFunction;
    this.tvAiAiHint = tvAiAiHint;
    this.tvAiHintText = tvAiHintText;
    this.tvAiMessageContent = tvAiMessageContent;
    this.tvAiTranslateText = tvAiTranslateText;
    this.viewAiHint = viewAiHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind. A list adapter holding this binding would pass this
    // object as the row's item view.
    return rootView;
  }

  @NonNull
  public static ItemAiConversationAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML attributes. Rows
    // placed in a list are usually built with the three-argument form, so that the list supplies
    // those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value as the row's own root instead of the
    // parent. Bind needs the row's root to search beneath it and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_ai_conversation_ai_chat, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this throws
      // NullPointerException. Adding before bind means a later bind failure leaves the row already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConversationAiChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id to id before searching, so the value left after a break names the
    // missing view. Example: if iv_ai_name and view_ai_hint are both absent, the fourth check
    // breaks first, and the message names iv_ai_name.
    missingId: {
      id = R.id.iv_ai_ai_hint;
      // Searches beneath rootView only. If rootView has no children, this first lookup returns
      // null, and the error names iv_ai_ai_hint.
      ImageView ivAiAiHint = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAiHint == null) {
        break missingId;
      }

      id = R.id.iv_ai_ai_speech_voice;
      ImageView ivAiAiSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAiSpeechVoice == null) {
        break missingId;
      }

      id = R.id.iv_ai_hint_loading;
      ImageView ivAiHintLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAiHintLoading == null) {
        break missingId;
      }

      id = R.id.iv_ai_name;
      TextView ivAiName = ViewBindings.findChildViewById(rootView, id);
      if (ivAiName == null) {
        break missingId;
      }

      id = R.id.iv_ai_picture;
      ImageView ivAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPicture == null) {
        break missingId;
      }

      id = R.id.iv_ai_speech_error;
      ImageView ivAiSpeechError = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSpeechError == null) {
        break missingId;
      }

      id = R.id.iv_ai_tip_voice;
      ImageView ivAiTipVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTipVoice == null) {
        break missingId;
      }

      id = R.id.iv_ai_translate;
      ImageView ivAiTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTranslate == null) {
        break missingId;
      }

      id = R.id.iv_ai_translate_loading;
      ImageView ivAiTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTranslateLoading == null) {
        break missingId;
      }

      id = R.id.ll_ai_conversation_content;
      LinearLayout llAiConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (llAiConversationContent == null) {
        break missingId;
      }

      id = R.id.ll_ai_conversation_content_normal;
      LinearLayout llAiConversationContentNormal = ViewBindings.findChildViewById(rootView, id);
      if (llAiConversationContentNormal == null) {
        break missingId;
      }

      id = R.id.ll_ai_hint;
      LinearLayout llAiHint = ViewBindings.findChildViewById(rootView, id);
      if (llAiHint == null) {
        break missingId;
      }

      id = R.id.ll_ai_speech_function;
      LinearLayout llAiSpeechFunction = ViewBindings.findChildViewById(rootView, id);
      if (llAiSpeechFunction == null) {
        break missingId;
      }

      id = R.id.tv_ai_ai_hint;
      TextView tvAiAiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAiHint == null) {
        break missingId;
      }

      id = R.id.tv_ai_hint_text;
      TextView tvAiHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHintText == null) {
        break missingId;
      }

      id = R.id.tv_ai_message_content;
      TextView tvAiMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_translate_text;
      TextView tvAiTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTranslateText == null) {
        break missingId;
      }

      id = R.id.view_ai_hint;
      // No cast to a narrower class applies here, so this lookup fails only when no view carries
      // the id.
      View viewAiHint = ViewBindings.findChildViewById(rootView, id);
      if (viewAiHint == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups found a view; returning here skips the error code
      // after the block.
      return new ItemAiConversationAiChatBinding((ConstraintLayout) rootView, ivAiAiHint, ivAiAiSpeechVoice, ivAiHintLoading, ivAiName, ivAiPicture, ivAiSpeechError, ivAiTipVoice, ivAiTranslate, ivAiTranslateLoading, llAiConversationContent, llAiConversationContentNormal, llAiHint, llAiSpeechFunction, tvAiAiHint, tvAiHintText, tvAiMessageContent, tvAiTranslateText, viewAiHint);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind therefore never returns null; a layout missing any of the eighteen ids stops with this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
